/*
 * Tests of how MyFirebaseMessagingService turns a data message into a notification and where
 * tapping it leads. push() builds a RemoteMessage with a fixed title and message plus the given
 * type and image, and hands it to a service that Robolectric sets up. deliver() saves the login
 * type, empties the tray, pushes, and checks that exactly one notification carries the message
 * text. assertOpens() fires a notification's content intent and checks the started screen and one
 * string extra. The saved login and the message type together pick the target, and the image field
 * picks the notification style.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.firebase.messaging.RemoteMessage;
import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;
import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.Firebase_Files.MyFirebaseMessagingService;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** Push display. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Holds the PNG written by the image test. JUnit creates the folder before each test and
     * deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The shadow of this manager records every notification posted, which the tests count and
     * read.
     */
    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the service a data message as the host would. */
    private static void push(String type, String image) {
        // Only type and image vary between calls. The message text "Hello there" is what deliver()
        // checks on the posted notification.
        Map<String, String> data = new HashMap<>();
        data.put("title", "Help Center");
        data.put("message", "Hello there");
        data.put("image", image);
        data.put("type", type);
        // Calls onMessageReceived directly, so no messaging transport is involved.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
    }

    /** Delivers a data message to a cleared tray and returns the notification it posted. */
    private static Notification deliver(String login, String type, String image) {
        // With a null login no LOGIN preference is saved here. The splash-routing test relies on
        // that.
        if (login != null) StaticValues.SavePreferences("LOGIN", login, RuntimeEnvironment.getApplication());
        NotificationManager nm = manager();
        // Clearing first makes the count of 1 and get(0) below refer to this push alone.
        nm.cancelAll();
        push(type, image);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Hello there", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        return n;
    }

    /** Taps the notification: its content intent is sent and starts the screen. */
    private static void assertOpens(Notification n, Class<?> screen, String extra, String value) throws Exception {
        // Sending the PendingIntent starts the activity it wraps. The application shadow records
        // it as the next started activity.
        n.contentIntent.send();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // A null value asserts that the extra is absent.
        assertEquals(value, intent.getStringExtra(extra));
    }

    @Test
    public void tapTargetByLoginTypeAndMessageType() throws Exception {
        // The first five rows are client messages. "clientticket" and "clientchat" both lead to
        // the ticket extra, and a type that is not matched opens DNCInfoActivity with no extra.
        // The text "null" and the empty string both stand for a message without an image.
        assertOpens(deliver("CLIENT", "notification", "null"), Client_Home_Activity.class, "NOTIFICATION_INTENT", "NOTIFICATION_NOTIFICATION");
        assertOpens(deliver("CLIENT", "clientticket", "null"), Client_Home_Activity.class, "NOTIFICATION_INTENT", "CLIENT_NOTIFICATION_TICKET");
        assertOpens(deliver("CLIENT", "clientchat", ""), Client_Home_Activity.class, "NOTIFICATION_INTENT", "CLIENT_NOTIFICATION_TICKET");
        assertOpens(deliver("CLIENT", "other", "null"), DNCInfoActivity.class, "NOTIFICATION_INTENT", null);
        // The admin rows use their own extra key. "adminticket" and "adminchat" lead to the
        // new-ticket value, while a client-side type like "clientchat" falls through to
        // DNCInfoActivity.
        assertOpens(deliver("ADMIN", "adminticket", "null"), Home_Activity.class, "ADMIN_NOTIFICATION_INTENT", "ADMIN_NOTIFICATION_NEW_TICKET");
        assertOpens(deliver("ADMIN", "adminchat", ""), Home_Activity.class, "ADMIN_NOTIFICATION_INTENT", "ADMIN_NOTIFICATION_NEW_TICKET");
        assertOpens(deliver("ADMIN", "clientchat", "null"), DNCInfoActivity.class, "ADMIN_NOTIFICATION_INTENT", null);
    }

    @Test
    public void noSavedLoginOpensSplash() throws Exception {
        // With no saved login, the tap opens the splash screen even for a chat message.
        assertOpens(deliver(null, "clientchat", "null"), Splash_Activity.class, "NOTIFICATION_INTENT", null);
    }

    @Test
    public void pictureShownOnlyWhenImageLoads() throws Exception {
        File png = tmp.newFile("picture.png");
        // Writes a real 8x8 PNG, so the service has an image it can load from a file URI.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        Notification withPicture = deliver("CLIENT", "notification", png.toURI().toString());
        // A loaded image yields BigPictureStyle with the bitmap in the extras.
        assertEquals(Notification.BigPictureStyle.class.getName(), withPicture.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(withPicture.extras.get(Notification.EXTRA_PICTURE));

        // This URI points at a file that is never created, so the notification falls back to
        // BigTextStyle with no picture.
        Notification missing = deliver("CLIENT", "notification", new File(tmp.getRoot(), "gone.png").toURI().toString());
        assertEquals(Notification.BigTextStyle.class.getName(), missing.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNull(missing.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void twoUnreadPushesOpenWithTheirOwnExtras() throws Exception {
        Notification first = deliver("CLIENT", "notification", "null");
        SystemClock.sleep(1000); // the chat push arrives a second later
        // Pushes without deliver(), so the tray keeps the first notification and must then show
        // two.
        push("clientchat", "null");
        List<Notification> shown = shadowOf(manager()).getAllNotifications();
        assertEquals(2, shown.size());
        // The order in the tray is not relied on, so this picks whichever entry is not first.
        // Tapping the chat push and then the first one checks that each keeps its own extra rather
        // than sharing one.
        assertOpens(shown.get(shown.get(0) == first ? 1 : 0), Client_Home_Activity.class, "NOTIFICATION_INTENT", "CLIENT_NOTIFICATION_TICKET");
        assertOpens(first, Client_Home_Activity.class, "NOTIFICATION_INTENT", "NOTIFICATION_NOTIFICATION");
    }
}
