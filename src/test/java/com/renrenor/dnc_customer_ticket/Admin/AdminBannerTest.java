/*
 * Robolectric tests for the banner on the admin Home page, against a TestBackend rule and files in
 * a TemporaryFolder. openPopup opens the admin home on page 0, finds Home_Fragment's view, waits
 * for the expected banner text and opens the edit popup; the tests then act on that popup's views.
 * image copies the bundled banner.png into a temp file, used as both the picked and the cropped
 * result fed back through receiveResult. The tests cover refusing empty input, preview and save, a
 * failed upload, and a backend change after the Home page's view is gone.
 */
package com.renrenor.dnc_customer_ticket.Admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.Admin.Tab_Fragment.Home_Fragment;
import com.renrenor.dnc_customer_ticket.BroadcastTest;
import com.renrenor.dnc_customer_ticket.ClientHomeTest;
import com.renrenor.dnc_customer_ticket.R;
import com.renrenor.dnc_customer_ticket.TestBackend;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The admin home tab's banner, its edit popup, preview and save. */
@RunWith(RobolectricTestRunner.class)
public class AdminBannerTest {

    /**
     * The banner text expected before any edit; openPopup waits for it, and the refusal and
     * failure tests check the stored description still equals it.
     */
    private static final String SEEDED = "Welcome to the help desk. Raise a ticket for any of your services and our team will answer you here.";

    @Rule
    public TestBackend backend = new TestBackend();
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Home_Activity home;
    private TextView banner;

    /** Opens the admin home, waits for the seeded banner text, and opens the edit popup. */
    private View openPopup() throws Exception {
        // Index 0 is the Home page, per the titles order in Home_Activity.
        home = BroadcastTest.adminHome(0);
        View tab = null;
        // Takes the Home_Fragment's view from the pager's fragments; if none is found, tab stays
        // null and the next line throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof Home_Fragment) tab = f.getView();
        }
        banner = tab.findViewById(R.id.textView2);
        // Waits up to 15000 ms, so openPopup only returns once the banner has loaded.
        TestBackend.waitFor(() -> SEEDED.equals(banner.getText().toString()), 15000);
        ClientHomeTest.click(tab.findViewById(R.id.HF_fab_edit));
        // The popup is not an activity window, so it is taken from the shadow application's latest
        // PopupWindow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private File image(String name) throws Exception {
        File file = tmp.newFile(name);
        // REPLACE_EXISTING is needed because newFile has already created an empty file, and a
        // plain copy would throw FileAlreadyExistsException.
        Files.copy(RuntimeEnvironment.getApplication().getAssets().open("banner.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    @Test
    public void bannerChangeAfterTheTabIsGoneReachesNoView() throws Exception {
        openPopup();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        ((ViewPager) home.findViewById(R.id.container)).setCurrentItem(4); // the Home page's view goes
        shadowOf(Looper.getMainLooper()).idle();
        backend.put("Homepage/banner/description", "\"Closed on Friday\"");
        final long t = System.currentTimeMillis();
        // A plain 1.5 s wait for the backend change to arrive; the test passes if nothing throws
        // meanwhile, as it makes no assertion.
        TestBackend.waitFor(() -> System.currentTimeMillis() - t > 1500, 5000);
    }

    @Test
    public void failedBannerSaveClosesLoadingDialog() throws Exception {
        View popup = openPopup();
        popup.findViewById(R.id.ED_btn_Add_banner).performClick();
        // The first started activity is the picker and the second the cropper; each is answered
        // with a file Uri, the crop through UCrop's output extra.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("picked.png"))));
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(image("cropped.png"))));
        final View picked = popup.findViewById(R.id.ED_iv_banner);
        // The banner preview becoming visible shows the crop result has been handled.
        TestBackend.waitFor(() -> picked.getVisibility() == View.VISIBLE, 15000);
        // From here the upload to this storage path is expected to fail; the test then checks that
        // the loading dialog closes and the stored description stays unchanged.
        backend.loseUpload("Banner/homepage.jpeg");
        ((EditText) popup.findViewById(R.id.ED_et_msg)).setText("Summer sale");
        popup.findViewById(R.id.button).performClick();
        // The latest dialog is the loading dialog the save button shows.
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 15000);
        assertEquals(SEEDED, backend.get("Homepage/banner/description"));
    }

    @Test
    public void popupRefusesEmptyMessageAndMissingBanner() throws Exception {
        View popup = openPopup();
        EditText msg = popup.findViewById(R.id.ED_et_msg);
        // Both buttons are checked the same way: a message of spaces counts as empty and is
        // refused first, and a valid message without a picked banner is refused next.
        for (int button : new int[]{R.id.button_preview, R.id.button}) {
            msg.setText("   ");
            popup.findViewById(button).performClick();
            assertEquals("Enter message.", ShadowToast.getTextOfLatestToast());
            msg.setText("Summer sale");
            popup.findViewById(button).performClick();
            assertEquals("Select a banner.", ShadowToast.getTextOfLatestToast());
        }
        // A null here shows neither button started the preview or anything else.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(SEEDED, backend.get("Homepage/banner/description"));
    }

    @Test
    public void pickedBannerPreviewsThenSavesAndShowsOnHomeTab() throws Exception {
        View popup = openPopup();
        popup.findViewById(R.id.ED_btn_Add_banner).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("picked.png"))));
        Intent crop = shadowOf(home).getNextStartedActivity();
        // Cropping goes through UCropActivity, answered with the cropped file below.
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        File cropped = image("cropped.png");
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        final View picked = popup.findViewById(R.id.ED_iv_banner);
        TestBackend.waitFor(() -> picked.getVisibility() == View.VISIBLE, 15000);

        ((EditText) popup.findViewById(R.id.ED_et_msg)).setText(" Summer sale ");
        popup.findViewById(R.id.button_preview).performClick();
        Intent previewIntent = shadowOf(home).getNextStartedActivity();
        // The preview gets the cropped file's Uri as a String extra named "uri".
        assertEquals(Uri.fromFile(cropped).toString(), previewIntent.getStringExtra("uri"));
        // Robolectric only records started intents, so the preview screen is built from the
        // captured one.
        Edit_DashBoard_Activity preview = Robolectric.buildActivity(Edit_DashBoard_Activity.class, previewIntent).setup().get();
        final ImageView previewImage = preview.findViewById(R.id.imageView);
        TestBackend.waitFor(() -> previewImage.getDrawable() != null, 15000);
        assertEquals("Summer sale", ((TextView) preview.findViewById(R.id.textView2)).getText().toString());

        popup.findViewById(R.id.button).performClick();
        // The Home page's banner text updates to the saved message.
        TestBackend.waitFor(() -> "Summer sale".equals(banner.getText().toString()), 15000);
        File stored = new File(backend.storageDir, "Banner/homepage.jpeg");
        // The saved URL is the file Uri of the stored copy, and the next line checks its bytes
        // equal the cropped image's.
        assertEquals(Uri.fromFile(stored).toString(), backend.get("Homepage/banner/banner_url"));
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Files.readAllBytes(stored.toPath()));
    }
}
