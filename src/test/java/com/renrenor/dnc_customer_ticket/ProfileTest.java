/*
 * Robolectric tests that log the seeded acme client in against a TestBackend, open the Profile tab
 * of the client home and check what each entry shows or opens. profile() saves the login, builds
 * the home activity, waits for the Home tab to settle, switches to Profile and keeps the activity
 * in home. open() taps an entry, reads the intent that tap started from home, checks its target
 * class and builds that screen from the same intent. Every test calls profile() first, because
 * open() and next(home) need home to be set.
 */
package com.renrenor.dnc_customer_ticket;

import static com.renrenor.dnc_customer_ticket.ClientHomeTest.ACME;
import static com.renrenor.dnc_customer_ticket.ClientHomeTest.click;
import static com.renrenor.dnc_customer_ticket.ClientHomeTest.next;
import static com.renrenor.dnc_customer_ticket.ClientHomeTest.saveLogin;
import static com.renrenor.dnc_customer_ticket.ClientHomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.Client.Client_Profile_detail;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The client's profile tab: details, policy pages, About, logout. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The backend that the saved login and the home screen read from. As a JUnit rule it wraps
     * each test.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * Set by profile() and used by open() and the logout test. It stays null until profile() has
     * run.
     */
    private Client_Home_Activity home;

    /** The profile tab of a logged-in acme. */
    private View profile() throws Exception {
        // Stores acme's login first, so the home activity starts as a logged-in client.
        saveLogin(backend, ACME);
        home = Robolectric.buildActivity(Client_Home_Activity.class).setup().get();
        // the Home tab's banner first: its listener outlives the tab and needs its views
        TestBackend.waitFor(() -> home.findViewById(R.id.progressBar).getVisibility() == View.GONE, 15000);
        // navigation is reached through the class, so it belongs to the home activity built last.
        // Selecting the profile item switches the tab.
        Client_Home_Activity.navigation.setSelectedItemId(R.id.navigation_profile);
        // The profile fragment's views exist only after the switch is processed, so this polls for
        // up to 5 s for the company-name view.
        TestBackend.waitFor(() -> home.findViewById(R.id.PC_CName) != null, 5000);
        // Returns the root view, so callers can look up any profile view by id.
        return home.findViewById(R.id.PC_CName).getRootView();
    }

    /** Taps the entry and builds the screen it opens. */
    private <T extends Activity> T open(View profile, int entry, Class<T> screen) throws Exception {
        click(profile.findViewById(entry));
        // next(home) returns the intent that the tap started. Its component names the screen the
        // entry opens.
        Intent intent = next(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the same intent hands the screen any extras that the tap put on it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void profileShowsNameCompanyAndDetailsWithOneDomainPerLine() throws Exception {
        View profile = profile();
        assertEquals("John Carter", text(profile, R.id.PC_Person_Name));
        assertEquals("Acme Web Studio", text(profile, R.id.PC_CName));
        // The detail screen is searched from its content root, since its views belong to that
        // activity and not to the profile tab.
        View detail = open(profile, R.id.Profile_Profile_details, Client_Profile_detail.class).findViewById(android.R.id.content);
        assertEquals("Acme Web Studio", text(detail, R.id.PD_tv_companyName));
        assertEquals("John Carter", text(detail, R.id.PD_tv_name));
        assertEquals("john@example.com", text(detail, R.id.PD_Et_Email));
        assertEquals("5550100101", text(detail, R.id.PD_Et_Phone));
        assertEquals("acme", text(detail, R.id.PD_Et_Username));
        assertEquals("acme123", text(detail, R.id.PD_Et_Password));
        // The domains are expected one per line, so two domains become
        // "acmeweb.com\nacme-shop.com".
        assertEquals("acmeweb.com\nacme-shop.com", text(detail, R.id.PD_Et_Domain_list));
    }

    @Test
    public void policyAndTermsOpenTheirPages() throws Exception {
        View profile = profile();
        // Both pages are the same Web_view class. The entry tapped decides the title and the asset
        // file, which are read from the WebView shadow's last loaded URL.
        Web_view policy = open(profile, R.id.Profile_P_policy, Web_view.class);
        assertEquals("Privacy Policy", policy.getTitle().toString());
        assertEquals("file:///android_asset/privacy_policy.html",
                shadowOf((WebView) policy.findViewById(R.id.Web_view)).getLastLoadedUrl());
        Web_view terms = open(profile, R.id.Profile_TandC, Web_view.class);
        assertEquals("Terms & Conditions", terms.getTitle().toString());
        assertEquals("file:///android_asset/terms_conditions.html",
                shadowOf((WebView) terms.findViewById(R.id.Web_view)).getLastLoadedUrl());
    }

    @Test
    public void aboutPagesThroughItsSlides() throws Exception {
        DNCInfoActivity about = open(profile(), R.id.Profile_About_develpper, DNCInfoActivity.class);
        ViewPager pager = about.findViewById(R.id.screen_viewpager);
        String[] titles = about.getResources().getStringArray(R.array.service_titles);
        // Six slides are expected, which matches the loop bound below.
        assertEquals(6, pager.getAdapter().getCount());
        for (int i = 0; i < 6; i++) {
            // Jumps without smooth scrolling, so the scroll offset is final before the layout.
            pager.setCurrentItem(i, false);
            // A fixed 1080x1920 measure and layout gives the pager's children their positions.
            // Without it the left-edge check below could not tell the pages apart.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 1080, 1920);
            View page = null;
            // The pager also keeps neighbouring pages as children. The page on screen is the one
            // whose left edge equals scrollX. For example, slide 2 sits at left 2160 when scrollX
            // is 2 × 1080.
            for (int c = 0; c < pager.getChildCount(); c++) {
                View child = pager.getChildAt(c);
                if (child.getLeft() == pager.getScrollX()) page = child;
            }
            assertEquals(titles[i], text(page, R.id.intro_title));
        }
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        // Tapping logout on a fresh profile tab must start Login, finish home and clear the LOGIN
        // preference, which then reads back as null.
        click(profile().findViewById(R.id.Profile_Logout));
        assertEquals(Login_Activity.class.getName(), next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertNull(StaticValues.GetPreferences("LOGIN", home));
    }
}
