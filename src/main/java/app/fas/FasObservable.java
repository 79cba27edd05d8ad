/*
 * Applies a restriction mode to a batch of app records, then broadcasts the change and stores it.
 * Each update first sets the mode through FasUtils. It then builds fresh ModeFasRecord copies that
 * carry the new mode and reason. Observers receive that list, and a new FasDbUpdater receives the
 * same list, so observers hear of the change before the database does. One shared instance is
 * reached through getInstance.
 */
package app.fas;

import android.content.Context;
import android.util.Log;

import app.fas.db.FasDbUpdater;
import app.fas.model.FasRecord;
import app.fas.model.ModeFasRecord;
import app.fas.support.FasUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class FasObservable extends Observable {

    public static class InstanceHolder {
        public static final FasObservable INSTANCE = new FasObservable();

        public static FasObservable getInstance() {
            return INSTANCE;
        }
    }

    public static FasObservable getInstance() {
        return InstanceHolder.getInstance();
    }

    public void updateRecord(final Context context, final FasRecord record, final int mode, final String reason) {
        ArrayList<FasRecord> recs = new ArrayList<>();
        recs.add(record);
        updateRecords(context, recs, mode, reason);
    }

    public void updateRecords(final Context context, final List<FasRecord> records, final int mode, final String reason) {
        if (records == null || records.isEmpty()) {
            Log.e("UpdateFasObservable", "empty");
            return;
        }

        FasUtils.getInstance().applyRestrictionMode(context, records, mode);

        // Copies are needed because incoming records may ignore setMode and setReason, as
        // BaseFasRecord does.
        List<FasRecord> newRecords = new ArrayList<>();
        for (FasRecord record : records) {
            final FasRecord newRecord = new ModeFasRecord();
            newRecord.setPackageName(record.getPackageName());
            newRecord.setUid(record.getUid());
            newRecord.setMode(mode);
            newRecord.setReason(reason);
            newRecords.add(newRecord);
        }
        // Observable skips notifyObservers unless setChanged ran first.
        setChanged();
        notifyObservers(newRecords);

        new FasDbUpdater(context).onFasChanged(newRecords, newRecords.get(0).getMode(), newRecords.get(0).getReason());
    }
}
