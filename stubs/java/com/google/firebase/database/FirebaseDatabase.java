// Stand-in for the unserved Firebase SDK (com.google.firebase.database): hands on to the legacy
// client com.firebase.client.Firebase at the base URL of System property firebase.url.
package com.google.firebase.database;

import com.firebase.client.Firebase;

public class FirebaseDatabase {

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(new Firebase(System.getProperty("firebase.url", "https://YOUR_PROJECT_ID.firebaseio.com")));
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
