/*
 * Hosts the admin screens as five swipeable pages in a ViewPager, with the TabLayout taking its
 * labels from the same titles array the adapter counts. onCreate binds the views, installs the
 * toolbar, attaches the adapter and, when the launching intent carries the new-ticket marker,
 * moves straight to the last page. The only handled menu item logs out: it clears saved
 * preferences, starts Login_Activity and finishes this screen. The inner adapter builds a fresh
 * fragment for each position it is asked for.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Broadcast_Fragment;
import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Client_List_Fragment;
import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Home_Fragment;
import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Notification_Fragment;
import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Ticket_Fragment;
import com.renrenor.dnc_customer_ticket.Login_Activity;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

/**
 * Admin landing screen: one tab per admin fragment. A new-ticket or chat push opens it on the
 * tickets tab.
 */
public class Home_Activity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.container)
    ViewPager container;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;

    /**
     * Order must match the switch in getItem: the array length sets the page count, and its last
     * entry is the tickets page that the notification jump targets.
     */
    private final String[] titles = {"Home", "Clients", "Broadcast", "Notification", "Tickets"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before any bound field is used; until then toolbar, tabs and container are
        // null.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        container.setAdapter(new SectionsPagerAdapter(getSupportFragmentManager()));
        // Tab labels come from the adapter's getPageTitle, so they follow the titles array.
        tabs.setupWithViewPager(container);

        // The constant is on the left, so a launch without the extra (null) simply does not match
        // instead of throwing; case is ignored, so "admin_notification_new_ticket" also matches.
        if ("ADMIN_NOTIFICATION_NEW_TICKET".equalsIgnoreCase(getIntent().getStringExtra("ADMIN_NOTIFICATION_INTENT"))) {
            // With five titles this is index 4, the Ticket_Fragment page.
            container.setCurrentItem(titles.length - 1);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // Logout: preferences are cleared before the login screen starts, and finish() keeps
            // the back button from returning here.
            StaticValues.RemoveALLPreferences(this);
            startActivity(new Intent(this, Login_Activity.class));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Home_Fragment();
                case 1:
                    return new Client_List_Fragment();
                case 2:
                    return new Broadcast_Fragment();
                case 3:
                    return new Notification_Fragment();
                // Covers position 4, the last of the five pages.
                default:
                    return new Ticket_Fragment();
            }
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
