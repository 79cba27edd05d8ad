package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.samsung.android.statsd.R;

public class AnomalyTypesBinding extends AnomalyTypesBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with all bits set, so hasPendingBindings() reports a pending rebind until
   * executeBindings() first clears it.
   */
  public long mDirtyFlags = -1;
  public final FrameLayout mboundView0;

  static {
    viewsWithIds.put(R.id.rv_anomaly_types, 1);
    viewsWithIds.put(R.id.statistic_chart, 2);
  }

  public AnomalyTypesBinding(DataBindingComponent component, View view) {
    // 3 covers indices 0 to 2 read by the constructor below: the root plus the two ids mapped
    // above.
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

  public AnomalyTypesBinding(DataBindingComponent component, View view, Object[] views) {
    // The casts must follow viewsWithIds, where index 1 is rv_anomaly_types and index 2 is
    // statistic_chart.
    super(component, view, 0, (RecyclerView) views[1], (PieChart) views[2]);
    this.mboundView0 = (FrameLayout) views[0];
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
