/*
 * Robolectric tests of StaticValues' form checks on TextInputEditText fields and of its stored
 * login list. field() builds a themed field holding the given text. Each check returns a boolean
 * and, on failure, sets an error message on the field, which the tests read back. The last test
 * saves two username~~password entries and checks lookup and removal by exact username.
 */
package com.renrenor.dnc_customer_ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.view.ContextThemeWrapper;

import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The form checks and the remembered logins the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StaticValuesTest {

    /**
     * The application context is shared by the fields and by the preference calls.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    private TextInputEditText field(String text) {
        // Wrapped in AppTheme, so the design-library field gets its theme attributes.
        TextInputEditText field = new TextInputEditText(new ContextThemeWrapper(app, R.style.AppTheme));
        field.setText(text);
        return field;
    }

    @Test
    public void emailValidation() {
        // Surrounding spaces are accepted, and an empty address passes as well.
        assertTrue(StaticValues.emailValidation(field(" john@example.com ")));
        assertTrue(StaticValues.emailValidation(field("sarah.lee@mail.example.org")));
        assertTrue(StaticValues.emailValidation(field(""))); // the e-mail may be left out
        // Each malformed address fails and leaves the same error text on its field.
        for (String bad : new String[]{"john@example", "john.example.com", "john@@example.com", "jo hn@example.com"}) {
            TextInputEditText email = field(bad);
            assertFalse(bad, StaticValues.emailValidation(email));
            assertEquals("Enter correct e-mail address.", email.getError().toString());
        }
    }

    @Test
    public void mobileValidationWantsTenDigits() {
        assertTrue(StaticValues.mobileValidation(field("5550100101")));
        // Exactly ten digits are required: nine, eleven and empty all fail.
        for (String bad : new String[]{"", "555010010", "55501001011"}) {
            TextInputEditText mobile = field(bad);
            assertFalse(bad, StaticValues.mobileValidation(mobile));
            assertEquals("Enter correct mobile number.", mobile.getError().toString());
        }
    }

    @Test
    public void passwordsValidationClearsAMismatchedConfirmation() {
        // " secret1" matches "secret1", so the two entries are compared after trimming.
        assertTrue(StaticValues.passwordsValidation(field("secret1"), field(" secret1")));
        TextInputEditText confirm = field("secret2");
        assertFalse(StaticValues.passwordsValidation(field("secret1"), confirm));
        // A mismatch empties the confirmation field as well as setting its error.
        assertEquals("", confirm.getText().toString());
        assertEquals("Enter correct password.", confirm.getError().toString());
    }

    @Test
    public void mandatoryFieldAndHasValue() {
        // Text of only spaces counts as empty for a mandatory field.
        TextInputEditText blank = field("   ");
        assertFalse(StaticValues.MandatoryField(blank));
        assertEquals("Mandatory Field", blank.getError().toString());
        assertTrue(StaticValues.MandatoryField(field("x")));
        // hasValue rejects null, blank text and the word "null", even padded with spaces.
        for (String empty : new String[]{null, "", "  ", "null", " null "}) {
            assertFalse(empty, StaticValues.hasValue(empty));
        }
        assertTrue(StaticValues.hasValue("CLIENT"));
    }

    @Test
    public void rememberedLoginsAreKeptPerUsername() {
        // Each entry is a username and password joined by "~~", and both entries are saved under
        // the one key "Login_users".
        StaticValues.SaveUsername("Login_users", "acme~~acme123", app);
        StaticValues.SaveUsername("Login_users", "bluefin~~bluefin123", app);
        assertEquals("acme123", StaticValues.GetPassword("Login_users", "acme", app));
        assertEquals("bluefin123", StaticValues.GetPassword("Login_users", "bluefin", app));
        // "acm" is a prefix of "acme" yet finds nothing, so a lookup matches the whole username.
        assertNull(StaticValues.GetPassword("Login_users", "acm", app));

        // Removing acme leaves bluefin's entry in place.
        StaticValues.RemoveUsername("Login_users", "acme", app);
        assertNull(StaticValues.GetPassword("Login_users", "acme", app));
        assertEquals("bluefin123", StaticValues.GetPassword("Login_users", "bluefin", app));
    }
}
