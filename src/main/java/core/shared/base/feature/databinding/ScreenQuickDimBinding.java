/*
 * Maps the views of activity_screen_quick_dim into six slots, root first, and keeps one dirty flag
 * that, with no variables bound, only tracks whether a rebind is pending.
 */
package core.shared.base.feature.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.samsung.android.statsd.R;

/**
 * Binding of activity_screen_quick_dim: the toolbars and the master switch row.
 */
public class ScreenQuickDimBinding extends ViewDataBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;
  public static final SparseIntArray viewsWithIds = new SparseIntArray();
  /**
   * Field initializers run after super(), so the flag is all ones until invalidateAll in the
   * constructor sets it to 1.
   */
  public long mDirtyFlags = -1;

  public final CollapsingToolbarLayout collapsingToolbar;
  public final Toolbar toolbar;
  public final LinearLayout masterSwitchLayout;
  public final TextView masterSwitchText;
  public final SwitchCompat masterSwitch;

  static {
    // Each value is the slot the second constructor casts; the root takes slot 0 and needs no id.
    viewsWithIds.put(R.id.collapsing_tool_bar, 1);
    viewsWithIds.put(R.id.toolbar, 2);
    viewsWithIds.put(R.id.linearLayout, 3);
    viewsWithIds.put(R.id.tv_on_off, 4);
    viewsWithIds.put(R.id.sw_status, 5);
  }

  public ScreenQuickDimBinding(DataBindingComponent component, View view) {
    // Six slots: the root plus five ids, matching the highest slot read, 5.
    this(component, view, mapBindings(component, view, 6, includes, viewsWithIds));
  }

  public ScreenQuickDimBinding(DataBindingComponent component, View view, Object[] views) {
    super(component, view, 0);
    this.collapsingToolbar = (CollapsingToolbarLayout) views[1];
    this.toolbar = (Toolbar) views[2];
    this.masterSwitchLayout = (LinearLayout) views[3];
    this.masterSwitchText = (TextView) views[4];
    // A view whose type differs from its cast fails here with a ClassCastException.
    this.masterSwitch = (SwitchCompat) views[5];
    ((View) views[0]).setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is bound, so clearing the flag is all that running the bindings does.
      this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
