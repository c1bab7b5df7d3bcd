// Stand-in for the unserved Firebase Messaging SDK: the service base class. The host (Google Play
// services) delivers a message by calling onMessageReceived; runs and tests do the same.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
