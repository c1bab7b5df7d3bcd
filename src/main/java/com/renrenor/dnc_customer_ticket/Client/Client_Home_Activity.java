/*
 * Serves as the client's main screen: a bottom navigation bar swaps four tab fragments into one
 * content frame, a floating button opens ticket creation, and the options menu logs out. onCreate
 * binds views, wires the navigation listener and starts an asynchronous account check, then picks
 * the first tab from the NOTIFICATION_INTENT extra, so a fragment appears before that check
 * answers. Both the logout menu and Login_Check remove the same stored client keys through
 * RemovePreferences, start Login_Activity and finish this activity; only the menu path also calls
 * RemoveALLPreferences.
 */
package com.renrenor.dnc_customer_ticket.Client;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrenor.dnc_customer_ticket.Client.Tab_Fragment.Home_C_Fragment;
import com.renrenor.dnc_customer_ticket.Client.Tab_Fragment.Notification_C_Fragment;
import com.renrenor.dnc_customer_ticket.Client.Tab_Fragment.Profile_C_Pragment;
import com.renrenor.dnc_customer_ticket.Client.Tab_Fragment.Ticket_C_Fragment;
import com.renrenor.dnc_customer_ticket.Login_Activity;
import com.renrenor.dnc_customer_ticket.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import static com.renrenor.dnc_customer_ticket.Static_Files.StaticValues.GetPreferences;
import static com.renrenor.dnc_customer_ticket.Static_Files.StaticValues.RemoveALLPreferences;
import static com.renrenor.dnc_customer_ticket.Static_Files.StaticValues.RemovePreferences;
import static com.renrenor.dnc_customer_ticket.Static_Files.StaticValues.hasValue;

public class Client_Home_Activity extends AppCompatActivity {

    /**
     * Static, so it holds the bar of the most recently created instance of this activity, and
     * other classes can reach it without a reference to the activity.
     */
    public static BottomNavigationView navigation;
    /**
     * Must stay non-private because the binding class assigns it directly.
     */
    @BindView(R.id.floatingActionButton)
    FloatingActionButton floatingActionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_home);
        // Must run after setContentView, since binding looks the floating button up in the
        // inflated layout and throws if it is absent.
        ButterKnife.bind(this);
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Starts a one-time database read and returns at once; the tab chosen below is loaded
        // before the result can redirect to login.
        Login_Check();

        // The extra is read and compared only when hasValue(...) is true; otherwise Home is shown.
        if (hasValue(getIntent().getStringExtra("NOTIFICATION_INTENT"))) {
            // Matching is case-insensitive, so "client_notification_ticket" also opens the Ticket
            // tab; a value matching neither constant loads no fragment and leaves the title
            // unchanged.
            if (getIntent().getStringExtra("NOTIFICATION_INTENT").equalsIgnoreCase("CLIENT_NOTIFICATION_TICKET")) {
                loadFragment(new Ticket_C_Fragment());
                setTitle("Ticket");
            } else
                if (getIntent().getStringExtra("NOTIFICATION_INTENT").equalsIgnoreCase("NOTIFICATION_NOTIFICATION")) {
                loadFragment(new Notification_C_Fragment());
                setTitle("Notification");
            }
        } else {
            loadFragment(new Home_C_Fragment());
            setTitle("Home");
        }
    }

    /**
     * Maps each of the four menu ids to a new fragment instance and title; returning true lets the
     * bar show the tapped item as selected, while an unknown id returns false and the selection
     * stays where it was.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    loadFragment(new Home_C_Fragment());
                    setTitle("Home");
                    return true;
                case R.id.navigation_dashboard:
                    loadFragment(new Ticket_C_Fragment());
                    setTitle("Ticket");
                    return true;
                case R.id.navigation_notifications:
                    loadFragment(new Notification_C_Fragment());
                    setTitle("Notification");
                    return true;
                case R.id.navigation_profile:
                    loadFragment(new Profile_C_Pragment());
                    setTitle("Profile");
                    return true;
            }
            return false;
        }
    };

    /**
     * Replaces whatever is in the content frame and adds each later change to the back stack, so
     * Back steps through previously shown tabs and then leaves from the first one.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.bottom_nav_contentframe, fragment);
        // Example: starting on Home, then tapping Ticket and then Profile, leaves two entries on
        // the back stack; Back shows Ticket, then Home, and a third Back finishes the activity.
        if (getSupportFragmentManager().findFragmentById(R.id.bottom_nav_contentframe) != null)
            transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_settings) {
            RemovePreferences("LOGIN", this);
            RemovePreferences("clientId", this);
            RemovePreferences("client_Name", this);
            RemovePreferences("client_Password", this);
            RemovePreferences("client_company", this);
            RemovePreferences("client_created", this);
            RemovePreferences("client_email", this);
            RemovePreferences("client_icon_url", this);
            RemovePreferences("client_modified", this);
            RemovePreferences("client_phonenumber", this);
            RemovePreferences("client_username", this);
            RemovePreferences("client_device_id", this);
            RemovePreferences("client_domain", this);
            RemovePreferences("client_graphics", this);
            RemovePreferences("client_hosting", this);
            RemovePreferences("client_mobile", this);
            RemovePreferences("client_seo", this);
            RemovePreferences("client_website", this);
            RemovePreferences("client_domain_url_list", this);
            RemoveALLPreferences(this);
            startActivity(new Intent(this, Login_Activity.class));
            // Finishing drops this screen, so Back from the login screen cannot return to the
            // client home.
            finish();


            return true;
        }

        // Any other item, including the Up/home button, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    /**
     * Attached through the binding class with a debouncing listener, which drops clicks that
     * arrive before the previous click's reset runs on the main thread.
     */
    @OnClick(R.id.floatingActionButton)
    public void onViewClicked() {

        startActivity(new Intent(this, Ticket_Add_Activity.class));
    }

    /**
     * Reads Clients/<client_KEY>/isActive once; if the stored key is null, the string
     * concatenation turns it into the literal path segment "null".
     */
    public void Login_Check() {
        FirebaseDatabase.getInstance().getReference()
                .child("Clients")
                .child("" + GetPreferences("client_KEY", this))
                .child("isActive")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        if (dataSnapshot.exists()) {
                            // Any existing value other than the string "0" (for example 1 or "1")
                            // clears the client's stored keys and sends the user to login; a
                            // missing node or "0" leaves the session as it is.
                            if (!dataSnapshot.getValue().toString().equals("0")) {
                                RemovePreferences("LOGIN", Client_Home_Activity.this);
                                RemovePreferences("clientId", Client_Home_Activity.this);
                                RemovePreferences("client_Name", Client_Home_Activity.this);
                                RemovePreferences("client_Password", Client_Home_Activity.this);
                                RemovePreferences("client_company", Client_Home_Activity.this);
                                RemovePreferences("client_created", Client_Home_Activity.this);
                                RemovePreferences("client_email", Client_Home_Activity.this);
                                RemovePreferences("client_icon_url", Client_Home_Activity.this);
                                RemovePreferences("client_modified", Client_Home_Activity.this);
                                RemovePreferences("client_phonenumber", Client_Home_Activity.this);
                                RemovePreferences("client_username", Client_Home_Activity.this);
                                RemovePreferences("client_device_id", Client_Home_Activity.this);
                                RemovePreferences("client_domain", Client_Home_Activity.this);
                                RemovePreferences("client_graphics", Client_Home_Activity.this);
                                RemovePreferences("client_hosting", Client_Home_Activity.this);
                                RemovePreferences("client_mobile", Client_Home_Activity.this);
                                RemovePreferences("client_seo", Client_Home_Activity.this);
                                RemovePreferences("client_website", Client_Home_Activity.this);
                                RemovePreferences("client_domain_url_list", Client_Home_Activity.this);

                                // Unlike the settings menu path, RemoveALLPreferences is not
                                // called here, so only the keys listed above are removed.
                                Intent i = new Intent(Client_Home_Activity.this, Login_Activity.class);
                                startActivity(i);
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });

    }
}
