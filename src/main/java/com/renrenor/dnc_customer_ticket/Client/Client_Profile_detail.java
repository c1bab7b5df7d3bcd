/*
 * Shows the logged-in client's profile, read from stored preferences: company, name, email, phone,
 * username, password, icon and domain list. Nothing is edited or saved, and the Up button only
 * closes the screen.
 */
package com.renrenor.dnc_customer_ticket.Client;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renrenor.dnc_customer_ticket.R;

import static com.renrenor.dnc_customer_ticket.Static_Files.StaticValues.GetPreferences;
import static com.renrenor.dnc_customer_ticket.Static_Files.StaticValues.hasValue;

public class Client_Profile_detail extends AppCompatActivity {

    @BindView(R.id.PD_logo)
    ImageView PDLogo;
    @BindView(R.id.PD_tv_companyName)
    TextView PDTvCompanyName;
    @BindView(R.id.PD_tv_name)
    TextView PDTvName;
    @BindView(R.id.PD_Et_Email)
    TextInputEditText PDEtEmail;
    @BindView(R.id.textInputLayout3)
    TextInputLayout textInputLayout3;
    @BindView(R.id.PD_Et_Phone)
    TextInputEditText PDEtPhone;
    @BindView(R.id.textInputLayout4)
    TextInputLayout textInputLayout4;
    @BindView(R.id.PD_Et_Username)
    TextInputEditText PDEtUsername;
    @BindView(R.id.textInputLayout5)
    TextInputLayout textInputLayout5;
    @BindView(R.id.PD_Et_Password)
    TextInputEditText PDEtPassword;
    @BindView(R.id.textInputLayout6)
    TextInputLayout textInputLayout6;
    @BindView(R.id.PD_Et_Domain_list)
    TextView PDEtDomainList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_profile_detail);
        ButterKnife.bind(this);
        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // a theme that provides one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Profile Detail");

        // If a key is absent and GetPreferences gives null, the "" prefix shows the text "null"
        // rather than passing null to setText.
        PDTvCompanyName.setText(""+GetPreferences("client_company", this));
        PDTvName.setText(""+GetPreferences("client_Name", this));
        PDEtEmail.setText(""+GetPreferences("client_email", this));
        PDEtPhone.setText(""+GetPreferences("client_phonenumber", this));
        PDEtUsername.setText(""+GetPreferences("client_username", this));
        PDEtPassword.setText(""+GetPreferences("client_Password", this));
        String gDT_Image_url =""+ GetPreferences("client_icon_url", this);

        // The domain list is read and shown only when hasValue(...) is true; otherwise the view
        // keeps its layout text.
        if (hasValue(GetPreferences("client_domain_url_list", this))){
            // Domains are stored joined by "~~"; for example "a.com~~b.com" is shown as a.com and
            // b.com on separate lines.
            String  domain_url = GetPreferences("client_domain_url_list", this).replace("~~","\n");
            PDEtDomainList.setText(domain_url);
        }


        // Glide loads the icon asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(gDT_Image_url).into(PDLogo);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // android.R.id.home is the Up arrow enabled in onCreate; finishing returns to whichever
        // screen opened this one.
        if (item.getItemId() == android.R.id.home) {//when the home item  on the app bar is clicked.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
