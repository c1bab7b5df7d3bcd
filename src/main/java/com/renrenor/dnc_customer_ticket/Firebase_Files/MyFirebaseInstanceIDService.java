package com.renrenor.dnc_customer_ticket.Firebase_Files;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

@SuppressWarnings("deprecation")
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Set in onCreate and again in onTokenRefresh; null until one of them has run, and shared by
     * every user of the class.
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
    }


    public void SendTokenToRegister(){

    }

}
