/*
 * Binds chat messages to RecyclerView rows. getItemViewType parses each message's type into 1 or
 * 2, and onCreateViewHolder inflates the matching self or other layout. onBindViewHolder then
 * fills in the text, time and date, plus an image loaded by Glide when there is one. Rows read
 * their data from the static Chat_Activity.chat_listing, while getItemCount and filterList work on
 * the list held in Query_details, so every position counted from Query_details must exist in
 * chat_listing. A row shows its date header only when its date differs from the row before it, and
 * row 0 always shows it.
 */
package com.renrenor.dnc_customer_ticket.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renrenor.dnc_customer_ticket.Chat_Activity;
import com.renrenor.dnc_customer_ticket.POJO.Chat_POJO;
import com.renrenor.dnc_customer_ticket.R;

import java.util.List;

public class ChatListing_Adapter extends RecyclerView.Adapter<ChatListing_Adapter.MyViewHolder> {

    /**
     * Holds the caller's list by reference, not as a copy; filterList replaces it with another
     * list.
     */
    List<Chat_POJO> Query_details;
    Context context;
    /**
     * Date of the row currently being bound; each bind overwrites it and only compares it within
     * that same bind.
     */
    String date_comparison;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_message,tv_message_time,tv_message_date;
        ImageView iv_message_image;
        ProgressBar pb_message_image_load;

        ConstraintLayout cl_user_listing;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_message=itemView.findViewById(R.id.tv_message);
            tv_message_time=itemView.findViewById(R.id.tv_time);
            tv_message_date=itemView.findViewById(R.id.tv_date);
            iv_message_image=itemView.findViewById(R.id.iv_message_image);
            pb_message_image_load=itemView.findViewById(R.id.pb_message_image_load);
            cl_user_listing=itemView.findViewById(R.id.cl_user_listing);
        }
    }

    public ChatListing_Adapter(Context context, List<Chat_POJO> MyQueryList) {
        this.context = context;
        Query_details = MyQueryList;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;

        // Only view types 1 and 2 inflate a layout, so getItemViewType must return one of them;
        // any other value leaves itemView null for the holder.
        switch (viewType){
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_chat_self, parent, false);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_chat_other, parent, false);
                break;
        }

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        date_comparison=Chat_Activity.chat_listing.get(position).getMessage_date();

        holder.tv_message.setText(Chat_Activity.chat_listing.get(position).getMessage());

        holder.tv_message_time.setText(Chat_Activity.chat_listing.get(position).getMessage_time());
        holder.tv_message_date.setText(Chat_Activity.chat_listing.get(position).getMessage_date());

        // The text "nUlL" marks a message without text, and its text view is collapsed to zero
        // height. A recycled row gets its text view's height and visibility back first.
        holder.tv_message.setVisibility(View.VISIBLE);
        if (Chat_Activity.chat_listing.get(position).getMessage().equals("nUlL")){
            holder.tv_message.setHeight(0);
        } else {
            // setHeight(0) pins both the minimum and the maximum height to zero, so both limits
            // are reset here to let a recycled row's text wrap its content again.
            holder.tv_message.setMinHeight(0);
            holder.tv_message.setMaxHeight(Integer.MAX_VALUE);
        }
        if (Chat_Activity.chat_listing.get(position).getMessage_attachment_type().equalsIgnoreCase("text")){

            holder.iv_message_image.setVisibility(View.GONE);

        }else{

            holder.iv_message_image.setVisibility(View.VISIBLE);

            // A non-text message carrying the marker text shows neither an image nor text, which
            // leaves only the time and the date.
            if (Chat_Activity.chat_listing.get(position).getMessage().equalsIgnoreCase("nUlL")){

                holder.iv_message_image.setVisibility(View.GONE);
            }else {

                // Glide loads the image asynchronously into the recycled view, and the text view
                // is hidden so that only the picture shows.
                Glide.with(context).load(Chat_Activity.chat_listing.get(position).getImage_url()).into(holder.iv_message_image);
                holder.tv_message.setVisibility(View.GONE);

            }

        }

        // Show the date header only where the date changes from the previous message
        if (position ==Chat_Activity.chat_listing.size()-1){

            // With dates [A, A, B], the last row at position 2 compares B with A and shows its
            // header; a one-item list skips this block and relies on the row-0 rule below.
            if (Chat_Activity.chat_listing.size()>1){

                if (date_comparison.equals(Chat_Activity.chat_listing.get(position-1).getMessage_date())){

                    holder.tv_message_date.setVisibility(View.GONE);

                }else{
                    holder.tv_message_date.setVisibility(View.VISIBLE);
                }

            }

        }else{

            if (position>0){
                // Middle rows: with [A, A, B], row 1 has the same date as row 0, so its header is
                // hidden.
                if (!date_comparison.equals(Chat_Activity.chat_listing.get(position-1).getMessage_date())){
                    holder.tv_message_date.setVisibility(View.VISIBLE);

                }else{
                    holder.tv_message_date.setVisibility(View.GONE);
                }
            }else{

                if (Chat_Activity.chat_listing.size()==1){

                    holder.tv_message_date.setVisibility(View.VISIBLE);

                }else {

                    // Row 0 is compared with row 1 here; with [A, A] it becomes GONE at this point
                    // and is made visible again by the rule below.
                    if (!Chat_Activity.chat_listing.get(0).getMessage_date().equals(Chat_Activity.chat_listing.get(1).getMessage_date())){

                        holder.tv_message_date.setVisibility(View.VISIBLE);

                    }else {
                        holder.tv_message_date.setVisibility(View.GONE);
                    }

                }

            }

        }


        // Row 0 always shows its header.
        if (position==0){

            holder.tv_message_date.setVisibility(View.VISIBLE);
        }





    }

    @Override
    public int getItemViewType(int position) {
        // The message type is a numeric string, "1" for the self layout or "2" for the other one;
        // a non-numeric value throws NumberFormatException.
        return Integer.parseInt(Chat_Activity.chat_listing.get(position).getMessage_type());
    }


    @Override
    public int getItemCount() {
        return Query_details.size();
    }

    /**
     * Replaces the counted list and redraws every row; the rows are still bound from
     * Chat_Activity.chat_listing.
     */
    public void filterList(List<Chat_POJO> filterdNames) {
        this.Query_details = filterdNames;
        notifyDataSetChanged();
    }
}
