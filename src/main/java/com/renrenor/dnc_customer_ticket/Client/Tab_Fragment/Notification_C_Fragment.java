/*
 * Lists the notifications meant for the signed-in client. Each time the view is created, it
 * highlights the third bottom-navigation item and reads the Notifications node of the Firebase
 * database once. Every child becomes a Notification_Pojo in notification_list_details, and the
 * ones this client may see are copied into filter_notification_list_details. An entry is kept when
 * its flag is "1" and its client id matches the clientId preference, or, for any other flag, when
 * a service it names is one the client's preferences mark with "1". The filtered list goes to the
 * inner NotificationListAdapter, and the No_content text shows when it is empty.
 */
package com.renrenor.dnc_customer_ticket.Client.Tab_Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.POJO.Notification_Pojo;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Notification_C_Fragment extends Fragment {
    /**
     * Looked up with findViewById in onCreateView rather than through a binding annotation, so
     * unbind does not clear it.
     */
    RecyclerView rvCNotifivation;
    Unbinder unbinder;
    ValueEventListener eventListener;
    Firebase ref;

    /**
     * Replaced in each data callback by a new adapter over filter_notification_list_details.
     */
    private NotificationListAdapter customAdapter;
    /**
     * Every parsed child of the Notifications node, in snapshot order.
     */
    private List<Notification_Pojo> notification_list_details =new ArrayList<>();
    /**
     * The subset that is shown; the adapter holds this same list object, not a copy.
     */
    private List<Notification_Pojo> filter_notification_list_details =new ArrayList<>();

    @BindView(R.id.No_content)
    TextView NoContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // navigation is a static field of Client_Home_Activity. Any exception is only logged, so
        // the view is still built; examples are a NullPointerException when the field is not set,
        // or an out-of-range index when the menu has fewer than three items.
        try {
            Client_Home_Activity.navigation.getMenu().getItem(2).setChecked(true);
        }catch (Exception e){
            Log.d("ajkchhj", "onCreateView: "+e.getMessage());
        }
        View view = inflater.inflate(R.layout.fragment_notification_c, container, false);
        unbinder= ButterKnife.bind(this,view);
        rvCNotifivation=view.findViewById(R.id.rv_c_notifivation);
        // The legacy Firebase client needs an Android context before a Firebase reference is used,
        // so this call comes before the reference is created.
        Firebase.setAndroidContext(getActivity());
        ref = new Firebase(StaticValues.databaseUrl() + "/Notifications");
        // The listener handle is kept in eventListener so the callback, or onDestroyView if the
        // view goes first, can remove it. This makes the fetch a one-shot read for each view
        // creation.
        eventListener = ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Both lists are emptied first, so each callback starts fresh and entries are
                // never appended twice.
                notification_list_details.clear();
                filter_notification_list_details.clear();

                // An empty node skips parsing and adapter setup; the lists stay empty and
                // No_content is shown below.
                if (snapshot.hasChildren()) {

                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {

                        // The child's key becomes the notification id.
                        String key = snapshot1.getKey();
                        // Unchecked cast: each child must be a map of fields.
                        Map<String, Object> map = (Map<String, Object>) snapshot1.getValue();


                        Notification_Pojo notification_pojo = new Notification_Pojo();


                        notification_pojo.setId(key);
                        // Every one of these keys must be present, since toString() on a missing
                        // one throws NullPointerException. Numbers are stored as their text, so 2
                        // becomes "2".
                        notification_pojo.setNotif_title(map.get("notif_title").toString());
                        notification_pojo.setNotif_service_website(map.get("notif_service_website").toString());
                        notification_pojo.setNotif_service_seo(map.get("notif_service_seo").toString());
                        notification_pojo.setNotif_service_mobile(map.get("notif_service_mobile").toString());
                        notification_pojo.setNotif_service_hosting(map.get("notif_service_hosting").toString());
                        notification_pojo.setNotif_service_graphics(map.get("notif_service_graphics").toString());
                        notification_pojo.setNotif_service_domain(map.get("notif_service_domain").toString());
                        notification_pojo.setNotif_message(map.get("notif_message").toString());
                        notification_pojo.setNotif_image(map.get("notif_image").toString());
                        notification_pojo.setNotif_flag(map.get("notif_flag").toString());
                        notification_pojo.setNotif_date(map.get("notif_date").toString());
                        notification_pojo.setNotif_company_name(map.get("notif_company_name").toString());
                        notification_pojo.setNotif_client_id(map.get("notif_client_id").toString());

                        notification_list_details.add(notification_pojo);

                    }


                    // A second pass over the parsed list decides what this client sees; kept
                    // entries keep their parse order.
                    for (int i =0; i < notification_list_details.size(); i++) {
                        // Flag "1" marks a notification for a single client. It is kept only when
                        // notif_client_id equals the stored clientId, ignoring case, so "c12"
                        // matches "C12". If the lookup returns null, the "" prefix turns it into
                        // the text "null".
                        if (notification_list_details.get(i).getNotif_flag().equalsIgnoreCase("1")) {
                            if (notification_list_details.get(i).getNotif_client_id().equalsIgnoreCase("" + StaticValues.GetPreferences("clientId",getActivity()))) {
                                filter_notification_list_details.add(notification_list_details.get(i));
                            }
                        }
                        else {
                            //service check
                            if ((Integer.parseInt(notification_list_details.get(i).getNotif_service_domain())>0 && StaticValues.GetPreferences("client_domain",getActivity()).equalsIgnoreCase("1")) ||
                                    (Integer.parseInt(notification_list_details.get(i).getNotif_service_graphics())>0 && StaticValues.GetPreferences("client_graphics",getActivity()).equalsIgnoreCase("1")) ||
                                    (Integer.parseInt(notification_list_details.get(i).getNotif_service_hosting())>0 && StaticValues.GetPreferences("client_hosting",getActivity()).equalsIgnoreCase("1")) ||
                                    (Integer.parseInt(notification_list_details.get(i).getNotif_service_mobile())>0 && StaticValues.GetPreferences("client_mobile",getActivity()).equalsIgnoreCase("1")) ||
                                    (Integer.parseInt(notification_list_details.get(i).getNotif_service_seo())>0 && StaticValues.GetPreferences("client_seo",getActivity()).equalsIgnoreCase("1")) ||
                                    (Integer.parseInt(notification_list_details.get(i).getNotif_service_website())>0&& StaticValues.GetPreferences("client_website",getActivity()).equalsIgnoreCase("1"))
                            ) {
                                // Reached for any other flag when at least one service term held,
                                // for example notif_service_seo "2" with client_seo "1". The terms
                                // are tried left to right and stop at the first true one, so later
                                // service fields are then not parsed. A non-numeric value in a
                                // field that is parsed throws NumberFormatException.
                                filter_notification_list_details.add(notification_list_details.get(i));

                            }

                        }

                    }
                    // The adapter is attached once, after every flag "1" and service match is in
                    // the list.
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                    // The layout manager and adapter are created anew on each callback, and both
                    // point at filter_notification_list_details.
                    rvCNotifivation.setLayoutManager(mLayoutManager);
                    customAdapter = new NotificationListAdapter(getActivity(), filter_notification_list_details);
                    rvCNotifivation.setAdapter(customAdapter);

                }
                // Visibility follows the count of the notifications shown to this client.
                if(filter_notification_list_details.size()==0) {
                    NoContent.setVisibility(View.VISIBLE);
                }
                else{
                    NoContent.setVisibility(View.GONE);
                }
                ref.removeEventListener(eventListener);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // On a cancelled read the listener is detached too, and the lists and No_content
                // are left as they were.
                ref.removeEventListener(eventListener);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs before unbind, so no callback can reach NoContent after it is cleared.
        ref.removeEventListener(eventListener);
        unbinder.unbind();
    }
    public void filter() {
        for (int i =0; i < notification_list_details.size(); i++) {
            if (notification_list_details.get(i).getNotif_flag().equalsIgnoreCase("1")) {
                if (notification_list_details.get(i).getNotif_client_id().equalsIgnoreCase("" + StaticValues.GetPreferences("clientId",getActivity())))
                    filter_notification_list_details.add(notification_list_details.get(i));
                //service check
                if ((!notification_list_details.get(i).getNotif_service_domain().equalsIgnoreCase("0") && StaticValues.GetPreferences("client_domain",getActivity()).equalsIgnoreCase("1")))
                    filter_notification_list_details.add(notification_list_details.get(i));
                if ((!notification_list_details.get(i).getNotif_service_graphics().equalsIgnoreCase("0") && StaticValues.GetPreferences("client_graphics",getActivity()).equalsIgnoreCase("1")))
                    filter_notification_list_details.add(notification_list_details.get(i));
                if ((!notification_list_details.get(i).getNotif_service_hosting().equalsIgnoreCase("0") && StaticValues.GetPreferences("client_hosting",getActivity()).equalsIgnoreCase("1")))
                    filter_notification_list_details.add(notification_list_details.get(i));
                if ((!notification_list_details.get(i).getNotif_service_mobile().equalsIgnoreCase("0") && StaticValues.GetPreferences("client_mobile",getActivity()).equalsIgnoreCase("1")))
                    filter_notification_list_details.add(notification_list_details.get(i));
                if ((!notification_list_details.get(i).getNotif_service_seo().equalsIgnoreCase("0") && StaticValues.GetPreferences("client_seo",getActivity()).equalsIgnoreCase("1")))
                    filter_notification_list_details.add(notification_list_details.get(i));
                if ((!notification_list_details.get(i).getNotif_service_website().equalsIgnoreCase("0") && StaticValues.GetPreferences("client_website",getActivity()).equalsIgnoreCase("1")))
                    filter_notification_list_details.add(notification_list_details.get(i));

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                rvCNotifivation.setLayoutManager(mLayoutManager);
                customAdapter = new NotificationListAdapter(getActivity(), filter_notification_list_details);
                rvCNotifivation.setAdapter(customAdapter);
            }
        }
    }

    @Override
    public void onResume() {
        // Repeats the menu highlight from onCreateView on every resume, not only when the view is
        // built, with the same logged-and-ignored failure.
        super.onResume();
        try {
            Client_Home_Activity.navigation.getMenu().getItem(2).setChecked(true);
        }catch (Exception e){
            Log.d("ajkchhj", "onCreateView: "+e.getMessage());
        }
    }
    /**
     * Draws each Notification_Pojo as a unit_client_notification row with image, title, message
     * and date.
     */
    public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {
        Context context;
        List<Notification_Pojo> Query_details = new ArrayList<>();
        /**
         * The list is kept by reference, so it is the same object the fragment fills; context is
         * used only for Glide loads.
         */
        public NotificationListAdapter(Context applicationContext, List<Notification_Pojo> notification_list_details) {
            this.context=applicationContext;
            Query_details=notification_list_details;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            View view = inflater.inflate(R.layout.unit_client_notification, parent, false);

            MyViewHolder viewHolder = new MyViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            Log.d("TAGTAG", "onBindViewHolder: " + Query_details.get(position).toString());

            // A value equal to the text "null" hides its view; any other value, even an empty one,
            // is shown. The else branches set VISIBLE again because recycled holders may still be
            // hidden from an earlier row.
            if(Query_details.get(position).getNotif_image().equals("null")){

                holder.ivNotificationImg.setVisibility(View.GONE);

            }
            else {
                holder.ivNotificationImg.setVisibility(View.VISIBLE);
                Glide.with(context).load(Query_details.get(position).getNotif_image()).into(holder.ivNotificationImg);
            }

            if(Query_details.get(position).getNotif_title().equals("null")){

                holder.tvNotificationTitle.setVisibility(View.GONE);

            }
            else {
                holder.tvNotificationTitle.setVisibility(View.VISIBLE);
                holder.tvNotificationTitle.setText(Query_details.get(position).getNotif_title());
            }

            if(Query_details.get(position).getNotif_message().equals("null")){

                holder.tvNotificationMessage.setVisibility(View.GONE);

            }
            else {
                holder.tvNotificationMessage.setVisibility(View.VISIBLE);
                holder.tvNotificationMessage.setText(Query_details.get(position).getNotif_message());
            }

            // The date has no visibility branch and is always set.
            holder.tvNotificationDate.setText(Query_details.get(position).getNotif_date());

        }

        @Override
        public int getItemCount() {
            return Query_details.size();
        }
        /**
         * Swaps in another list object and redraws every row; the fragment's own lists are not
         * touched.
         */
        public void filterList(List<Notification_Pojo> Query_detail) {
            Query_details = Query_detail;
            notifyDataSetChanged();
        }

        /**
         * Finds the four row views once per inflated row, so binding reuses them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView  ivNotificationImg;
            TextView tvNotificationTitle, tvNotificationDate, tvNotificationMessage;


            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                ivNotificationImg = itemView.findViewById(R.id.iv_notification_img);
                tvNotificationTitle = itemView.findViewById(R.id.tv_notification_title);
                tvNotificationDate = itemView.findViewById(R.id.tv_notification_date);
                tvNotificationMessage = itemView.findViewById(R.id.tv_notification_message);

            }
        }
    }
}
