/*
 * Writes a new mode and reason for a batch of apps to the ForcedAppStandby provider table and
 * mirrors the change into an in-memory cache. onFasChanged builds one update whose selection
 * matches every package name and uid pair. It also updates any cached ModeFasRecord found through
 * findEntry. The static entries list and recordMap are shared by all instances, and FasEntry
 * objects serve as the map keys.
 */
package app.fas.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.util.Log;

import app.fas.model.FasRecord;
import app.fas.model.ModeFasRecord;
import app.fas.support.FasContract;

import com.samsung.android.util.SemLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FasDbUpdater implements FasListener {

    public static final String TAG = "FasDbUpdater";

    public static final HashMap<FasEntry, ModeFasRecord> recordMap = new HashMap<>();
    public static final ArrayList<FasEntry> entries = new ArrayList<>();

    public Context context;

    public FasDbUpdater(Context context) {
        this.context = context;
    }

    @Override
    public void onFasChanged(List<FasRecord> records, int mode, String reason) {
        if (records == null || records.isEmpty()) {
            Log.e(TAG, "updateFasData items has no data , so we do nothing");
            return;
        }

        final ContentResolver resolver = context.getContentResolver();

        final ContentValues values = new ContentValues();
        values.put("mode", mode);
        values.put("reason", reason);
        // The new column is 1 only when mode is 1; any other mode stores 0, and cached records get
        // the same value.
        if (mode == 1) {
            values.put("new", 1);
        } else {
            values.put("new", 0);
        }

        ArrayList<String> selectionArgs = new ArrayList<>();
        StringBuilder selection = new StringBuilder();

        // Each record adds one parenthesized clause and two arguments, so two records give
        // "(package_name =? AND uid =?) OR (package_name =? AND uid =?)" with four arguments in
        // package, uid order.
        for (FasRecord record : records) {
            selection.append("(package_name =? AND uid =?)");
            selection.append(" OR ");

            selectionArgs.add(record.getPackageName());
            selectionArgs.add(String.valueOf(record.getUid()));

            // FasEntry does not override equals or hashCode, so the map lookup finds a value only
            // when the key is the very instance stored in entries.
            final FasEntry key = findEntry(record.getPackageName(), record.getUid());
            final ModeFasRecord item = recordMap.get(key);
            if (item != null) {
                item.setMode(mode);
                item.setReason(reason);
                if (mode == 1) {
                    item.setNew(1);
                } else {
                    item.setNew(0);
                }
            }

            Log.i(TAG, "updateFasData = " + record.getPackageName() + " / " + record.getMode() + " / " + record.getReason());
        }

        // Drop the trailing " OR " separator
        final int pos = selection.lastIndexOf(" OR ");
        // With at least one record, the last separator follows a 28-character clause, so pos is
        // always positive here.
        if (pos > 0) {
            selection.delete(pos, pos + 4);
        }

        try {
            resolver.update(FasContract.ForcedAppStandby.CONTENT_URI,
                    values,
                    selection.toString(),
                    selectionArgs.toArray(new String[selectionArgs.size()]));
        } catch (SQLiteFullException e) {
            SemLog.e(TAG, "ERROR in updateFASTable" +
                    " e=" + e.toString());
        }
    }

    public class FasEntry {
        public String packageName;
        public int uid;

        public FasEntry matches(String pack, int uid) {
            if (null == pack || !pack.equals(this.packageName) || uid != this.uid) {
                return null;
            }
            return this;
        }
    }

    public FasDbUpdater.FasEntry findEntry(String packageName, int uid) {
        for (FasEntry entry : entries) {
            if (null != entry.matches(packageName, uid)) {
                return entry;
            }
        }
        return null;
    }
}
