/*
 * Shows StatsHolder apps in a RecyclerView, each row with a badged icon, a label in which the
 * filter text is highlighted, and a switch. The adapter keeps the full list in apps and the shown
 * subset in filteredApps, and the Filter narrows the subset by matching text against app labels.
 * The last published text is stored in keyword, so bind can highlight it and updateData can filter
 * again with it. The type field decides what the switch does: type 1 sleeps or wakes the app
 * directly, and type 2 asks the listener to add the app to the white list or remove it. The
 * listener must be set before any filter publishes, because each publish reports the new count to
 * it.
 */
package app.whitelist;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;
import app.util2.DebugLog;
import app.util2.PackageUtils;
import app.text.highlight.TextHighlighter;
import app.stats.data.StatsHolder;

import com.samsung.android.statsd.R;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> implements Filterable {

    /**
     * Any value other than 1 or 2 makes bind attach no new switch listener.
     */
    public int type;

    public Context context;
    public PackageManager packageManager;
    public AppListListener listener;
    public ArrayList<StatsHolder> apps;
    /**
     * Until a non-empty keyword is applied, this is the same list object as apps, not a copy.
     */
    public ArrayList<StatsHolder> filteredApps;

    /**
     * Starts empty, which shows every app with nothing highlighted.
     */
    public String keyword;
    public int highlightColor;
    public TextHighlighter highlighter;


    public void setListener(AppListListener listener) {
        this.listener = listener;
    }

    public interface AppListListener {

        void removeFromWhiteList(String appName, RemoveCallback callback);

        void addToWhiteList(String appName, AddCallback callback);

        void onCountChanged(int count);

        interface RemoveCallback {
            void onResult(boolean has);
        }

        interface AddCallback {
            void onResult(boolean allow);
        }
    }

    public AppListAdapter(Context context, ArrayList<StatsHolder> apps, int type) {
        this.context = context;
        this.apps = apps;
        this.filteredApps = apps;
        packageManager = context.getApplicationContext().getPackageManager();
        this.type = type;

        keyword = "";


        highlightColor = this.context.getResources().getColor(R.color.list_item_prefix_highlight_color, null);
        highlighter = new TextHighlighter();
    }


    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_manage_app, parent, false);
        return new AppViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        final StatsHolder app = filteredApps.get(position);
        holder.bind(app);

        holder.itemView.setOnClickListener((v) -> {
            // Tapping a row opens the app's settings through AppUtils, passing its name and
            // getSize value.
            AppUtils.openAppSettings(context, filteredApps.get(position).getName(), app.getSize());
        });

    }

    /**
     * New data replaces both lists and then goes through the current keyword again, so the filter
     * and highlight survive a reload; the count callback and redraw come from publishResults.
     */
    public void updateData(ArrayList<StatsHolder> apps) {
        DebugLog.info("StatsD", "updateData: " + apps.size() + " apps");
        this.apps = apps;
        filteredApps = apps;
        getFilter().filter(keyword);
    }

    @Override
    public int getItemCount() {
        return filteredApps.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call, and it reads apps at the moment it filters.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // This runs on the filter's worker thread; publishResults stores the keyword that
                // bind highlights in the label.
                String keyword = constraint.toString();
                ArrayList<StatsHolder> filtered = new ArrayList<>();
                // An empty keyword returns the full list itself rather than a copy.
                if (keyword.isEmpty()) {
                    filtered = apps;
                } else {
                    for (StatsHolder holder: apps) {
                        // Apps whose ApplicationInfo cannot be found are left out of any non-empty
                        // filter result.
                        ApplicationInfo info = PackageUtils.getAppInfo(context, holder.getName(), holder.getSize());
                        // Only the label is lowercased, so callers should pass a lowercase
                        // keyword; for example, 'cam' matches the label Camera.
                        if (info != null && info.loadLabel(packageManager).toString().toLowerCase().contains(keyword)) {
                            filtered.add(holder);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                filteredApps = (ArrayList<StatsHolder>) results.values;
                keyword = constraint.toString();
                // This call runs on every publish, including the one that updateData starts, so
                // setListener must come first.
                listener.onCountChanged(filteredApps.size());
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Rows read the adapter's context, packageManager, highlighter, keyword and type fields.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder  {
        public ImageView icon;
        public TextView nameView;
        public SwitchCompat switchView;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_app_icon);
            nameView = view.findViewById(R.id.tv_app_name);
            switchView = view.findViewById(R.id.sw_status);
        }

        public void bind(StatsHolder holder) {
            ApplicationInfo info = PackageUtils.getAppInfo(context, holder.getName(), holder.getSize());

            if (info != null) {
                nameView.setText(
                        highlighter.highlight(info.loadLabel(packageManager), keyword, highlightColor)
                );
                // The switch still carries the listener from the row's earlier binding at this
                // point, and the isPressed check keeps that listener from acting on the earlier
                // app.
                switchView.setChecked(holder.getCount() != 0);
                icon.setImageDrawable(AppUtils.getBadgedIcon(context, info.loadIcon(packageManager), holder.getSize()));

                if (type == 1) {
                    switchView.setOnCheckedChangeListener((compoundButton, enable) -> {
                        // Only react to user taps, not to programmatic changes
                        if (switchView.isPressed()) {
                            if (enable) {
                                // The count follows the switch, 1 for asleep and 0 for awake, so a
                                // later bind shows the same state.
                                holder.setCount(1);
                                PackageUtils.sleepApp(context, info);
                            } else {
                                holder.setCount(0);
                                PackageUtils.wakeApp(context, info);
                            }
                        }
                    });
                } else if (type == 2) {
                    switchView.setOnCheckedChangeListener((compoundButton, allow) -> {
                        if (switchView.isPressed()) {
                            if (allow) {
                                // The count and the switch follow the callback's answer, which can
                                // undo the tap.
                                listener.addToWhiteList(holder.getName(), (result) -> {
                                    holder.setCount(result ? 2 : 0);
                                    switchView.setChecked(result);
                                });
                            } else {
                                // The count becomes 0 and the switch stays off only when the
                                // callback reports true.
                                listener.removeFromWhiteList(holder.getName(), (result) -> {
                                    holder.setCount(result ? 0 : 2);
                                    switchView.setChecked(!result);
                                });
                            }
                        }
                    });
                }
            } else {
                // The row shows the app as unknown, and its switch acts on no earlier app.
                nameView.setText(R.string.unknown);
                icon.setImageDrawable(null);
                switchView.setOnCheckedChangeListener(null);
                // The switch still shows the stored count, with 0 meaning off.
                switchView.setChecked(holder.getCount() != 0);
                DebugLog.error("StatsD", "Cannot found application info of package " + holder.getName());
            }
        }
    }
}
