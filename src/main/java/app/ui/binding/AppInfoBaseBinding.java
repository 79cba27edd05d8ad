/*
 * Abstract data-binding base that keeps two buttons, the collapsing toolbar, the toolbar and a
 * version text view as final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AppInfoBaseBinding extends ViewDataBinding {
  public final Button firstButton;
  public final Button openSourceButton;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final Toolbar toolbar;
  public final TextView versionText;

  /**
   * textView, imageView and versionLabel are accepted but dropped. The parameter order differs
   * from the field order, so callers must match it by position. AppInfoBinding passes the app_info
   * view as button, and it becomes firstButton.
   */
  public AppInfoBaseBinding(Object bindingComponent, View root, int localFieldCount, Button button, TextView textView,
      Button openSourceButton, CollapsingToolbarLayout collapsingToolbarLayout, ImageView imageView,
      Toolbar toolbar, TextView versionText, TextView versionLabel) {
    super(bindingComponent, root, localFieldCount);
    this.firstButton = button;
    this.openSourceButton = openSourceButton;
    this.collapsingToolbar = collapsingToolbarLayout;
    this.toolbar = toolbar;
    this.versionText = versionText;
  }
}
