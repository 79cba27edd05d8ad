/*
 * Binds the usage list screen. mapBindings collects a CoordinatorLayout root and nine id'd views
 * into ten slots, and the second constructor casts them in UsageListBaseBinding's parameter order.
 * It has no includes, so its rebind methods touch only its own dirty flag: invalidateAll() sets it
 * and requests a rebind, executeBindings() clears it, and hasPendingBindings() reports whether it
 * is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.statsd.R;

public class UsageListBinding extends UsageListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids are given slots 1 to 9 in this order; slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.collapsing_tool_bar, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.fragment_content, 3);
        viewsWithIds.put(R.id.cardView2, 4);
        viewsWithIds.put(R.id.spinner_usage, 5);
        viewsWithIds.put(R.id.tv_list_describe, 6);
        viewsWithIds.put(R.id.rv_apps, 7);
        viewsWithIds.put(R.id.tv_no_fas_app, 8);
        viewsWithIds.put(R.id.pb_loading, 9);
    }

    // views
    public final CoordinatorLayout rootLayout;

    public UsageListBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine entries of viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public UsageListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position. For example, tv_list_describe (6) is passed as
        // listDescribeText and tv_no_fas_app (8) as listEmptyText. Both are TextView, so swapping
        // them would still compile but would swap the fields.
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (CollapsingToolbarLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (ProgressBar) bindings[9]
                , (RecyclerView) bindings[7]
                , (AppCompatSpinner) bindings[5]
                , (Toolbar) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the flags go from the all-ones initializer to 0x1 and a first rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
