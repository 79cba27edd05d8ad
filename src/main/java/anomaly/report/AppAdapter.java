/*
 * Draws one expandable row per app for the anomaly history list. setData supplies three aligned
 * structures: a list of ExpandState, a package-to-count map whose key order is the row order, and
 * the package-to-anomalies groups. setData does not notify, so the adapter is meant to be attached
 * or refreshed afterwards. onBindViewHolder maps a position to a package, looks up its
 * ApplicationInfo, fills the holder, and wires the sleep switch and the force stop and details
 * buttons. Expansion lives in expandStates and expandedPosition, so one row stays open and
 * recycled holders return in their saved state.
 */
package anomaly.report;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.DebugLog;
import app.util2.PackageUtils;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.presentation.appdetail.AppDetailActivity;
import com.samsung.android.statsd.app.widget.ExpandableLinearLayout;
import com.samsung.android.statsd.provider.model.Anomaly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> {
    public Context context;
    /**
     * Taken from the application context; bind uses it for app labels and icons.
     */
    public PackageManager packageManager;
    /**
     * Holds one flag per row, by position. getItemCount reads its size, so it must be set through
     * setData before the list lays out.
     */
    public List<ExpandState> expandStates;
    public HashMap<String, Integer> appCounts;
    public HashMap<String, ArrayList<Anomaly>> anomaliesByPackage;

    public RecyclerView recyclerView;
    /**
     * Position of the row that last expanded, starting at 0; onExpand uses it to close that row
     * when another one opens.
     */
    public int expandedPosition;

    public AppAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        appCounts = new HashMap<>();
        anomaliesByPackage = new HashMap<>();
        this.recyclerView = recyclerView;
        packageManager = context.getApplicationContext().getPackageManager();
    }

    @SuppressLint("PrivateApi")
    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        // The row position indexes the key order of appCounts, rebuilt as an array on each bind;
        // with keys b, a, c, position 1 is package a. This relies on expandStates having one entry
        // per key.
        final String packageName = appCounts.keySet().toArray(new String[0])[position];
        final Integer count = appCounts.get(packageName);
        StringBuilder anomalyListString = new StringBuilder();

        ArrayList<Anomaly> appAnomalies = anomaliesByPackage.get(packageName);
        if (appAnomalies != null) {
            int anomaliesCount = appAnomalies.size();
            // Starts at 1 because bind shows the first anomaly's type on its own. The remaining
            // types are joined by newlines, with none after the last. Types A, B, C give the type
            // text A and a list of B and C on two lines.
            for (int i = 1; i < anomaliesCount; i++) {
                Anomaly anomaly = appAnomalies.get(i);
                // Append anomaly type string to the anomaly list string
                anomalyListString.append(context.getString(Anomaly.typeToTitleRes.get(anomaly.getType())));
                if (i < anomaliesCount - 1) {
                    anomalyListString.append("\n");
                }
            }
        }

        // The package lookup uses the row context's PackageManager, which is separate from the
        // application-context one used for labels and icons.
        final PackageManager pm = context.getPackageManager();
        // The old row's switch listener is dropped first, so bind's setChecked does not sleep or
        // wake that row's app. A package key can be null when anomalies had no package name. Such
        // a row is left unbound.
        holder.sleepSwitch.setOnCheckedChangeListener(null);
        if (packageName != null) {
            //get application info
            try {
                final ApplicationInfo applicationInfo =
                        pm.getApplicationInfo(packageName, 0);
                holder.bind(applicationInfo, count, anomalyListString.toString(),
                        appAnomalies.get(0).getType());

                holder.disableButton.setOnClickListener(v -> {
                });

                // Attached after bind, so only a user's toggle reaches PackageUtils. Checking the
                // switch sleeps the app only when it is restricted and not already blocked;
                // unchecking it always wakes the app.
                holder.sleepSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (buttonView.getId() == R.id.sw_sleep_app) {
                        if (isChecked) {
                            if (PackageUtils.isAppRestricted(context, applicationInfo)
                                    && !PackageUtils.isAppBlocked(context, applicationInfo)) {
                                PackageUtils.sleepApp(context, applicationInfo);
                            }
                        } else {
                            PackageUtils.wakeApp(context, applicationInfo);
                        }
                    }
                });

                // Force stop asks for confirmation first. Confirming stops the app and dims the
                // button through disableForceStop; cancel just closes the dialog.
                holder.forceStopButton.setOnClickListener(v -> {
                        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                        .setMessage(R.string.force_stop_warning)
                        .setPositiveButton(R.string.force_stop,
                                (dialog, which) -> {
                            PackageUtils.forceStopApp(context, applicationInfo);
                            holder.disableForceStop();
                        }).setNegativeButton(R.string.cancel, null)
                        .show();
                });

                holder.detailsButton.setOnClickListener(v -> {
                    AppDetailActivity.start(context, applicationInfo);
                });

                // Holders are recycled, so both expandables are set from the saved flag on every
                // bind rather than keeping an earlier row's state.
                if (expandStates.get(position).isExpanded()) {
                    holder.featureExpandable.setVisibility(View.VISIBLE);
                    holder.featureExpandable.setExpanded(true);
                    holder.listExpandable.setVisibility(View.VISIBLE);
                    holder.listExpandable.setExpanded(true);
                } else {
                    holder.featureExpandable.setVisibility(View.GONE);
                    holder.featureExpandable.setExpanded(false);
                    holder.listExpandable.setVisibility(View.GONE);
                    holder.listExpandable.setExpanded(false);
                }

            } catch (PackageManager.NameNotFoundException e) {
                // Thrown when the package is not installed. bind(null) below also disables the
                // sleep switch, which still has the null listener set before the lookup.
                e.printStackTrace();
                DebugLog.error("StatsD", e.getMessage());
                // An uninstalled app shows as unknown, and no button acts on the row's old app.
                holder.bind(null, count, anomalyListString.toString(), appAnomalies.get(0).getType());
                holder.forceStopButton.setOnClickListener(null);
                holder.detailsButton.setOnClickListener(null);
            }
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since the RecyclerView adds the item view itself.
        View newView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_anomaly_app_expand, parent, false);

        return new AppViewHolder(newView);
    }

    public void setData(List<ExpandState> data, HashMap<String, Integer> appCounts,
                        HashMap<String, ArrayList<Anomaly>> anomaliesByPackage) {
        // Stores the references as given, without copying or notifying. Index i of data must match
        // the i-th key of appCounts.
        expandStates = data;
        this.appCounts = appCounts;
        this.anomaliesByPackage = anomaliesByPackage;
    }

    @Override
    public int getItemCount() {
        return expandStates.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        // Collapses the previously expanded item when this one expands
        public ExpandableLinearLayout.ExpandListener expandListener = new ExpandableLinearLayout.ExpandListener() {
            @Override
            public void onExpand() {
                // When the previously open row is still laid out, both of its expandables are
                // closed and updated and its flag is cleared. When it has scrolled away and has no
                // holder, only the flag is cleared, so it binds collapsed later. For example, with
                // row 2 open and row 5 expanding, row 2 closes and expandedPosition becomes 5. The
                // listener sits on both layouts of a row, so a second call from the same row finds
                // its own position and only records it again.
                if (expandedPosition != getAdapterPosition()
                        && recyclerView.findViewHolderForAdapterPosition(expandedPosition) != null) {
                    ((ExpandableLinearLayout) recyclerView
                            .findViewHolderForAdapterPosition(expandedPosition)
                            .itemView
                            .findViewById(R.id.listAnomalyExpandableView))
                            .setExpanded(false);
                    ((ExpandableLinearLayout) recyclerView
                            .findViewHolderForAdapterPosition(expandedPosition)
                            .itemView
                            .findViewById(R.id.listAnomalyExpandableView))
                            .update();
                    ((ExpandableLinearLayout) recyclerView
                            .findViewHolderForAdapterPosition(expandedPosition)
                            .itemView
                            .findViewById(R.id.featureExpandableView))
                            .setExpanded(false);
                    expandStates.get(expandedPosition).setExpanded(false);
                    ((ExpandableLinearLayout) recyclerView
                            .findViewHolderForAdapterPosition(expandedPosition)
                            .itemView
                            .findViewById(R.id.featureExpandableView))
                            .update();
                } else if (expandedPosition != getAdapterPosition()
                        && recyclerView.findViewHolderForAdapterPosition(expandedPosition) == null) {
                    expandStates.get(expandedPosition).setExpanded(false);
                }
                // Recorded after the old row is closed, so the checks above compare against the
                // previous position.
                expandedPosition = getAdapterPosition();
            }

            // Collapsing leaves expandedPosition pointing at this row, so a later expand elsewhere
            // calls setExpanded(false) on it again.
            @Override
            public void onCollapse() {
            }
        };
        public ExpandableLinearLayout featureExpandable;
        public ExpandableLinearLayout listExpandable;
        public ImageView iconView;
        public Button disableButton;
        public Button forceStopButton;
        public Button detailsButton;
        public SwitchCompat sleepSwitch;
        public TextView appNameText;
        public TextView anomalyCountText;
        public TextView anomalyTypeText;
        public TextView anomalyListText;


        /**
         * Both expandables share one listener, so expanding either part of the row runs the same
         * one-open-row logic.
         */
        public AppViewHolder(View itemView) {
            super(itemView);

            featureExpandable = (ExpandableLinearLayout)
                    itemView.findViewById(R.id.featureExpandableView);
            featureExpandable.setExpandListener(expandListener);
            listExpandable = (ExpandableLinearLayout)
                    itemView.findViewById(R.id.listAnomalyExpandableView);
            listExpandable.setExpandListener(expandListener);

            setupClickListener();

            iconView = itemView.findViewById(R.id.img_app_icon);
            disableButton = itemView.findViewById(R.id.btn_disable);
            forceStopButton = itemView.findViewById(R.id.btn_force_stop);
            detailsButton = itemView.findViewById(R.id.btn_app_details);
            sleepSwitch = itemView.findViewById(R.id.sw_sleep_app);
            appNameText = itemView.findViewById(R.id.tv_app_name);
            anomalyCountText = itemView.findViewById(R.id.tv_anomaly_count);
            anomalyTypeText = itemView.findViewById(R.id.tv_anomaly_type);
            anomalyListText = itemView.findViewById(R.id.tv_anomaly_list);
        }

        /**
         * The type title comes from Anomaly.typeToTitleRes for the given type. With an
         * ApplicationInfo, the switch is enabled only for restricted apps and checked when the app
         * is blocked, and force stop is dimmed for protected apps. With null, the name reads
         * unknown, the icon is cleared, and both the switch and force stop are disabled.
         */
        public void bind(ApplicationInfo applicationInfo, Integer count, String anomalies, int type) {
            anomalyTypeText.setText(context.getString(Anomaly.typeToTitleRes.get(type)));
            anomalyCountText.setText(String.valueOf(count));
            anomalyListText.setText(anomalies);
            if (applicationInfo != null) {
                appNameText.setText(applicationInfo.loadLabel(packageManager));

                iconView.setImageDrawable(applicationInfo.loadIcon(packageManager));

                if (PackageUtils.isAppRestricted(context, applicationInfo)) {
                    sleepSwitch.setEnabled(true);
                    if (PackageUtils.isAppBlocked(context,
                            applicationInfo)) {
                        sleepSwitch.setChecked(true);
                    } else {
                        sleepSwitch.setChecked(false);
                    }
                } else {
                    sleepSwitch.setEnabled(false);
                }

                if (PackageUtils.isProtectedApp(context, applicationInfo)) {
                    disableForceStop();
                } else {
                    enableForceStop();
                }
            } else {
                appNameText.setText(R.string.unknown);
                iconView.setImageDrawable(null);
                sleepSwitch.setEnabled(false);
                disableForceStop();
            }
        }

        /**
         * Dims the button to 40% opacity as well as disabling it, so the disabled state can be
         * seen.
         */
        public final void disableForceStop() {
            forceStopButton.setEnabled(false);
            forceStopButton.setAlpha(0.4f);
        }

        public final void enableForceStop() {
            forceStopButton.setEnabled(true);
            forceStopButton.setAlpha(1f);
        }

        /**
         * A tap toggles the row, judging the current state by featureExpandable. It also writes
         * the flag to expandStates so that a later bind restores it.
         */
        public final void setupClickListener() {
            itemView.setOnClickListener(v -> {
                if (featureExpandable.isExpanded()) {
                    listExpandable.setExpanded(false);
                    listExpandable.update();
                    featureExpandable.setExpanded(false);
                    featureExpandable.update();
                    expandStates.get(getAdapterPosition()).setExpanded(false);
                } else {
                    listExpandable.setExpanded(true);
                    listExpandable.update();
                    featureExpandable.setExpanded(true);
                    expandStates.get(getAdapterPosition()).setExpanded(true);
                    featureExpandable.update();
                }
            });
        }
    }
}
