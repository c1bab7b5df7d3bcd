/*
 * Lists the support tickets whose ticket_ClientID equals the stored clientId preference, read from
 * the Tickets node of the Firebase Realtime Database. Each load is a single read shown under a
 * progress dialog the user cannot dismiss; it runs from onCreateView and again on every onResume.
 * Results become Ticket_POJO objects in ticket_details, and the inner adapter shows a subset
 * chosen by the Open tab (status "open" or "new") or the Close tab (status "close"). Tapping a row
 * opens Chat_Activity with that ticket's id, subject and status. Bound views are valid only
 * between ButterKnife.bind in onCreateView and unbind in onDestroyView.
 */
package com.renrenor.dnc_customer_ticket.Client.Tab_Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrenor.dnc_customer_ticket.Chat_Activity;
import com.renrenor.dnc_customer_ticket.POJO.Ticket_POJO;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Ticket_C_Fragment extends Fragment {


    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.new_count)
    TextView newCount;
    @BindView(R.id.Ll_New)
    LinearLayout LlNew;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.textView12)
    TextView textView12;
    @BindView(R.id.Ll_Open)
    LinearLayout LlOpen;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.textView17)
    TextView textView17;
    @BindView(R.id.Ll_Close)
    LinearLayout LlClose;
    @BindView(R.id.cardView6)
    LinearLayout cardView6;
    @BindView(R.id.No_content)
    TextView NoContent;
    Unbinder unbinder;


    /**
     * Not bound through ButterKnife; it is looked up by hand in onCreateView.
     */
    RecyclerView rvOpenTicket;
    /**
     * The full, unfiltered result of the last read. filter builds separate lists from it and never
     * changes it.
     */
    private List<Ticket_POJO> ticket_details = new ArrayList<>();
    /**
     * Stays null until a read returns at least one ticket, which is why filter checks it.
     */
    private OpenTicketListAdapter customAdapter;
    /**
     * Set to 2 when the Open tab is selected and to 3 for the Close tab.
     */
    private int clicked;
    /**
     * Holds the alert animation started by the most recent onBindViewHolder.
     */
    AnimationDrawable alert;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ticket_c, container, false);
        unbinder = ButterKnife.bind(this, view);
        ticket_details.clear();
        rvOpenTicket=view.findViewById(R.id.rv_open_ticket);
        // Without a layout manager the RecyclerView lays out no items.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        rvOpenTicket.setLayoutManager(linearLayoutManager);
        // On first display both this call and the one in onResume run, so two reads are started.
        GET_Ticket_Service();
        Log.d("RESURE", "ONcreate: ");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Clears the list, shows the blocking dialog, and starts an asynchronous one-time query. All
     * results are handled later in onDataChange on the main thread.
     */
    public void GET_Ticket_Service() {
        ticket_details.clear();
        final ProgressDialog progress_Dailog = new ProgressDialog(getActivity());
        progress_Dailog.setTitle("Loading");
        progress_Dailog.setMessage("Adding new Ticket");
        // The dialog cannot be dismissed by the user. onDataChange or onCancelled closes it.
        progress_Dailog.setCancelable(false);


        progress_Dailog.show();

        FirebaseDatabase firebase = FirebaseDatabase.getInstance();
        DatabaseReference DBRef = firebase.getReference().child("Tickets");

        // orderByChild plus equalTo returns only the children whose ticket_ClientID equals the
        // value GetPreferences gives for clientId.
        Query query_details = DBRef.orderByChild("ticket_ClientID").equalTo(StaticValues.GetPreferences("clientId", getActivity()));


        // A single-value listener fires once with the whole matching set and is then removed, so
        // each call here gives exactly one callback.
        query_details.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange( DataSnapshot dataSnapshot) {
                // Two reads can be in flight at once, from onCreateView and onResume. Clearing
                // here stops the second answer from being appended to the first, which would show
                // every ticket twice.
                ticket_details.clear();
                progress_Dailog.dismiss();
                // The tab may have been left before the answer came; its views are gone then.
                if (getView() == null) return;

                // When no ticket matches, the snapshot does not exist. Nothing below runs then:
                // the list stays empty and the adapter, tabs and NoContent keep their previous
                // state.
                if (dataSnapshot.exists()) {

                    for (DataSnapshot data_Snapshot : dataSnapshot.getChildren()) {
                        String key_value = data_Snapshot.getKey();
                        // Each child is an object node read as a Map. All seventeen keys below
                        // must be present, because calling toString on a missing key's null value
                        // throws NullPointerException.
                        Map value_Hashmap = (Map) data_Snapshot.getValue();

                        Ticket_POJO ticket_POJO = new Ticket_POJO();


                        ticket_POJO.setId(key_value);
                        ticket_POJO.setTicket_ClientID(value_Hashmap.get("ticket_ClientID").toString());
                        ticket_POJO.setTicket_CLientLogo(value_Hashmap.get("ticket_CLientLogo").toString());
                        ticket_POJO.setTicket_Close(value_Hashmap.get("ticket_Close").toString());
                        ticket_POJO.setTicket_CompanyName(value_Hashmap.get("ticket_CompanyName").toString());
                        ticket_POJO.setTicket_Detail(value_Hashmap.get("ticket_Detail").toString());
                        ticket_POJO.setTicket_TicketId(value_Hashmap.get("ticket_TicketId").toString());
                        ticket_POJO.setTicket_Email(value_Hashmap.get("ticket_Email").toString());
                        ticket_POJO.setTicket_MobileNumber(value_Hashmap.get("ticket_MobileNumber").toString());
                        ticket_POJO.setTicket_ContactName(value_Hashmap.get("ticket_ContactName").toString());
                        ticket_POJO.setTicket_RegistrationDate(value_Hashmap.get("ticket_RegistrationDate").toString());
                        ticket_POJO.setTicket_UpdatedDate(value_Hashmap.get("ticket_UpdatedDate").toString());
                        ticket_POJO.setTicket_image(value_Hashmap.get("ticket_image").toString());
                        ticket_POJO.setTicket_Status(value_Hashmap.get("ticket_Status").toString());
                        ticket_POJO.setTicket_Subject(value_Hashmap.get("ticket_Subject").toString());
                        ticket_POJO.setTicket_Domain(value_Hashmap.get("ticket_Domain").toString());
                        ticket_POJO.setTicket_Admin_Flag(value_Hashmap.get("ticket_Admin_Flag").toString());
                        ticket_POJO.setTicket_Client_Flag(value_Hashmap.get("ticket_Client_Flag").toString());

                        ticket_details.add(ticket_POJO);

                    }

                    if (ticket_details.size()==0)
                    {
                        NoContent.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        NoContent.setVisibility(View.GONE);
                    }
                    progress_Dailog.dismiss();
                    // A new adapter is built on every load. It starts with the full list, and the
                    // filter call right after narrows what it shows.
                    customAdapter=new OpenTicketListAdapter(getActivity(),ticket_details);
                    rvOpenTicket.setAdapter(customAdapter);
                    // After each load the Open tab is selected again. For example, going to Close,
                    // opening a chat and coming back runs onResume, and the list returns to open
                    // and new tickets.
                    LlOpen.setBackground(getResources().getDrawable(R.drawable.bg_c_short_left));
                    LlClose.setBackground(getResources().getDrawable(R.drawable.bg_c_short_right_w));
                    clicked=2;
                    filter("open","new");
                }


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                progress_Dailog.dismiss();
            }
        });

    }

    /**
     * The two tab backgrounds swap between their plain and _w drawables to mark the selected tab.
     */
    @OnClick({R.id.Ll_Close, R.id.Ll_Open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Ll_Close:
                LlOpen.setBackground(getResources().getDrawable(R.drawable.bg_c_short_left_w));
                LlClose.setBackground(getResources().getDrawable(R.drawable.bg_c_short_right));
                clicked=3;
                // filter matches either argument, so passing "close" twice selects only closed
                // tickets.
                filter("close","close");
                break;
            case R.id.Ll_Open:
                LlOpen.setBackground(getResources().getDrawable(R.drawable.bg_c_short_left));
                LlClose.setBackground(getResources().getDrawable(R.drawable.bg_c_short_right_w));
                clicked=2;
                filter("open","new");
                break;
        }
    }


    /**
     * Shows one row per ticket in Query_details and opens the chat screen when a row is tapped.
     */
    public class OpenTicketListAdapter extends RecyclerView.Adapter<OpenTicketListAdapter.MyViewHolder> {
        Context context;
        /**
         * Starts as the fragment's ticket_details list itself and is replaced by each filterList
         * call.
         */
        List<Ticket_POJO> Query_details=new ArrayList<>();
        String [] months={"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
        String month;
        int AM_PM,day,year,HH,MM;

        public OpenTicketListAdapter (Context context ,List<Ticket_POJO> ticket_details ) {
            this.context=context;
            this.Query_details = ticket_details;

        }

        @Override
        public OpenTicketListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View ticketView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.unit_client_ticket, parent, false);


            return new OpenTicketListAdapter.MyViewHolder(ticketView);
        }

        @Override
        public void onBindViewHolder(@NonNull OpenTicketListAdapter.MyViewHolder holder, final int position) {

            // The view named subject shows the ticket's domain, not its subject.
            holder.subject.setText(""+Query_details.get(position).getTicket_Domain());
            holder.id.setText(""+Query_details.get(position).getTicket_TicketId());

            String dateinString =Query_details.get(position).getTicket_RegistrationDate();

            // The stored date is parsed as day, full month name, four-digit year, and 12-hour time
            // with a dot before the minutes and an AM/PM marker. It is then shown as a two-digit
            // day, a three-letter month, the time with a colon, and the year. Month names are read
            // and written in the device's default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy hh.mm aaa");
            try {

                Date date = sdf.parse(dateinString);

                SimpleDateFormat sdf1 = new SimpleDateFormat("dd");
                String date1= sdf1.format(date);

                holder.date.setText(""+date1);

                SimpleDateFormat sdf2 = new SimpleDateFormat("MMM");
                String date2= sdf2.format(date);

                holder.month.setText(""+date2);


                SimpleDateFormat sdf5 = new SimpleDateFormat("hh:mm aaa");
                String date5= sdf5.format(date);
                holder.time.setText(""+date5);

                SimpleDateFormat sdf6 = new SimpleDateFormat("yyyy");
                String date6= sdf6.format(date);
                holder.year.setText(""+date6);

            } catch (ParseException e) {
                Log.v("Exception", e.getLocalizedMessage());
            }

            // The click reads Query_details at the position captured when the row was bound and
            // passes four strings to Chat_Activity, with TICKET_FLAG fixed to "client".
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent Chat_screen=new Intent(getActivity(),Chat_Activity.class);
                    Chat_screen.putExtra("TICKET_ID",""+Query_details.get(position).getTicket_TicketId());
                    Chat_screen.putExtra("TICKET_SUB",""+Query_details.get(position).getTicket_Subject());
                    Chat_screen.putExtra("TICKET_STATUS",""+Query_details.get(position).getTicket_Status());
                    Chat_screen.putExtra("TICKET_FLAG",""+"client");
                    startActivity(Chat_screen);

                }
            });

            // A client flag of "0" hides the alert icon, and any other value shows it.
            if(Query_details.get(position).getTicket_Client_Flag().equals("0"))
            {
                holder.status.setVisibility(View.GONE);
            }
            else
            {
                holder.status.setVisibility(View.VISIBLE);
            }

            // The animated alert background is set and started on every bind, whether or not the
            // icon is visible.
            holder.status.setBackgroundResource( R.drawable.message_alert );
            alert = (AnimationDrawable) holder.status.getBackground();
            alert.start();



        }
        @Override
        public int getItemCount() {
            return Query_details.size();
        }

        /**
         * Swaps in the given list and redraws every row, since notifyDataSetChanged reports no
         * finer changes.
         */
        public void filterList(List<Ticket_POJO> filter_Details) {
            Query_details = filter_Details;
            notifyDataSetChanged();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView subject;
            TextView date;
            TextView month;
            TextView year;
            TextView id;
            TextView time;
            ImageView status;
            ConstraintLayout parent;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);

                subject=itemView.findViewById(R.id.uct_subject);
                date=itemView.findViewById(R.id.uct_date);
                month=itemView.findViewById(R.id.uct_month);
                year=itemView.findViewById(R.id.uct_year);
                id=itemView.findViewById(R.id.uct_ticketID);
                time=itemView.findViewById(R.id.uct_Time);
                status=itemView.findViewById(R.id.uct_status);
                parent=itemView.findViewById(R.id.ticket_parent);

            }
        }
    }

    /**
     * Builds a new list on each call, so ticket_details keeps every ticket. For example, with
     * statuses open, new, close and open, the Open tab shows three rows and the Close tab shows
     * one. Before the first non-empty load there is no adapter, and the result is dropped.
     */
    private void filter(String text,String text1) {
        //new array list that will hold the filtered data
        List<Ticket_POJO> filterdNames = new ArrayList<>();

        filterdNames.clear();
        //looping through existing elements
        for (Ticket_POJO s : ticket_details) {
            //if the ticket status matches either of the given values
            if (s.getTicket_Status().equals(text) || s.getTicket_Status().equals(text1)) {
                //adding the element to filtered list
                filterdNames.add(s);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        if (customAdapter != null) {
            customAdapter.filterList(filterdNames);
        }
    }

    /**
     * Reloads each time the fragment resumes, for example on return from Chat_Activity, so status
     * and flag changes made there show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        ticket_details.clear();
        GET_Ticket_Service();
        Log.d("RESURE", "onResume: ");
    }
}
