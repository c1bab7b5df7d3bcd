/*
 * Smoke test that builds each activity and tab of both roles with the intent extras it reads,
 * failing if creation throws or the content view is missing. open() turns alternating key and
 * value strings into string extras, builds the activity through setup and checks its content root.
 * shownFragments() collects the simple class names of fragments that currently have a view. The
 * single test first saves an ADMIN login and walks the admin pager and screens. After the client
 * list has loaded, it copies a seeded client record into preferences, switches to a CLIENT login
 * and walks the client tabs and the remaining screens.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.renrenor.dnc_customer_ticket.Admin.Braodcast_Send_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Client_Add_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Client_Detail_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Client_Edit_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Edit_DashBoard_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Client_List_Fragment;
import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.Client.Client_Profile_detail;
import com.renrenor.dnc_customer_ticket.Client.Generate_Ticket_Activity;
import com.renrenor.dnc_customer_ticket.Client.Ticket_Add_Activity;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Every screen and tab opens with the extras it reads: no missing view, resource or binding. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * extras must alternate key and value, so ("position", "0") gives one extra. An odd count
     * makes extras[i + 1] run past the end of the array.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        assertNotNull(activity.findViewById(android.R.id.content));
        return activity;
    }

    /**
     * Only fragments with a view count as shown. A set means that revisiting a tab, or a neighbour
     * kept alive by the pager, adds no duplicate.
     */
    private static Set<String> shownFragments(AppCompatActivity activity) {
        Set<String> names = new HashSet<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) names.add(f.getClass().getSimpleName());
        }
        return names;
    }

    @Test
    public void everyScreenOpens() throws Exception {
        StaticValues.SavePreferences("LOGIN", "ADMIN", RuntimeEnvironment.getApplication());
        final Home_Activity admin = open(Home_Activity.class);
        ViewPager pager = admin.findViewById(R.id.container);
        Set<String> adminTabs = new HashSet<>();
        // Selects every admin page in turn and gathers the fragments shown after each selection.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i);
            TestBackend.waitFor(() -> true, 0);
            adminTabs.addAll(shownFragments(admin));
        }
        // All pages together must show five distinct fragment classes.
        assertEquals(5, adminTabs.size());
        // The screens opened next with a position extra follow the static client list, so this
        // waits up to 15 s for all three entries.
        TestBackend.waitFor(() -> Client_List_Fragment.client_List_details.size() == 3, 15000);
        open(Client_Detail_Activity.class, "position", "0");
        open(Client_Edit_Activity.class);
        open(Client_Add_Activity.class);
        // Broadcast is opened twice: group "1" with a service list of six values joined by "~",
        // and group "0" with a client position.
        open(Braodcast_Send_Activity.class, "SERVICE_GROUP", "1", "SERVICE_LIST", "1~1~1~1~1~1");
        open(Braodcast_Send_Activity.class, "SERVICE_GROUP", "0", "position", "0");
        open(Edit_DashBoard_Activity.class, "message", "Hello", "uri", "file:///android_asset/banner.png");
        open(Chat_Activity.class, "TICKET_FLAG", "admin", "TICKET_ID", "B91507_2024320", "TICKET_SUB", "App");

        // what Login_Activity saves for a client
        Map<?, ?> acme = (Map<?, ?>) backend.get("Clients/-NqA7xK2pLm4Rt8Vw1Ya");
        for (Map.Entry<?, ?> field : acme.entrySet()) {
            StaticValues.SavePreferences("" + field.getKey(), "" + field.getValue(), RuntimeEnvironment.getApplication());
        }
        // The client key and the CLIENT login are saved after the record's fields, so the client
        // home starts as that client.
        StaticValues.SavePreferences("client_KEY", "-NqA7xK2pLm4Rt8Vw1Ya", RuntimeEnvironment.getApplication());
        StaticValues.SavePreferences("LOGIN", "CLIENT", RuntimeEnvironment.getApplication());
        Client_Home_Activity client = open(Client_Home_Activity.class);
        BottomNavigationView navigation = client.findViewById(R.id.navigation);
        Set<String> clientTabs = new HashSet<>();
        // Client tabs are reached through bottom-navigation item ids rather than a pager, and four
        // distinct fragments must appear.
        for (int id : new int[]{R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_profile}) {
            navigation.setSelectedItemId(id);
            TestBackend.waitFor(() -> true, 0);
            clientTabs.addAll(shownFragments(client));
        }
        assertEquals(4, clientTabs.size());
        open(Client_Profile_detail.class);
        open(Ticket_Add_Activity.class);
        open(Generate_Ticket_Activity.class);
        // The client chat also reads a TICKET_STATUS extra, which the admin chat above is opened
        // without.
        open(Chat_Activity.class, "TICKET_FLAG", "client", "TICKET_ID", "A103015_2024318", "TICKET_SUB", "Site", "TICKET_STATUS", "new");
        open(Splash_Activity.class);
        open(Login_Activity.class);
        open(Login_2_Activity.class, "USERNAME", "acme", "PASSWORD", "acme123");
        open(Web_view.class, "web", "PPolicy");
        open(DNCInfoActivity.class);
    }
}
