/*
 * Binds a layout that has no data variables. The static table gives each view id a slot,
 * mapBindings fills a nine-slot array with the root at slot 0, and the constructor casts the slots
 * into the base fields. Dirty flags only record that a rebind was requested, and executing the
 * bindings just clears them.
 */
package app.info.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.statsd.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class AppInfoBindingImpl extends AppInfoBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here must match the array indexes read in the second constructor; for example,
   * collapsing_tool_bar at slot 1 becomes collapsingToolbar.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.collapsing_tool_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.icebox_app_name, 4);
    sViewsWithIds.put(R.id.app_info, 5);
    sViewsWithIds.put(R.id.tv_app_version_text, 6);
    sViewsWithIds.put(R.id.tv_app_version, 7);
    sViewsWithIds.put(R.id.btn_open_source, 8);
  }

  public final CoordinatorLayout rootLayout;

  /**
   * Starts at -1, with all bits set, so bindings read as pending until invalidateAll sets the
   * flags to 1.
   */
  public long mDirtyFlags = -1L;

  public AppInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes,
        sViewsWithIds));
  }

  public AppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 (app_info) becomes firstButton and slot 8 (btn_open_source) becomes secondButton;
    // versionText takes slot 7, the tv_app_version view.
    super(bindingComponent, root, 0,
        (Button)bindings[5],
        (Button)bindings[8],
        (CollapsingToolbarLayout)bindings[1],
        (TextView)bindings[4],
        (ImageView)bindings[3],
        (Toolbar)bindings[2],
        (TextView)bindings[7],
        (TextView)bindings[6]
        );
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
