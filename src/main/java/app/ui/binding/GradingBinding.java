package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.statsd.R;
import com.samsung.android.utilityapp.common.AdCircleProgress;

public class GradingBinding extends GradingBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with all bits set, so hasPendingBindings() reports a pending rebind until
   * executeBindings() first clears it.
   */
  public long mDirtyFlags = -1;
  public final LinearLayout mboundView0;

  static {
    viewsWithIds.put(R.id.progress_grading, 1);
    viewsWithIds.put(R.id.graded, 2);
    viewsWithIds.put(R.id.tv_graded, 3);
    viewsWithIds.put(R.id.tv_graded_message, 4);
    viewsWithIds.put(R.id.tv_checking, 5);
  }

  public GradingBinding(DataBindingComponent component, View view) {
    // 6 covers the root at index 0 plus the five ids mapped above, at indices 1 to 5.
    this(component, view, mapBindings(component, view, 6, includes, viewsWithIds));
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

  public GradingBinding(DataBindingComponent component, View view, Object[] views) {
    // tv_checking at index 5 comes before tv_graded at 3 because the base constructor takes
    // checkingText first.
    super(component, view, 0, (ImageView) views[2], (AdCircleProgress) views[1],
        (TextView) views[5], (TextView) views[3], (TextView) views[4]);
    this.mboundView0 = (LinearLayout) views[0];
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
