/*
 * Binds a layout whose root is a FrameLayout holding the rv_anomalies list, with no variables
 * bound. The constructor maps the views into slots and hands the RecyclerView to ListBaseBinding.
 * The dirty flag only records that a rebind is due: invalidateAll sets it, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.statsd.R;

public class AppAnomalyHistoryBinding extends ListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 is where the second constructor reads the RecyclerView; slot 0 is the root, which
        // needs no id.
        viewsWithIds.put(R.id.rv_anomalies, 1);
    }

    // views
    public final FrameLayout rootLayout;

    public AppAnomalyHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the FrameLayout root at 0 and rv_anomalies at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public AppAnomalyHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's plain tag is cleared once mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this call, field initializers have already replaced whatever dirtyFlags held during
        // super() with all ones.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No variables or expressions are bound, so running the bindings only marks them done.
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
            // A single flag bit, since this binding has no include to track.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
