/*
 * Checks the admin home's Notification tab (pager page 3) against two seeded notification records
 * and a third written while the list is on screen. For each row it checks the title, the "to" text
 * and the date. row reads one text view from a bound row and reports "GONE" when that view is
 * hidden. waitForRows lays the list out again on every poll, because only laid-out rows count as
 * children.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The admin home's Notification tab lists every record, new ones too, with its title and whom it went to. */
@RunWith(RobolectricTestRunner.class)
public class AdminNotificationsTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so call this
     * only after waitForRows has seen that many children.
     */
    private static String row(RecyclerView list, int position, int id) {
        TextView v = list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
        return v.getVisibility() == View.GONE ? "GONE" : v.getText().toString();
    }

    private static void waitForRows(final RecyclerView list, final int count) throws Exception {
        TestBackend.waitFor(() -> {
            // The list is laid out before each check so that newly arrived items become child
            // views. The condition counts children, not adapter items, so count must fit in the
            // 4000 px layout box.
            AdminHomeTest.rows(list);
            return list.getAdapter() != null && list.getChildCount() == count;
        }, 15000);
    }

    @Test
    public void listsTitlesAndCompanyOrServicesSentToAndKeepsUpWithNewOnes() throws Exception {
        // Page 3 of the admin pager is the Notification tab.
        Home_Activity home = BroadcastTest.adminHome(3);
        final RecyclerView list = home.findViewById(R.id.fn_rv_notofication);
        waitForRows(list, 2);
        // a broadcast without title to every service, sent while the tab is open
        backend.put("Notifications/-NqC2bb0000000000003", "{\"notif_image\":\"null\",\"notif_title\":\"null\","
                + "\"notif_message\":\"All\",\"notif_service_graphics\":\"5\",\"notif_service_hosting\":\"2\","
                + "\"notif_service_mobile\":\"4\",\"notif_service_seo\":\"6\",\"notif_service_website\":\"3\","
                + "\"notif_service_domain\":\"1\",\"notif_company_name\":\"null\",\"notif_flag\":\"0\","
                + "\"notif_date\":\"March 22, 2024\",\"notif_client_id\":\"null\"}");
        // The third row appears without reopening the tab, which shows the list listens for
        // changes.
        waitForRows(list, 3);

        assertEquals("Server maintenance", row(list, 0, R.id.tv_notification_title));
        // When no company is set, the "to" text joins each flagged service name with its number
        // and keeps the trailing "| ". Row 1 has a company name, and that name is shown instead.
        assertEquals("Domain (1) | Hosting(2) | ", row(list, 0, R.id.tv_to));
        assertEquals("March 19, 2024", row(list, 0, R.id.tv_notification_date));
        assertEquals("Release approved", row(list, 1, R.id.tv_notification_title));
        assertEquals("Bluefin Apps", row(list, 1, R.id.tv_to));
        // A title stored as the string "null" hides the title view.
        assertEquals("GONE", row(list, 2, R.id.tv_notification_title));
        assertEquals("Domain (1) | Hosting(2) | Website(3) | Mobil(4) | Graphics(5) | SEO(6) | ", row(list, 2, R.id.tv_to));
    }
}
