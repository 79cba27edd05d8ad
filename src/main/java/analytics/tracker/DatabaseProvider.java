/*
 * Gives callers readable and writable SQLite database handles through one provider.
 */
package analytics.tracker;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider{
	SQLiteDatabase getReadableDatabase();
	SQLiteDatabase getWritableDatabase();
}
