/*
 * Tests the admin Home_Activity under Robolectric: its tab bar and the tab a ticket push opens,
 * the logout menu item, and opening a ticket's chat from the Tickets tab. openHome saves an ADMIN
 * login preference before it builds the activity, so every screen built through it starts as
 * admin. The static helpers are also used by other test classes. rows forces a layout pass so that
 * a RecyclerView has child views to return. openTicketFromTab chains openHome, tab selection, a
 * wait for the list to load, a row click, and building the started Chat_Activity.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Ticket_Fragment;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The admin home and its tickets tab. */
@RunWith(RobolectricTestRunner.class)
public class AdminHomeTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The LOGIN preference is written before the Intent is built, so the activity reads ADMIN
     * during setup(), which runs create, start and resume. The ADMIN_NOTIFICATION_INTENT extra is
     * added only when notification is non-null, so passing null gives the default start.
     */
    static Home_Activity openHome(String notification) {
        StaticValues.SavePreferences("LOGIN", "ADMIN", RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home_Activity.class);
        if (notification != null) intent.putExtra("ADMIN_NOTIFICATION_INTENT", notification);
        return Robolectric.buildActivity(Home_Activity.class, intent).setup().get();
    }

    /** Lays the list out on a phone-sized screen and returns its row views. */
    public static View[] rows(RecyclerView list) {
        // Under Robolectric a RecyclerView creates no child views until it is measured and laid
        // out, so getChildCount would be 0 without this. Only the rows that fit in the 1080x4000
        // px box become children; rows below are not returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View[] rows = new View[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) rows[i] = list.getChildAt(i);
        return rows;
    }

    /** From the admin home's tickets tab, taps the row of ticketId; returns the screen it starts. */
    static Chat_Activity openTicketFromTab(String ticketId) throws Exception {
        Home_Activity home = openHome(null);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(4).select();
        RecyclerView list = null;
        // The Ticket_Fragment's root view is cast to RecyclerView, so that fragment's root must be
        // the list itself. If no such fragment is attached, list stays null and the wait below
        // throws a NullPointerException.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Ticket_Fragment) list = (RecyclerView) f.getView();
        }
        // Copied into a final local so the lambda can capture it.
        final RecyclerView tickets = list;
        // 3 is the number of tickets in the seeded data; the test waits up to 15 s for all of them
        // to load before touching rows.
        TestBackend.waitFor(() -> tickets.getAdapter().getItemCount() == 3, 15000);
        // Matching uses startsWith on the shown ID, so an argument that prefixes several IDs would
        // click several rows.
        for (View row : rows(tickets)) {
            if (((TextView) row.findViewById(R.id.uct_ticketID)).getText().toString().startsWith(ticketId)) row.performClick();
        }
        // Robolectric records the started Intent instead of launching it. The test checks its
        // target class and then builds Chat_Activity from that same Intent.
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(Chat_Activity.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(Chat_Activity.class, chat).setup().get();
    }

    @Test
    public void tabsOverAdminScreensAndTicketPushOpensTicketsTab() {
        Home_Activity home = openHome(null);
        assertNotNull(home.getSupportActionBar());
        TabLayout tabs = home.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("Tickets", tabs.getTabAt(4).getText());
        assertEquals(0, ((ViewPager) home.findViewById(R.id.container)).getCurrentItem());

        Home_Activity fromPush = openHome("ADMIN_NOTIFICATION_NEW_TICKET");
        assertEquals(4, ((ViewPager) fromPush.findViewById(R.id.container)).getCurrentItem());
        assertTrue(((TabLayout) fromPush.findViewById(R.id.tabs)).getTabAt(4).isSelected());
    }

    @Test
    public void menuLogoutClearsPrefsAndOpensLogin() {
        Home_Activity home = openHome(null);
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertNull(StaticValues.GetPreferences("LOGIN", home));
        assertEquals(Login_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void ticketsTabListsAllTicketsAndRowOpensChatAsAdmin() throws Exception {
        Chat_Activity chat = openTicketFromTab("B91507_2024320");
        Intent intent = chat.getIntent();
        assertEquals("admin", intent.getStringExtra("TICKET_FLAG"));
        assertEquals("B91507_2024320", intent.getStringExtra("TICKET_ID"));
        assertEquals("stand-in-token-bluefin", intent.getStringExtra("TICKET_DEVICE_ID"));
        assertEquals("Sarah Lee", ((TextView) chat.findViewById(R.id.chat_personName)).getText().toString());
        assertEquals("Bluefin Apps", ((TextView) chat.findViewById(R.id.chat_Company)).getText().toString());
        assertEquals("Store listing update", ((TextView) chat.findViewById(R.id.chat_subject)).getText().toString());
    }
}
