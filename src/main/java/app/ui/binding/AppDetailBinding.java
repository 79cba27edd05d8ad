package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.statsd.R;

public class AppDetailBinding extends AppDetailBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Starts at -1 so hasPendingBindings() is true before the first executeBindings(). Here
   * invalidateAll() sets 2 rather than 1, which is
   * still nonzero.
   */
  public long mDirtyFlags = -1;
  public final CoordinatorLayout mboundView0;
  public final RelativeLayout mboundView1;

  static {
    // The content_app_detail layout is included at index 2 inside the view at index 1.
    ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    includes = includedLayouts;
    includedLayouts.setIncludes(1, new String[]{"content_app_detail"}, new int[]{2}, new int[]{R.layout.content_app_detail});
    viewsWithIds.put(R.id.app_bar, 3);
    viewsWithIds.put(R.id.collapsing_tool_bar, 4);
    viewsWithIds.put(R.id.toolbar, 5);
    viewsWithIds.put(R.id.layout_bottom_menu, 6);
    viewsWithIds.put(R.id.btn_force_stop, 7);
  }

  public AppDetailBinding(DataBindingComponent component, View view) {
    // 8 covers indices 0 to 7: the roots at 0 and 1, the include at 2, and the five ids mapped
    // from 3.
    this(component, view, mapBindings(component, view, 8, includes, viewsWithIds));
  }

  // Clears the dirty flags and binds the included layout.
  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.menuBinding);
  }

  // Reports whether this binding or the included one has a rebind pending.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after the lock is released, so only this binding's own flags are read under it.
    if (this.menuBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  // Marks this binding and the included one dirty and requests a rebind.
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2;
    }
    // The nested binding is marked dirty before requestRebind() runs for this one.
    this.menuBinding.invalidateAll();
    requestRebind();
  }

  public AppDetailBinding(DataBindingComponent component, View view, Object[] views) {
    // Passes 1 as localFieldCount, where the bindings here without an include pass 0.
    super(component, view, 1, (AppBarLayout) views[3], (Button) views[7],
        (CollapsingToolbarLayout) views[4], (ItemBaseBinding) views[2], (LinearLayout) views[6],
        (Toolbar) views[5]);
    this.mboundView0 = (CoordinatorLayout) views[0];
    this.mboundView0.setTag(null);
    // The RelativeLayout at index 1 is the parent named in the include entry above, so its tag is
    // cleared too.
    this.mboundView1 = (RelativeLayout) views[1];
    this.mboundView1.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
}
