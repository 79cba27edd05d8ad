/*
 * Binds the home screen, a CoordinatorLayout holding an app bar, a collapsing toolbar, a toolbar,
 * a floating action button and an included content layout. mapBindings fills six slots, with the
 * include at slot 1 built as its own binding, and the second constructor passes the views to
 * BottomBarBaseBinding in that class's parameter order. The rebind methods act on this binding's
 * dirty flag and on bottomBinding from the superclass: invalidateAll() marks both,
 * hasPendingBindings() reports either, and executeBindings() clears its own flag before running
 * bottomBinding's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.samsung.android.statsd.R;

public class HomeBinding extends BottomBarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewsWithIds;

    static {
        // Index 0 here is the root's slot. Slot 1 is where the constructor reads the include as
        // HomeContentBaseBinding.
        includes.setIncludes(0, new String[]{"content_home"}, new int[]{1}, new int[]{com.samsung.android.statsd.R.layout.content_home});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 2);
        viewsWithIds.put(R.id.collapsing_tool_bar, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.fab, 5);
    }

    // views
    public final CoordinatorLayout rootLayout;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, unlike the 0 used by the layouts here that have no include;
        // the argument order is app bar (2), collapsing toolbar (3), include (1), fab (5), toolbar
        // (4).
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[2]
                , (CollapsingToolbarLayout) bindings[3]
                , (HomeContentBaseBinding) bindings[1]
                , (FloatingActionButton) bindings[5]
                , (Toolbar) bindings[4]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so dirtyFlags is all ones until
        // invalidateAll() sets
        // 0x2. Any value written to it during the super constructor is lost.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings now, in the same pass as this one.
        ViewDataBinding.executeBindingsOn(bottomBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bottomBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        bottomBinding.invalidateAll();
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
