/*
 * Callback that receives a batch of records with one new mode and reason.
 */
package app.fas.db;

import app.fas.model.FasRecord;

import java.util.List;

public interface FasListener {
    void onFasChanged(List<FasRecord> records, int mode, String reason);
}
