/*
 * Drives the admin's add-client form under Robolectric against the TestBackend rule. addScreen
 * opens the form from the admin home's floating button, and small helpers type into fields, crop a
 * gallery logo and add domains. The first test walks the form's checks in the order they run: each
 * fixed field lets ADD reach the next check. The other tests confirm that a taken username brings
 * a dialog and that a full form stores a fourth client with its uploaded logo. Client counts are
 * compared against the three records the backend holds when a test starts.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.Admin.Client_Add_Activity;
import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

/** The + of the admin's client list opens Client_Add_Activity; its checks, the taken username and a good save. */
@RunWith(RobolectricTestRunner.class)
public class ClientAddTest {

    /**
     * Each test gets a fresh backend, so client counts start from the same three records every
     * time.
     */
    @Rule
    public TestBackend backend = new TestBackend();
    /**
     * Holds the image files the gallery pick hands to the crop step; JUnit deletes them after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds the form from the intent the admin home actually started, so it receives whatever
     * extras Home_Activity adds to that intent.
     */
    private Client_Add_Activity addScreen() {
        Home_Activity home = BroadcastTest.adminHome(1);
        home.findViewById(R.id.floatingActionButton_addClient).performClick();
        return Robolectric.buildActivity(Client_Add_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /**
     * Writes straight into the view, so no watcher or focus change runs before ADD is tapped.
     */
    private static void set(Client_Add_Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps ADD and gives the error the field shows. */
    private static String addRefused(Client_Add_Activity a, int field) {
        // ClientHomeTest.click idles the main looper, so the form's checks have set any field
        // error before it is read.
        ClientHomeTest.click(a.findViewById(R.id.CA_btn_ADD));
        CharSequence error = ((TextView) a.findViewById(field)).getError();
        // Gives null when the field has no error, for example when the refusal was shown as a
        // toast instead.
        return error == null ? null : error.toString();
    }

    private void fillDetails(Client_Add_Activity a, String username) {
        set(a, R.id.CA_Et_Name, "Nina Park");
        set(a, R.id.CA_Et_Company, "Nordlicht Design");
        set(a, R.id.CA_Et_Email, "nina@example.com");
        set(a, R.id.CA_Et_Phone, "5550100104");
        set(a, R.id.CA_Et_Username, username);
        set(a, R.id.CA_Et_Password, "nina123");
        set(a, R.id.CA_Et_confirm_Password, "nina123");
    }

    private void addLogo(final Client_Add_Activity a) throws Exception {
        // The crop result arrives asynchronously, so the helper waits up to 15 seconds for the
        // logo card to become visible.
        TicketAddTest.pickAndCrop(a, R.id.CA_btn_Add_logo_gallery, tmp);
        TestBackend.waitFor(() -> a.findViewById(R.id.CA_cv_Logo).getVisibility() == View.VISIBLE, 15000);
    }

    private static void addDomain(Client_Add_Activity a, String domain) {
        set(a, R.id.CA_Et_Domain_url, domain);
        // Each tap moves the typed domain into the list shown in the form's RecyclerView.
        ClientHomeTest.click(a.findViewById(R.id.btn_Add_domain));
    }

    @Test
    public void eachCheckRefusesItsBadInput() throws Exception {
        // With everything empty, the name check runs first; each later assert sets the previous
        // field so ADD reaches the next check.
        Client_Add_Activity a = addScreen();
        assertEquals("Enter Client Name", addRefused(a, R.id.CA_Et_Name));
        set(a, R.id.CA_Et_Name, "Nina Park");
        assertEquals("Enter Company Name", addRefused(a, R.id.CA_Et_Company));
        set(a, R.id.CA_Et_Company, "Nordlicht Design");
        set(a, R.id.CA_Et_Email, "nina@");
        // "nina@" has no domain part and is refused.
        assertEquals("Enter correct e-mail address.", addRefused(a, R.id.CA_Et_Email));
        set(a, R.id.CA_Et_Email, "nina@example.com");
        set(a, R.id.CA_Et_Phone, "555010010");
        // Nine digits are refused; the ten-digit number set next passes.
        assertEquals("Enter correct mobile number.", addRefused(a, R.id.CA_Et_Phone));
        set(a, R.id.CA_Et_Phone, "5550100104");
        assertEquals("Enter User Name", addRefused(a, R.id.CA_Et_Username));
        set(a, R.id.CA_Et_Username, "nina");
        assertEquals("Enter Password", addRefused(a, R.id.CA_Et_Password));
        set(a, R.id.CA_Et_Password, "nina123");
        assertEquals("Enter Confirm Password", addRefused(a, R.id.CA_Et_confirm_Password));
        set(a, R.id.CA_Et_confirm_Password, "nina124");
        // A confirm value that differs from the password gets its own message on the confirm
        // field.
        assertEquals("Enter correct password.", addRefused(a, R.id.CA_Et_confirm_Password));
        set(a, R.id.CA_Et_confirm_Password, "nina123");
        // All text fields now pass, and the missing logo is reported by toast, so the returned
        // field error is ignored.
        addRefused(a, R.id.CA_Et_confirm_Password);
        assertEquals("Please select logo for the client", ShadowToast.getTextOfLatestToast());
        addLogo(a);
        // With a logo present, the next check wants at least one service checkbox.
        addRefused(a, R.id.CA_Et_Name);
        assertEquals("Please select atleast one service.", ShadowToast.getTextOfLatestToast());

        ((CheckBox) a.findViewById(R.id.CA_cb_Hosting)).setChecked(true);
        addRefused(a, R.id.CA_Et_Name); // no domain in the list: nothing is saved
        // No dialog at all, so no save or username lookup was started.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(a.isFinishing());
        // Still three clients: the refused forms wrote nothing to the backend.
        assertEquals(3, ((Map<?, ?>) backend.get("Clients")).size());
    }

    @Test
    public void cameraLogoIsCropped() {
        // The shared camera helper checks that the photo goes through the crop step.
        TicketAddTest.camera(addScreen(), R.id.CA_btn_Add_logo_camera);
    }

    @Test
    public void takenUsernameShowsDialog() throws Exception {
        Client_Add_Activity a = addScreen();
        // "acme" is already a client's username, which the form only learns from the backend.
        fillDetails(a, "acme");
        addLogo(a);
        ((CheckBox) a.findViewById(R.id.CA_cb_Domain)).setChecked(true);
        addDomain(a, "nordlicht.de");
        a.findViewById(R.id.CA_btn_ADD).performClick();
        // The username lookup is asynchronous, so the test polls for the dialog.
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Username Already Register", shadowOf(dialog).getTitle().toString());
        // The count is unchanged, so a taken username stores no record.
        assertEquals(3, ((Map<?, ?>) backend.get("Clients")).size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void goodFormUploadsLogoAndPushesNewClient() throws Exception {
        final Client_Add_Activity a = addScreen();
        fillDetails(a, "nina");
        addLogo(a);
        ((CheckBox) a.findViewById(R.id.CA_cb_Website)).setChecked(true);
        ((CheckBox) a.findViewById(R.id.CA_cb_Seo)).setChecked(true);
        addDomain(a, "nordlicht.de");
        addDomain(a, "nordlicht.shop");
        // Adding "nordlicht.de" a second time is refused with a toast and leaves two rows in the
        // list.
        addDomain(a, "nordlicht.de");
        assertEquals("Domain Already Added.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        a.findViewById(R.id.CA_btn_ADD).performClick();
        // The save is asynchronous; the test waits until the fourth record appears.
        TestBackend.waitFor(() -> ((Map<?, ?>) backend.get("Clients")).size() == 4, 15000);
        Map<String, Object> client = null;
        // The new record's key is generated, so it is found by its username.
        for (Object c : ((Map<String, Object>) backend.get("Clients")).values()) {
            if ("nina".equals(((Map<String, Object>) c).get("client_username"))) client = (Map<String, Object>) c;
        }
        // Joining every field into one string makes a failure show all values at once. Website and
        // SEO were checked, so client_website and client_seo are 1 and the other service flags are
        // 0. client_domain stays 0 even though the list has domains. The device id is null because
        // this client has never signed in, and the list keeps its insertion order with "~~"
        // between entries.
        assertEquals("Nina Park|Nordlicht Design|nina@example.com|5550100104|nina123|0|0|1|0|1|0|null|nordlicht.de~~nordlicht.shop|0",
                client.get("client_Name") + "|" + client.get("client_company") + "|" + client.get("client_email") + "|"
                        + client.get("client_phonenumber") + "|" + client.get("client_Password") + "|" + client.get("client_domain") + "|"
                        + client.get("client_hosting") + "|" + client.get("client_website") + "|" + client.get("client_mobile") + "|"
                        + client.get("client_seo") + "|" + client.get("client_graphics") + "|" + client.get("client_device_id") + "|"
                        + client.get("client_domain_url_list") + "|" + client.get("isActive"));
        // The stored icon URL is a file URI; its path must be the backend storage file named after
        // the new clientId with a .jpeg extension.
        File logo = new File(Uri.parse((String) client.get("client_icon_url")).getPath());
        assertEquals(new File(backend.storageDir, "Clients_Icons/" + client.get("clientId") + ".jpeg"), logo);
        assertTrue(logo.isFile());
        // The form closes itself after a successful save.
        assertTrue(a.isFinishing());
    }
}
