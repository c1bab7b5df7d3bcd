// Stand-in for the unserved Firebase Instance ID SDK: one token per install, made once from a
// random UUID and kept in SharedPreferences of its own (so clearing the app's default preferences
// keeps it).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.provider.FirebaseInitProvider;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        SharedPreferences preferences = FirebaseInitProvider.context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = "fcm-" + UUID.randomUUID();
            preferences.edit().putString("token", token).commit();
        }
        return token;
    }
}
