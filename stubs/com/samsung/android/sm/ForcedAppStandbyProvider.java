package com.samsung.android.sm;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the device's forced-app-standby providers,
 * content://com.samsung.android.sm/ForcedAppStandby and
 * content://com.sec.android.sdhms.fasprovider/ForcedAppStandby: one list of apps (package_name,
 * uid) with their restriction mode (0 active, 1 asleep), reason and new flag, kept in SQLite and
 * served under both authorities. Every change is reported on both URIs.
 */
public class ForcedAppStandbyProvider extends ContentProvider {
    public static final String[] AUTHORITIES = {"com.samsung.android.sm", "com.sec.android.sdhms.fasprovider"};
    public static final String TABLE = "ForcedAppStandby";

    public static DbHelper helper;

    public static class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context) {
            super(context, "forced_app_standby.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " package_name TEXT NOT NULL, uid INTEGER NOT NULL, mode INTEGER DEFAULT 0,"
                    + " reason TEXT, new INTEGER DEFAULT 0, UNIQUE(package_name, uid))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        synchronized (ForcedAppStandbyProvider.class) {
            if (helper == null) {
                helper = new DbHelper(getContext().getApplicationContext());
            }
        }
        return true;
    }

    private static void checkUri(Uri uri) {
        if (!TABLE.equals(uri.getLastPathSegment())) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
    }

    private void notifyChanged() {
        for (String authority : AUTHORITIES) {
            getContext().getContentResolver().notifyChange(Uri.parse("content://" + authority + "/" + TABLE), null);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        checkUri(uri);
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkUri(uri);
        long id = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        notifyChanged();
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Inserts all rows in one transaction and reports the change once.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        checkUri(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues row : values) {
                db.insertWithOnConflict(TABLE, null, row, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChanged();
        return values.length;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        checkUri(uri);
        int count = helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        if (count > 0) {
            notifyChanged();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        checkUri(uri);
        int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        if (count > 0) {
            notifyChanged();
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
