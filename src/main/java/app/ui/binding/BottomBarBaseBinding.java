package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * bottomBinding is a nested HomeContentBaseBinding that is passed to setContainedBinding, like
 * menuBinding in
 * AppDetailBaseBinding.
 */
public abstract class BottomBarBaseBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;
  public final HomeContentBaseBinding bottomBinding;
  public final Toolbar toolbar;

  public BottomBarBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, HomeContentBaseBinding gradingBaseBinding,
      FloatingActionButton fab, Toolbar toolbar) {
    super(bindingComponent, root, localFieldCount);
    this.collapsingToolbar = collapsingToolbarLayout;
    this.bottomBinding = gradingBaseBinding;
    // Runs after the assignment, so setContainedBinding receives the nested binding rather than the
    // unset field.
    setContainedBinding(this.bottomBinding);
    this.toolbar = toolbar;
  }
}
