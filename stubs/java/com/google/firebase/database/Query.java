// Stand-in for the unserved Firebase SDK (com.google.firebase.database): hands on to the legacy
// client's com.firebase.client.Query.
package com.google.firebase.database;

import com.firebase.client.FirebaseError;

public class Query {

    final com.firebase.client.Query query;

    Query(com.firebase.client.Query query) {
        this.query = query;
    }

    public Query orderByChild(String path) {
        return new Query(query.orderByChild(path));
    }

    public Query equalTo(String value) {
        return new Query(query.equalTo(value));
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        query.addListenerForSingleValueEvent(new com.firebase.client.ValueEventListener() {
            @Override
            public void onDataChange(com.firebase.client.DataSnapshot snapshot) {
                listener.onDataChange(new DataSnapshot(snapshot));
            }

            @Override
            public void onCancelled(FirebaseError error) {
                // The DatabaseError passed on wraps the legacy error but offers no getMessage or
                // getCode, unlike the Firebase SDK's.
                listener.onCancelled(new DatabaseError(error));
            }
        });
    }
}
