/*
 * Concrete data binding with no bound variables. It finds its views through mapBindings, hands
 * them to AppInfoBaseBinding and tracks only a dirty flag. The constructor ends with
 * invalidateAll, so a rebind is requested at once, and executeBindings then just clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.statsd.R;

public class AppInfoBinding extends AppInfoBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Starts at -1, with all bits set, so hasPendingBindings() reports a pending rebind until
   * executeBindings() first clears it.
   */
  public long mDirtyFlags = -1;
  public final CoordinatorLayout mboundView0;

  static {
    // Slots start at 1 because the root view sits at index 0.
    viewsWithIds.put(R.id.collapsing_tool_bar, 1);
    viewsWithIds.put(R.id.toolbar, 2);
    viewsWithIds.put(R.id.imageView, 3);
    viewsWithIds.put(R.id.app_name, 4);
    viewsWithIds.put(R.id.app_info, 5);
    viewsWithIds.put(R.id.tv_app_version_text, 6);
    viewsWithIds.put(R.id.tv_app_version, 7);
    viewsWithIds.put(R.id.btn_open_source, 8);
  }

  public AppInfoBinding(DataBindingComponent component, View view) {
    // 9 is the array size: the root at index 0 plus the eight ids at 1 to 8. A new id needs both a
    // put above and a larger size here.
    this(component, view, mapBindings(component, view, 9, includes, viewsWithIds));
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

  public AppInfoBinding(DataBindingComponent component, View view, Object[] views) {
    // Passed by position. views[5] (app_info) becomes firstButton, views[8] becomes
    // openSourceButton and views[7] (tv_app_version) becomes versionText. The base drops app_name,
    // imageView and tv_app_version_text.
    super(component, view, 0, (Button) views[5], (TextView) views[4], (Button) views[8],
        (CollapsingToolbarLayout) views[1], (ImageView) views[3], (Toolbar) views[2],
        (TextView) views[7], (TextView) views[6]);
    this.mboundView0 = (CoordinatorLayout) views[0];
    this.mboundView0.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
