/*
 * Covers signing in. signIn builds a fresh Login_Activity, fills the username, password and
 * remember box, and taps next. passwordStep opens Login_2_Activity with USERNAME and PASSWORD
 * extras, checks that the password was prefilled, and taps sign in. Outcomes are read from the
 * next started activity, from StaticValues preferences and from backend records. Token tests clear
 * the static MyFirebaseInstanceIDService.token and compare against FirebaseInstanceId's token.
 * refresh stores a new token and calls onTokenRefresh, which should write it to whoever is signed
 * in.
 */
package com.renrenor.dnc_customer_ticket;

import static com.renrenor.dnc_customer_ticket.ClientHomeTest.click;
import static com.renrenor.dnc_customer_ticket.ClientHomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.renrenor.dnc_customer_ticket.Admin.Home_Activity;
import com.renrenor.dnc_customer_ticket.Client.Client_Home_Activity;
import com.renrenor.dnc_customer_ticket.Firebase_Files.MyFirebaseInstanceIDService;
import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login_Activity, the password step Login_2_Activity and the device token. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public TestBackend backend = new TestBackend();

    /**
     * The latest Login_Activity; signIn and the rebuild in the remember test replace it, and field
     * always reads from the current one.
     */
    private Login_Activity login;

    private EditText field(int id) {
        return (EditText) login.findViewById(id);
    }

    /**
     * Every call builds a new activity, so earlier field text or errors never carry over.
     */
    private void signIn(String username, String password, boolean remember) {
        login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        field(R.id.login_username).setText(username);
        field(R.id.login_password).setText(password);
        ((CheckBox) login.findViewById(R.id.login_remember_me)).setChecked(remember);
        click(login.findViewById(R.id.next));
    }

    private Login_2_Activity passwordStep(String username, String password) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Login_2_Activity.class)
                .putExtra("USERNAME", username).putExtra("PASSWORD", password);
        Login_2_Activity a = Robolectric.buildActivity(Login_2_Activity.class, i).setup().get();
        // The PASSWORD extra must be prefilled into the password field before sign in is tapped.
        assertEquals(password, ((EditText) a.findViewById(R.id.login_password)).getText().toString());
        click(a.findViewById(R.id.sign_in));
        return a;
    }

    /** The host hands this install's token in a new value, as it does when the token changes. */
    private static void refresh(MyFirebaseInstanceIDService service, String token) {
        // commit writes synchronously, so the new token is stored before onTokenRefresh runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
        service.onTokenRefresh();
    }

    @Test
    public void rememberedClientLoginWritesThisInstallsTokenAndFillsPasswordAfterLogout() throws Exception {
        MyFirebaseInstanceIDService.token = null; // a push tap opened the app, so the splash never ran
        // The library's own token is the value every later write is expected to carry.
        final String token = FirebaseInstanceId.getInstance().getToken();
        signIn("acme", "acme123", true);
        Intent home = next(login);
        assertEquals(Client_Home_Activity.class.getName(), home.getComponent().getClassName());
        assertEquals("CLIENT", StaticValues.GetPreferences("LOGIN", login));
        // The client's domain list is saved as one string joined by "~~".
        assertEquals("acmeweb.com~~acme-shop.com", StaticValues.GetPreferences("client_domain_url_list", login));
        assertEquals(token, StaticValues.GetPreferences("client_device_id", login));
        // The backend write is asynchronous, so the test polls the client's record.
        TestBackend.waitFor(() -> token.equals(backend.get("Clients/" + ClientHomeTest.ACME + "/client_device_id")), 15000);
        // Builds the client home from the very intent login started, so Logout runs with the real
        // saved preferences.
        Client_Home_Activity client = Robolectric.buildActivity(Client_Home_Activity.class, home).setup().get();
        assertTrue(shadowOf(client).clickMenuItem(R.id.action_settings)); // Logout

        login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        // Focusing the username first makes the later focus move count as the username losing
        // focus, which fills in the remembered password.
        field(R.id.login_username).requestFocus();
        field(R.id.login_username).setText("acme");
        field(R.id.login_password).requestFocus(); // the username loses focus
        assertEquals("acme123", field(R.id.login_password).getText().toString());
    }

    @Test
    public void deactivatedClientGetsDialogWithCall() throws Exception {
        signIn("oldretail", "old123", false);
        final AlertDialog[] shown = new AlertDialog[1]; // after the "Loading" progress
        // ProgressDialog is itself an AlertDialog, so the loading progress is skipped until the
        // real dialog appears.
        TestBackend.waitFor(() -> (shown[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && !(shown[0] instanceof ProgressDialog), 15000);
        AlertDialog dialog = shown[0];
        assertEquals("Your Account Has Been Deactivated.", shadowOf(dialog).getTitle().toString());
        assertNull(StaticValues.GetPreferences("LOGIN", login));
        // The positive button dials the number shown in the deactivation dialog.
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent call = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:5550100100", call.getDataString());
    }

    @Test
    public void wrongPasswordShowsToastAndClearsFields() throws Exception {
        signIn("acme", "wrong", false);
        // The refusal arrives after the backend lookup, so the test polls for its toast.
        TestBackend.waitFor(() -> "Invalied Username Or Password".equals(ShadowToast.getTextOfLatestToast()), 15000);
        assertEquals("", field(R.id.login_username).getText().toString());
        assertEquals("", field(R.id.login_password).getText().toString());
        // No screen is started and no login is saved after a wrong password.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(StaticValues.GetPreferences("LOGIN", login));
    }

    @Test
    public void adminLoginOpensAdminHomeAndWritesDeviceId() throws Exception {
        // With the static token cleared, the login has to fetch the token itself before writing
        // the admin's deviceID.
        MyFirebaseInstanceIDService.token = null;
        final String token = FirebaseInstanceId.getInstance().getToken();
        signIn("admin", "admin123", false);
        assertEquals(Home_Activity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("ADMIN", StaticValues.GetPreferences("LOGIN", login));
        TestBackend.waitFor(() -> token.equals(backend.get("Admin/admin/deviceID")), 15000);
    }

    /** The token at service start, and a changed token reaching the signed-in admin's or client's record. */
    @Test
    public void refreshedTokenReachesSignedInAdminThenClient() throws Exception {
        // setupService runs the service's creation, which already stores the current token in the
        // static field.
        MyFirebaseInstanceIDService service = Robolectric.setupService(MyFirebaseInstanceIDService.class);
        assertEquals(FirebaseInstanceId.getInstance().getToken(), MyFirebaseInstanceIDService.token);
        refresh(service, "fcm-nobody"); // nobody signed in: nothing to write
        signIn("admin", "admin123", false);
        // Waiting for the home screen makes sure the ADMIN login is saved before the token
        // changes.
        next(login);
        refresh(service, "fcm-admin");
        TestBackend.waitFor(() -> "fcm-admin".equals(backend.get("Admin/admin/deviceID")), 15000);

        // A client now signs in over the admin's login, so the next refresh must go to the
        // client's record.
        signIn("bluefin", "bluefin123", false);
        next(login);
        refresh(service, "fcm-client");
        assertEquals("fcm-client", MyFirebaseInstanceIDService.token);
        // The refresh also updates the client's saved device id in preferences, not only the
        // backend record.
        assertEquals("fcm-client", StaticValues.GetPreferences("client_device_id", login));
        TestBackend.waitFor(() -> "fcm-client".equals(backend.get("Clients/" + ClientHomeTest.BLUEFIN + "/client_device_id")), 15000);
    }

    @Test
    public void emptyFieldsAreMandatory() {
        // With both fields empty only the username error is set; the password check is reached
        // after the username is filled.
        signIn("", "", false);
        assertEquals("Mandatory Field", field(R.id.login_username).getError().toString());
        field(R.id.login_username).setText("acme");
        click(login.findViewById(R.id.next));
        assertEquals("Mandatory Field", field(R.id.login_password).getError().toString());
        // No dialog means no backend lookup was started for the incomplete form.
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void eyeShowsAndHidesPassword() {
        login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        click(login.findViewById(R.id.login_show_password));
        assertTrue(field(R.id.login_password).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // Both the shown and hidden states keep the text input class; only the transformation
        // method changes.
        assertEquals(InputType.TYPE_CLASS_TEXT, field(R.id.login_password).getInputType() & InputType.TYPE_MASK_CLASS);
        click(login.findViewById(R.id.login_show_password));
        assertTrue(field(R.id.login_password).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(InputType.TYPE_CLASS_TEXT, field(R.id.login_password).getInputType() & InputType.TYPE_MASK_CLASS);
    }

    @Test
    public void passwordStepChecksAdminPassword() throws Exception {
        // A wrong admin password in the second step sends the user back to login without saving a
        // login type.
        Login_2_Activity a = passwordStep("admin", "not-the-password");
        assertEquals(Login_Activity.class.getName(), next(a).getComponent().getClassName());
        assertNull(StaticValues.GetPreferences("LOGIN", a));
        // The username "Admin" with a capital A still opens the admin home.
        a = passwordStep("Admin", "admin123");
        assertEquals(Home_Activity.class.getName(), next(a).getComponent().getClassName());
        assertEquals("ADMIN", StaticValues.GetPreferences("LOGIN", a));
    }

    @Test
    public void passwordStepSignsInClient() throws Exception {
        MyFirebaseInstanceIDService.token = null; // the token service has not run yet
        final String token = FirebaseInstanceId.getInstance().getToken();
        Login_2_Activity a = passwordStep("bluefin", "bluefin123");
        assertEquals(Client_Home_Activity.class.getName(), next(a).getComponent().getClassName());
        // The client's clientId from its record is stored in preferences on sign in.
        assertEquals("S_20243161710582000000", StaticValues.GetPreferences("clientId", a));
        assertEquals(token, StaticValues.GetPreferences("client_device_id", a));
        TestBackend.waitFor(() -> token.equals(backend.get("Clients/" + ClientHomeTest.BLUEFIN + "/client_device_id")), 15000);
    }

    @Test
    public void passwordStepWrongPasswordReturnsToLogin() throws Exception {
        // A wrong client password also returns to login and saves nothing.
        Login_2_Activity a = passwordStep("acme", "nope");
        assertEquals(Login_Activity.class.getName(), next(a).getComponent().getClassName());
        assertNull(StaticValues.GetPreferences("LOGIN", a));
    }
}
