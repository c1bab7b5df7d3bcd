package com.renrenor.dnc_customer_ticket;

import static com.renrenor.dnc_customer_ticket.ClientHomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrenor.dnc_customer_ticket.Client.Ticket_Add_Activity;
import com.yalantis.ucrop.UCrop;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** A logged-in client raises a ticket, with or without a photo. */
@RunWith(RobolectricTestRunner.class)
public class TicketAddTest {

    /**
     * A new backend for each test, seeded from stubs/seed.json, so tickets written by one test
     * never show up in another.
     */
    @Rule
    public TestBackend backend = new TestBackend();
    /**
     * Holds the picked and cropped PNGs; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A login of acme, then the new ticket screen. */
    private Ticket_Add_Activity open() throws Exception {
        ClientHomeTest.saveLogin(backend, ClientHomeTest.ACME);
        // setup() runs the whole create, start and resume sequence, so the login has to be saved
        // before this call.
        return Robolectric.buildActivity(Ticket_Add_Activity.class).setup().get();
    }

    /** Taps the gallery button, picks a PNG and returns uCrop's result as they would; gives the cropped file. */
    public static File pickAndCrop(Activity a, int button, TemporaryFolder tmp) throws Exception {
        // Two images of different sizes, 16x12 and 12x12, so the picked and the cropped file are
        // distinct images.
        File picked = tmp.newFile(), cropped = tmp.newFile();
        ImageIO.write(new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB), "png", picked);
        ImageIO.write(new BufferedImage(12, 12, BufferedImage.TYPE_INT_RGB), "png", cropped);
        click(a.findViewById(button));
        ShadowActivity shadow = shadowOf(a);
        // The first started activity is the gallery pick; answering it with the picked file's Uri
        // must make the screen start uCrop next.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(Uri.fromFile(picked), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // uCrop reports its result through the EXTRA_OUTPUT_URI extra rather than the Intent data,
        // so the cropped Uri goes there.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        return cropped;
    }

    /**
     * Taps the camera button on API 24, the first level that refuses file Uris to other apps: the camera gets a
     * FileProvider Uri for the photo, which is cropped once it is taken.
     */
    public static void camera(Activity a, int button) {
        int sdk = Build.VERSION.SDK_INT;
        // The click runs as on API 24; the finally puts the real level back even if the click
        // throws, so later code is not left at 24.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 24);
        try {
            click(a.findViewById(button));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowActivity shadow = shadowOf(a);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        // The chooser wraps the camera intent in EXTRA_INTENT, and the Uri the photo is to be
        // written to is read from that inner intent.
        Uri photo = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // On API 24 a file Uri handed to the camera would be refused, so the Uri must be a content
        // Uri of the app's FileProvider authority.
        assertEquals("content", photo.getScheme());
        assertEquals("com.renrenor.dnc_customer_ticket.provider", photo.getAuthority());
        // No data Intent, because the camera writes the photo to the output Uri; the screen must
        // then start uCrop with that same Uri as input.
        shadow.receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(photo, shadow.getNextStartedActivityForResult().intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
    }

    private static void fill(Activity a, String title, String detail) {
        ((TextView) a.findViewById(R.id.ticlet_Title)).setText(title);
        ((TextView) a.findViewById(R.id.ticket_detail)).setText(detail);
    }

    /** The ticket this test added (null until it is written). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> newTicket() throws Exception {
        // Everything under Tickets minus the three keys removed below, which are the seeded
        // tickets; any entry left is one this test added, and if there were several the map's
        // iteration order would decide which comes back.
        Map<String, Object> tickets = (Map<String, Object>) backend.get("Tickets");
        tickets.keySet().removeAll(Arrays.asList("A103015_2024318", "A141205_2024305", "B91507_2024320"));
        return tickets.isEmpty() ? null : (Map<String, Object>) tickets.values().iterator().next();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> onlyChatMessage(Object ticketId) throws Exception {
        // Asserting exactly one entry checks that the screen opened the chat with a single first
        // message.
        Map<String, Object> chat = (Map<String, Object>) backend.get("Chats/" + ticketId);
        assertEquals(1, chat.size());
        return (Map<String, Object>) chat.values().iterator().next();
    }

    /**
     * The checks run in a fixed order of subject, description, domain, so each tap shows only the
     * first missing field's message; the domain message is a toast, trailing space included,
     * because the spinner was never moved.
     */
    @Test
    public void eachMissingFieldRefusedWithItsMessage() throws Exception {
        Ticket_Add_Activity a = open();
        click(a.findViewById(R.id.ticket_generate));
        assertEquals("Enter Subject", ((TextView) a.findViewById(R.id.ticlet_Title)).getError().toString());
        fill(a, "Site down", "");
        click(a.findViewById(R.id.ticket_generate));
        assertEquals("Enter Description", ((TextView) a.findViewById(R.id.ticket_detail)).getError().toString());
        fill(a, "Site down", "acmeweb.com does not load");
        click(a.findViewById(R.id.ticket_generate));
        assertEquals("Selected Domain ", ShadowToast.getTextOfLatestToast());
        // The screen stays open after every refusal.
        assertFalse(a.isFinishing());
    }

    @Test
    public void textTicketWritesTicketChatAndPushesAdmins() throws Exception {
        Ticket_Add_Activity a = open();
        fill(a, "Site down", "acmeweb.com does not load");
        ((Spinner) a.findViewById(R.id.sp_ticketdomian)).setSelection(1);
        // Position 1 is acmeweb.com in the seeded data; idling lets the spinner's selection
        // callback run before the tap reads it.
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(R.id.ticket_generate));
        // The screen closes at once while the writes and the push finish later, so the next step
        // waits for ticket, chat and push together.
        assertTrue(a.isFinishing());

        TestBackend.waitFor(() -> newTicket() != null && backend.get("Chats/" + newTicket().get("ticket_TicketId")) != null
                && backend.fcmMessages().size() == 1, 15000);
        Map<String, Object> ticket = newTicket();
        // The seeded acme client's id, company and contact are copied into the ticket.
        assertEquals("J_20243151710495000000", ticket.get("ticket_ClientID"));
        assertEquals("Acme Web Studio", ticket.get("ticket_CompanyName"));
        assertEquals("John Carter", ticket.get("ticket_ContactName"));
        assertEquals("new", ticket.get("ticket_Status"));
        assertEquals("Site down", ticket.get("ticket_Subject"));
        assertEquals("acmeweb.com", ticket.get("ticket_Domain"));
        // A ticket without a photo stores the string "null", not a JSON null.
        assertEquals("null", ticket.get("ticket_image"));
        Map<String, Object> first = onlyChatMessage(ticket.get("ticket_TicketId"));
        assertEquals("acmeweb.com does not load", first.get("message"));
        assertEquals("CLIENT", first.get("user"));

        Map<String, Object> push = backend.fcmMessages().get(0);
        // The seeded admin's token; the message is the contact name, then " for ", then the
        // domain: "John Carter for acmeweb.com".
        assertEquals("stand-in-token-admin", push.get("to"));
        Map<?, ?> data = (Map<?, ?>) push.get("data");
        assertEquals("Ticket Generated", data.get("title"));
        assertEquals("John Carter for acmeweb.com", data.get("message"));
        assertEquals("adminticket", data.get("type"));
    }

    @Test
    public void cameraPhotoIsCropped() throws Exception {
        // All checks are inside camera(); passing means the photo went on to uCrop under its
        // content Uri.
        camera(open(), R.id.ticket_camera);
    }

    /** Picks and crops a photo for the ticket, fills it in for acme-shop.com; gives the cropped file. */
    private File photoTicket(Ticket_Add_Activity a) throws Exception {
        File cropped = pickAndCrop(a, R.id.ticket_picture, tmp);
        final ImageView image = a.findViewById(R.id.ticket_image);
        // The cropped image reaches the preview asynchronously, so the test idles until the
        // ImageView has a drawable.
        TestBackend.waitFor(() -> image.getDrawable() != null, 15000);
        fill(a, "Logo blurry", "See the photo");
        ((Spinner) a.findViewById(R.id.sp_ticketdomian)).setSelection(2);
        // Position 2 is acme-shop.com; idling applies the selection before the caller taps
        // generate.
        shadowOf(Looper.getMainLooper()).idle();
        return cropped;
    }

    @Test
    public void failedPhotoUploadClosesDialogAndWritesNothing() throws Exception {
        Ticket_Add_Activity a = open();
        assertTrue(photoTicket(a).delete()); // the photo is gone before it is sent
        click(a.findViewById(R.id.ticket_generate));
        // The dialog shown while sending must close on failure, with the screen left open and no
        // ticket written.
        TestBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 15000);
        assertFalse(a.isFinishing());
        assertEquals(null, newTicket());
    }

    @Test
    public void photoTicketUploadsCroppedImage() throws Exception {
        Ticket_Add_Activity a = open();
        File cropped = photoTicket(a);
        click(a.findViewById(R.id.ticket_generate));
        TestBackend.waitFor(() -> newTicket() != null && backend.get("Chats/" + newTicket().get("ticket_TicketId")) != null, 15000);

        Map<String, Object> ticket = newTicket();
        assertEquals("acme-shop.com", ticket.get("ticket_Domain"));
        String url = (String) ticket.get("ticket_image");
        File stored = new File(Uri.parse(url).getPath());
        assertTrue(stored.getPath().startsWith(new File(backend.storageDir, "Ticket_Images").getPath()));
        // An equal length shows that the cropped file's bytes were stored.
        assertEquals(cropped.length(), stored.length());
        Map<String, Object> first = onlyChatMessage(ticket.get("ticket_TicketId"));
        // A photo ticket's first chat message has type Image and carries the same URL as the
        // ticket.
        assertEquals("Image", first.get("message_type"));
        assertEquals(url, first.get("image_url"));
    }
}
