/*
 * Binds a message card layout to MessageBaseBinding. mapBindings fills three slots: the root
 * CardView at slot 0, tv_message at slot 1 and btn_clear at slot 2. The second constructor casts
 * them into the base fields and the rootView field. A single dirty flag records whether
 * executeBindings() still has to run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.statsd.R;

public class MessageCardBinding extends MessageBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_message, 1);
        viewsWithIds.put(R.id.btn_clear, 2);
    }

    // views
    public final CardView rootView;

    public MessageCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public MessageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn_clear at slot 2 is cast to ImageView and stored as icon, and tv_message at slot 1
        // becomes messageText, matching the base parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootView = (CardView) bindings[0];
        // Clears the root view's tag before setRootTag(root) stores this binding on the root.
        this.rootView.setTag(null);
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
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
