/*
 * Reads and writes quick dim's system settings through the process's application context. For a
 * screen, it loads the non-system apps on a background task, marking those on the block list, and
 * later writes the checked ones back as the new list. The loading flag stops start from launching
 * a second load while one runs.
 */
package core.shared.base.feature.ui.quickdim;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;

import app.statsd.core.feature.quickdim.presenter.Presenter;

import core.shared.base.feature.ui.model.item.DimItem;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Quick screen dim lives in two system settings: screen_quick_dim (1 on, 0 off) and
 * screen_quick_dim_block_list (the package names, comma separated, of the apps it leaves alone).
 */
public class QuickDimPresenter implements Presenter {
    public static final String QUICK_DIM = "screen_quick_dim";
    public static final String BLOCK_LIST = "screen_quick_dim_block_list";

    public final Context context;
    public final QuickDimView view;
    /**
     * True from loadApps until its result reaches the view.
     */
    public boolean loading;

    /**
     * Without a screen: only the switch is used.
     */
    public QuickDimPresenter() {
        this(null);
    }

    /**
     * The settings are the process's application's to read and write, with or without a screen.
     */
    public QuickDimPresenter(QuickDimView view) {
        this.view = view;
        this.context = ActivityThread.currentApplication();
    }

    /**
     * Loads the apps when quick dim is on and the screen has none yet.
     */
    public void start() {
        // A view that already holds items is not reloaded, and nothing loads while quick dim is
        // off.
        if (isQuickDimOn() && !loading && view.getItems().isEmpty()) {
            loadApps();
        }
    }

    public boolean isQuickDimOn() {
        // Any value other than 1, including an unset setting, reads as off.
        return Settings.System.getInt(context.getContentResolver(), QUICK_DIM, 0) == 1;
    }

    public void setQuickDimEnabled(boolean enabled) {
        Settings.System.putInt(context.getContentResolver(), QUICK_DIM, enabled ? 1 : 0);
    }

    public List<String> getBlockList() {
        String packages = Settings.System.getString(context.getContentResolver(), BLOCK_LIST);
        // An unset or empty setting gives an empty list, and "a,b" gives [a, b]; the split list is
        // fixed-size.
        return TextUtils.isEmpty(packages) ? new ArrayList<>() : Arrays.asList(packages.split(","));
    }

    /**
     * Hands the screen the installed apps that are not system apps, by label, those of the block
     * list checked.
     */
    public void loadApps() {
        loading = true;
        new AsyncTask<Void, Void, ArrayList<DimItem>>() {
            @Override
            protected ArrayList<DimItem> doInBackground(Void... voids) {
                // Runs off the main thread; getBlockList is read once, so each app's check is a
                // list lookup.
                PackageManager packageManager = context.getPackageManager();
                List<String> blockList = getBlockList();
                ArrayList<DimItem> items = new ArrayList<>();
                for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
                    if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(context.getPackageName())) {
                        items.add(new DimItem(info.packageName, info.loadLabel(packageManager).toString(),
                                blockList.contains(info.packageName)));
                    }
                }
                Collator collator = Collator.getInstance();
                // Collator orders labels by the default locale's rules rather than by raw char
                // codes.
                items.sort((a, b) -> collator.compare(a.label, b.label));
                return items;
            }

            @Override
            protected void onPostExecute(ArrayList<DimItem> items) {
                // Runs on the main thread, so the view is handed the list there.
                loading = false;
                view.onItemsLoaded(items);
            }
        }.execute();
    }

    /**
     * Stores the checked apps as the block list, then reloads them as the state to change from.
     */
    @Override
    public void onDoneClicked() {
        ArrayList<String> packages = new ArrayList<>();
        for (DimItem item : view.getItems()) {
            if (item.checked) {
                packages.add(item.packageName);
            }
        }
        // With apps a and b checked this stores "a,b"; with none checked it stores an empty
        // string, which getBlockList reads back as an empty list.
        Settings.System.putString(context.getContentResolver(), BLOCK_LIST, TextUtils.join(",", packages));
        // Reloading rebuilds the items from what was just stored.
        loadApps();
    }
}
