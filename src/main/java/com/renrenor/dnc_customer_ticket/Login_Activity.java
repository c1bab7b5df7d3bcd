/*
 * Signs a user in against Firebase Realtime Database. A username containing "admin" in any letter
 * case is checked against the Admin node, and any other username against the Clients node. Each
 * check runs one single-value query on the username field, then compares username and password
 * exactly in each returned record. On success the session details and the device's instance-ID
 * token are saved through StaticValues and written to the database, and the matching home screen
 * replaces this one. A remembered password is filled in when the username box loses focus, and is
 * saved or removed on each successful login depending on the remember-me box.
 */
package com.renrenor.dnc_customer_ticket;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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

public class Login_Activity extends AppCompatActivity {


    @BindView(R.id.login_username)
    EditText loginUsername;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_remember_me)
    CheckBox loginRememberMe;
    @BindView(R.id.login_forgotPassword)
    TextView loginForgotPassword;
    @BindView(R.id.next)
    Button next;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.imageView8)
    ImageView imageView8;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.login_show_password)
    ImageView loginShowPassword;
    boolean client_login = false;
    /**
     * Created in onViewClicked(View) just before either login service runs, and dismissed by both
     * services before they send their query.
     */
    private ProgressDialog progressDialog;
    /**
     * True while the password box shows plain text; only the show-password handler flips it.
     */
    Boolean show = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        loginUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Runs only when focus leaves the username box: it looks up the remembered entry
                // for the typed name under "Login_users" and overwrites the password box with the
                // result.
                if (!hasFocus)
                    loginPassword.setText(StaticValues.GetPassword("Login_users", "" + loginUsername.getText().toString(), Login_Activity.this));
            }
        });
    }

    @OnClick(R.id.next)
    public void onViewClicked(View view) {
        // Bound to the next button through Login_Activity_ViewBinding, which passes the clicked
        // view in.
        if (view.getId() == R.id.next) {
            // If either box fails StaticValues.MandatoryField, nothing below runs: no dialog
            // appears and no query is sent.
            if (StaticValues.MandatoryField(loginUsername))
                if (StaticValues.MandatoryField(loginPassword)) {
                    // Only id decides the route; both services read the boxes again themselves and
                    // do not use these locals.
                    String id = loginUsername.getText().toString();
                    String pass = loginPassword.getText().toString();
                    progressDialog = new ProgressDialog(Login_Activity.this);
                    progressDialog.setTitle("Loading");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // A case-insensitive substring test: "SuperAdmin1" and "ADMIN" both take the
                    // admin query, while "adm1n" takes the client query.
                    if (id.toLowerCase().contains("admin")) {
                        ADMIN_Login_Service();
                    } else {
                        Login_Service();
                    }
                }
        }
    }

    /**
     * Client login: queries Clients by username, then checks the password, the account state and
     * the remember-me choice before opening the client home screen.
     */
    public void Login_Service() {
        // The dialog opened by onViewClicked(View) is closed before the query is sent, so it is
        // already gone when results arrive.
        progressDialog.dismiss();

        final DatabaseReference dbRefrence;
        final FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        dbRefrence = firebaseDatabase.getReference();

        // Fetches once all children of Clients whose client_username equals the trimmed username;
        // a single-value listener is not called again when the data later changes.
        dbRefrence.child("Clients").orderByChild("client_username").equalTo("" + loginUsername.getText().toString().trim()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // False when no client has that username, which leads to the same message as a
                // wrong password.
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        Map map = (Map) snapshot.getValue();
                        // Both sides are compared exactly after trimming the boxes, so letter case
                        // matters; for example, "Pw1" does not match a stored "pw1".
                        if (map.get("client_username").toString().equals("" + loginUsername.getText().toString().trim()) && map.get("client_Password").toString().equals("" + loginPassword.getText().toString().trim())) {
                            // Only an isActive value of the string "0" lets the client in; any
                            // other value shows the deactivation dialog.
                            if (map.get("isActive").toString().equals("0")) {
                                // Each field is read with map.get(...).toString(), so the record
                                // must hold every one of these keys for the copy to finish.
                                StaticValues.SavePreferences("client_KEY", "" + snapshot.getKey(), Login_Activity.this);
                                // LOGIN records which kind of session is stored; the admin path
                                // writes "ADMIN" under the same key.
                                StaticValues.SavePreferences("LOGIN", "CLIENT", Login_Activity.this);
                                StaticValues.SavePreferences("clientId", "" + map.get("clientId").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_Name", "" + map.get("client_Name").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_Password", "" + map.get("client_Password").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_company", "" + map.get("client_company").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_created", "" + map.get("client_created").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_email", "" + map.get("client_email").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_icon_url", "" + map.get("client_icon_url").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_modified", "" + map.get("client_modified").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_phonenumber", "" + map.get("client_phonenumber").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_username", "" + map.get("client_username").toString(), Login_Activity.this);
                                // The same instance-ID token is kept locally here and written to
                                // this client's record below.
                                StaticValues.SavePreferences("client_device_id", "" + FirebaseInstanceId.getInstance().getToken(), Login_Activity.this);
                                StaticValues.SavePreferences("client_domain", "" + map.get("client_domain").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_graphics", "" + map.get("client_graphics").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_hosting", "" + map.get("client_hosting").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_mobile", "" + map.get("client_mobile").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_seo", "" + map.get("client_seo").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_website", "" + map.get("client_website").toString(), Login_Activity.this);
                                StaticValues.SavePreferences("client_domain_url_list", "" + map.get("client_domain_url_list").toString(), Login_Activity.this);

                                // Addresses the record by its snapshot key, not by username, so
                                // the write reaches the record the query found.
                                dbRefrence.child("Clients").child(snapshot.getKey()).child("client_device_id").setValue(FirebaseInstanceId.getInstance().getToken());
                                if (loginRememberMe.isChecked()) {
                                    // The entry is username and password joined by "~~"; for
                                    // example, user "ann" with password "pw1" is stored as
                                    // "ann~~pw1".
                                    StaticValues.SaveUsername("Login_users", "" + loginUsername.getText().toString().trim() + "~~" + loginPassword.getText().toString(), Login_Activity.this);
                                } else {
                                    // With remember-me unchecked, any remembered entry for this
                                    // username is dropped.
                                    StaticValues.RemoveUsername("Login_users", "" + loginUsername.getText().toString().trim(), Login_Activity.this);
                                }

                                Intent intent = new Intent(Login_Activity.this, Client_Home_Activity.class);
                                startActivity(intent);
                                // finish() takes the login screen off the back stack, and return
                                // skips any further matching records.
                                finish();
                                return;
                            } else {
                                // Shown for a matching but inactive account; setCancelable(false)
                                // means only its two buttons close it.
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Login_Activity.this);
                                alertDialogBuilder.setTitle("Your Account Has Been Deactivated.");
                                alertDialogBuilder
                                        .setMessage("To activate your account or for more information,")
                                        .setCancelable(false)
                                        .setPositiveButton("Call", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                // ACTION_DIAL only opens the dialer with the number
                                                // filled in; the user still has to place the call.
                                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                                callIntent.setData(Uri.parse("tel:" + "5550100100"));
                                                startActivity(callIntent);
                                            }
                                        })
                                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                            // Cancelling clears both boxes and puts focus back on
                                            // the username, so a new attempt starts empty.
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.dismiss();
                                                loginUsername.requestFocus();
                                                loginUsername.setText("");
                                                loginPassword.setText("");
                                            }
                                        });

                                final AlertDialog alertDialog = alertDialogBuilder.create();
                                // getButton only returns the buttons once the dialog is shown, so
                                // the colours are set in this listener, which runs at that moment.
                                alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {
                                        Button btnNegative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                        btnNegative.setTextColor(ContextCompat.getColor(Login_Activity.this, R.color.colorAccent));
                                        Button btnPositive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                        btnPositive.setTextColor(ContextCompat.getColor(Login_Activity.this, R.color.colorAccent));
                                    }
                                });
                                // show it
                                alertDialog.show();

                            }
                        } else {
                            // Reached for a returned record whose password differs; the message
                            // does not say which field was wrong.
                            Toast.makeText(Login_Activity.this, "Invalied Username Or Password", Toast.LENGTH_LONG).show();
                            loginUsername.requestFocus();
                            loginUsername.setText("");
                            loginPassword.setText("");
                        }
                    }

                } else {
                    Toast.makeText(Login_Activity.this, "Invalied Username Or Password", Toast.LENGTH_LONG).show();
                    loginUsername.requestFocus();
                    loginUsername.setText("");
                    loginPassword.setText("");
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed or denied query gives the same message as wrong credentials and clears
                // both boxes.
                Toast.makeText(Login_Activity.this, "Invalied Username Or Password", Toast.LENGTH_LONG).show();
                loginUsername.requestFocus();
                loginUsername.setText("");
                loginPassword.setText("");
            }
        });
    }

    /**
     * Admin login: the same flow as Login_Service, but against the Admin node with username and
     * password fields, and with no active-state check.
     */
    public void ADMIN_Login_Service() {

        progressDialog.dismiss();
        DatabaseReference mAdmin = FirebaseDatabase.getInstance().getReference().child("Admin");
        mAdmin.orderByChild("username").equalTo(loginUsername.getText().toString().trim()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                        Map map = (Map) snapshot.getValue();
                        if (map.get("username").toString().equals("" + loginUsername.getText().toString().trim()) &&
                                map.get("password").toString().equals("" + loginPassword.getText().toString().trim())) {
                            // Only the session kind and the admin username are saved, unlike the
                            // full record copied on the client path.
                            StaticValues.SavePreferences("LOGIN", "ADMIN", Login_Activity.this);
                            StaticValues.SavePreferences("admin_username", "" + loginUsername.getText().toString().trim(), Login_Activity.this);

                            // Writes the token under Admin/<typed username>, so this reaches the
                            // right record only when the admin's key equals their username.
                            FirebaseDatabase.getInstance().getReference("Admin").child("" + loginUsername.getText().toString().trim()).child("deviceID").setValue("" + FirebaseInstanceId.getInstance().getToken());
                            if (loginRememberMe.isChecked()) {
                                StaticValues.SaveUsername("Login_users", "" + loginUsername.getText().toString().trim() + "~~" + loginPassword.getText().toString(), Login_Activity.this);
                            } else {
                                StaticValues.RemoveUsername("Login_users", "" + loginUsername.getText().toString().trim(), Login_Activity.this);
                            }
                            // Opens the admin home screen, which is a different Home_Activity from
                            // the client one.
                            Intent intent = new Intent(Login_Activity.this, Home_Activity.class);
                            startActivity(intent);
                            finish();
                            return;
                        } else {
                            Toast.makeText(Login_Activity.this, "Invalied Username Or Password", Toast.LENGTH_LONG).show();
                            loginUsername.requestFocus();
                            loginUsername.setText("");
                            loginPassword.setText("");
                        }

                    }

                } else {
                    Toast.makeText(Login_Activity.this, "Invalied Username Or Password", Toast.LENGTH_LONG).show();
                    loginUsername.requestFocus();
                    loginUsername.setText("");
                    loginPassword.setText("");
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(Login_Activity.this, "Invalied Username Or Password", Toast.LENGTH_LONG).show();
                loginUsername.requestFocus();
                loginUsername.setText("");
                loginPassword.setText("");
            }
        });
    }

    /**
     * Toggles the password box between masked and plain text, switching the icon and input type
     * together with it.
     */
    @OnClick(R.id.login_show_password)
    public void onViewClicked() {
        // When the password is currently visible, this branch masks it again and shows the view
        // icon.
        if (show == true) {
            show = false;
            loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginShowPassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_view));

        } else {
            show = true;
            // HideReturnsTransformationMethod displays the characters as typed, and the input type
            // is switched to the visible-password variant to match.
            loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            loginShowPassword.setImageDrawable(getResources().getDrawable(R.drawable.ic_invisible));
            loginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }
}
