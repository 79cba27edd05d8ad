/*
 * Abstract data-binding base that holds the collapsing toolbar, list and toolbar views as final
 * fields, filled by a subclass through its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AnomalyListBaseBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;

  /**
   * appBarLayout is accepted but never stored, so no field exposes it. Callers must pass the views
   * in parameter order, not field order.
   */
  public AnomalyListBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, RecyclerView recyclerView,
      Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.collapsingToolbar = collapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
