/*
 * Binds the anomaly layout. The two-argument constructor lets ViewDataBinding.mapBindings collect
 * the root and five id'd views into a six-slot array, and the second constructor casts each slot
 * into the base class fields. The dirtyFlags field tracks whether a rebind is pending.
 * invalidateAll() marks it dirty and asks the library to rebind, executeBindings() only clears the
 * flag because it sets no view values, and hasPendingBindings() reports whether the flag is
 * nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.widget.ExpandableLinearLayout;

public class AnomalyBinding extends AnomalyBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.btn_anomaly_history, 1);
        viewsWithIds.put(R.id.img_up_down, 2);
        viewsWithIds.put(R.id.layout_anomalies, 3);
        viewsWithIds.put(R.id.rv_group_app_expand, 4);
        viewsWithIds.put(R.id.tv_no_anomalies, 5);
    }

    // views
    public final LinearLayout rootLayout;

    public AnomalyBinding(DataBindingComponent bindingComponent, View root) {
        // Size 6 is slot 0 for the root plus slots 1 to 5 from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public AnomalyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ExpandableLinearLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every final field is assigned before a rebind is requested.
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
            // dirtyFlags stays nonzero, and hasPendingBindings() true, until executeBindings() sets
            // it back to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
