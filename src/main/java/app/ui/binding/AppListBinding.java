/*
 * Binds the app list layout, whose root is an ExpandableLinearLayout, to the RecyclerBaseBinding
 * fields. mapBindings fills a three-slot array, and the second constructor casts slot 2 to the
 * message text and slot 1 to the list. invalidateAll(), executeBindings() and hasPendingBindings()
 * set, clear and test a single dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.widget.ExpandableLinearLayout;

public class AppListBinding extends RecyclerBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_apps, 1);
        viewsWithIds.put(R.id.btn_put_apps_to_sleep, 2);
    }

    // views
    public final ExpandableLinearLayout rootLayout;

    public AppListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public AppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order because the base constructor takes the TextView before the
        // RecyclerView; btn_put_apps_to_sleep at slot 2 ends up as messageText.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ExpandableLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // 0x1 marks the binding dirty; hasPendingBindings() stays true until executeBindings()
            // resets it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
