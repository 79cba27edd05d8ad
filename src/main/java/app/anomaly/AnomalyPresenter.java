/*
 * Implements the anomaly contract as a lazily created shared instance that reads from
 * AnomalyRepository, the forced-app-standby restriction provider and shared preferences. Most
 * loaders run their query in an AsyncTask's doInBackground and deliver the result in onPostExecute
 * on the main thread. hasAnomalies, isAppAllowed and loadTip instead work on the caller's thread
 * and call back before returning. The tip is kept as JSON under one preference key that saveTip,
 * loadTip and clearTip share.
 */
package app.anomaly;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.SparseIntArray;

import app.data.AnomalyDao;
import app.data.AnomalyRepository;
import app.device.stats.core.util.PreferenceUtil;
import app.stats.CodeLabelPair;
import app.stats.data.StatsHolder;
import app.util2.DebugLog;
import app.util2.PackageUtils;
import app.util2.PackageUtils.RestrictionUris;

import com.google.gson.Gson;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;

public class AnomalyPresenter implements AnomalyContract {

    public static AnomalyPresenter instance = null;

    /**
     * The first call creates the shared instance and every later call returns that same object.
     */
    public static AnomalyPresenter getInstance() {
        if (null == instance) {
            instance = new AnomalyPresenter();
        }
        return instance;
    }

    public AnomalyPresenter() {
    }

    @Override
    public void loadRecentAnomalies(Context context, AnomaliesCallback callback) {
        new AsyncTask<Void, Object, ArrayList<Anomaly>>() {

            @Override
            protected ArrayList<Anomaly> doInBackground(Void... voids) {
                AnomalyDao dao = AnomalyRepository.getInstance();
                long currentTimeMillis = System.currentTimeMillis();
                // anomalies of the last three days
                ArrayList<Anomaly> list = dao.getAnomaliesInRange(context,
                        currentTimeMillis - 259200000L, currentTimeMillis);
                // A null result from the repository becomes an empty list, so onAnomaliesLoaded is
                // never handed null.
                if (null == list) {
                    list = new ArrayList<>();
                }
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<Anomaly> list) {
                super.onPostExecute(list);
                callback.onAnomaliesLoaded(list);
            }
        }.execute();
    }

    @Override
    public void loadAppAnomalyHistory(Context context, String packageName, AppHistoryCallback callback) {
        new AsyncTask<Void, Object, ArrayList<Anomaly>>() {

            @Override
            protected void onPostExecute(ArrayList<Anomaly> list) {
                super.onPostExecute(list);
                // A null list and an empty one both end in onEmpty; onHistoryLoaded only ever sees
                // at least one entry.
                if (null != list && list.size() > 0) {
                    callback.onHistoryLoaded(list);
                } else {
                    DebugLog.error("StatsD", "App's anomaly history is empty");
                    callback.onEmpty();
                }
            }

            @Override
            protected ArrayList<Anomaly> doInBackground(Void... voids) {
                // The range starts at epoch 0, so the package's whole stored history up to now is
                // read.
                ArrayList<Anomaly> list = AnomalyRepository.getInstance().getAppAnomalies(
                        context, packageName, 0, System.currentTimeMillis());
                if (null != list) {
                    // SparseIntArray.get returns 0 for a missing key, so the first anomaly of a
                    // type stores 1; for grouped types 3, 3, 5 the table ends as {3: 2, 5: 1}.
                    SparseIntArray counts = new SparseIntArray();
                    for (Anomaly item : list) {
                        int count = counts.get(item.getGroupedType());
                        counts.put(item.getGroupedType(), ++count);
                    }
                    // Progress tag 0 marks the counts. AsyncTask delivers this update on the main
                    // thread before onPostExecute, so onCountsLoaded precedes onHistoryLoaded or
                    // onEmpty; an empty list still publishes an empty table.
                    publishProgress(0, counts);
                }
                return list;
            }

            @Override
            protected void onProgressUpdate(Object... values) {
                super.onProgressUpdate(values);
                // Only tag 0 is dispatched; any other tag falls through the switch and is ignored.
                int type = (int) values[0];
                switch (type) {
                    case 0:
                        callback.onCountsLoaded((SparseIntArray) values[1]);
                        break;
                }
            }
        }.execute();
    }

    @Override
    public void saveTip(Context context, CodeLabelPair tip) {
        // The tip is stored as JSON under the key "tip", the same key loadTip parses and clearTip
        // removes.
        PreferenceUtil.putString(context, "tip", new Gson().toJson(tip));
    }

    @Override
    public void loadAppList(Context context, int type, boolean ignoreAdded,
                            AppListCallback callback) {
        new AsyncTask<Void, Void, ArrayList<StatsHolder>>() {
            @Override
            protected ArrayList<StatsHolder> doInBackground(Void... params) {
                ArrayList<StatsHolder> list = new ArrayList<>();
                // Try-with-resources closes the cursor on every exit, including the exception
                // path; rows arrive ordered by mode, highest first.
                try (Cursor cursor = context.getContentResolver().query(
                        RestrictionUris.forcedAppStandbyUri, null, null, null, "mode DESC");) {
                    if (null != cursor && !cursor.isClosed()) {
                        // Type 1 keeps rows whose app resolves and is not disabled, storing the
                        // uid in size and the mode in count.
                        if (type == 1) {
                            while (!cursor.isClosed() && cursor.moveToNext()) {
                                String packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                                int uid = cursor.getInt(cursor.getColumnIndex("uid"));
                                if (null == PackageUtils.getAppInfo(context, packageName, uid)
                                        || PackageUtils.isAppDisabled(context, packageName)) {
                                    DebugLog.info("StatsD", "get FAS data package not found, type list "
                                            + type);
                                    continue;
                                }
                                StatsHolder holder = new StatsHolder();
                                int mode = cursor.getInt(cursor.getColumnIndex("mode"));
                                // With ignoreAdded false, rows of mode 0 are dropped; with it
                                // true, every row that passed the app check is kept in the
                                // provider's descending mode order.
                                if (!ignoreAdded && mode == 0) {
                                    continue;
                                }
                                holder.setName(packageName);
                                holder.setSize(uid);
                                holder.setCount(mode);
                                list.add(holder);
                            }
                        } else if (type == 2) {
                            // Type 2 looks only at rows of the current user and compares each
                            // package against the repository's package names: a listed package
                            // goes into the result with count 2, any other into ignoredList with
                            // count 0.
                            ArrayList<String> whiteList = AnomalyRepository.getInstance().getPackageNames(context);
                            ArrayList<StatsHolder> ignoredList = new ArrayList<>();
                            final int currUserId = PackageUtils.getUserId(android.os.Process.myUid());
                            while (!cursor.isClosed() && cursor.moveToNext()) {
                                String packageName = cursor.getString(cursor.getColumnIndex("package_name"));
                                int uid = cursor.getInt(cursor.getColumnIndex("uid"));
                                int userId = PackageUtils.getUserId(uid);
                                if (userId == currUserId) {
                                    if (null != PackageUtils.getAppInfo(context, packageName, uid)) {
                                        StatsHolder holder = new StatsHolder();
                                        holder.setName(packageName);
                                        holder.setSize(uid);
                                        if (whiteList.contains(packageName)) {
                                            holder.setCount(2);
                                            list.add(holder);
                                        } else {
                                            holder.setCount(0);
                                            ignoredList.add(holder);
                                        }
                                        // The continue skips the log, so it is written only for a
                                        // current-user row whose app info cannot be found; unlike
                                        // type 1, disabled apps are not filtered out here.
                                        continue;
                                    }
                                    DebugLog.info("StatsD", "get FAS data package not found, type list "
                                            + type);
                                }
                            }
                            // Unlisted apps are appended after all listed ones: for listed A and
                            // unlisted B the result is [A] when ignoreAdded is false and [A, B]
                            // when true.
                            if (ignoreAdded) {
                                list.addAll(ignoredList);
                            }
                        }
                    }
                } catch (Exception e) {
                    // ignored; the entries collected so far are returned
                }
                return list;
            }

            @Override
            protected void onPostExecute(ArrayList<StatsHolder> l) {
                callback.onAppList(l);
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
                callback.onProgress();
            }
        }.execute();
    }

    @Override
    public void loadTip(Context context, TipCallback callback) {
        String json = PreferenceUtil.getString(context, "tip");
        // When parsing yields null, no callback is made and only a log line is written.
        CodeLabelPair tip = new Gson().fromJson(json, CodeLabelPair.class);
        if (null != tip) {
            // The stored code is replaced according to the auto_restriction preference, which
            // counts as on when unset. The tip is then saved again so the stored copy matches the
            // current setting before the callback runs on the caller's thread.
            if (PreferenceUtil.getBoolean(context,
                    context.getString(R.string.auto_restriction), true)) {
                tip.setCode(R.string.automatic_optimize_tip);
            } else {
                tip.setCode(R.string.automatic_optimize_off_tip);
            }
            saveTip(context, tip);
            callback.onTipLoaded(tip);
        } else {
            DebugLog.info("StatsD", "No tip");
        }
    }

    @Override
    public void hasAnomalies(Context context, String packageName, HasAnomaliesCallback callback) {
        // Unlike the loaders, this queries the repository on the caller's thread and calls back
        // before returning.
        int result = AnomalyRepository.getInstance().countAnomalies(context, packageName);
        callback.onResult(result > 0);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void loadPackageNames(Context context, PackageNamesCallback callback) {
        new AsyncTask<Void, Void, ArrayList<String>>() {

            @Override
            protected ArrayList<String> doInBackground(Void... voids) {
                return AnomalyRepository.getInstance().getPackageNames(context);
            }

            @Override
            protected void onPostExecute(ArrayList<String> packageNames) {
                // A null list and an empty one both go to onEmpty.
                if (null != packageNames && packageNames.size() > 0) {
                    callback.onPackageNames(packageNames);
                } else {
                    callback.onEmpty();
                }
            }
        }.execute();
    }

    @Override
    public void removeInvalidAnomalies(Context context, CompletionCallback callback) {
        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... voids) {
                // The number of removed entries is only logged; the callback receives no value.
                return AnomalyRepository.getInstance().removeInvalidAnomalies(context);
            }

            @Override
            protected void onPostExecute(Integer integer) {
                super.onPostExecute(integer);
                DebugLog.info("StatsD", "removeInvalidAnomalies: " + integer);
                callback.onCompleted();
            }
        }.execute();
    }

    @Override
    public void loadAnomalies(Context context, boolean includeAll, AnomaliesCallback callback) {
        new AsyncTask<Void, Object, ArrayList<Anomaly>>() {

            @Override
            protected ArrayList<Anomaly> doInBackground(Void... voids) {
                AnomalyDao dao = AnomalyRepository.getInstance();
                // includeAll is passed straight to the repository filter over the same window as
                // loadRecentAnomalies; a null result becomes an empty list.
                long endTimeMillis = System.currentTimeMillis();
                // anomalies of the last three days
                ArrayList<Anomaly> anomalies = dao.getFilteredAnomalies(
                        context,
                        endTimeMillis - 259200000L,
                        endTimeMillis, includeAll);
                if (null == anomalies) {
                    anomalies = new ArrayList<>();
                }
                return anomalies;
            }

            @Override
            protected void onPostExecute(ArrayList<Anomaly> list) {
                super.onPostExecute(list);
                callback.onAnomaliesLoaded(list);
            }
        }.execute();
    }

    @Override
    public void clearTip(Context context) {
        // After removal loadTip no longer finds a stored tip and skips its callback until saveTip
        // runs again.
        PreferenceUtil.remove(context, "tip");
    }

    @Override
    public void isAppAllowed(Context context, String packageName, AppAllowedCallback callback) {
        final AnomalyDao repository = AnomalyRepository.getInstance();
        // Synchronous like hasAnomalies: the repository is queried on the calling thread and the
        // callback runs before this method returns.
        boolean isAllowed = repository.isAppAllowed(context, packageName);
        callback.onResult(isAllowed);
    }
}
