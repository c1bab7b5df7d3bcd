/*
 * Static helpers shared across the app, holding no state of their own. Form checks put focus and
 * an error message on a failing input field. Other helpers wrap the default SharedPreferences,
 * including a login list kept as one string set of "username~~password" entries. The set helpers
 * copy the stored set into a new HashSet, change the copy and write it back. sendNotification
 * sends a push request through the Retrofit client without waiting for it.
 */
package com.renrenor.dnc_customer_ticket.Static_Files;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.TextInputEditText;
import android.util.Log;
import android.widget.EditText;

import com.renrenor.dnc_customer_ticket.Notification.Retrofit.ApiClient;
import com.renrenor.dnc_customer_ticket.Notification.Retrofit.ApiInterface;
import com.renrenor.dnc_customer_ticket.Notification.Retrofit.RequestNotificaton;
import com.renrenor.dnc_customer_ticket.Notification.Retrofit.SendNotificationModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaticValues {

    // Base URL of the Realtime Database, read on each call (runs and tests point it at the local server)
    public static String databaseUrl() {
        return System.getProperty("firebase.url", "https://YOUR_PROJECT_ID.firebaseio.com");
    }

    // True when dotted version a is at least b, part by part as numbers, so "1.10" is above "1.9"
    public static boolean versionAtLeast(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // split takes a regex, hence the escaped dot. Each part is read as an integer and a
            // missing part counts as 0. So "1.2" against "1.2.0" compares 1=1, 2=2, 0=0 and
            // returns true. A non-numeric or empty part makes parseInt throw
            // NumberFormatException.
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return true;
    }

    public static boolean passwordsValidation(TextInputEditText password, TextInputEditText cpassword) {
        String p1 = password.getText().toString().trim();
        String p2 = cpassword.getText().toString().trim();
        // Both values are trimmed first, so "abc " and "abc" count as equal; on a mismatch only
        // the confirmation field is cleared and flagged.
        if (!p1.equals(p2)) {
            cpassword.requestFocus();
            cpassword.setText("");
            cpassword.setError("Enter correct password.");
            return false;
        } else
            return true;

    }


    public static boolean emailValidation(TextInputEditText email) {
        String emailPattern = email.getText().toString().trim();
        Pattern pattern1 = Pattern.compile("[a-zA-Z0-9._-]+@[a-z]+\\"
                + ".+[a-z]+");
        Matcher matcher1 = pattern1.matcher(emailPattern);
        Pattern pattern2 = Pattern.compile("[a-zA-Z0-9._-]+@[a-z]+\\"
                + ".+[a-z]+\\.+[a-z]+");
        Matcher matcher2 = pattern2.matcher(emailPattern);
        // An empty address passes, so the field is optional; only non-empty text is matched.
        if (emailPattern.isEmpty()) {
            return true;
        } else if (matcher1.matches() == false && matcher2.matches() == false) {
            email.requestFocus();
            email.setError("Enter correct e-mail address.");
            return false;
        } else
            return true;
    }

    public static boolean mobileValidation(TextInputEditText mobile) {
        String number = mobile.getText().toString().trim();
        // Only the trimmed length is tested: exactly ten characters pass, and an empty field
        // fails.
        if (number.isEmpty() || number.length() != 10) {
            mobile.requestFocus();
            mobile.setError("Enter correct mobile number.");
            return false;
        } else
            return true;

    }



    public static Set<String> GetPreferencesSet(String key,Context context ) {
        SharedPreferences sharedPreferencesmain = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns null when the key was never saved. Android requires that the returned set not be
        // modified, which is why the other set helpers copy it first.
        return sharedPreferencesmain.getStringSet(key, null);
    }


    public static void SaveUsername(String key, String entry,Context context ) {
                Set<String> entries = new HashSet<>();
                SharedPreferences sharedPreferencesmain = PreferenceManager.getDefaultSharedPreferences(context);
                SharedPreferences.Editor editorMain = sharedPreferencesmain.edit();
                try {
                    // The stored set is copied rather than edited in place, since the set Android
                    // returns must not be changed and writing back that same instance is not
                    // guaranteed to be saved.
                    Set<String> saved = sharedPreferencesmain.getStringSet(key, null);
                    if (saved != null) {
                        entries.addAll(saved);
                    }
                } catch (Exception ex) {
                    Log.d("Exception", " : " + ex.getMessage());
                }
                // Set semantics drop an exact duplicate, but an entry with the same username and a
                // different password is kept alongside the old one; commit writes synchronously.
                entries.add(entry);
                editorMain.putStringSet(key, entries);
                editorMain.commit();
    }

    public static String GetPassword(String key, String username,Context context) {
        SharedPreferences sharedPreferencesmain = PreferenceManager.getDefaultSharedPreferences(context);
        Set<String> entries = new HashSet<>();
        String data = null;
        try {
            Set<String> saved = sharedPreferencesmain.getStringSet(key, null);
            if (saved != null) {
                entries.addAll(saved);
            }
        } catch (Exception ex) {
            Log.d("Exception", " : " + ex.getMessage());
        }

        List<String> entryList = new ArrayList<String>(entries);

        // entries are stored as "username~~password"
        for (int i = 0; i < entryList.size(); i++) {
            String entry = entryList.get(i);
            // "ann~~pw1" splits to [ann, pw1] and gives pw1. A matching entry must contain ~~, or
            // separate[1] is out of bounds. A password holding ~~ is cut there: "ann~~a~~b" gives
            // "a".
            String[] separate = entry.split("~~");

            // The loop does not stop at a match, so with several entries for one username the one
            // the HashSet yields last is returned; with none, null.
            if (separate[0].equals(username)) {
                data = separate[1];
            }
        }
        return data;
    }

    public static void RemoveUsername(String key, String username,Context context) {

        SharedPreferences sharedPreferencesmain = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editorMain = sharedPreferencesmain.edit();
        Set<String> entries = new HashSet<>();
        try {
            Set<String> saved = sharedPreferencesmain.getStringSet(key, null);
            if (saved != null) {
                entries.addAll(saved);
            }
        } catch (Exception ex) {
            Log.d("Exception", " : " + ex.getMessage());
        }

        List<String> entryList = new ArrayList<String>(entries);
        if (!entryList.isEmpty()) {
            String slectedItem = null;
            for (int i = 0; i < entryList.size(); i++) {
                String entry = entryList.get(i);
                String[] separate = entry.split("~~");
                if (separate[0].equals(username)) {
                    // The index is kept as text and parsed back to an int, so remove(int) removes
                    // by position; only the last matching entry found is removed.
                    slectedItem = i + "";
                }
            }
            if (slectedItem != null) {
                entryList.remove(Integer.parseInt(slectedItem));
            }
        }
        // The set is written back even when nothing matched, so a missing key ends up stored as an
        // empty set.
        entries.clear();
        entries.addAll(entryList);

        editorMain.putStringSet(key, entries);
        editorMain.commit();
    }




    public static boolean MandatoryField(EditText field) {
        String a = field.getText().toString().trim();
        if ((a.isEmpty())) {
            field.requestFocus();
            field.setError("Mandatory Field");
            return false;
        } else
            return true;
    }


    public static boolean hasValue(String a) {
        // Null, blank text and the literal text "null" after trimming (so " null " too) all count
        // as having no value.
        if ((a != null) && (a.trim().length() != 0) && (!a.trim().equals("null")))
            return true;
        else
            return false;

    }

    public static void SavePreferences(String key, String value,Context context) {
        SharedPreferences sharedPreferencesmain = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editorMain = sharedPreferencesmain.edit();
        editorMain.putString(key, value);
        // apply writes to disk in the background but updates memory at once, so a read right after
        // still sees the new value.
        editorMain.apply();
    }

    public static void RemovePreferences(String key,Context context) {
        SharedPreferences sharedPreferencesmain = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editorMain = sharedPreferencesmain.edit();
        editorMain.remove(key);
        editorMain.apply();
    }

    public static void RemoveALLPreferences(Context context) {
        SharedPreferences sharedPreferencesmain = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editorMain = sharedPreferencesmain.edit();
        // The logins kept by "Remember me" stay
        Set<String> loginUsers = sharedPreferencesmain.getStringSet("Login_users", null);
        // Android runs an editor's clear before its puts whatever the call order, so the login set
        // survives; if it was null, the put acts as a remove and the key stays absent.
        editorMain.clear();
        editorMain.putStringSet("Login_users", loginUsers);
        editorMain.apply();
    }


    public static String GetPreferences(String key,Context context) {
        SharedPreferences sharedPreferencesmain = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferencesmain.getString(key, null);
    }

    public static void sendNotification(String token, String what, String where, String who,String image) {

        // Concatenation turns a null argument into the text "null"; the model receives where,
        // what, who, image in that order.
        SendNotificationModel sendNotificationModel = new SendNotificationModel("" + where, "" + what, "" + who,""+image);
        RequestNotificaton requestNotificaton=new RequestNotificaton();
        requestNotificaton.setSendNotificationModel(sendNotificationModel);

        requestNotificaton.setToken(token);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);

        Call<ResponseBody> call = apiService.sendChatNotification(requestNotificaton);
        // enqueue sends asynchronously and returns at once; success only logs, and the caller
        // never hears of a failure.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d("kkkk","done");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }
}
