/*
 * Concrete data binding with no bound variables. It finds its views by id through mapBindings,
 * passes them by position to SwitchCardBaseBinding and keeps one dirty flag, which invalidateAll
 * sets and executeBindings clears. The last step of the constructor, invalidateAll, requests the
 * first rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.statsd.R;

public class SwitchCardBinding extends SwitchCardBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Id-to-slot map read by mapBindings. Slot 0 is kept for the root CoordinatorLayout.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with all bits set, so hasPendingBindings() reports a pending rebind until
   * executeBindings() first clears it.
   */
  public long mDirtyFlags = -1;
  public final CoordinatorLayout mboundView0;

  static {
    viewsWithIds.put(R.id.collapsing_tool_bar, 1);
    viewsWithIds.put(R.id.toolbar, 2);
    viewsWithIds.put(R.id.fragment_content, 3);
    viewsWithIds.put(R.id.cardView, 4);
    viewsWithIds.put(R.id.linearLayout, 5);
    viewsWithIds.put(R.id.tv_on_off, 6);
    viewsWithIds.put(R.id.sw_status, 7);
  }

  public SwitchCardBinding(DataBindingComponent component, View view) {
    // 8 slots: the root plus the seven ids at 1 to 7. Adding an id means raising this count.
    this(component, view, mapBindings(component, view, 8, includes, viewsWithIds));
  }

  // Clears the dirty flags; this layout has no variables to bind.
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  // Reports whether a rebind is pending.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  // Marks the binding dirty and requests a rebind.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  public SwitchCardBinding(DataBindingComponent component, View view, Object[] views) {
    // views[4] is the cardView, views[3] (fragment_content) the frameLayout, views[5] the
    // switchLayout, views[7] (sw_status) the switch, views[2] the toolbar and views[6] (tv_on_off)
    // the text.
    super(component, view, 0, (CardView) views[4], (CollapsingToolbarLayout) views[1],
        (FrameLayout) views[3], (LinearLayout) views[5], (SwitchCompat) views[7],
        (Toolbar) views[2], (TextView) views[6]);
    this.mboundView0 = (CoordinatorLayout) views[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view later.
    setRootTag(view);
    invalidateAll();
  }
}
