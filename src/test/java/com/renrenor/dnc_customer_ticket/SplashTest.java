/*
 * Tests of Splash_Activity's launch against a TestBackend: a version read from the backend, a
 * request for storage and camera permissions, and a delayed move to the screen chosen by the saved
 * LOGIN preference. launch() drives one launch from start to the started screen. It grants what
 * was asked, then steps the main looper 3 s and 1 s to show that nothing opens before 4 s have
 * passed. The version tests change the published version in the backend or the installed
 * versionName first. When the published version is newer, an update dialog appears instead of the
 * permission request.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;
import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

/** Launch: version gate, permissions, routing by the saved login. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Serves Version/android/version, which the splash reads before anything else.
     */
    @Rule
    public TestBackend backend = new TestBackend();

    /** Launches the splash, grants what it asks for, lets the 4 s pass; the screen it opens. */
    private String launch(String login) throws Exception {
        // With null no login is saved, and the splash routes to Login.
        if (login != null) StaticValues.SavePreferences("LOGIN", login, RuntimeEnvironment.getApplication());
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        final ShadowActivity shadow = shadowOf(splash);
        // The permission request comes only after the version read finishes, so this waits up to
        // 15 s for it.
        TestBackend.waitFor(() -> shadow.getLastRequestedPermission() != null, 15000);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)));
        shadowOf(splash.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so every requested permission
        // is reported as granted.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // After 3 s an explicit screen must not have started. Intents without a component may
        // pass, while any routed screen fails as too early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
            assertNull("opened before the delay", i.getComponent());
        }
        // One more second reaches the 4 s delay. The routed screen then starts and the splash
        // finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadow.getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void seededVersionRoutesToLoginAfterPermissionsAndDelay() throws Exception {
        assertEquals(Login_Activity.class.getName(), launch(null));
    }

    @Test
    public void savedClientLoginOpensClientHome() throws Exception {
        assertEquals(Client_Home_Activity.class.getName(), launch("CLIENT"));
    }

    @Test
    public void savedAdminLoginOpensAdminHome() throws Exception {
        assertEquals(Home_Activity.class.getName(), launch("ADMIN"));
    }

    @Test
    public void installedTwoDigitMinorVersionIsNewerThanPublishedOne() throws Exception {
        // The value is stored as JSON, hence the inner quotes that make it a string.
        backend.put("Version/android/version", "\"1.9\"");
        // Installed "1.10" against published "1.9" must count as newer, because minor 10 is above
        // 9. Launch therefore goes on to Login with no update dialog, where a text or decimal
        // comparison would rank 1.9 higher.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.10";
        assertEquals(Login_Activity.class.getName(), launch(null));
    }

    @Test
    public void versionReadRefusedStillGoesOn() throws Exception {
        // Even when the backend refuses to read Version, the launch still reaches Login.
        backend.restartDenyingRead("Version");
        assertEquals(Login_Activity.class.getName(), launch(null));
    }

    @Test
    public void newerPublishedVersionShowsUpdateDialog() throws Exception {
        // Publishing "1.1" must be seen as newer than the installed version, so the dialog comes
        // up before any permission request.
        backend.put("Version/android/version", "\"1.1\"");
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 15000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Application Update", shadowOf(dialog).getTitle().toString());
        assertNull(shadowOf(splash).getLastRequestedPermission());

        // The positive button opens the store details page for this package and finishes the
        // splash.
        ClientHomeTest.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + splash.getPackageName(), store.getDataString());
        assertTrue(splash.isFinishing());
    }
}
