/*
 * Binds the progress card layout. mapBindings fills four slots, the CardView root plus
 * arc_progress, tv_putting_message and rv_apps, and the second constructor passes them to
 * ProgressBaseBinding. Its rebind methods set, clear and test one dirty flag, with no child
 * binding to forward to.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.samsung.android.statsd.R;

public class ProgressCardBinding extends ProgressBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.arc_progress, 1);
        viewsWithIds.put(R.id.tv_putting_message, 2);
        viewsWithIds.put(R.id.rv_apps, 3);
    }

    // views
    public final CardView rootView;

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 and three ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters, so rv_apps (slot 3) comes before tv_putting_message
        // (slot 2), which becomes statusText.
        super(bindingComponent, root, 0
                , (ArcProgress) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules the first rebind.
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
            // With no include, 0x1 is the only value used, and hasPendingBindings() stays true
            // until executeBindings() runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
