/*
 * Shows every client stored under the Clients node of the remote database in a RecyclerView. A
 * search box narrows the rows by company name, and each row has buttons for detail, dial, SMS and
 * per-client notification. Reads go through a value listener that fills the shared static
 * client_List_details and then removes itself, so each onCreateView and onResume triggers one
 * fresh load. The adapter shows whichever list it was given last: the full shared list after a
 * load, or a filtered copy after typing. Row taps pass the client's index in the shared list to
 * the next screen.
 */
package com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renrenor.dnc_customer_ticket.Admin.Braodcast_Send_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Client_Add_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Client_Detail_Activity;
import com.renrenor.dnc_customer_ticket.POJO.Create_Client_Pojo;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Client_List_Fragment extends Fragment {

    @BindView(R.id.rv_ClientList)
    RecyclerView rvClientList;

    @BindView(R.id.floatingActionButton_addClient)
    FloatingActionButton floatingActionButtonAddClient;
    @BindView(R.id.et_client_search)
    EditText etClientSearch;
    Unbinder unbinder;

    /**
     * Static, so its contents outlive this fragment and other classes can reach it. It is cleared
     * and refilled on each snapshot, and the position extras sent from rows index into it.
     */
    public static List<Create_Client_Pojo> client_List_details= new ArrayList<Create_Client_Pojo>();

    /**
     * Replaced by a new adapter on each load started from onResume, so filter always works with
     * the adapter created last.
     */
    ClientListAdapter customAdapter;


    /**
     * Both hold the listener and reference from the latest registration, and onResume overwrites
     * the ones set in onCreateView.
     */
    ValueEventListener valueEventListener;
    Firebase reference;

    public Client_List_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_client__list, container, false);

        unbinder= ButterKnife.bind(this,view);

        LinearLayoutManager llm=new LinearLayoutManager(getActivity());
        rvClientList.setLayoutManager(llm);

        // The adapter keeps the shared list object itself, so clearing and refilling it in
        // onDataChange changes what the adapter shows once it is notified.
        customAdapter = new ClientListAdapter(getActivity(), client_List_details);
        rvClientList.setAdapter(customAdapter);


        reference=new Firebase(StaticValues.databaseUrl() + "/Clients");

        // One-shot read: the listener receives the current snapshot, rebuilds the list and then
        // unregisters itself, so later database changes are not pushed here.
        valueEventListener=reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared before rebuilding so each snapshot replaces the list rather than adding
                // to it. An empty Clients node leaves the list empty and the adapter shows no
                // rows.
                client_List_details.clear();
                if(dataSnapshot.hasChildren()){
                    for(DataSnapshot single_snapshot: dataSnapshot.getChildren()){
                        String id=single_snapshot.getKey();
                        // Each child is a client node read as a raw map keyed by field name. The
                        // child key becomes the pojo id, which is separate from the stored
                        // clientId.
                        Map details_map= (Map) single_snapshot.getValue();

                        Create_Client_Pojo clientPojo=new Create_Client_Pojo();

                            clientPojo.setId(id);
                            // Every listed key must exist in each client node. A missing key makes
                            // get return null, toString then throws, and the whole rebuild stops.
                            // Non-string values are stored as their text form.
                            clientPojo.setClientId(details_map.get("clientId").toString());
                            clientPojo.setClient_Name(details_map.get("client_Name").toString());
                            clientPojo.setClient_Password(details_map.get("client_Password").toString());
                            clientPojo.setClient_company(details_map.get("client_company").toString());
                            clientPojo.setClient_created(details_map.get("client_created").toString());
                            clientPojo.setClient_email(details_map.get("client_email").toString());
                            clientPojo.setClient_icon_url(details_map.get("client_icon_url").toString());
                            clientPojo.setClient_modified(details_map.get("client_modified").toString());
                            clientPojo.setClient_phonenumber(details_map.get("client_phonenumber").toString());
                            clientPojo.setClient_username(details_map.get("client_username").toString());
                            clientPojo.setClient_device_id(details_map.get("client_device_id").toString());
                            clientPojo.setClient_domain(details_map.get("client_domain").toString());
                            clientPojo.setClient_graphics(details_map.get("client_graphics").toString());
                            clientPojo.setClient_hosting(details_map.get("client_hosting").toString());
                            clientPojo.setClient_mobile(details_map.get("client_mobile").toString());
                            clientPojo.setClient_seo(details_map.get("client_seo").toString());
                            clientPojo.setClient_website(details_map.get("client_website").toString());
                            clientPojo.setClient_domain_url_list(details_map.get("client_domain_url_list").toString());
                            clientPojo.setIsActive(details_map.get("isActive").toString());

                        client_List_details.add(clientPojo);

                    }

                }
                // The adapter already holds client_List_details, so notifying it is enough here,
                // unlike the onResume path, which sets a new adapter.
                customAdapter.notifyDataSetChanged();

                reference.removeEventListener(this);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // If the read is cancelled, the list keeps its previous contents.
                reference.removeEventListener(this);
            }
        });
        etClientSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke using the whole current text, not just the part that
                // changed.
                filter(etClientSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    /**
     * Builds a new list from client_List_details and hands it to the adapter, leaving the shared
     * list untouched. Blank or whitespace-only text restores every client. Otherwise a client
     * matches when its company name contains the text, ignoring case. Example: "tech" matches
     * "North Tech". " tech" with a leading space matches only names that have a space before tech,
     * because only the emptiness check trims.
     */
    private void filter(String text) {

        List<Create_Client_Pojo> filteredList=new ArrayList<>();

        if(text.trim().length()>0){
            for(Create_Client_Pojo data:client_List_details){
                String name=data.getClient_company();
                if(name.toLowerCase().contains(text.toLowerCase())){
                    filteredList.add(data);
                }
            }
        }
        else {
            for(Create_Client_Pojo data:client_List_details){
                filteredList.add(data);
            }
        }

        customAdapter.filterList(filteredList);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending read from the latest registration before the views are unbound, because
        // its callback touches the RecyclerView and the adapter.
        reference.removeEventListener(valueEventListener);
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle("Client List");

        // Runs after onCreateView on first show and again each time the fragment returns to the
        // foreground, so the list is reloaded after the add or detail screens close.
        reference=new Firebase(StaticValues.databaseUrl() + "/Clients");

        valueEventListener=reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                client_List_details.clear();
                if(dataSnapshot.hasChildren()){
                    for(DataSnapshot single_snapshot: dataSnapshot.getChildren()){
                        String id=single_snapshot.getKey();
                        Map details_map= (Map) single_snapshot.getValue();

                        Create_Client_Pojo clientPojo=new Create_Client_Pojo();

                        clientPojo.setId(id);
                        clientPojo.setClientId(details_map.get("clientId").toString());
                        clientPojo.setClient_Name(details_map.get("client_Name").toString());
                        clientPojo.setClient_Password(details_map.get("client_Password").toString());
                        clientPojo.setClient_company(details_map.get("client_company").toString());
                        clientPojo.setClient_created(details_map.get("client_created").toString());
                        clientPojo.setClient_email(details_map.get("client_email").toString());
                        clientPojo.setClient_icon_url(details_map.get("client_icon_url").toString());
                        clientPojo.setClient_modified(details_map.get("client_modified").toString());
                        clientPojo.setClient_phonenumber(details_map.get("client_phonenumber").toString());
                        clientPojo.setClient_username(details_map.get("client_username").toString());
                        clientPojo.setClient_device_id(details_map.get("client_device_id").toString());
                        clientPojo.setClient_domain(details_map.get("client_domain").toString());
                        clientPojo.setClient_graphics(details_map.get("client_graphics").toString());
                        clientPojo.setClient_hosting(details_map.get("client_hosting").toString());
                        clientPojo.setClient_mobile(details_map.get("client_mobile").toString());
                        clientPojo.setClient_seo(details_map.get("client_seo").toString());
                        clientPojo.setClient_website(details_map.get("client_website").toString());
                        clientPojo.setClient_domain_url_list(details_map.get("client_domain_url_list").toString());

                        clientPojo.setIsActive(details_map.get("isActive").toString());

                        client_List_details.add(clientPojo);

                    }

                }
                // Here a new adapter is set on the refilled shared list instead of notifying the
                // old one. This also drops any filtered list the old adapter held, so the full
                // list shows even if search text remains.
                customAdapter=new ClientListAdapter(getActivity(),client_List_details);
                rvClientList.setAdapter(customAdapter);

                reference.removeEventListener(this);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                reference.removeEventListener(this);
            }
        });

    }




    @OnClick(R.id.floatingActionButton_addClient)
    public void onViewClicked(View view) {

        // The id check keeps this handler tied to the add button even though it receives any view.
        if (view.getId()==R.id.floatingActionButton_addClient) {
            startActivity(new Intent(getActivity(), Client_Add_Activity.class));
        }
    }

    /**
     * Renders one row per entry in Query_details, which starts as the shared list and is swapped
     * by filterList. Row positions refer to Query_details, so clicks map them back to
     * client_List_details with indexOf before sending.
     */
    public class ClientListAdapter extends RecyclerView.Adapter<ClientListAdapter.MyViewHolder>
    {
        Context context;
        List<Create_Client_Pojo> Query_details;

        public ClientListAdapter(Context context, List<Create_Client_Pojo> list) {
            this.context = context;
            this.Query_details = list;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder{

            TextView name,textView6;
            ImageView logo,notivication,call,sms,active;

            /**
             * Looks up the row's views once per holder, so binding a recycled row only sets data
             * and listeners.
             */
            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                name=itemView.findViewById(R.id.ucl_Cname);
                textView6=itemView.findViewById(R.id.textView6);
                call=itemView.findViewById(R.id.ucl_call);
                notivication=itemView.findViewById(R.id.ucl_notification);
                logo=itemView.findViewById(R.id.ucl_logo);
                sms=itemView.findViewById(R.id.ucl_sms);
                active=itemView.findViewById(R.id.active);
            }
        }

        @Override
        public ClientListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_client_list,parent,false);

            return new ClientListAdapter.MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            holder.name.setText(Query_details.get(position).getClient_company());
            holder.textView6.setText(Query_details.get(position).getClient_Name());
            holder.name.setSelected(true);
            // The device id is compared with the literal text "null", which marks a client with no
            // registered device. Such rows get the disabled notification icon, and tapping their
            // notification icon only shows a toast.
            if(Query_details.get(position).getClient_device_id().equals("null")){
                holder.notivication.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_1_disable));
            }else {
                holder.notivication.setImageDrawable(context.getResources().getDrawable(R.drawable.dnc_notification));
            }
            if(Query_details.get(position).getIsActive().equals("0")){
                holder.active.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_active));
            }else {
                holder.active.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_inactive));
            }


            // Glide loads the icon URL asynchronously into the reused logo view, replacing
            // whatever a recycled row showed before.
            Glide.with(getActivity()).load(Query_details.get(position).getClient_icon_url()).into(holder.logo);


            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getActivity(), Client_Detail_Activity.class);
                    // position is the filtered-list index captured at bind time. indexOf turns it
                    // into the index in client_List_details, which is sent as a string. Example:
                    // if search shows only the shared list's third client at row 0, the extra is
                    // "2".
                    intent.putExtra("position",client_List_details.indexOf(Query_details.get(position))+"");
                    startActivity(intent);
                }
            });
            holder.logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(getActivity(), Client_Detail_Activity.class);
                    intent.putExtra("position",client_List_details.indexOf(Query_details.get(position))+"");
                    startActivity(intent);
                }
            });
            holder.call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:"+ Query_details.get(position).getClient_phonenumber()));
                    startActivity(callIntent);

                }
            });
            holder.notivication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(Query_details.get(position).getClient_device_id().equals("null")){
                        Toast.makeText(context,"This client has not updated in device id.",Toast.LENGTH_LONG).show();
                    }else {
                        Intent intent=new Intent(getActivity(),Braodcast_Send_Activity.class);
                        // Sends SERVICE_GROUP "0" plus a position extra, whereas the broadcast tab
                        // sends "1" plus a service list.
                        intent.putExtra("SERVICE_GROUP", "0");
                        intent.putExtra("position",client_List_details.indexOf(Query_details.get(position)) + "");
                        startActivity(intent);
                    }
                }
            });

            // The invitation text includes this client's stored username and password. It is built
            // at bind time, so it reflects the data as of the last bind.
            String msg = "Welcome to Brightline Tech!" +
                    "\n\n" +
                    "We are taking Technical Support online to make it easy, effective and fast for you.\n" +
                    "You will also get notifications of important events and discount offers.\n" +
                    "Please download the BT-CC App from the app store or below link.\n" +
                    "https://play.google.com/store/apps/details?id=com.example.app&hl=en\n" +
                    "\n" +
                    "Login using the following details:-\n" +
                    "Username: " + Query_details.get(position).getClient_username() +
                    "\nPassword: " + Query_details.get(position).getClient_Password() +
                    "\n";

            holder.sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sms: URI sets the recipient, and the sms_body extra pre-fills the
                    // message in the user's messaging app.
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + Query_details.get(position).getClient_phonenumber()));
                    smsIntent.putExtra("sms_body", msg);
                    startActivity(smsIntent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return Query_details.size();
        }

        /**
         * Swaps the list reference rather than copying into it, so the shared list stays complete
         * and the next filter call can search all clients again.
         */
        public void filterList(List<Create_Client_Pojo> filteredList) {
            this.Query_details=filteredList;

            notifyDataSetChanged();
        }
    }

}
