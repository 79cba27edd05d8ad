/*
 * Abstract data-binding base holding a button, the collapsing toolbar, the toolbar and a nested
 * ItemBaseBinding for an included layout, which it registers as a contained binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AppDetailBaseBinding extends ViewDataBinding {
  public final Button button;
  public final CollapsingToolbarLayout collapsingToolbar;
  /**
   * Nested binding of the included layout. AppDetailBinding forwards executeBindings,
   * hasPendingBindings and invalidateAll to it.
   */
  public final ItemBaseBinding menuBinding;
  public final Toolbar toolbar;

  /**
   * appBarLayout and linearLayout are accepted but never stored.
   */
  public AppDetailBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
      Button button, CollapsingToolbarLayout collapsingToolbarLayout, ItemBaseBinding itemBaseBinding, LinearLayout linearLayout, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.button = button;
    this.collapsingToolbar = collapsingToolbarLayout;
    this.menuBinding = itemBaseBinding;
    // Runs after the assignment, so setContainedBinding receives the nested binding rather than the
    // unset field.
    setContainedBinding(this.menuBinding);
    this.toolbar = toolbar;
  }
}
