/*
 * A lazily created singleton that maps the AnomalyDao operations onto ContentResolver calls
 * against the DbContract URIs. Every anomaly read goes through queryAnomalies, and every
 * single-column read (white list, distinct packages) goes through queryColumn. Inserts use
 * ContentValues keys that must match the provider's column names, and deletes return the row
 * counts the provider reports.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import app.base.core.data.provider.DbContract;

import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

/**
 * The anomaly data, read and written through AnomalyProvider.
 */
public class AnomalyRepository implements AnomalyDao {
    /**
     * 30 days in ms is 30×24×60×60×1000 = 2,592,000,000, which is above Integer.MAX_VALUE; the
     * leading 30L keeps the product in long arithmetic.
     */
    public static final long MAX_DATA_AGE = 30L * 24 * 60 * 60 * 1000;
    /**
     * The names are qualified with the anomaly table so they stay unambiguous when a selection
     * also refers to the package table. Their order fixes the cursor indexes that queryAnomalies
     * reads.
     */
    public static final String[] ANOMALY_COLUMNS = {"anomaly.package_name", "anomaly_type", "received_timestamp"};
    /**
     * SQL BETWEEN includes both ends, so an anomaly received exactly at from or at to is returned.
     */
    public static final String IN_RANGE = "anomaly.received_timestamp BETWEEN ? AND ?";

    public static AnomalyRepository instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AnomalyRepository getInstance() {
        if (instance == null) {
            instance = new AnomalyRepository();
        }
        return instance;
    }

    @Override
    public void addAnomaly(Context context, Anomaly anomaly, int configUid, long configKey) {
        ContentValues values = new ContentValues();
        values.put("package_name", anomaly.getPackageName());
        values.put("anomaly_type", anomaly.getType());
        values.put("received_timestamp", anomaly.getTime());
        values.put("config_uid", configUid);
        values.put("config_key", configKey);
        context.getContentResolver().insert(DbContract.AnomalyContract.CONTENT_URI, values);
    }

    @Override
    public ArrayList<Anomaly> getAnomaliesInRange(Context context, long from, long to) {
        return queryAnomalies(context, DbContract.AnomalyContract.CONTENT_URI, IN_RANGE,
                new String[]{String.valueOf(from), String.valueOf(to)});
    }

    @Override
    public ArrayList<Anomaly> getFilteredAnomalies(Context context, long from, long to, boolean includeAll) {
        return queryAnomalies(context, DbContract.AnomalyContract.CURRENT_URI,
                includeAll ? IN_RANGE : IN_RANGE + " AND package.cur_stat = 0",
                new String[]{String.valueOf(from), String.valueOf(to)});
    }

    @Override
    public ArrayList<Anomaly> getAppAnomalies(Context context, String packageName, long from, long to) {
        return queryAnomalies(context, DbContract.AnomalyContract.CONTENT_URI,
                "anomaly.package_name = ? AND " + IN_RANGE,
                new String[]{packageName, String.valueOf(from), String.valueOf(to)});
    }

    @Override
    public ArrayList<String> getPackageNames(Context context) {
        return queryColumn(context, DbContract.WhitelistContract.CONTENT_URI, "package_name");
    }

    @Override
    public boolean isAppAllowed(Context context, String packageName) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        try {
            context.getContentResolver().insert(DbContract.WhitelistContract.CONTENT_URI, values);
        } catch (SQLException alreadyListed) {
            // the package is on the list already
        }
        // Reading the list back makes the result reflect what is stored, whether the insert
        // succeeded or threw.
        return getPackageNames(context).contains(packageName);
    }

    @Override
    public int countAnomalies(Context context, String packageName) {
        // This deletes from the white list, not from the anomaly table; the count is 0 when the
        // package was not listed.
        return context.getContentResolver().delete(DbContract.WhitelistContract.CONTENT_URI,
                "package_name = ?", new String[]{packageName});
    }

    @Override
    public int removeInvalidAnomalies(Context context) {
        int removed = 0;
        PackageManager packageManager = context.getPackageManager();
        // DISTINCT in the projection means each package is checked once, however many anomalies it
        // has.
        for (String packageName : queryColumn(context, DbContract.AnomalyContract.CONTENT_URI, "DISTINCT package_name")) {
            try {
                // Only a NameNotFoundException leads to a delete. For example, with rows for
                // packages a and b, where b is uninstalled and has 3 rows, the method returns 3.
                packageManager.getApplicationInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException uninstalled) {
                removed += context.getContentResolver().delete(DbContract.AnomalyContract.CONTENT_URI,
                        "package_name = ?", new String[]{packageName});
            }
        }
        return removed;
    }

    @Override
    public int deleteOldData(Context context) {
        // The cutoff is now minus 30 days and the comparison is strict, so a row exactly at the
        // cutoff survives until a later call.
        return context.getContentResolver().delete(DbContract.AnomalyContract.CONTENT_URI,
                "received_timestamp < ?", new String[]{String.valueOf(System.currentTimeMillis() - MAX_DATA_AGE)});
    }

    /**
     * The values of one text column of every row.
     */
    public final ArrayList<String> queryColumn(Context context, Uri uri, String column) {
        ArrayList<String> values = new ArrayList<>();
        // The query may return null. try-with-resources skips closing a null resource, and the
        // loop guard then yields an empty list.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    public final ArrayList<Anomaly> queryAnomalies(Context context, Uri uri, String selection, String[] args) {
        ArrayList<Anomaly> anomalies = new ArrayList<>();
        // The descending sort on received time gives the newest-first order that AnomalyDao
        // promises.
        try (Cursor cursor = context.getContentResolver().query(uri, ANOMALY_COLUMNS, selection, args,
                "anomaly.received_timestamp DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                // Indexes 0 to 2 follow ANOMALY_COLUMNS: package name, type, then time.
                anomalies.add(new Anomaly(context, cursor.getString(0), cursor.getInt(1), cursor.getLong(2), -1, -1));
            }
        }
        return anomalies;
    }
}
