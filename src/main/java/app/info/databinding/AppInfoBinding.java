/*
 * Declares the view references that a data-binding layout exposes: two buttons, a collapsing
 * toolbar, a toolbar, an image and a version label. Subclasses resolve these views and pass them
 * to the constructor.
 */
package app.info.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AppInfoBinding extends ViewDataBinding {

  public final Button firstButton;

  public final Button secondButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ImageView imageView;

  public final Toolbar toolbar;

  public final TextView versionText;

  /**
   * Receives three text views but keeps only tv_app_version, as versionText; icebox_app_name and
   * tv_app_version_text are accepted and not stored.
   */
  public AppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, CollapsingToolbarLayout collapsingToolbar,
      TextView icebox_app_name, ImageView imageView, Toolbar toolbar, TextView tv_app_version,
      TextView tv_app_version_text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.collapsingToolbar = collapsingToolbar;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.versionText = tv_app_version;
  }
}
