/*
 * Robolectric tests for the admin client list, run against a TestBackend rule. openList opens the
 * admin home on page 1, finds Client_List_Fragment's view and waits for three rows. The helpers
 * idle the main looper before reading rows, so filtering and binding have run; tap clicks a row
 * view and returns the intent it started, or null. The tests cover row contents, search, row taps,
 * the add button, and list behaviour after its view is gone or the clients are emptied.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Client_List_Fragment;
import com.renrenor.dnc_customer_ticket.AdminHomeTest;
import com.renrenor.dnc_customer_ticket.BroadcastTest;
import com.renrenor.dnc_customer_ticket.ClientHomeTest;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.renrenor.dnc_customer_ticket.TestBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The admin client list, its search and its row actions. */
@RunWith(RobolectricTestRunner.class)
public class ClientListTest {

    @Rule
    public TestBackend backend = new TestBackend();

    private Home_Activity home;
    private View tab;
    private RecyclerView list;

    /** Opens the admin home on the Clients tab and waits for the three seeded clients. */
    private void openList() throws Exception {
        home = BroadcastTest.adminHome(1);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Client_List_Fragment) tab = f.getView();
        }
        list = tab.findViewById(R.id.rv_ClientList);
        TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3, 15000);
    }

    private void search(String text) {
        ((EditText) tab.findViewById(R.id.et_client_search)).setText(text);
        // Idles so the search filter and the re-layout run before the caller reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition gives the holder bound to that adapter position, so
        // after a search position 0 is the first match, not the first client.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String company(int position) {
        return ((TextView) row(position, R.id.ucl_Cname)).getText().toString();
    }

    private int icon(int position, int id) {
        // getCreatedFromResId gives the resource id a drawable was loaded from, so icons can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) row(position, id)).getDrawable()).getCreatedFromResId();
    }

    /** Clicks a row's view and returns the screen it started. */
    private Intent tap(int position, int id) {
        row(position, id).performClick();
        // Null when the click started nothing, as for a client without a device id.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the single-client send screen a notify tap started and reads its company. */
    private String sendScreenCompany(Intent notify) {
        // A notify tap from a row carries "0" as SERVICE_GROUP and opens the send screen for that
        // one client.
        assertEquals("0", notify.getStringExtra("SERVICE_GROUP"));
        Braodcast_Send_Activity send = Robolectric.buildActivity(Braodcast_Send_Activity.class, notify).setup().get();
        return ((TextView) send.findViewById(R.id.tct_company_name)).getText().toString();
    }

    @Test
    public void listsEveryClientWithActiveAndDeviceIcons() throws Exception {
        openList();
        assertEquals("Acme Web Studio", company(0));
        assertEquals("Sarah Lee", ((TextView) row(1, R.id.textView6)).getText().toString());
        assertEquals("Old Retail Co", company(2));
        assertEquals(R.drawable.ic_active, icon(0, R.id.active));
        assertEquals(R.drawable.ic_active, icon(1, R.id.active));
        // Active and inactive icons follow each client's state; the third client is the inactive
        // one.
        assertEquals(R.drawable.ic_inactive, icon(2, R.id.active));
        assertEquals(R.drawable.dnc_notification, icon(1, R.id.ucl_notification));
        // The notify icon is enabled for a client with a device id and disabled for the third
        // client, which has none.
        assertEquals(R.drawable.ic_1_disable, icon(2, R.id.ucl_notification));
    }

    @Test
    public void leftListTakesNoLaterChanges() throws Exception {
        openList();
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(4); // the Clients page's view goes
        shadowOf(Looper.getMainLooper()).idle();
        backend.put("Clients/-NqNew", "{\"client_company\": \"New Co\"}");
        final long t = System.currentTimeMillis();
        TestBackend.waitFor(() -> System.currentTimeMillis() - t > 1500, 5000);
        // client_List_details is static on the fragment class; still three after the wait means
        // the added client never reached it once the view was gone.
        assertEquals(3, Client_List_Fragment.client_List_details.size());
    }

    @Test
    public void emptiedClientsShowNoRowsOnReturn() throws Exception {
        // Sets the LOGIN preference to ADMIN, then builds Home_Activity through a controller kept
        // for the pause and resume below.
        StaticValues.SavePreferences("LOGIN", "ADMIN", RuntimeEnvironment.getApplication());
        ActivityController<Home_Activity> controller = Robolectric.buildActivity(Home_Activity.class).setup();
        home = controller.get();
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        list = home.findViewById(R.id.rv_ClientList);
        TestBackend.waitFor(() -> AdminHomeTest.rows(list).length == 3, 15000);
        // Writing "null" empties the Clients node.
        backend.put("Clients", "null");
        // Pause then resume stands in for returning from another screen; the list must then show
        // no rows.
        controller.pause().resume(); // back from another screen
        TestBackend.waitFor(() -> list.getChildCount() == 0, 15000);
    }

    @Test
    public void searchMatchesCompanyIgnoringCase() throws Exception {
        openList();
        // "bLUEFIN" still finds its one company, so case is ignored; "Sarah" is a contact name,
        // not a company, so it finds nothing; a single space shows all three.
        search("bLUEFIN");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bluefin Apps", company(0));
        search("Sarah");
        assertEquals(0, list.getAdapter().getItemCount());
        search(" ");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void filteredRowOpensThatClient() throws Exception {
        openList();
        search("Bluefin");
        // After filtering, position 0 is the matching client, and both the detail and the notify
        // taps open that client.
        Intent detail = tap(0, R.id.ucl_Cname);
        Client_Detail_Activity shown = Robolectric.buildActivity(Client_Detail_Activity.class, detail).setup().get();
        assertEquals("Bluefin Apps", ((TextView) shown.findViewById(R.id.CD_tv_Cname)).getText().toString());
        assertEquals("Bluefin Apps", sendScreenCompany(tap(0, R.id.ucl_notification)));
        search("Old");
        // The third client has no device id, so the notify tap starts nothing and shows the toast
        // below.
        assertNull(tap(0, R.id.ucl_notification));
        assertEquals("This client has not updated in device id.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowCallsTextsNotifiesAndPlusAdds() throws Exception {
        openList();
        Intent call = tap(0, R.id.ucl_call);
        // ACTION_DIAL opens the dialer with the number filled in, rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100101", call.getDataString());
        Intent sms = tap(1, R.id.ucl_sms);
        assertEquals("sms:5550100102", sms.getDataString());
        // The text message body carries the client's username and password.
        assertTrue(sms.getStringExtra("sms_body").contains("Username: bluefin\nPassword: bluefin123\n"));

        assertEquals("Acme Web Studio", sendScreenCompany(tap(0, R.id.ucl_notification)));
        assertNull(tap(2, R.id.ucl_notification));
        assertEquals("This client has not updated in device id.", ShadowToast.getTextOfLatestToast());

        ClientHomeTest.click(tab.findViewById(R.id.floatingActionButton_addClient));
        // The add button starts Client_Add_Activity.
        assertEquals(Client_Add_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
