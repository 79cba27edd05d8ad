/*
 * Maps the views of activity_quick_setting into four slots, root first, and keeps one dirty flag;
 * with no variables bound, the flag only tracks whether a rebind is pending.
 */
package core.shared.base.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.statsd.R;

/**
 * Binding of activity_quick_setting: the toolbars and the Apply button under the settings.
 */
public class QuickSettingBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Filled by the static block below, which runs after this initializer; each id's value is the
   * slot the second constructor reads.
   */
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * All bits are set until the constructor's invalidateAll narrows the flag to 1; executeBindings
   * sets it to 0.
   */
  public long mDirtyFlags = -1;

  public final CollapsingToolbarLayout collapsingToolbar;
  public final Toolbar toolbar;
  public final AppCompatButton actionButton;

  static {
    viewsWithIds.put(R.id.collapsing_tool_bar, 1);
    viewsWithIds.put(R.id.toolbar, 2);
    viewsWithIds.put(R.id.action_button, 3);
  }

  public QuickSettingBinding(DataBindingComponent component, View view) {
    // Four slots: the root at 0 plus the three ids.
    this(component, view, mapBindings(component, view, 4, includes, viewsWithIds));
  }

  public QuickSettingBinding(DataBindingComponent component, View view, Object[] views) {
    super(component, view, 0);
    this.collapsingToolbar = (CollapsingToolbarLayout) views[1];
    this.toolbar = (Toolbar) views[2];
    this.actionButton = (AppCompatButton) views[3];
    ((View) views[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings has run once after each invalidateAll.
      return this.mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1;
    }
    requestRebind();
  }
}
