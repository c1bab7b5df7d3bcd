/*
 * Lists every child of the Notifications database node and rebuilds the list on each change. The
 * listener turns each child's map into a Notification_Pojo, fills the shared list and installs a
 * new adapter on the RecyclerView. Each row shows the title unless it is the text "null", the
 * date, and either the company name or a summary of non-zero service values. The listener is
 * removed in onDestroyView, or as soon as the read is cancelled.
 */
package com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

/**
 * Lists the entries under Notifications, kept up to date while the view exists.
 */
public class Notification_Fragment extends Fragment {

    private Unbinder unbinder;
    @BindView(R.id.fn_rv_notofication)
    RecyclerView fnRvNotofication;
    /**
     * The adapter is given this same list object, so clearing or filling it here changes the
     * adapter's data directly.
     */
    List<Notification_Pojo> notification_list_details = new ArrayList<>();
    private NotificationListAdapter customAdapter;
    ValueEventListener eventListener;
    Firebase reference_notification;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_notification_, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment can outlive its view, so the list is emptied each time the view is rebuilt.
        notification_list_details.clear();

        reference_notification = new Firebase(StaticValues.databaseUrl() + "/Notifications");
         // addValueEventListener returns the listener it was given. It is kept so onDestroyView
         // can remove it.
         eventListener = reference_notification.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Cleared before each rebuild, so a change replaces the rows instead of appending
                // duplicates.
                notification_list_details.clear();
                if (dataSnapshot.hasChildren()) {

                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        String id = ds.getKey();
                        // Every key below is read with toString, so each child is expected to
                        // carry all of them.
                        Map<String, Object> map = (Map<String, Object>) ds.getValue();

                        Notification_Pojo notification_pojo = new Notification_Pojo();

                        // The child's database key serves as the row id.
                        notification_pojo.setId(id);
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

                    // A new layout manager and adapter are installed on every change instead of
                    // notifying the old adapter.
                    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                    fnRvNotofication.setLayoutManager(llm);
                    customAdapter = new NotificationListAdapter(getActivity(), notification_list_details);
                    fnRvNotofication.setAdapter(customAdapter);

                }
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A cancelled read stops further updates. onDestroyView removes the same listener
                // again later.
                reference_notification.removeEventListener(eventListener);
            }
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed before unbind nulls fnRvNotofication, so no later snapshot reaches the cleared
        // view.
        reference_notification.removeEventListener(eventListener);
        unbinder.unbind();
    }

    public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.MyViewHolder> {

        Context context;
        /**
         * The initial empty list is replaced by the constructor and by filterList.
         */
        List<Notification_Pojo> Query_details = new ArrayList<>();


        public NotificationListAdapter(Context context, List<Notification_Pojo> notification_list_details) {
            this.context = context;
            // Keeps a reference to the caller's list, not a copy.
            Query_details = notification_list_details;

        }


        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_notification, parent, false);
            return new MyViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

            Log.d("TAGTAG", "onBindViewHolder: " + Query_details.get(position).toString());

            // Compared with the text "null", so a title stored as that string hides the title row.
            if (Query_details.get(position).getNotif_title().equals("null")) {
                holder.tvNotificationTitle.setVisibility(View.GONE);
            } else {
                holder.tvNotificationTitle.setVisibility(View.VISIBLE);
                holder.tvNotificationTitle.setText(Query_details.get(position).getNotif_title());
            }

            holder.tvNotificationDate.setText(Query_details.get(position).getNotif_date());
            // Flag "1" shows the company name. Otherwise each service whose value is not "0" is
            // appended. For example, domain "2", website "1" and the rest "0" give "Domain (2) |
            // Website(1) | ", and all "0" gives empty text.
            if (Query_details.get(position).getNotif_flag().equals("1")){
                holder.tvTo.setText(Query_details.get(position).getNotif_company_name());
            }else {
                StringBuilder builder = new StringBuilder();
                if (!Query_details.get(position).getNotif_service_domain().equals("0")){
                    builder.append("Domain ("+Query_details.get(position).getNotif_service_domain()+") | ");
                }
                if (!Query_details.get(position).getNotif_service_hosting().equals("0")){
                    builder.append("Hosting("+Query_details.get(position).getNotif_service_hosting()+") | ");
                }
                if (!Query_details.get(position).getNotif_service_website().equals("0")){
                    builder.append("Website("+Query_details.get(position).getNotif_service_website()+") | ");
                }
                if (!Query_details.get(position).getNotif_service_mobile().equals("0")){
                    builder.append("Mobil("+Query_details.get(position).getNotif_service_mobile()+") | ");
                }
                if (!Query_details.get(position).getNotif_service_graphics().equals("0")){
                    builder.append("Graphics("+Query_details.get(position).getNotif_service_graphics()+") | ");
                }
                if (!Query_details.get(position).getNotif_service_seo().equals("0")){
                    builder.append("SEO("+Query_details.get(position).getNotif_service_seo()+") | ");
                }

                holder.tvTo.setText(""+builder.toString());
            }
        }

        @Override
        public int getItemCount() {
            // Counts whichever list was last set by the constructor or filterList.
            return Query_details.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvNotificationTitle, tvNotificationDate, tvTo;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                tvNotificationTitle = itemView.findViewById(R.id.tv_notification_title);
                tvNotificationDate = itemView.findViewById(R.id.tv_notification_date);
                tvTo = itemView.findViewById(R.id.tv_to);
            }
        }

        /**
         * Swaps in another list and redraws every row; the next onDataChange installs a new
         * adapter over it.
         */
        public void filterList(List<Notification_Pojo> filterList) {
            Query_details = filterList;
            notifyDataSetChanged();
        }
    }

}
