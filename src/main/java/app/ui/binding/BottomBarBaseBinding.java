package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * bottomBinding is a nested GradingBaseBinding2 that is passed to setContainedBinding, like
 * menuBinding in
 * AppDetailBaseBinding.
 */
public abstract class BottomBarBaseBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;
  public final GradingBaseBinding2 bottomBinding;
  public final Toolbar toolbar;

  public BottomBarBaseBinding(Object obj, View view, int i, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbarLayout, GradingBaseBinding2 gradingBaseBinding,
      FloatingActionButton fab, Toolbar toolbar) {
    super(obj, view, i);
    this.collapsingToolbar = collapsingToolbarLayout;
    this.bottomBinding = gradingBaseBinding;
    // Runs after the assignment, so setContainedBinding receives the nested binding rather than the
    // unset field.
    setContainedBinding(this.bottomBinding);
    this.toolbar = toolbar;
  }
}
