// Stand-in for the unserved Firebase SDK (com.google.firebase.database): hands on to the legacy
// client's com.firebase.client.FirebaseError.
package com.google.firebase.database;

import com.firebase.client.FirebaseError;

public class DatabaseError {

    private final FirebaseError error;

    DatabaseError(FirebaseError error) {
        this.error = error;
    }
}
