/*
 * Keeps this device's push token in a static field and writes it to the signed-in user's record in
 * Firebase Realtime Database. The token is read when the service is created and again on each
 * refresh callback. Each read is followed by SendTokenToRegister, which picks the client or admin
 * path from the stored "LOGIN" preference.
 */
package com.renrenor.dnc_customer_ticket.Firebase_Files;

import android.util.Log;

import com.renrenor.dnc_customer_ticket.Static_Files.StaticValues;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

@SuppressWarnings("deprecation")
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Static, so the last token read stays visible outside this instance; SendTokenToRegister
     * reads it, so it must be assigned before that call.
     */
    public static String token;

    @Override
    public void onCreate() {
        super.onCreate();

        token = FirebaseInstanceId.getInstance().getToken();

        Log.e("FCM_Token", " : " + token);
        Log.e("Task" , " : " + token);

        SendTokenToRegister();
    }


    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        token = FirebaseInstanceId.getInstance().getToken();
        SendTokenToRegister();
    }


    /** Writes the current token to the signed-in client's or admin's record; nobody signed in: nothing. */
    public void SendTokenToRegister(){
        // A null preference becomes the text "null" through the "" + prefix, and that text matches
        // neither branch.
        String login_type = "" + StaticValues.GetPreferences("LOGIN", this);
        if (login_type.equalsIgnoreCase("CLIENT")) {
            // Only the client branch also keeps the token in local preferences.
            StaticValues.SavePreferences("client_device_id", "" + token, this);
            FirebaseDatabase.getInstance().getReference("Clients").child("" + StaticValues.GetPreferences("client_KEY", this))
                    .child("client_device_id").setValue(token);
        } else if (login_type.equalsIgnoreCase("ADMIN")) {
            FirebaseDatabase.getInstance().getReference("Admin").child("" + StaticValues.GetPreferences("admin_username", this))
                    .child("deviceID").setValue("" + token);
        }
    }

}
