package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.statsd.R;

public class AnomalyListBinding extends AnomalyListBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with all bits set, so hasPendingBindings() reports a pending rebind until
   * executeBindings() first clears it.
   */
  public long mDirtyFlags = -1;
  public final CoordinatorLayout mboundView0;

  static {
    viewsWithIds.put(R.id.app_bar, 1);
    viewsWithIds.put(R.id.collapsing_tool_bar, 2);
    viewsWithIds.put(R.id.toolbar, 3);
    viewsWithIds.put(R.id.rv_anomalies, 4);
  }

  public AnomalyListBinding(DataBindingComponent component, View view) {
    // 5 covers the root at index 0 plus the four ids mapped above, at indices 1 to 4.
    this(component, view, mapBindings(component, view, 5, includes, viewsWithIds));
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

  public AnomalyListBinding(DataBindingComponent component, View view, Object[] views) {
    // The toolbar at index 3 comes after the list at index 4 to follow the base constructor
    // parameter order.
    super(component, view, 0, (AppBarLayout) views[1], (CollapsingToolbarLayout) views[2],
        (RecyclerView) views[4], (Toolbar) views[3]);
    this.mboundView0 = (CoordinatorLayout) views[0];
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
