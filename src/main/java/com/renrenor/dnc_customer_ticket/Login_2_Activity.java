/*
 * Second login step: takes a username from the starting intent, asks for the password and checks
 * both against Firebase Realtime Database. A username equal to "Admin" in any letter case is
 * checked against the single Admin/admin record; any other name is looked up under Clients by
 * client_username. On a match it stores the login kind, and for clients the record's fields,
 * through StaticValues.SavePreferences, then opens the admin or client home screen. A mismatch, a
 * missing record or a cancelled read returns to Login_Activity. Each completed check finishes this
 * activity.
 */
package com.renrenor.dnc_customer_ticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;
import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Map;

public class Login_2_Activity extends AppCompatActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; of these, only imageBack and sign_in are wired to
     * clicks.
     */
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.signUp)
    TextView signUp;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.sign_in)
    Button signIn;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_forgotPassword)
    TextView loginForgotPassword;
    @BindView(R.id.login_remember_me)
    CheckBox loginRememberMe;
    /**
     * Both come from intent extras; Password only prefills the field, while Username drives both
     * sign-in paths.
     */
    private String Username ,Password;
    /**
     * Set in the query callback on the first matching client record and read after the loop to
     * choose the next screen; nothing in this class sets it back to false.
     */
    boolean client_login = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_2);
        // Binding must follow setContentView, since the looked-up views exist only once the layout
        // is inflated.
        ButterKnife.bind(this);

        // getStringExtra returns null when an extra was not supplied.
        Username = getIntent().getStringExtra("USERNAME");
        Password = getIntent().getStringExtra("PASSWORD");

        // The field is prefilled only when StaticValues.hasValue accepts the extra; otherwise it
        // keeps the layout's content.
        if (StaticValues.hasValue(Password)){
            loginPassword.setText(Password);
        }
    }

    @OnClick({R.id.imageBack, R.id.sign_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageBack:
                // Opens the first login screen without finishing this one.
                startActivity(new Intent(Login_2_Activity.this, Login_Activity.class));
                break;
            case R.id.sign_in:
                // No query runs unless StaticValues.MandatoryField accepts the password field.
                if (StaticValues.MandatoryField(loginPassword)) {
                    // Case-insensitive, so "admin" and "ADMIN" also take the admin path; every
                    // other username goes to Login_Service.
                    if (Username.equalsIgnoreCase("Admin")) {
                        // The stored password of the admin account "admin" is checked as for clients
                        FirebaseDatabase.getInstance().getReference("Admin").child("admin").addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                Map admin = (Map) dataSnapshot.getValue();
                                // A missing record gives null and fails here; the typed password
                                // is trimmed, so "secret " matches a stored "secret".
                                if (admin != null && admin.get("password").toString().equals(loginPassword.getText().toString().trim())) {
                                    StaticValues.SavePreferences("LOGIN", "ADMIN", Login_2_Activity.this);
                                    startActivity(new Intent(Login_2_Activity.this, Home_Activity.class));
                                } else {
                                    startActivity(new Intent(Login_2_Activity.this, Login_Activity.class));
                                }
                                finish();
                            }

                            @Override
                            public void onCancelled(DatabaseError databaseError) {
                                // A cancelled read is handled like a wrong password.
                                startActivity(new Intent(Login_2_Activity.this, Login_Activity.class));
                                finish();
                            }
                        });
                    }
                    else
                    {
                        Login_Service();
                    }
                }
                break;
        }
    }


    /**
     * Queries Clients for children whose client_username equals Username, then checks each
     * returned record's username and password; the first match wins.
     */
    public void Login_Service(){
        // Final so the callback can also write the device token back under the matched client's
        // key.
        final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        databaseReference.child("Clients").orderByChild("client_username").equalTo(Username).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // With no matching child, exists() is false and the outer else branch returns to
                // the first login screen.
                if (dataSnapshot.exists()) {
                    for (DataSnapshot data : dataSnapshot.getChildren()) {
                        Map newPost = (Map) data.getValue();
                        // Case-sensitive, unlike the admin check, and again compared with the
                        // trimmed password.
                        if (newPost.get("client_username").toString().equals(Username)
                                && newPost.get("client_Password").toString().equals(loginPassword.getText().toString().trim())) {
                            client_login = true;
                            StaticValues.SavePreferences("LOGIN", "CLIENT",Login_2_Activity.this);
                            // Each field of the matched record is copied to a preference with the
                            // same name.
                            StaticValues.SavePreferences("clientId", "" + newPost.get("clientId").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_Name", "" + newPost.get("client_Name").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_Password", "" + newPost.get("client_Password").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_company", "" + newPost.get("client_company").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_created", "" + newPost.get("client_created").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_email", "" + newPost.get("client_email").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_icon_url", "" + newPost.get("client_icon_url").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_modified", "" + newPost.get("client_modified").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_phonenumber", "" + newPost.get("client_phonenumber").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_username", "" + newPost.get("client_username").toString(),Login_2_Activity.this);
                            // The token comes from FirebaseInstanceId, not the record, and the
                            // same token is stored on the client record below.
                            StaticValues.SavePreferences("client_device_id", "" + FirebaseInstanceId.getInstance().getToken(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_domain", "" + newPost.get("client_domain").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_graphics", "" + newPost.get("client_graphics").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_hosting", "" + newPost.get("client_hosting").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_mobile", "" + newPost.get("client_mobile").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_seo", "" + newPost.get("client_seo").toString(),Login_2_Activity.this);
                            StaticValues.SavePreferences("client_website", "" + newPost.get("client_website").toString(),Login_2_Activity.this);
                            // data.getKey() is the matched child's key under Clients, so only that
                            // client's client_device_id is overwritten.
                            databaseReference.child("Clients").child(data.getKey()).child("client_device_id").setValue(FirebaseInstanceId.getInstance().getToken());
                            // Stops at the first match, so its values are the ones saved.
                            break;
                        }
                    }
                    if (client_login) {
                        if (loginRememberMe.isChecked()) {
                            // Stored as username, "~~", then the untrimmed password, e.g.
                            // "sam~~pw1" for user sam with password pw1.
                            StaticValues.SaveUsername("Login_users", Username + "~~" + loginPassword.getText().toString(),  Login_2_Activity.this);
                        } else {
                            // Without remember me, the saved entry for this username is removed.
                            StaticValues.RemoveUsername("Login_users", Username,  Login_2_Activity.this);
                        }

                        startActivity(new Intent( Login_2_Activity.this, Client_Home_Activity.class));
                        finish();
                    }
                    else
                    {
                        // Records came back, but none matched the typed password.
                        startActivity(new Intent( Login_2_Activity.this, Login_Activity.class));
                        finish();
                    }
                } else {
                    startActivity(new Intent( Login_2_Activity.this, Login_Activity.class));
                    finish();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                startActivity(new Intent( Login_2_Activity.this, Login_Activity.class));
                finish();
            }
        });
    }
}
