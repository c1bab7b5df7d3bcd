/*
 * Exercises the client side of the app. home stores a seeded client's record in preferences the
 * way a login would, and can add a NOTIFICATION_INTENT extra that picks the starting tab. Tests
 * switch tabs through the static Client_Home_Activity.navigation and poll with TestBackend.waitFor
 * until fragments and backend answers arrive. List rows are read through AdminHomeTest.rows. The
 * static helpers saveLogin, next, click and text, and the client keys, are also used by LoginTest
 * and other tests.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.Client.Generate_Ticket_Activity;
import com.renrenor.dnc_customer_ticket.Client.Tab_Fragment.Home_C_Fragment;
import com.renrenor.dnc_customer_ticket.Client.Tab_Fragment.Notification_C_Fragment;
import com.renrenor.dnc_customer_ticket.Client.Tab_Fragment.Profile_C_Pragment;
import com.renrenor.dnc_customer_ticket.Client.Tab_Fragment.Ticket_C_Fragment;
import com.renrenor.dnc_customer_ticket.Client.Ticket_Add_Activity;
import com.renrenor.dnc_customer_ticket.POJO.Notification_Pojo;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

/** Client home and its banner, tickets and notifications tabs; Generate_Ticket_Activity. */
@RunWith(RobolectricTestRunner.class)
public class ClientHomeTest {

    /**
     * Backend keys of three seeded clients. ACME has Domain and Hosting, BLUEFIN has neither, and
     * OLD is a deactivated account that is signed out on opening.
     */
    static final String ACME = "-NqA7xK2pLm4Rt8Vw1Ya", BLUEFIN = "-NqA7xK2pLm4Rt8Vw1Yb", OLD = "-NqA7xK2pLm4Rt8Vw1Yc";

    @Rule
    public TestBackend backend = new TestBackend();

    /** Saves the client's login as Login_Activity does: its key, LOGIN CLIENT and its fields. */
    static void saveLogin(TestBackend backend, String key) throws Exception {
        // Saving through StaticValues on the application context puts the values where both
        // activities and fragments read them.
        Context app = RuntimeEnvironment.getApplication();
        StaticValues.SavePreferences("client_KEY", key, app);
        StaticValues.SavePreferences("LOGIN", "CLIENT", app);
        // Every field of the record is stored under its own name as a string; "" + value turns a
        // null field into the text "null".
        for (Map.Entry<?, ?> e : ((Map<?, ?>) backend.get("Clients/" + key)).entrySet()) {
            StaticValues.SavePreferences("" + e.getKey(), "" + e.getValue(), app);
        }
    }

    /** The next screen the activity starts, waiting for the backend's answer. */
    static Intent next(Activity activity) throws Exception {
        // A one-slot array lets the polling lambda keep the intent it found.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent, so the found value must be kept on the first
        // non-null poll.
        TestBackend.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 15000);
        return started[0];
    }

    /** A tap, then the frame runs (ButterKnife takes the next tap only after it). */
    public static void click(View v) {
        // performClick returns true only when a listener handled the tap, so an unwired button
        // fails here.
        assertTrue(v.performClick());
        // Running the posted work lets ButterKnife accept the next tap and lets the click's
        // effects show.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * A null notificationIntent leaves the extra out, so the home opens on its default Home tab.
     */
    private Client_Home_Activity home(String key, String notificationIntent) throws Exception {
        saveLogin(backend, key);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Client_Home_Activity.class);
        if (notificationIntent != null) i.putExtra("NOTIFICATION_INTENT", notificationIntent);
        return Robolectric.buildActivity(Client_Home_Activity.class, i).setup().get();
    }

    /**
     * The fragment currently in the bottom-navigation frame, or null before the first one is
     * committed.
     */
    private static Fragment shown(Client_Home_Activity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.bottom_nav_contentframe);
    }

    private static int count(RecyclerView rv) {
        // Returns -1 while there is no adapter, so "not loaded yet" differs from an empty list
        // (0).
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    @Test
    public void bottomTabsSwitchFragmentsAndPlusOpensNewTicket() throws Exception {
        final Client_Home_Activity a = home(ACME, null);
        // The progress bar going away marks the banner's answer as shown.
        TestBackend.waitFor(() -> shown(a) instanceof Home_C_Fragment
                && shown(a).getView().findViewById(R.id.progressBar).getVisibility() == View.GONE, 15000);
        assertEquals("Home", a.getTitle().toString());
        int[] ids = {R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_profile};
        Class<?>[] tabs = {Ticket_C_Fragment.class, Notification_C_Fragment.class, Profile_C_Pragment.class};
        String[] titles = {"Ticket", "Notification", "Profile"};
        for (int t = 0; t < ids.length; t++) {
            Client_Home_Activity.navigation.setSelectedItemId(ids[t]);
            final Class<?> tab = tabs[t];
            TestBackend.waitFor(() -> tab.isInstance(shown(a)), 5000);
            assertEquals(titles[t], a.getTitle().toString());
            // each list gets its answers before the next tab opens: their callbacks need their views
            final View list = shown(a).getView();
            // The ticket list must also have closed its loading dialog. For other tabs the tab
            // check makes this condition true at once.
            TestBackend.waitFor(() -> tab != Ticket_C_Fragment.class || count((RecyclerView) list.findViewById(R.id.rv_open_ticket)) == 1
                    && !ShadowDialog.getLatestDialog().isShowing(), 15000);
            TestBackend.waitFor(() -> tab != Notification_C_Fragment.class || count((RecyclerView) list.findViewById(R.id.rv_c_notifivation)) == 1, 15000);
        }
        // Idling after the tap is what lets the started intent be read at once.
        click(a.findViewById(R.id.floatingActionButton));
        assertEquals(Ticket_Add_Activity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void backStepsThroughTabsThenLeaves() throws Exception {
        final Client_Home_Activity a = home(ACME, null);
        // Profile is pushed over Home, so the first back returns to Home and the second leaves the
        // activity.
        Client_Home_Activity.navigation.setSelectedItemId(R.id.navigation_profile);
        TestBackend.waitFor(() -> shown(a) instanceof Profile_C_Pragment, 5000);
        a.onBackPressed();
        TestBackend.waitFor(() -> shown(a) instanceof Home_C_Fragment, 5000);
        a.onBackPressed();
        // The finish runs from posted work, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    /** Tabs left before their answers came: the late answers reach no view, and the loading dialog closes. */
    @Test
    public void tabsLeftBeforeTheirAnswers() throws Exception {
        final Client_Home_Activity a = home(ACME, null);
        // Committing each transaction at once replaces each tab before its backend read can
        // answer.
        for (int id : new int[]{R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_profile}) {
            Client_Home_Activity.navigation.setSelectedItemId(id);
            a.getSupportFragmentManager().executePendingTransactions();
        }
        // The condition only becomes true with time, which gives the late answers 1.5 seconds to
        // arrive; the test fails if any of their callbacks throws.
        final long t = System.currentTimeMillis();
        TestBackend.waitFor(() -> System.currentTimeMillis() - t > 1500, 5000);
        assertTrue(shown(a) instanceof Profile_C_Pragment);
        // The ticket tab's loading dialog must be closed even though its list never got its
        // answer.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ticketsReadRefusedClosesLoadingDialog() throws Exception {
        // Read access to Tickets is refused, and the ticket-push extra makes the home open
        // straight on the ticket tab.
        backend.restartDenyingRead("Tickets");
        final Client_Home_Activity a = home(ACME, "CLIENT_NOTIFICATION_TICKET");
        // The read failure must still close the loading dialog.
        TestBackend.waitFor(() -> shown(a) instanceof Ticket_C_Fragment && !ShadowDialog.getLatestDialog().isShowing(), 15000);
    }

    @Test
    public void deactivatedAccountIsSignedOut() throws Exception {
        // OLD's record is deactivated, so opening the home sends the user back to login and clears
        // the saved login type.
        Client_Home_Activity a = home(OLD, null);
        assertEquals(Login_Activity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNull(StaticValues.GetPreferences("LOGIN", a));
    }

    @Test
    public void menuLogoutClearsPreferences() throws Exception {
        Client_Home_Activity a = home(ACME, null);
        // action_settings is the Logout menu item.
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_settings));
        assertEquals(Login_Activity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertNull(StaticValues.GetPreferences("LOGIN", a));
        assertNull(StaticValues.GetPreferences("client_KEY", a));
    }

    @Test
    public void bannerTabShowsSeededDescriptionAndImage() throws Exception {
        final Client_Home_Activity a = home(ACME, null);
        // The expected text is read from the seeded backend rather than written into the test.
        final String description = (String) backend.get("Homepage/banner/description");
        TestBackend.waitFor(() -> shown(a) != null && description.equals(text(shown(a).getView(), R.id.textView2)), 15000);
        final ImageView image = shown(a).getView().findViewById(R.id.imageView);
        TestBackend.waitFor(() -> image.getDrawable() != null, 15000);
        assertEquals(View.GONE, shown(a).getView().findViewById(R.id.progressBar).getVisibility());
        // Backend values are JSON, so the new string is written with quotes; the tab's listener
        // must show it without reopening.
        backend.put("Homepage/banner/description", "\"Closed on Friday\"");
        TestBackend.waitFor(() -> "Closed on Friday".equals(text(shown(a).getView(), R.id.textView2)), 15000);
        // a change after the tab is left reaches no view of it
        ((BottomNavigationView) a.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_profile);
        // After the tab is gone, this change only has to reach the listener without crashing
        // during the 1.5-second wait below.
        backend.put("Homepage/banner/description", "\"Open again\"");
        final long t = System.currentTimeMillis();
        TestBackend.waitFor(() -> System.currentTimeMillis() - t > 1500, 5000);
    }

    @Test
    public void ticketsTabListsOwnTicketsByStatusAndOpensChat() throws Exception {
        final Client_Home_Activity a = home(ACME, "CLIENT_NOTIFICATION_TICKET"); // a ticket push's tap
        TestBackend.waitFor(() -> shown(a) instanceof Ticket_C_Fragment, 5000);
        assertEquals("Ticket", a.getTitle().toString());
        View tab = shown(a).getView();
        final RecyclerView rv = tab.findViewById(R.id.rv_open_ticket);
        // ACME has one open ticket.
        TestBackend.waitFor(() -> count(rv) == 1, 15000);
        View[] open = AdminHomeTest.rows(rv);
        assertEquals(1, open.length);
        assertEquals("A103015_2024318", text(open[0], R.id.uct_ticketID));
        assertEquals("acmeweb.com", text(open[0], R.id.uct_subject));

        // The Close tab reuses the same RecyclerView and replaces its rows with the closed
        // tickets.
        click(tab.findViewById(R.id.Ll_Close));
        View[] closed = AdminHomeTest.rows(rv);
        assertEquals(1, closed.length);
        assertEquals("A141205_2024305", text(closed[0], R.id.uct_ticketID));

        // Tapping a row opens Chat_Activity with the ticket's id, subject, status and a "client"
        // flag.
        click(closed[0].findViewById(R.id.ticket_parent));
        Intent chat = next(a);
        assertEquals(Chat_Activity.class.getName(), chat.getComponent().getClassName());
        assertEquals("A141205_2024305", chat.getStringExtra("TICKET_ID"));
        assertEquals("SSL certificate warning", chat.getStringExtra("TICKET_SUB"));
        assertEquals("close", chat.getStringExtra("TICKET_STATUS"));
        assertEquals("client", chat.getStringExtra("TICKET_FLAG"));
    }

    private View[] notifications(String key) throws Exception {
        final Client_Home_Activity a = home(key, "NOTIFICATION_NOTIFICATION"); // a general push's tap
        TestBackend.waitFor(() -> shown(a) instanceof Notification_C_Fragment, 5000);
        assertEquals("Notification", a.getTitle().toString());
        final RecyclerView rv = shown(a).getView().findViewById(R.id.rv_c_notifivation);
        // Accepts 0 as well, so an empty notification list still returns.
        TestBackend.waitFor(() -> count(rv) >= 0, 15000);
        return AdminHomeTest.rows(rv);
    }

    @Test
    public void notificationsTabShowsBroadcastForOwnServiceOnly() throws Exception {
        View[] rows = notifications(ACME); // Domain + Hosting: the broadcast, not bluefin's own one
        assertEquals(1, rows.length);
        assertEquals("Server maintenance", text(rows[0], R.id.tv_notification_title));
    }

    @Test
    public void notificationsShownOnceWhenTabComesBack() throws Exception {
        // Leaving the notifications tab and coming back with back must not append the list a
        // second time.
        final Client_Home_Activity a = home(ACME, null);
        Client_Home_Activity.navigation.setSelectedItemId(R.id.navigation_notifications);
        TestBackend.waitFor(() -> shown(a) instanceof Notification_C_Fragment
                && count((RecyclerView) shown(a).getView().findViewById(R.id.rv_c_notifivation)) == 1, 15000);
        Client_Home_Activity.navigation.setSelectedItemId(R.id.navigation_profile);
        TestBackend.waitFor(() -> shown(a) instanceof Profile_C_Pragment, 5000);
        a.onBackPressed();
        // The view is recreated on return, so it is looked up again; waiting for at least one row
        // lets a duplicate show up as 2.
        TestBackend.waitFor(() -> shown(a) instanceof Notification_C_Fragment && shown(a).getView() != null
                && count((RecyclerView) shown(a).getView().findViewById(R.id.rv_c_notifivation)) >= 1, 15000);
        // Exactly one notification shows after the tab comes back.
        assertEquals(1, count((RecyclerView) shown(a).getView().findViewById(R.id.rv_c_notifivation)));
    }

    /** A recycled notification row shows the next one's image, title and message. */
    @Test
    public void recycledNotificationRowShowsItsContent() {
        // The fragment is never attached; it only serves as the outer instance the inner adapter
        // needs.
        Notification_C_Fragment tab = new Notification_C_Fragment();
        Notification_Pojo empty = new Notification_Pojo(), full = new Notification_Pojo();
        for (Notification_Pojo n : new Notification_Pojo[]{empty, full}) {
            // The first item carries "null" texts and the second real ones, so the second bind
            // into the same holder must leave all three views visible.
            n.setNotif_image(n == empty ? "null" : "file:///none.png");
            n.setNotif_title(n == empty ? "null" : "Offer");
            n.setNotif_message(n == empty ? "null" : "20% off");
            n.setNotif_date("May 01, 2024");
        }
        Notification_C_Fragment.NotificationListAdapter adapter = tab.new NotificationListAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(empty, full));
        // The theme wrapper gives the row layout the app theme's attributes when it is inflated
        // outside an activity.
        RecyclerView.ViewHolder row = adapter.createViewHolder(new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);
        adapter.bindViewHolder((Notification_C_Fragment.NotificationListAdapter.MyViewHolder) row, 0);
        adapter.bindViewHolder((Notification_C_Fragment.NotificationListAdapter.MyViewHolder) row, 1);
        for (int id : new int[]{R.id.iv_notification_img, R.id.tv_notification_title, R.id.tv_notification_message}) {
            assertEquals(View.VISIBLE, row.itemView.findViewById(id).getVisibility());
        }
    }

    @Test
    public void notificationsTabShowsNotificationSentToThisClientAlone() throws Exception {
        View[] rows = notifications(BLUEFIN); // no Domain or Hosting: only its direct one
        assertEquals(1, rows.length);
        assertEquals("Release approved", text(rows[0], R.id.tv_notification_title));
        assertEquals("Your app update is live on the store.", text(rows[0], R.id.tv_notification_message));
    }

    @Test
    public void generateTicketShowsItsLayout() {
        Activity a = Robolectric.buildActivity(Generate_Ticket_Activity.class).setup().get();
        // The first child of the content frame is the layout root, and the root's first child is
        // the title text.
        ViewGroup layout = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Generate Ticket", ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
