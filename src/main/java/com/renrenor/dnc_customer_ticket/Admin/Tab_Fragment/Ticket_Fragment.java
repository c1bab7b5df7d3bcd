/*
 * Shows every child of the database's "/Tickets" node in a RecyclerView built in code, kept live
 * by a value listener. Each change clears the shared tickets list, refills it with one Map per
 * child and tells the adapter to redraw. The adapter reads fields from those maps for each row
 * and, on tap, starts Chat_Activity with the ticket's fields as string extras. The listener is
 * added in onCreateView and removed in onDestroyView, so it lives exactly as long as the view.
 */
package com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.renrenor.dnc_customer_ticket.Chat_Activity;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Admin tickets tab: every ticket under "Tickets", kept live. A row opens Chat_Activity as the
 * admin for that ticket.
 */
public class Ticket_Fragment extends Fragment {

    /**
     * Written only by the listener and read by the adapter; it is fully rebuilt on every change,
     * in the order the snapshot lists its children.
     */
    private List<Map> tickets = new ArrayList<>();
    private Firebase reference;
    private ValueEventListener valueEventListener;
    private RecyclerView rvTickets;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rvTickets = new RecyclerView(getActivity());
        rvTickets.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvTickets.setAdapter(new TicketAdapter());
        reference = new Firebase(StaticValues.databaseUrl() + "/Tickets");
        // addValueEventListener returns the listener it was given; it is kept so onDestroyView can
        // remove that same instance.
        valueEventListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Clearing first makes each snapshot replace the list rather than append to it; an
                // absent or empty node has no children and leaves the list empty.
                tickets.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    // Each child is expected to be an object node, read as a Map of field names to
                    // values.
                    tickets.add((Map) snapshot.getValue());
                }
                // Whole-list refresh, since any row may have been added, removed or changed.
                rvTickets.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
            }
        });
        return rvTickets;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the listener would keep firing after the view is gone and keep refreshing a
        // detached RecyclerView.
        reference.removeEventListener(valueEventListener);
    }

    class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.unit_client_ticket, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Final so the click listener below can read this row's ticket.
            final Map ticket = tickets.get(position);
            // Map values are joined by string concatenation, so a missing field shows as "null";
            // for example "Acme" and "Login" give "Acme : Login".
            holder.subject.setText(ticket.get("ticket_CompanyName") + " : " + ticket.get("ticket_Subject"));
            holder.id.setText(ticket.get("ticket_TicketId") + " (" + ticket.get("ticket_Status") + ")");
            // String.valueOf accepts the flag whether it is stored as the number 1 or the string
            // "1"; a missing flag gives "null" and hides the marker.
            holder.status.setVisibility("1".equals(String.valueOf(ticket.get("ticket_Admin_Flag"))) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent chat_screen = new Intent(getActivity(), Chat_Activity.class);
                    chat_screen.putExtra("TICKET_FLAG", "admin");
                    // Prefixing "" turns every value into a String extra, so a missing field
                    // arrives in Chat_Activity as "null".
                    chat_screen.putExtra("TICKET_ID", "" + ticket.get("ticket_TicketId"));
                    chat_screen.putExtra("TICKET_SUB", "" + ticket.get("ticket_Subject"));
                    chat_screen.putExtra("TICKET_LOGO", "" + ticket.get("ticket_CLientLogo"));
                    chat_screen.putExtra("TICKET_CNAME", "" + ticket.get("ticket_CompanyName"));
                    chat_screen.putExtra("TICKET_NAME", "" + ticket.get("ticket_ContactName"));
                    // The key is read exactly as spelled here; it must match the stored field
                    // name.
                    chat_screen.putExtra("TICKET_DEVICE_ID", "" + ticket.get("ticket_DeciceID"));
                    startActivity(chat_screen);
                }
            });
        }

        @Override
        public int getItemCount() {
            return tickets.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView subject, id;
            View status;

            MyViewHolder(@NonNull View itemView) {
                super(itemView);
                subject = itemView.findViewById(R.id.uct_subject);
                id = itemView.findViewById(R.id.uct_ticketID);
                status = itemView.findViewById(R.id.uct_status);
            }
        }
    }
}
