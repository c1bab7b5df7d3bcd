// Stand-in for the unserved Firebase SDK (com.google.firebase.database): hands on to the legacy
// client com.firebase.client.Firebase.
package com.google.firebase.database;

import com.firebase.client.Firebase;

public class DatabaseReference extends Query {

    private final Firebase ref;

    DatabaseReference(Firebase ref) {
        super(ref);
        this.ref = ref;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(ref.child(path));
    }

    public void setValue(Object value) {
        ref.setValue(value);
    }
}
