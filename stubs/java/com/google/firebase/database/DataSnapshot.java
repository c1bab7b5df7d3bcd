// Stand-in for the unserved Firebase SDK (com.google.firebase.database): hands on to the legacy
// client's com.firebase.client.DataSnapshot.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each call straight to the wrapped legacy snapshot; getChildren wraps every child into a
 * new list before returning.
 */
public class DataSnapshot {

    private final com.firebase.client.DataSnapshot snapshot;

    DataSnapshot(com.firebase.client.DataSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public boolean exists() {
        return snapshot.exists();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (com.firebase.client.DataSnapshot child : snapshot.getChildren()) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    public String getKey() {
        return snapshot.getKey();
    }

    public Object getValue() {
        return snapshot.getValue();
    }
}
