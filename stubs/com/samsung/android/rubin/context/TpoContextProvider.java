package com.samsung.android.rubin.context;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the device's context provider, content://com.samsung.android.rubin.context.tpocontext:
 * "registered" lists the contexts the user lets apps follow (one row per context name; insert and
 * delete change it); an update of "current" with a context value (BEFORE_BEDTIME,
 * PROBABLY_ASLEEP, WAKEUP) makes the provider broadcast ACTION_PROVIDER_CHANGED with that
 * context in the extra tpo_context.
 */
public class TpoContextProvider extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.rubin.context.tpocontext";
    public static final Set<String> REGISTERED = new LinkedHashSet<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"context"});
        synchronized (REGISTERED) {
            for (String context : REGISTERED) {
                cursor.addRow(new Object[]{context});
            }
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        synchronized (REGISTERED) {
            REGISTERED.add(values.getAsString("context"));
        }
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        synchronized (REGISTERED) {
            int count = REGISTERED.size();
            REGISTERED.clear();
            return count;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        getContext().sendBroadcast(new Intent(Intent.ACTION_PROVIDER_CHANGED, uri)
                .putExtra("tpo_context", values.getAsString("context")));
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
