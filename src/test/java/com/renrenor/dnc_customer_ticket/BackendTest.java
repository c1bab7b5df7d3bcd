/*
 * Logs a seeded client in through Login_Activity's form. It checks that Client_Home_Activity is
 * started, that the LOGIN and client_KEY preferences are saved, and that the device token ends up
 * in that client's record. The Firebase instance-ID service is set up first so its static token is
 * filled before the login reads it.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.Firebase_Files.MyFirebaseInstanceIDService;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stand-in backend end to end: a seeded client logs in through the Realtime Database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    @Rule
    public TestBackend backend = new TestBackend();

    @Test
    public void clientLoginOpensClientHomeAndWritesDeviceId() throws Exception {
        // setupService creates the service; the assertion below relies on that filling the static
        // token.
        Robolectric.setupService(MyFirebaseInstanceIDService.class);
        final String token = MyFirebaseInstanceIDService.token;
        assertNotNull(token);

        Login_Activity activity = Robolectric.buildActivity(Login_Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_username)).setText("acme");
        ((EditText) activity.findViewById(R.id.login_password)).setText("acme123");
        activity.findViewById(R.id.next).performClick();

        // ClientHomeTest.next yields the Intent the login screen started.
        assertEquals(Client_Home_Activity.class.getName(), ClientHomeTest.next(activity).getComponent().getClassName());
        assertEquals("CLIENT", StaticValues.GetPreferences("LOGIN", activity));
        assertEquals("-NqA7xK2pLm4Rt8Vw1Ya", StaticValues.GetPreferences("client_KEY", activity));
        // The token is written to the database asynchronously, so the test waits up to 15 s for
        // the client's client_device_id to equal it instead of checking at once.
        TestBackend.waitFor(() -> token.equals(backend.get("Clients/-NqA7xK2pLm4Rt8Vw1Ya/client_device_id")), 15000);
    }
}
