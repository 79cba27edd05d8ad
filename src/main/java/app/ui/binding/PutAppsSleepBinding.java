/*
 * Binds the put-apps-to-sleep screen: a CoordinatorLayout with a collapsing toolbar, a toolbar and
 * the content_put_apps_to_sleep layout included at slot 1. mapBindings builds that include as a
 * child binding, which is cast to ProgressBaseBinding. The constructor passes these to
 * ToolbarContentBaseBinding, which registers the child. invalidateAll(), hasPendingBindings() and
 * executeBindings() each act on this binding's flag first and then on contentBinding, so
 * invalidating or executing the parent also reaches the included content.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.statsd.R;

public class PutAppsSleepBinding extends ToolbarContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray viewsWithIds;

    static {
        // Parent index 0 is the root, the include is placed in slot 1, and the layout id tells
        // mapBindings which binding to create there.
        includes.setIncludes(0, new String[]{"content_put_apps_to_sleep"}, new int[]{1}, new int[]{com.samsung.android.statsd.R.layout.content_put_apps_to_sleep});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.collapsing_tool_bar, 2);
        viewsWithIds.put(R.id.toolbar, 3);
    }

    // views
    public final CoordinatorLayout rootLayout;

    public PutAppsSleepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public PutAppsSleepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CollapsingToolbarLayout) bindings[2]
                , (ProgressBaseBinding) bindings[1]
                , (Toolbar) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is 0x2 rather than 0x1; either is nonzero, which is all
            // hasPendingBindings() tests.
            dirtyFlags = 0x2L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
