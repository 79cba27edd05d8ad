/*
 * Holds the one checked state shared by the quick-dim lists, which read the same DimItem objects.
 * setChecked flips item.checked, keeps checkedItems in check order, and reports a position so a
 * list can insert or remove a single cell. setItems must run before anything reads the lists. It
 * also snapshots the stored package set that isChanged compares against.
 */
package app.statsd.core.feature.quickdim.presenter.list;

import core.shared.base.feature.ui.model.item.DimItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The apps of the quick-dim screen and which of them are checked (the block list, in the order
 * they were checked), and whether that differs from the stored block list.
 */
public class DimStateManager {
    public interface OnItemCheckedListener {
        /** An app went onto (at the end, isChecked) or off (from that position) the block list. */
        void onItemChecked(int position, boolean isChecked);
    }

    public final OnItemCheckedListener listener;
    public final ArrayList<DimItem> items = new ArrayList<>();
    public final ArrayList<DimItem> checkedItems = new ArrayList<>();
    /**
     * Package names of the apps that were checked at load time; only setItems and reset change it.
     */
    public final Set<String> storedPackages = new HashSet<>();

    public DimStateManager(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Takes the apps as loaded; their checked ones are the stored block list.
     */
    public void setItems(ArrayList<DimItem> loaded) {
        // Clearing first keeps a reload from adding to earlier items or stored packages.
        reset();
        items.addAll(loaded);
        for (DimItem item : loaded) {
            if (item.checked) {
                // At load, checkedItems takes the loaded order; later checks are appended after
                // it.
                checkedItems.add(item);
                storedPackages.add(item.packageName);
            }
        }
    }

    public ArrayList<DimItem> getItems() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    /** The number of checked apps. */
    public int getCount() {
        return checkedItems.size();
    }

    public DimItem getCheckedItem(int position) {
        return checkedItems.get(position);
    }

    public void setChecked(DimItem item, boolean checked) {
        // Ignoring a repeat keeps an item from being added twice or removed when absent, and
        // spares the listener a second call.
        if (item.checked == checked) {
            return;
        }
        item.checked = checked;
        if (checked) {
            checkedItems.add(item);
            // A new check always lands at the end, so its position is the new size minus one; for
            // example, it is 2 when two apps were checked before.
            listener.onItemChecked(checkedItems.size() - 1, true);
        } else {
            // The position is taken before removal so the listener learns where the cell was.
            int position = checkedItems.indexOf(item);
            checkedItems.remove(position);
            listener.onItemChecked(position, false);
        }
    }

    public boolean hasCheckedItems() {
        return !checkedItems.isEmpty();
    }

    /** Whether the checked apps differ from the stored block list. */
    public boolean isChanged() {
        // The two are compared as sets, so order does not count. For example, with stored {a, b},
        // checking c and then unchecking it gives {a, b} again, and the result is false.
        Set<String> checked = new HashSet<>();
        for (DimItem item : checkedItems) {
            checked.add(item.packageName);
        }
        return !checked.equals(storedPackages);
    }

    public void reset() {
        items.clear();
        checkedItems.clear();
        storedPackages.clear();
    }
}
