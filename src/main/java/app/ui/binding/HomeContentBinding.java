/*
 * Binds the home content layout: a RelativeLayout root holding listLayout, which includes
 * layout_grading, plus the tip view and two fragment frames. The views are mapped into six slots
 * and passed to HomeContentBaseBinding. This binding's one dirty flag and the included
 * gradeSection are invalidated, checked and executed together, so work on this binding always
 * carries the child along.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.widget.TipView;

public class HomeContentBinding extends HomeContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewsWithIds;

    static {
        // Index 1 is listLayout's slot. Slot 2 is where the constructor reads the include as
        // GradingBaseBinding.
        includes.setIncludes(1, new String[]{"layout_grading"}, new int[]{2}, new int[]{com.samsung.android.statsd.R.layout.layout_grading});
        viewsWithIds = new SparseIntArray();
        // Ids 3 to 5 are the slots the second constructor reads as the TipView and the two
        // FrameLayouts.
        viewsWithIds.put(R.id.tip_view, 3);
        viewsWithIds.put(R.id.fragment_anomaly_apps, 4);
        viewsWithIds.put(R.id.fragment_anomaly_history, 5);
    }

    // views
    public final RelativeLayout rootLayout;
    public final LinearLayout listLayout;

    public HomeContentBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: root 0, listLayout 1, include 2, ids 3 to 5. This equals the size given to
        // includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public HomeContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // frameTop is fragment_anomaly_apps at 4 and frameBottom is fragment_anomaly_history at 5.
        // Both are FrameLayouts, so a swap would not throw.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[5]
                , (GradingBaseBinding) bindings[2]
                , (TipView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listLayout = (LinearLayout) bindings[1];
        // Root and listLayout have no entry in viewsWithIds; their plain tags are cleared once
        // mapBindings has used them.
        this.listLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The child's bindings run in the same pass, after this binding's own flag is cleared.
        ViewDataBinding.executeBindingsOn(gradeSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending too, even with its own flag
        // at 0.
        if (gradeSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock and before gradeSection.invalidateAll(), so this binding reads as
            // changed
            // even if the child does not.
            dirtyFlags = 0x2L;
        }
        gradeSection.invalidateAll();
        // Because the child is invalidated too, hasPendingBindings stays true until both have run.
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
