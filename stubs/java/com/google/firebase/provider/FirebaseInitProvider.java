// Stand-in for the unserved Firebase SDK's init provider: created by Android before any screen,
// it gives the legacy client com.firebase.client.Firebase its Android context (so a screen opened
// directly works before Splash_Activity ran) and keeps the application context for the other
// stand-ins.
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.firebase.client.Firebase;

public class FirebaseInitProvider extends ContentProvider {

    public static Context context;

    @Override
    public boolean onCreate() {
        context = getContext().getApplicationContext();
        Firebase.setAndroidContext(context);
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
