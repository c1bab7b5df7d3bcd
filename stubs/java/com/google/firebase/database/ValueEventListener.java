// Stand-in for the unserved Firebase SDK (com.google.firebase.database): the listener the
// stand-in Query hands the legacy client's callbacks on to.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
