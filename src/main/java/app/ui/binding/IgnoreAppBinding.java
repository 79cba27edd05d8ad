/*
 * Binds a settings card with two switches and three text views to SwitchSettingsBaseBinding.
 * mapBindings fills six slots from the ids in viewsWithIds, and the second constructor hands the
 * cast views to the superclass while keeping the CardView root here. The dirty flag starts as all
 * ones from its initializer, is set to 0x1 by invalidateAll() at the end of construction, and is
 * cleared by executeBindings().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.statsd.R;

public class IgnoreAppBinding extends SwitchSettingsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_fas_title, 1);
        viewsWithIds.put(R.id.tv_fas_des, 2);
        viewsWithIds.put(R.id.sw_sleep_app, 3);
        viewsWithIds.put(R.id.tv_ignore_app_summary, 4);
        viewsWithIds.put(R.id.sw_ignore_app, 5);
    }

    // views
    public final CardView rootView;

    public IgnoreAppBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public IgnoreAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its views in the order sw_ignore_app (5), sw_sleep_app (3),
        // tv_fas_des (2), tv_fas_title (1), tv_ignore_app_summary (4), not in slot order.
        super(bindingComponent, root, 0
                , (SwitchCompat) bindings[5]
                , (SwitchCompat) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);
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
            // With no include, only 0x1 is used, and hasPendingBindings() stays true until
            // executeBindings() zeroes it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
