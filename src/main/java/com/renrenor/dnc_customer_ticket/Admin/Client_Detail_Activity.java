/*
 * Shows one client's stored details, read by index from the static list
 * Client_List_Fragment.client_List_details; the index arrives as a string extra named "position".
 * After Butter Knife binds the views, onCreate fills the text fields, loads the logo with Glide,
 * sets an active/inactive marker and hides each service label whose flag is "0". The back icon
 * closes the screen. The edit button opens Client_Edit_Activity and closes this one.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Client_List_Fragment;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

public class Client_Detail_Activity extends AppCompatActivity {

    @BindView(R.id.CD_iv_back)
    ImageView CDIvBack;
    @BindView(R.id.CD_iv_logo)
    ImageView CDIvLogo;
    @BindView(R.id.CD_tv_Cname)
    TextView CDTvCname;
    @BindView(R.id.CD_tv_Pname)
    TextView CDTvPname;
    @BindView(R.id.CD_tv_Email)
    TextView CDTvEmail;
    @BindView(R.id.textView22)
    TextView textView22;
    @BindView(R.id.CD_tv_UserName)
    TextView CDTvUserName;
    @BindView(R.id.CD_tv_Password)
    TextView CDTvPassword;
    @BindView(R.id.CD_tv_Client_ID)
    TextView CDTvClientID;
    @BindView(R.id.CD_iv_hosting)
    TextView CDIvHosting;
    @BindView(R.id.CD_iv_Domian)
    TextView CDIvDomian;
    @BindView(R.id.CD_iv_Web)
    TextView CDIvWeb;
    @BindView(R.id.CD_iv_mobile)
    TextView CDIvMobile;
    @BindView(R.id.CD_iv_Graphic)
    TextView CDIvGraphic;
    @BindView(R.id.CD_iv_Seo)
    TextView CDIvSeo;
    @BindView(R.id.btn_Edit_Details)
    Button btnEditDetails;

    /**
     * Static, so every instance shares it and the last parsed index stays readable after this
     * activity finishes; each onCreate overwrites it.
     */
    public static int position;
    @BindView(R.id.CD_tv_Client_url)
    TextView CDTvClientUrl;
    @BindView(R.id.Active)
    TextView Active;
    @BindView(R.id.iv_Active)
    ImageView ivActive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_detail);
        // Must follow setContentView, since binding searches the window's views for each @BindView
        // id.
        ButterKnife.bind(this);
        // Integer.parseInt throws NumberFormatException if the extra is missing or is not a whole
        // number. get throws IndexOutOfBoundsException for an index outside the list, e.g. "3"
        // with a three-item list.
        position = Integer.parseInt(getIntent().getStringExtra("position"));

        // Glide loads the icon asynchronously into CDIvLogo, with the request tied to this
        // activity's lifecycle.
        Glide.with(this).load(Client_List_Fragment.client_List_details.get(position).getClient_icon_url()).into(CDIvLogo);
        CDTvCname.setText(Client_List_Fragment.client_List_details.get(position).getClient_company());
        CDTvPname.setText(Client_List_Fragment.client_List_details.get(position).getClient_Name());
        CDTvEmail.setText(Client_List_Fragment.client_List_details.get(position).getClient_email());
        textView22.setText(Client_List_Fragment.client_List_details.get(position).getClient_phonenumber());
        CDTvUserName.setText(Client_List_Fragment.client_List_details.get(position).getClient_username());
        CDTvPassword.setText(Client_List_Fragment.client_List_details.get(position).getClient_Password());
        CDTvClientID.setText(Client_List_Fragment.client_List_details.get(position).getClientId());

        // Stored domain URLs are joined by "~~", and each becomes its own line, e.g.
        // "a.com~~b.com" shows as "a.com" above "b.com". The text is set only when
        // StaticValues.hasValue returns true.
        if (StaticValues.hasValue(Client_List_Fragment.client_List_details.get(position).getClient_domain_url_list())) {
            CDTvClientUrl.setText(Client_List_Fragment.client_List_details.get(position).getClient_domain_url_list().replace("~~", "\n"));
        }

        // A flag of "0" selects the active icon and text; any other value, such as "1", selects
        // inactive. equals is called on the getter's result, so a null flag throws
        // NullPointerException.
        if (Client_List_Fragment.client_List_details.get(position).getIsActive().equals("0")) {
            ivActive.setImageDrawable(getResources().getDrawable(R.drawable.ic_active));
            Active.setText("Active");
        } else {
            ivActive.setImageDrawable(getResources().getDrawable(R.drawable.ic_inactive));
            Active.setText("InActive");
        }


        // Each service label stays as the layout defines it unless its flag is exactly "0", which
        // removes it from the layout with GONE. For example, hosting "0" with domain "1" leaves
        // only the domain label of those two.
        if (Client_List_Fragment.client_List_details.get(position).getClient_hosting().equals("0"))
            CDIvHosting.setVisibility(View.GONE);


        if (Client_List_Fragment.client_List_details.get(position).getClient_domain().equals("0"))
            CDIvDomian.setVisibility(View.GONE);

        if (Client_List_Fragment.client_List_details.get(position).getClient_website().equals("0"))
            CDIvWeb.setVisibility(View.GONE);

        if (Client_List_Fragment.client_List_details.get(position).getClient_mobile().equals("0"))
            CDIvMobile.setVisibility(View.GONE);

        if (Client_List_Fragment.client_List_details.get(position).getClient_graphics().equals("0"))
            CDIvGraphic.setVisibility(View.GONE);

        if (Client_List_Fragment.client_List_details.get(position).getClient_seo().equals("0"))
            CDIvSeo.setVisibility(View.GONE);


        // Back only finishes; nothing is returned to the caller.
        CDIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Invoked through the generated binding's debounced listener. No index is put on the intent,
     * and finish removes this screen, so going back from the edit screen does not return here.
     */
    @OnClick(R.id.btn_Edit_Details)
    public void onViewClicked() {

        startActivity(new Intent(this, Client_Edit_Activity.class));
        finish();
    }
}
