/*
 * A list adapter over a filtered view of DimStateManager's items. applyQuery rebuilds shownItems
 * from the full list on every load, refresh or filter, and sets the mode that turns index
 * scrolling on or off. The section-index methods derive their letters from shownItems, so they
 * follow the current filter. Check changes go through the shared state manager, so the block list
 * and this list agree on each item's state.
 */
package app.statsd.core.feature.quickdim.presenter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.AppUtils;

import com.samsung.android.statsd.R;

import core.shared.base.feature.ui.model.item.DimItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The list of all apps of the quick-dim screen, each with its check box. Mode 0 shows every app,
 * mode 1 the apps whose label holds the search text.
 */
public class ScreenDimManager extends RecyclerView.Adapter<ScreenDimManager.AppViewHolder> {
    public interface OnModeChangedListener {
        void onModeChanged(int mode);
    }

    public final Context context;
    public final DimStateManager stateManager;
    public final LinearLayoutManager layoutManager;
    /**
     * Replaced rather than edited in place whenever the filter is applied again.
     */
    public ArrayList<DimItem> shownItems = new ArrayList<>();
    /**
     * An empty query means no filter: applyQuery then keeps every item and sets mode 0.
     */
    public String query = "";
    public int mode;
    public OnModeChangedListener modeListener;

    public ScreenDimManager(Context context, DimStateManager stateManager) {
        this.context = context;
        this.stateManager = stateManager;
        layoutManager = new LinearLayoutManager(context);
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setOnModeChangedListener(OnModeChangedListener listener) {
        modeListener = listener;
    }

    public void setItems(ArrayList<DimItem> items) {
        // The state manager is loaded first because applyQuery reads its items.
        stateManager.setItems(items);
        applyQuery();
    }

    public void clearItems() {
        // Empties only the shown list. The state manager keeps its items, so onContentRefreshed
        // shows them again.
        shownItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Shows the apps whose label holds the text; an empty text shows all and leaves search mode.
     */
    public void filter(String text) {
        query = text;
        applyQuery();
        if (modeListener != null) {
            // The listener is told the mode on every call, even when the mode did not change.
            modeListener.onModeChanged(mode);
        }
    }

    private void applyQuery() {
        mode = query.isEmpty() ? 0 : 1;
        shownItems = new ArrayList<>();
        for (DimItem item : stateManager.getItems()) {
            // The label is lowercased in the default locale and compared with the query as it was
            // given; an empty query matches every item.
            if (item.label.toLowerCase(Locale.getDefault()).contains(query)) {
                shownItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void onContentRefreshed() {
        applyQuery();
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public int getSearchCount() {
        return shownItems.size();
    }

    public int getAppCount() {
        return stateManager.getItemCount();
    }

    public boolean isIndexScrollEnabled() {
        // Index scrolling is off while searching, since it only covers the full list.
        return mode == 0;
    }

    private static String indexOf(DimItem item) {
        // Empty labels and labels that start with a non-letter share '#'. For example, "3D viewer"
        // maps to # and "maps" maps to M.
        char first = item.label.isEmpty() ? '#' : Character.toUpperCase(item.label.charAt(0));
        return Character.isLetter(first) ? String.valueOf(first) : "#";
    }

    /**
     * Fills in the index letters of the shown apps, in order, each once; returns their language.
     */
    public String collectIndexCharacters(List<String> letters) {
        for (DimItem item : shownItems) {
            // Letters keep the order they are first seen in shownItems, so labels Alpha, Beta,
            // Anchor give A, B.
            if (!letters.contains(indexOf(item))) {
                letters.add(indexOf(item));
            }
        }
        return Locale.getDefault().getLanguage();
    }

    public int getPositionForSection(int section) {
        // The letters are rebuilt on every call, so a section number always refers to the current
        // filter.
        List<String> letters = new ArrayList<>();
        collectIndexCharacters(letters);
        // The section guard makes an out-of-range section fall through to 0, as does a letter that
        // no item has.
        for (int i = 0; section < letters.size() && i < shownItems.size(); i++) {
            if (indexOf(shownItems.get(i)).equals(letters.get(section))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_dim_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        DimItem item = shownItems.get(position);
        holder.label.setText(item.label);
        holder.checkBox.setChecked(item.checked);
        holder.icon.setImageDrawable(AppUtils.getAppIcon(context, item.packageName));
        holder.itemView.setOnClickListener(v -> {
            // The row updates its own check box because setChecked does not rebind this list.
            stateManager.setChecked(item, !item.checked);
            holder.checkBox.setChecked(item.checked);
        });
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;
        public final CheckBox checkBox;

        public AppViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_app_icon);
            label = view.findViewById(R.id.tv_app_name);
            checkBox = view.findViewById(R.id.cb_select);
        }
    }
}
