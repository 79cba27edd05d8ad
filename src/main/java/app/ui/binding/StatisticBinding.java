/*
 * Binds an app statistic item: a RelativeLayout root, an inner LinearLayout that holds the
 * included layout_put_app_to_sleep, an icon, two text views and two FrameLayout containers.
 * mapBindings fills eight slots and builds the include at slot 2 as a SwitchSettingsBaseBinding.
 * The second constructor passes the views to ItemBaseBinding. Rebinding is chained to that child:
 * invalidateAll() also invalidates sleepSection, and executeBindings() runs it after clearing this
 * binding's flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.statsd.R;

public class StatisticBinding extends ItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray viewsWithIds;

    static {
        // The first argument, 1, names the view at slot 1 as the include's parent; slot 1 has no
        // entry in viewsWithIds and is read by the constructor as linearLayout.
        includes.setIncludes(1, new String[]{"layout_put_app_to_sleep"}, new int[]{2}, new int[]{com.samsung.android.statsd.R.layout.layout_put_app_to_sleep});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.img_app_icon, 3);
        viewsWithIds.put(R.id.tv_app_name, 4);
        viewsWithIds.put(R.id.tv_time_select, 5);
        viewsWithIds.put(R.id.fragment_statistic, 6);
        viewsWithIds.put(R.id.fragment_anomaly_history, 7);
    }

    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout linearLayout;

    public StatisticBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    public StatisticBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // fragment_anomaly_history (7) becomes anomalyContainer and fragment_statistic (6) becomes
        // statisticContainer, following the base parameter order.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[3]
                , (SwitchSettingsBaseBinding) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(sleepSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when this binding's flags are nonzero or sleepSection reports true. The
        // child is checked outside the lock.
        if (sleepSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks this binding dirty; the child's own flags are set by
            // sleepSection.invalidateAll() on the next line.
            dirtyFlags = 0x2L;
        }
        sleepSection.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
