package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.statsd.R;

public class DayAnomaliesBinding extends DayAnomaliesBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with all bits set, so hasPendingBindings() reports a pending rebind until
   * executeBindings() first clears it.
   */
  public long mDirtyFlags = -1;
  public final FrameLayout mboundView0;

  static {
    viewsWithIds.put(R.id.tv_day, 1);
    viewsWithIds.put(R.id.rv_anomalies_of_day, 2);
  }

  public DayAnomaliesBinding(DataBindingComponent component, View view) {
    // 3 covers the root at index 0 plus tv_day at 1 and rv_anomalies_of_day at 2.
    this(component, view, mapBindings(component, view, 3, includes, viewsWithIds));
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

  public DayAnomaliesBinding(DataBindingComponent component, View view, Object[] views) {
    // Index 2 is passed first as the RecyclerView and index 1 second as the TextView, following
    // the base constructor order.
    super(component, view, 0, (RecyclerView) views[2], (TextView) views[1]);
    this.mboundView0 = (FrameLayout) views[0];
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
