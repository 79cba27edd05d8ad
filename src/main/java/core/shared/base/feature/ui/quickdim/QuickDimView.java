/*
 * Lets a presenter read the listed apps with their checked state and hand back a freshly loaded
 * list.
 */
package core.shared.base.feature.ui.quickdim;

import core.shared.base.feature.ui.model.item.DimItem;

import java.util.ArrayList;

/**
 * The quick-dim screen, as its presenter sees it.
 */
public interface QuickDimView {
    /** The apps shown, with their checked state. */
    ArrayList<DimItem> getItems();

    void onItemsLoaded(ArrayList<DimItem> items);
}
