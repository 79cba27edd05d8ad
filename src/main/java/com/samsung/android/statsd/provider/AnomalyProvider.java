/*
 * Stores anomalies, tracked packages, a whitelist and name/value properties in a SQLite database,
 * and serves them through content URIs for whole tables, single rows by id, or a joined view of
 * current anomalies. On creation the provider gets the shared DatabaseHelper and a TaskScheduler.
 * It then queues a task that syncs the package table with the forced app standby list, and a task
 * that registers an observer on that list so each later change queues the sync again. The sync
 * turns the differences into batched inserts and updates applied in one transaction, plus direct
 * deletes. It posts a FlagHolder event on EventBus when packages were added, put to sleep or
 * removed.
 */
package com.samsung.android.statsd.provider;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import app.base.core.data.provider.DbContract;
import app.base.core.data.provider.TaskScheduler;

import app.stats.FlagHolder;

import app.util2.DebugLog;
import app.util2.PackageUtils.RestrictionUris;

import com.samsung.android.util.SemLog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnomalyProvider extends ContentProvider{
    public static String TAG = AnomalyProvider.class.getSimpleName();
    /**
     * Log.isLoggable is checked once, when the class loads, so changing the log level later has no
     * effect on the verbose logging in applyBatch and query.
     */
    public static final boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    // URIs
    private static final int ANOMALY = 100;
    /**
     * Matched by "anomaly/#", where # accepts only digits, so "anomaly/current" does not reach
     * this code and goes to OPENAPI_ANOMALY instead.
     */
    private static final int ELEMENT_ANOMALY = 101;
    /**
     * Read-only joined view served by query; insert, update and delete have no case for it and
     * throw UnsupportedOperationException.
     */
    private static final int OPENAPI_ANOMALY = 102;

    private static final int PACKAGE = 200;
    /**
     * The trailing path segment is a package_id, not a row _id.
     */
    private static final int ELEMENT_PACKAGE = 201;

    private static final int PROPERTIES = 300;
    /**
     * Supported by query, insert and delete; update has no case for it and falls to the default
     * branch.
     */
    private static final int WHITELIST = 400;

    // background task ids
    private static final int TASK_UPDATE_CURRENT_DC_MODE = 1;
    /**
     * Task ids are passed to scheduler.sendTask and come back to performBackgroundTask on the
     * scheduler's worker.
     */
    private static final int TASK_REGISTER_OBSERVER_DC_MODE = 2;

    /**
     * Set by initialize from the process-wide DatabaseHelper singleton, so every method of every
     * provider instance works on the same SQLiteDatabase.
     */
    public DatabaseHelper dbHelper;
    /**
     * Built in a static initializer, so the matcher exists before onCreate runs.
     */
    public static final UriMatcher URI_MATCHER = buildUriMatcher();
    public TaskScheduler scheduler;

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        if (DEBUG) {
            Log.v(TAG, "applyBatch: " + operations.size() + " ops");
        }
        // Operations call back into this provider's insert, update and delete, which fetch the
        // same writable database from the shared helper, so their writes join this transaction on
        // the calling thread.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        ContentProviderResult[] results;
        try {
            final int count = operations.size();
            results = new ContentProviderResult[count];
            // Passing results and i lets an operation read back-references to earlier results in
            // the same batch.
            for (int i = 0; i < count; i++) {
                results[i] = operations.get(i).apply(this, results, i);
            }
            // Reached only if no operation threw; any exception skips it, so endTransaction rolls
            // back every change made by the batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return results;
    }

    public DatabaseHelper getDbHelper() {
        return DatabaseHelper.getInstance(getContext());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The match result is computed here only for logging; the switch below matches the uri
        // again.
        int caseVal = URI_MATCHER.match(uri);
        DebugLog.debug(TAG, "delete uri = " + uri + ", case=" + caseVal);
        int delCount;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String restId;

        switch (URI_MATCHER.match(uri)) {

            case ANOMALY:
                delCount = db.delete("anomaly", selection, selectionArgs);
                // Observers of the uri are told after the rows are gone; the deleted count is not
                // checked, so they are told even when nothing matched.
                getContext().getContentResolver().notifyChange(uri, null);
                break;

            case PACKAGE:
                delCount = db.delete("package", selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;

            case ELEMENT_PACKAGE:
                // The caller's selection and arguments are discarded and replaced by a match on
                // the package_id taken from the path, for example package/7 deletes the row whose
                // package_id is 7. No change notification is sent for this case.
                restId = uri.getLastPathSegment();
                selection = "package_id=?";
                selectionArgs = new String[]{restId};
                delCount = db.delete("package", selection, selectionArgs);
                break;

            case WHITELIST:
                delCount = db.delete("whitelist", selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;

            case ELEMENT_ANOMALY:
                // Single anomaly rows cannot be deleted by id; callers must use the anomaly table
                // URI with a selection.
                throw new SQLException("Failed to delete row into " + uri);

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return delCount;
    }

    /**
     * Must run before any other method, since it sets dbHelper and scheduler; query, insert,
     * update, delete and scheduleTask all dereference them.
     */
    public final boolean initialize() {
        dbHelper = getDbHelper();
        // The anonymous subclass routes every task the scheduler delivers to performBackgroundTask
        // along with its argument.
        scheduler = new TaskScheduler(AnomalyProvider.class.getSimpleName(),10) {
            @Override
            public void handleTask(int taskId, Object arg) {
                performBackgroundTask(taskId, arg);
            }
        };

        DebugLog.debug(TAG, "initialized schedule task");
        // The sync is queued ahead of the observer registration, so the first sync is requested
        // before change notifications can queue more.
        scheduleTask(TASK_UPDATE_CURRENT_DC_MODE);
        scheduleTask(TASK_REGISTER_OBSERVER_DC_MODE);

        DebugLog.debug(TAG, "initialized done");
        return true;
    }

    public static UriMatcher buildUriMatcher() {
        UriMatcher matcher =  new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI("com.samsung.android.statsd.provider", "anomaly", ANOMALY);
        matcher.addURI("com.samsung.android.statsd.provider", "anomaly/#", ELEMENT_ANOMALY);
        matcher.addURI("com.samsung.android.statsd.provider", "anomaly/current", OPENAPI_ANOMALY);

        matcher.addURI("com.samsung.android.statsd.provider", "package", PACKAGE);
        matcher.addURI("com.samsung.android.statsd.provider", "package/#", ELEMENT_PACKAGE);

        matcher.addURI("com.samsung.android.statsd.provider", "properties", PROPERTIES);
        matcher.addURI("com.samsung.android.statsd.provider", "whitelist", WHITELIST);

        return matcher;
    }

    /**
     * Runs onChange on the Handler given to it, which is the dedicated HandlerThread created in
     * performBackgroundTask.
     */
    public class ChangeObserver extends ContentObserver {
        public ChangeObserver(Handler handler) {
            super(handler);
        }
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            DebugLog.info(TAG, "onChange uri : " + uri);
            // Each change to the standby list only queues a fresh full sync; the changed uri
            // itself is used just for logging.
            scheduleTask(TASK_UPDATE_CURRENT_DC_MODE);
        }
    }

    public AnomalyProvider()
    {
    }

    // called from worker handler
    @SuppressWarnings("unchecked")
    public final void performBackgroundTask (int taskId, Object arg) {
        boolean eventSent = false;

        DebugLog.debug(TAG, "performBackgroundTask " + taskId);

        long currentTime;
        switch (taskId) {
            case TASK_UPDATE_CURRENT_DC_MODE : {
                currentTime = System.currentTimeMillis();

                final String[] projection = {"package_name", "mode"};
                // Reads the platform's forced app standby list, one row per package with its mode;
                // the comment further down treats 0 as active and 1 as sleep.
                final Cursor dcCursor = getContext().getContentResolver().query(RestrictionUris.forcedAppStandbyUri, projection, null, null, null);
                final String[] dbPropection = {"package_id", "package_name", "release_by_user", "cur_stat"};
                // Reads this provider's own package table through query, so it goes through the
                // same URI handling as outside callers.
                final Cursor dbCursor = query(DbContract.PackageContract.CONTENT_URI, dbPropection, null, null, null);

                // check if there is Anomaly detected previously. Without the restriction list
                // (null cursor) the tables are left as they are.
                if (dcCursor != null && dbCursor != null && dbCursor.moveToFirst()) {
                    // ConcurrentHashMap iterators do not throw ConcurrentModificationException,
                    // which lets the loops below remove entries from the very maps they iterate.
                    Map<String, Integer[]> adPackageMap = new ConcurrentHashMap<>();
                    Map<String, Integer> dcPackageMap = new ConcurrentHashMap<>();

                    // extract packages from DB
                    do {
                        Integer adId = dbCursor.getInt(dbCursor.getColumnIndex("package_id"));
                        String adPackage = dbCursor.getString(dbCursor.getColumnIndex("package_name"));
                        Integer adReleased = dbCursor.getInt(dbCursor.getColumnIndex("release_by_user"));
                        Integer adState = dbCursor.getInt(dbCursor.getColumnIndex("cur_stat"));
                        // The value array holds release_by_user at index 0, cur_stat at index 1
                        // and package_id at index 2; the comparison loop reads it back by those
                        // indexes.
                        adPackageMap.put(adPackage, new Integer[] {adReleased, adState, adId});
                    } while (dbCursor.moveToNext());

                    // get DC packages; an empty list leaves dcPackageMap empty
                    if (dcCursor.moveToFirst()) do {
                        String dcPackage = dcCursor.getString(dcCursor.getColumnIndex("package_name"));
                        int dcValue  = dcCursor.getInt(dcCursor.getColumnIndex("mode"));
                        dcPackageMap.put(dcPackage, dcValue);
                    } while (dcCursor.moveToNext());

                    if (dcCursor != null) {
                        dcCursor.close();
                    }

                    if (dbCursor != null) {
                        dbCursor.close();
                    }

                    DebugLog.warn(TAG, "DC map size: " + dcPackageMap.size() + ", AD map size: " + adPackageMap.size());

                    // compare package & value
                    ArrayList<ContentProviderOperation> operationsList = new ArrayList<>();
                    eventSent = false;
                    // Reconciles each listed package with the stored row of the same name.
                    // Example: the table has A (cur_stat 1, release_by_user 0, package_id 5) and
                    // B; the list has A with mode 0 and C with mode 1. A gets an update to
                    // package/5 with cur_stat 0, release_by_user 1 and sleep_off_time now. C gets
                    // an insert with cur_stat 1 and sleep_on_time now, and B is left over for
                    // deletion.
                    for (Map.Entry<String, Integer> entry : dcPackageMap.entrySet()) {
                        String dcPackage = entry.getKey();
                        Integer dcValue  = entry.getValue();  // 0: active state, 1: sleep state
                        Integer adReleased;
                        Integer adState;
                        Integer adId;
                        if (adPackageMap.containsKey(dcPackage)) { // same pkg
                            adReleased = adPackageMap.get(dcPackage)[0];
                            adState = adPackageMap.get(dcPackage)[1];
                            adId = adPackageMap.get(dcPackage)[2];
                            DebugLog.debug(TAG, "package: " + dcPackage
                                    +",dcValue(mode):" + dcValue +" ,adReleased" + adReleased
                                    + ", currentState:" + adState + ", adId:" + adId);

                            // A stored state above the listed mode, such as 1 against 0, means the
                            // package went from sleep to active.
                            if (adState > dcValue) {
                                DebugLog.info(TAG, "1(sleep) -> 0 (active)");
                                // update to active state
                                ContentProviderOperation.Builder builder = ContentProviderOperation
                                        .newUpdate(DbContract.PackageContract.CONTENT_URI.buildUpon()
                                                .appendPath(adId.toString()).build())
                                        .withValue("cur_stat", dcValue)
                                        .withValue("release_by_user", "1");

                                // sleep_off_time is written only when release_by_user was still 0,
                                // so a package released before keeps its first release time.
                                if (adReleased == 0) {
                                    builder.withValue("sleep_off_time", currentTime);
                                }

                                operationsList.add(builder.build());
                                DebugLog.debug(TAG, "updateOps1: " + builder.build().toString());
                            } else if (adState < dcValue) {
                                DebugLog.info(TAG, "0(active) -> 1 (sleep)");
                                // update to sleep state
                                ContentProviderOperation.Builder builder = ContentProviderOperation
                                        .newUpdate(DbContract.PackageContract.CONTENT_URI.buildUpon()
                                                .appendPath(adId.toString()).build())
                                        .withValue("cur_stat", dcValue)
                                        .withValue("sleep_on_time", currentTime);

                                operationsList.add(builder.build());
                                DebugLog.debug(TAG, "updateOps2: " + builder.build().toString());
                                eventSent = true;
                            } else {
                                // no changes in state, just log to debug log
                                DebugLog.debug(TAG, "package: " + dcPackage + " doesn't change state!");
                            }
                            // Removing the matched name from adPackageMap means that, after the
                            // loop, it holds only packages that are stored but no longer listed.
                            adPackageMap.remove(dcPackage); // remove same pkgs from AD list
                            dcPackageMap.remove(dcPackage); // remove same pkgs from DC list
                            DebugLog.debug(TAG, "adPackageMap size " + adPackageMap.size() + ", dcPackageMap size " + dcPackageMap.size());
                        } else {
                            // A listed package with no stored row is queued for insert;
                            // sleep_on_time is set only when it is listed in mode 1.
                            DebugLog.info(TAG, "add package:" + dcPackage);
                            // new package added in DC
                            ContentProviderOperation.Builder builder = ContentProviderOperation
                                    .newInsert(DbContract.PackageContract.CONTENT_URI)
                                    .withValue("package_name", dcPackage)
                                    .withValue("cur_stat", dcValue);
                            if (dcValue == 1) {
                                builder.withValue("sleep_on_time", currentTime);
                            }
                            operationsList.add(builder.build());
                            dcPackageMap.remove(dcPackage); // remove processed package from DC list
                            DebugLog.debug(TAG, " dcPackageMap size " + dcPackageMap.size());
                            eventSent = true;
                        }
                    }

                    // Leftover packages are deleted from both the package and anomaly tables by
                    // name. These deletes run directly, before and outside the batch transaction,
                    // so they stay in place even if applyBatch fails.
                    if (adPackageMap.size() > 0) {
                        for (String adPackage : adPackageMap.keySet()) {
                            DebugLog.info(TAG, "deleting record for: " + adPackage);
                            delete(DbContract.PackageContract.CONTENT_URI,
                                    new String("package_name=?"),
                                    new String[]{adPackage});
                            delete(DbContract.AnomalyContract.CONTENT_URI,
                                    new String("package_name=?"),
                                    new String[]{adPackage});
                            adPackageMap.remove(adPackage); // remove processed package from AD list
                            DebugLog.debug(TAG, " adPackageMap size " + dcPackageMap.size());
                        }
                        // Any deletion counts as a change, so the event is posted even when the
                        // batch is empty.
                        eventSent = true;
                    }

                    // update database using batch operation
                    try {
                        // All queued inserts and updates succeed or roll back together; an insert
                        // that hits the unique package_name index makes insert throw SQLException,
                        // which aborts the batch.
                        ContentProviderResult[] results = applyBatch(operationsList);
                        if (results != null) {
                            DebugLog.debug(TAG, " updated: " + results.length);
                        }
                    } catch (OperationApplicationException e) {
                        e.printStackTrace();
                        // Returning here skips the EventBus post, so listeners are not told about
                        // a sync whose batch was rolled back.
                        return;
                    }

                } else {
                    // This branch runs when the package table is empty or either cursor is null.
                    if (dbCursor != null) {
                        dbCursor.close();
                    }
                    // first entry of data, cursor is empty
                    if (dcCursor != null && dcCursor.moveToFirst()) {
                        // get packages and state values to insert to DB
                        String pkgName;
                        int state;
                        ArrayList<ContentProviderOperation> operations
                                = new ArrayList<ContentProviderOperation>();
                        do {
                            pkgName = dcCursor.getString(dcCursor.getColumnIndex(
                                    "package_name"));
                            state = dcCursor.getInt(dcCursor.getColumnIndex(
                                    "mode"));
                            ContentProviderOperation.Builder builder = ContentProviderOperation
                                    .newInsert(DbContract.PackageContract.CONTENT_URI)
                                    .withValue("package_name", pkgName)
                                    .withValue("cur_stat", state);
                            if (state == 1) {
                                builder.withValue("sleep_on_time", currentTime);
                            } else {
                                // Active packages get an explicit 0 rather than a null
                                // sleep_on_time, so a later join comparing received_timestamp >=
                                // sleep_on_time still matches their anomalies.
                                builder.withValue("sleep_on_time", 0);
                            }
                            operations.add(builder.build());
                            DebugLog.debug(TAG, "sm db package_name= " + pkgName + " mode= " + state);
                        } while (dcCursor.moveToNext());

                        // update database using batch operation
                        try {
                            // Unlike the update path, this call also catches SQLException, so a
                            // failed insert during the first fill is logged and the task ends
                            // without an event.
                            ContentProviderResult[] results = applyBatch(operations);
                            if (results != null) {
                                DebugLog.debug(TAG, "contentProviderResults length: " + results.length);
                            }
                        } catch (OperationApplicationException e) {
                            e.printStackTrace();
                            if (dcCursor != null) {
                                dcCursor.close();
                            }
                            return;
                        } catch (SQLException e) {
                            e.printStackTrace();
                            if (dcCursor != null) {
                                dcCursor.close();
                            }
                            return;
                        }
                    } else {
                        DebugLog.info(TAG, "cursor is null or empty");
                    }

                    if (dcCursor != null) {
                        dcCursor.close();
                    }

                    // The first fill never posts an event, even when rows were inserted.
                    eventSent = false;
                }

                DebugLog.debug(TAG, "scanned DC done");
            } break;

            case TASK_REGISTER_OBSERVER_DC_MODE : {
                // Every run of this task starts a new thread and registers a new observer; it is
                // queued only once, from initialize.
                HandlerThread mHandlerThread = new HandlerThread("ObserverDCHandlerThread");
                mHandlerThread.start();
                Handler observerHandler = new Handler(mHandlerThread.getLooper());
                ChangeObserver observer = new ChangeObserver(observerHandler);

                // notifyForDescendants is false, so only changes reported for this exact uri
                // trigger the observer.
                getContext().getContentResolver().registerContentObserver(
                        RestrictionUris.forcedAppStandbyUri, false, observer);
            } break;
        }

        if (eventSent) {
            DebugLog.debug(TAG, "Post Event to app@@ DC done");
            // A FlagHolder(true) event is posted only when packages were added, put to sleep or
            // deleted, and the sync was not aborted by a batch failure.
            EventBus.getDefault().post(new FlagHolder(true));
        }
    }

    public void scheduleTask(int taskId) {
        // Queues a task with no argument; performBackgroundTask ignores arg for both task ids.
        dispatchTask(taskId, null);
    }

    public void dispatchTask(int taskId, Object obj) {
        scheduler.sendTask(taskId, obj);
    }


    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri returnUri;
        int caseVal = URI_MATCHER.match(uri);
        DebugLog.debug(TAG, "insert uri = " + uri + ", case=" + caseVal);

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long id = -1;
        switch (URI_MATCHER.match(uri)) {
            case ANOMALY:
                id = db.insert("anomaly", null, values);
                // SQLiteDatabase.insert reports a failed insert as -1 instead of throwing, so any
                // id of 0 or less becomes an SQLException here.
                if ( id > 0 ) {
                    returnUri = ContentUris.withAppendedId(DbContract.AnomalyContract.CONTENT_URI, id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                // Observers are notified on the URI of the new row, not on the table URI the
                // caller used.
                getContext().getContentResolver().notifyChange(returnUri, null);
                break;


            case PACKAGE:
                id = db.insert("package", null, values);
                if ( id > 0 ) {
                    returnUri = ContentUris.withAppendedId(DbContract.PackageContract.CONTENT_URI, id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                getContext().getContentResolver().notifyChange(returnUri, null);
                break;

            // The returned URI appends the id to the caller's URI, unlike the other cases, which
            // build on a contract URI.
            case PROPERTIES:;
                id = db.insert("properties", null, values);
                if ( id > 0 ) {
                    returnUri = ContentUris.withAppendedId(uri, id);
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }
                getContext().getContentResolver().notifyChange(returnUri, null);
                break;

            case WHITELIST:
                // insertOrThrow raises SQLException itself on a failed insert, such as a
                // package_name already in the whitelist, since that column is the primary key.
                id = db.insertOrThrow("whitelist", null, values);
                if ( id > 0 ) {
                    returnUri = ContentUris.withAppendedId(DbContract.WhitelistContract.CONTENT_URI, id);
                } else {
                    throw new UnsupportedOperationException("Unknown uri: " + uri);
                }

                getContext().getContentResolver().notifyChange(returnUri, null);
                break;

            // Rows cannot be inserted at an id; callers must use the anomaly table URI.
            case ELEMENT_ANOMALY:
                throw new SQLException("Failed to insert row into " + uri);

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);

        }

        return returnUri;
    }

    @Override
    public boolean onCreate() {
        Log.w(TAG, "onCreate++");
        // A RuntimeException from setup is logged and reported as a failed create instead of
        // crashing the process.
        try { return initialize(); }
        catch (RuntimeException e) { e.printStackTrace(); return false; }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        if(DEBUG) {
            SemLog.v(TAG, "query: uri=" + uri+"  projection="+ Arrays.toString(projection)
                    +"  selection=[" + selection +"]  args="+ Arrays.toString(selectionArgs)
                    +"  order=[" + sortOrder +"] CPID=" + Binder.getCallingPid());
        }

        Cursor retCursor;
        // A readable database is requested, but on the shared helper this is normally the same
        // database object the writers use.
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        int caseVal = URI_MATCHER.match(uri);
        DebugLog.debug(TAG, "Query case = " + caseVal);

        switch (caseVal) {
            case ANOMALY: {
                qb.setTables("anomaly");
                break;
            }

            case PACKAGE: {
                qb.setTables("package");
                break;
            }

            case PROPERTIES: {
                qb.setTables("properties");
                break;
            }

            case WHITELIST: {
                qb.setTables("whitelist");
                break;
            }

            // Returns anomalies whose package has a row in the package table and has no whitelist
            // entry. Because package_name exists in all three tables, projections, selections and
            // sort orders for this URI must qualify it with a table name.
            case OPENAPI_ANOMALY: {
                qb.setTables(
                        "anomaly INNER JOIN package ON anomaly.package_name = package.package_name"
                                + " LEFT JOIN whitelist ON anomaly.package_name = whitelist.package_name"
                );
                // The caller's selection is put in front of the fixed conditions. Example:
                // "anomaly_type=2" becomes "anomaly_type=2 AND anomaly.received_timestamp >=
                // sleep_on_time AND whitelist.package_name IS NULL", keeping only anomalies
                // received since the package last went to sleep.
                selection = (TextUtils.isEmpty(selection) ? "" : selection + " AND ")
                        + "anomaly.received_timestamp >= sleep_on_time"
                        + " AND whitelist.package_name IS NULL";
                break;
            }

            case ELEMENT_ANOMALY:
                qb.setTables("anomaly");
                selection = "_id=?";
                // The caller's selection and arguments are replaced by a match on the _id taken
                // from the path, so anomaly/12 returns at most the row with _id 12.
                selectionArgs = new String[]{uri.getLastPathSegment()};
                break;

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        // No GROUP BY or HAVING is applied; each case above only sets the tables and, for the id
        // and joined cases, the selection.
        retCursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        return retCursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int caseVal = URI_MATCHER.match(uri);
        DebugLog.debug(TAG, "update uri = " + uri + ", case=" + caseVal);
        int rowsUpdated;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String restId;

        switch (URI_MATCHER.match(uri)) {
            case ANOMALY: {
                // The caller's selection applies as given; a null selection updates every row in
                // the table.
                rowsUpdated = db.update("anomaly", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }

            case PACKAGE: {
                rowsUpdated = db.update("package", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }


            case ELEMENT_PACKAGE: {
                // The path segment is taken as package_id, the same key the sync's update
                // operations build with appendPath.
                restId = uri.getLastPathSegment();
                selection = "package_id=?";
                selectionArgs = new String[]{restId};
                rowsUpdated = db.update("package", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }

            case PROPERTIES: {
                rowsUpdated = db.update("properties", values, selection, selectionArgs);
                getContext().getContentResolver().notifyChange(uri, null);
                break;
            }

            // Updating a single anomaly by id is refused; only the ANOMALY table URI accepts
            // updates.
            case ELEMENT_ANOMALY:
                throw new SQLException("Failed to update row into " + uri);

            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }

        return rowsUpdated;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    /**
     * Opens the anomaly.db database at schema version 3. One instance is shared by all callers
     * through getInstance, and the four create methods build the tables used by the provider.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 3;
        private static final String DATABASE_NAME = "anomaly.db";
        /**
         * volatile makes a fully built helper visible to threads that read it without entering the
         * lock.
         */
        public static volatile DatabaseHelper instance;

        public DatabaseHelper(final Context context, final String name) {
            super(context, name, null, DATABASE_VERSION);
            try {
                // Opening the database right away runs onCreate or onUpgrade during construction;
                // a failure here is only logged and surfaces again on the next getWritableDatabase
                // call.
                getWritableDatabase();
            } catch (Exception e) {
                Log.w(TAG, "failed to get writable database");
            }
        }

        /**
         * The lock is entered only while instance is still null; the application context is stored
         * rather than the caller's context.
         */
        public static DatabaseHelper getInstance(Context context) {
            if (instance == null) {
                synchronized (DatabaseHelper.class) {
                    instance = new DatabaseHelper(context.getApplicationContext(), DATABASE_NAME);
                }
            }
            return instance;
        }

        public final void createAnomalyTable(SQLiteDatabase db) {
            // Each anomaly row names its package by package_name, which references the package
            // table, so that table must exist first.
            String sql = " CREATE TABLE anomaly ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT,  "
                    + "package_name TEXT NOT NULL, "
                    + "anomaly_type INTEGER NOT NULL, "
                    + "received_timestamp INTEGER NOT NULL, "
                    + "config_uid INTEGER NOT NULL, "
                    + "config_key INTEGER NOT NULL, "
                    + "FOREIGN KEY(package_name) REFERENCES "
                    + "package(package_name)" + ");";
            db.execSQL(sql);
        }

        public final void createPackageTable(SQLiteDatabase db) {
            String sql = " CREATE TABLE package ("
                    + "package_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "package_name TEXT NOT NULL,  "
                    + "release_by_user INTEGER DEFAULT 0, "
                    + "cur_stat INTEGER, "
                    + "sleep_on_time INTEGER, "
                    + "sleep_off_time INTEGER, "
                    + "sleep_by_ad INTEGER" + ");"
                    ;
            db.execSQL(sql);

            // The unique index makes each package_name appear once, which gives the anomaly
            // foreign key a unique parent column. It also makes a duplicate insert from the sync
            // fail.
            sql = "CREATE UNIQUE INDEX idx_package_name" +
                    " ON package(package_name);"
            ;

            db.execSQL(sql);
        }

        public final void createPropertiesTable(SQLiteDatabase db) {
            db.execSQL(" CREATE TABLE properties ("
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "name TEXT UNIQUE, "
                    + "value TEXT" + ");");
        }

        public final void createWhitelistTable(SQLiteDatabase db) {
            String sql = " CREATE TABLE whitelist ("
                    + "package_name TEXT PRIMARY KEY" + ");";
            db.execSQL(sql);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.w(TAG, "DBHelper onCreate++");
            // The package table is created before the anomaly table because the anomaly table
            // references it.
            createPackageTable(db);
            createAnomalyTable(db);
            createWhitelistTable(db);
            createPropertiesTable(db);
            Log.w(TAG, "DBHelper onCreate--");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // 1 -> 2
            if ( oldVersion < 2 ) createWhitelistTable(db);
            // 2 -> 3
            if ( oldVersion < 3 ) createPropertiesTable(db);

        }
    }
}
