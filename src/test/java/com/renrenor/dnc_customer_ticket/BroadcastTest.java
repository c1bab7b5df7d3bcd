/*
 * Tests the admin broadcast flow. It covers picking services on the Broadcast tab (pager page 2),
 * the per-service client counts on Braodcast_Send_Activity, and submitting text or a cropped
 * photo. It also covers notifying one client from the Clients tab (page 1). Each test checks the
 * record the app adds under Notifications and the push messages the backend records;
 * newNotification tells the new record from the two seeded ones by key prefix. adminHome and text
 * are public and are reused by other test classes.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.Admin.Braodcast_Send_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Broadcast by service from the admin home's Broadcast tab, and notify one client from the client list. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * setCurrentItem changes the page through the main looper, so idle() runs the queued work
     * before callers look up the page's views.
     */
    public static Home_Activity adminHome(int tab) {
        Home_Activity home = AdminHomeTest.openHome(null);
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The record the app just added under Notifications (the seed holds two). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> newNotification(TestBackend backend) throws Exception {
        // Returns the first record whose key lacks the seeded "-NqC2bb" prefix, or null if only
        // seeded records exist. The casts assume Notifications holds a map of maps.
        for (Map.Entry<String, Object> e : ((Map<String, Object>) backend.get("Notifications")).entrySet()) {
            if (!e.getKey().startsWith("-NqC2bb")) return (Map<String, Object>) e.getValue();
        }
        return null;
    }

    /**
     * Checks the given service boxes on the home screen and clicks Next. It builds the send screen
     * from the Intent that click recorded. It then waits until the unique-client total is no
     * longer "0", which marks the counts as loaded. If the chosen services match no client, the
     * wait runs out its 15 s.
     */
    private Braodcast_Send_Activity sendScreen(int... services) throws Exception {
        Home_Activity home = adminHome(2);
        for (int id : services) ((CheckBox) home.findViewById(id)).setChecked(true);
        home.findViewById(R.id.Next).performClick();
        Braodcast_Send_Activity send = Robolectric.buildActivity(Braodcast_Send_Activity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        final TextView unique = send.findViewById(R.id.bs_tv_Total_unique);
        TestBackend.waitFor(() -> !"0".equals(unique.getText().toString()), 15000);
        return send;
    }

    /**
     * Throws a ClassCastException if the view is not a TextView.
     */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A set, so repeated pushes to one token collapse; callers compare the number of pushes
     * separately.
     */
    private static HashSet<Object> recipients(List<Map<String, Object>> messages) {
        HashSet<Object> to = new HashSet<>();
        for (Map<String, Object> m : messages) to.add(m.get("to"));
        return to;
    }

    @Test
    public void nextWithoutServiceShowsToast() {
        Home_Activity home = adminHome(2);
        home.findViewById(R.id.Next).performClick();
        assertEquals("Please select alteast one service to broadcast the message.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void countsClientsPerServiceAndSendsOneRecordAndPushPerClient() throws Exception {
        // Three services chosen, each matched by one client: Total is 1+1+1 = 3. One client has
        // both Domain and Hosting, so the unique total is 2. SEO was not chosen, so its count is
        // hidden.
        Braodcast_Send_Activity send = sendScreen(R.id.Domain, R.id.Hosting, R.id.Mobile_app);
        // acme has Domain and Hosting, bluefin Mobile app; oldretail (Hosting) has no device id
        assertEquals("1", text(send, R.id.bs_tv_Domain_count));
        assertEquals("1", text(send, R.id.bs_tv_hosting_count));
        assertEquals("1", text(send, R.id.bs_tv_MobileApp_count));
        assertEquals(View.GONE, send.findViewById(R.id.bs_tv_Seo_count).getVisibility());
        assertEquals("3", text(send, R.id.bs_tv_Total));
        assertEquals("2", text(send, R.id.bs_tv_Total_unique));

        ((TextView) send.findViewById(R.id.bs_et_title)).setText("Downtime");
        ((TextView) send.findViewById(R.id.bs_et_message)).setText("Tonight 1 AM");
        send.findViewById(R.id.bs_btn_submit).performClick();
        // The record and the pushes are written asynchronously; the wait needs both the new record
        // and at least two pushes.
        TestBackend.waitFor(() -> newNotification(backend) != null && backend.fcmMessages().size() >= 2, 15000);

        Map<String, Object> n = newNotification(backend);
        assertEquals("Downtime", n.get("notif_title"));
        assertEquals("Tonight 1 AM", n.get("notif_message"));
        // A chosen service is stored as "1" and the others as "0". notif_flag is "0" for a
        // broadcast, and company, client ID and image hold the string "null" when there is no
        // single client and no photo.
        assertEquals("1|1|1|0|0|0|0|null|null|null", n.get("notif_service_domain") + "|" + n.get("notif_service_hosting") + "|"
                + n.get("notif_service_mobile") + "|" + n.get("notif_service_website") + "|" + n.get("notif_service_seo") + "|"
                + n.get("notif_service_graphics") + "|" + n.get("notif_flag") + "|" + n.get("notif_company_name") + "|"
                + n.get("notif_client_id") + "|" + n.get("notif_image"));
        List<Map<String, Object>> pushes = backend.fcmMessages();
        // Equal sets plus exactly 2 pushes show one push per unique client token, with no repeats.
        assertEquals(new HashSet<Object>(java.util.Arrays.asList("stand-in-token-acme", "stand-in-token-bluefin")), recipients(pushes));
        assertEquals(2, pushes.size());
        // Only the first push's data is checked for title, message, image and type.
        Map<?, ?> data = (Map<?, ?>) pushes.get(0).get("data");
        assertEquals("Downtime|Tonight 1 AM|null|notification", data.get("title") + "|" + data.get("message") + "|" + data.get("image") + "|" + data.get("type"));
        // The send screen finishes itself after sending.
        assertTrue(send.isFinishing());
    }

    @Test
    public void photoBroadcastGoesOnlyToClientsOfTheServiceWithStoredUrl() throws Exception {
        final Braodcast_Send_Activity send = sendScreen(R.id.Hosting);
        assertEquals("1", text(send, R.id.bs_tv_hosting_count));
        assertEquals("1", text(send, R.id.bs_tv_Total_unique));

        // TicketAddTest.pickAndCrop drives the image pick and crop; cardView3 becomes visible once
        // the cropped preview is shown.
        TicketAddTest.pickAndCrop(send, R.id.bs_ib_camera, tmp);
        TestBackend.waitFor(() -> send.findViewById(R.id.cardView3).getVisibility() == View.VISIBLE, 15000);
        ((TextView) send.findViewById(R.id.bs_et_title)).setText("New plans");
        send.findViewById(R.id.bs_btn_submit).performClick();
        TestBackend.waitFor(() -> newNotification(backend) != null && !backend.fcmMessages().isEmpty(), 15000);

        String url = (String) newNotification(backend).get("notif_image");
        File stored = new File(Uri.parse(url).getPath());
        // The stored URL is a file URI under the backend's Notification_Images folder; the URL is
        // the failure message if the check fails.
        assertTrue(url, stored.isFile() && stored.getPath().startsWith(new File(backend.storageDir, "Notification_Images").getPath()));
        List<Map<String, Object>> pushes = backend.fcmMessages();
        assertEquals(1, pushes.size());
        assertEquals("stand-in-token-acme", pushes.get(0).get("to"));
        // The push carries the same image URL that was stored in the record.
        assertEquals(url, ((Map<?, ?>) pushes.get(0).get("data")).get("image"));
    }

    @Test
    public void failedPhotoUploadOrUrlClosesDialogAndSendsNothing() throws Exception {
        final Braodcast_Send_Activity send = sendScreen(R.id.Hosting);
        ((TextView) send.findViewById(R.id.bs_et_title)).setText("New plans");
        // Two attempts on one screen. The first deletes the cropped file so the upload fails. The
        // second marks the upload as lost so fetching its URL fails. Each attempt must close the
        // progress dialog and leave the screen open.
        for (int attempt = 0; attempt < 2; attempt++) {
            File cropped = TicketAddTest.pickAndCrop(send, R.id.bs_ib_camera, tmp);
            TestBackend.waitFor(() -> send.findViewById(R.id.cardView3).getVisibility() == View.VISIBLE, 15000);
            if (attempt == 0) {
                assertTrue(cropped.delete()); // the upload fails
            } else {
                // the upload, named by the time, is stored nowhere, so its URL request fails: names lead the clock by 1 s
                for (long t = System.currentTimeMillis(); t < System.currentTimeMillis() + 1000; t++) {
                    backend.loseUpload("Notification_Images/" + t + ".jpeg");
                }
            }
            send.findViewById(R.id.bs_btn_submit).performClick();
            // getLatestDialog must not be null here; the submit click is expected to have shown a
            // progress dialog.
            TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 15000);
            assertTrue(!send.isFinishing());
        }
        // After both failures nothing is written under Notifications and no push is sent.
        assertNull(newNotification(backend));
        assertTrue(backend.fcmMessages().isEmpty());
    }

    @Test
    public void notifyOneClientFromTheClientList() throws Exception {
        // Page 1 of the admin pager is the client list.
        Home_Activity home = adminHome(1);
        final RecyclerView list = home.findViewById(R.id.rv_ClientList);
        final View[] row = new View[1];
        // The list is laid out again on each poll until the row with that company name appears;
        // the one-slot array lets the lambda hand the row out.
        TestBackend.waitFor(() -> {
            for (View v : AdminHomeTest.rows(list)) {
                if ("Bluefin Apps".equals(((TextView) v.findViewById(R.id.ucl_Cname)).getText().toString())) row[0] = v;
            }
            return row[0] != null;
        }, 15000);
        // A row's notification button starts the send screen for that single client, which shows
        // the company and client name.
        row[0].findViewById(R.id.ucl_notification).performClick();
        Braodcast_Send_Activity send = Robolectric.buildActivity(Braodcast_Send_Activity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("Bluefin Apps", text(send, R.id.tct_company_name));
        assertEquals("Sarah Lee", text(send, R.id.tct_client_name));

        ((TextView) send.findViewById(R.id.bs_et_title)).setText("Invoice");
        send.findViewById(R.id.bs_btn_submit).performClick();
        TestBackend.waitFor(() -> newNotification(backend) != null && !backend.fcmMessages().isEmpty(), 15000);
        Map<String, Object> n = newNotification(backend);
        // notif_flag "1" marks a single-client notice and stores that client's ID and company;
        // exactly one push goes to that client's token.
        assertEquals("1|S_20243161710582000000|Bluefin Apps|Invoice", n.get("notif_flag") + "|" + n.get("notif_client_id") + "|"
                + n.get("notif_company_name") + "|" + n.get("notif_title"));
        assertEquals(1, backend.fcmMessages().size());
        assertEquals("stand-in-token-bluefin", backend.fcmMessages().get(0).get("to"));
    }
}
