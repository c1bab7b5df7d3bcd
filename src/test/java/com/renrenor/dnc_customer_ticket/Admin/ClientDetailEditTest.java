/*
 * Robolectric tests for a client's detail and edit screens, reached from the admin Clients page
 * through a TestBackend rule. detail opens the admin home on page 1 once, waits for three rows,
 * taps a row's company and builds Client_Detail_Activity from the started intent; edit does the
 * same one step on from the detail screen's Edit button. saved polls the client node at ACME until
 * a field holds the expected value and then returns the whole node. The tests cover the displayed
 * fields, saving edits, a refused save, the camera path, and logo uploads that fail or succeed.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import static com.renrenor.dnc_customer_ticket.BroadcastTest.text;
import static com.renrenor.dnc_customer_ticket.ClientHomeTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Switch;

import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Client_List_Fragment;
import com.renrenor.dnc_customer_ticket.BroadcastTest;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.TestBackend;
import com.renrenor.dnc_customer_ticket.TicketAddTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** A client's detail screen, opened from the list, and its edit screen saving to the client's node. */
@RunWith(RobolectricTestRunner.class)
public class ClientDetailEditTest {

    /**
     * Backend path of the client at list position 0, the one edit() opens and saved() reads back.
     */
    private static final String ACME = "Clients/-NqA7xK2pLm4Rt8Vw1Ya";

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private RecyclerView list;
    private Home_Activity home;

    /** Taps the company of the list row at position (admin home, Clients tab) and opens the detail screen. */
    private Client_Detail_Activity detail(int position) throws Exception {
        // Home and list are built once per test instance; later calls reuse them, as when the
        // first test calls detail(0) and then detail(2).
        if (home == null) {
            home = BroadcastTest.adminHome(1);
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof Client_List_Fragment) list = f.getView().findViewById(R.id.rv_ClientList);
            }
            TestBackend.waitFor(() -> list.getAdapter().getItemCount() == 3, 15000);
        }
        // A tap on the company name opens that client's detail screen.
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ucl_Cname));
        // Robolectric only records the started intent, so the detail screen is built from it.
        return Robolectric.buildActivity(Client_Detail_Activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private Client_Edit_Activity edit() throws Exception {
        Client_Detail_Activity detail = detail(0);
        click(detail.findViewById(R.id.btn_Edit_Details));
        return Robolectric.buildActivity(Client_Edit_Activity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private Map<?, ?> saved(final String key, final String value) throws Exception {
        // Saving is asynchronous, so this polls up to 15000 ms until the node's field equals the
        // expected value.
        TestBackend.waitFor(() -> value.equals(((Map<?, ?>) backend.get(ACME)).get(key)), 15000);
        return (Map<?, ?>) backend.get(ACME);
    }

    @Test
    public void detailShowsFieldsDomainsStateAndOnlyItsServices() throws Exception {
        Client_Detail_Activity acme = detail(0);
        assertEquals("Acme Web Studio", text(acme, R.id.CD_tv_Cname));
        assertEquals("John Carter", text(acme, R.id.CD_tv_Pname));
        assertEquals("john@example.com", text(acme, R.id.CD_tv_Email));
        assertEquals("5550100101", text(acme, R.id.textView22));
        assertEquals("acme", text(acme, R.id.CD_tv_UserName));
        assertEquals("acme123", text(acme, R.id.CD_tv_Password));
        assertEquals("J_20243151710495000000", text(acme, R.id.CD_tv_Client_ID));
        // Domains show one per line; the stored form joins them with "~~", as in
        // "acmeweb.com~~acme-shop.com".
        assertEquals("acmeweb.com\nacme-shop.com", text(acme, R.id.CD_tv_Client_url));
        assertEquals("Active", text(acme, R.id.Active));
        // Icons of services the client has are visible, the rest gone.
        for (int id : new int[]{R.id.CD_iv_Domian, R.id.CD_iv_hosting, R.id.CD_iv_Web}) assertEquals(View.VISIBLE, shown(acme, id));
        for (int id : new int[]{R.id.CD_iv_mobile, R.id.CD_iv_Seo, R.id.CD_iv_Graphic}) assertEquals(View.GONE, shown(acme, id));
        // Reuses the already opened home; the client at position 2 is inactive.
        assertEquals("InActive", text(detail(2), R.id.Active));
    }

    @Test
    public void editSavesFieldsServicesDomainsAndActiveSwitch() throws Exception {
        Client_Edit_Activity edit = edit();
        ((EditText) edit.findViewById(R.id.CE_Et_Name)).setText("John T. Carter");
        ((EditText) edit.findViewById(R.id.CE_Et_Phone)).setText("5550100199");
        ((CheckBox) edit.findViewById(R.id.CE_cb_Website)).setChecked(false);
        ((CheckBox) edit.findViewById(R.id.CE_cb_Seo)).setChecked(true);
        ((Switch) edit.findViewById(R.id.switch1)).setChecked(false);
        RecyclerView domains = edit.findViewById(R.id.recyclerView);
        // Idles the main looper so the domain list lays out its rows before a holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Removes the first domain, leaving only "acme-shop.com".
        domains.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.udl_Close).performClick();
        // The second add of the same domain is refused with the toast below, so it is stored once.
        for (int i = 0; i < 2; i++) {
            ((EditText) edit.findViewById(R.id.CA_Et_Domain_url)).setText("acme.net");
            click(edit.findViewById(R.id.iv_Add_domain));
        }
        assertEquals("Domain Already Added.", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.CE_btn_ADD).performClick();

        Map<?, ?> acme = saved("client_Name", "John T. Carter");
        assertEquals("5550100199", acme.get("client_phonenumber"));
        // Services are stored as "0" or "1": Website was unchecked and SEO checked, while Hosting
        // was left as opened and stays "1".
        assertEquals("0", acme.get("client_website"));
        assertEquals("1", acme.get("client_seo"));
        assertEquals("1", acme.get("client_hosting"));
        assertEquals("1", acme.get("isActive"));
        assertEquals("acme-shop.com~~acme.net", acme.get("client_domain_url_list"));
        // With no new logo picked, the logo URL and device id are saved unchanged.
        assertEquals("file:///android_asset/client_logo.png", acme.get("client_icon_url"));
        assertEquals("stand-in-token-acme", acme.get("client_device_id"));
    }

    @Test
    public void refusedSaveKeepsScreenCameraLogoIsCroppedBackArrowCloses() throws Exception {
        Client_Edit_Activity edit = edit();
        EditText phone = edit.findViewById(R.id.CE_Et_Phone);
        // A five-digit phone is refused: the screen stays open, the field shows an error and the
        // save button is enabled again.
        phone.setText("41555");
        click(edit.findViewById(R.id.CE_btn_ADD));
        assertFalse(edit.isFinishing());
        assertNotNull(phone.getError());
        assertTrue(edit.findViewById(R.id.CE_btn_ADD).isEnabled());
        phone.setText("5550100177");
        click(edit.findViewById(R.id.CE_btn_ADD));
        saved("client_phonenumber", "5550100177");
        assertTrue(edit.isFinishing());

        // Built without an intent, unlike edit(), to check the camera logo path and the back arrow
        // on a bare screen.
        Client_Edit_Activity again = Robolectric.buildActivity(Client_Edit_Activity.class).setup().get();
        TicketAddTest.camera(again, R.id.CE_btn_Add_logo_camera);
        assertEquals(View.VISIBLE, shown(again, R.id.back_btn_image));
        click(again.findViewById(R.id.back_btn_image));
        assertTrue(again.isFinishing());
    }

    @Test
    public void failedLogoUploadClosesDialogAndLetsSaveAgain() throws Exception {
        Client_Edit_Activity edit = edit();
        TicketAddTest.pickAndCrop(edit, R.id.CE_btn_Add_logo_gallery, tmp);
        TestBackend.waitFor(() -> shown(edit, R.id.iv_cancel) == View.VISIBLE, 15000);
        // The logo's storage path uses the client ID shown on the detail screen, with ".jpeg"
        // added.
        backend.loseUpload("Clients_Icons/J_20243151710495000000.jpeg");
        edit.findViewById(R.id.CE_btn_ADD).performClick();
        // Once the loading dialog closes, the screen must stay open with the save button enabled
        // so the user can retry.
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 15000);
        assertFalse(edit.isFinishing());
        assertTrue(edit.findViewById(R.id.CE_btn_ADD).isEnabled());
    }

    @Test
    public void editWithNewLogoUploadsItAndSaves() throws Exception {
        Client_Edit_Activity edit = edit();
        File logo = TicketAddTest.pickAndCrop(edit, R.id.CE_btn_Add_logo_gallery, tmp);
        TestBackend.waitFor(() -> shown(edit, R.id.iv_cancel) == View.VISIBLE, 15000);
        ((EditText) edit.findViewById(R.id.CE_Et_Company)).setText("Acme Studio");
        edit.findViewById(R.id.CE_btn_ADD).performClick();

        Map<?, ?> acme = saved("client_company", "Acme Studio");
        File stored = new File(backend.storageDir, "Clients_Icons/J_20243151710495000000.jpeg");
        // The saved logo URL is the stored copy's file Uri, and the next line checks its bytes
        // equal the cropped image's.
        assertEquals(Uri.fromFile(stored).toString(), acme.get("client_icon_url"));
        assertArrayEquals(Files.readAllBytes(logo.toPath()), Files.readAllBytes(stored.toPath()));
        // Domains left untouched keep their original order.
        assertEquals("acmeweb.com~~acme-shop.com", acme.get("client_domain_url_list"));
        assertEquals("0", acme.get("isActive"));
    }
}
