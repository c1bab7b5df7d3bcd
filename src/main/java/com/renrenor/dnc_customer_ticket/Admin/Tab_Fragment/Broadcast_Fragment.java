/*
 * Lets an admin tick one or more service checkboxes and, on Next, opens Braodcast_Send_Activity
 * with the ticked services encoded as a '~'-joined flag string and a group marker of "1".
 * ButterKnife wires the views and the Next click handler in onCreateView and releases them in
 * onDestroyView, so the checkbox fields can only be used between those two calls. If nothing is
 * ticked, a toast is shown and the screen does not change.
 */
package com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrenor.dnc_customer_ticket.Admin.Braodcast_Send_Activity;
import com.renrenor.dnc_customer_ticket.R;

public class Broadcast_Fragment extends Fragment {

    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.Domain)
    CheckBox Domain;
    @BindView(R.id.Hosting)
    CheckBox Hosting;
    @BindView(R.id.Website)
    CheckBox Website;
    @BindView(R.id.Mobile_app)
    CheckBox MobileApp;
    @BindView(R.id.Seo)
    CheckBox Seo;
    @BindView(R.id.Graphic)
    CheckBox Graphic;
    @BindView(R.id.Next)
    Button Next;
    Unbinder unbinder;
    private String service_list;

    public Broadcast_Fragment() {
        // Required empty public constructor
    }



   @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       // Inflates without attaching, because the fragment manager adds the returned view to
       // container itself.
       View view=inflater.inflate(R.layout.fragment_broadcast_, container, false);
        unbinder= ButterKnife.bind(this,view);
       return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields so the fragment does not keep the destroyed view hierarchy
        // alive.
        unbinder.unbind();
    }

    @OnClick(R.id.Next)
    public void onViewClicked() {
        // One "1"/"0" flag per service, joined with '~'
        service_list = (Graphic.isChecked() ? "1" : "0")
                + "~" + (Domain.isChecked() ? "1" : "0")
                + "~" + (Hosting.isChecked() ? "1" : "0")
                + "~" + (Website.isChecked() ? "1" : "0")
                + "~" + (MobileApp.isChecked() ? "1" : "0")
                + "~" + (Seo.isChecked() ? "1" : "0");
        // Six zeros means no box is ticked. Example: with only Graphic and Seo ticked the string
        // is "1~0~0~0~0~1", which passes this check and is sent as SERVICE_LIST.
        if (!service_list.equals("0~0~0~0~0~0")){
            Intent send_to_activity=new Intent(getActivity(),Braodcast_Send_Activity.class);
            send_to_activity.putExtra("SERVICE_LIST",service_list);
            send_to_activity.putExtra("SERVICE_GROUP","1");
            startActivity(send_to_activity);
            // The boxes are cleared after startActivity so the tab is blank when the user comes
            // back to it.
            Graphic.setChecked(false);
            Seo.setChecked(false);
            Website.setChecked(false);
            MobileApp.setChecked(false);
            Domain.setChecked(false);
            Hosting.setChecked(false);
        }
        else {
            Toast.makeText(getActivity(),"Please select alteast one service to broadcast the message.",Toast.LENGTH_LONG).show();
        }
    }
}
