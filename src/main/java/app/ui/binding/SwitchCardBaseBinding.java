/*
 * Abstract data-binding base holding the views of a card with a switch under a collapsing toolbar.
 * Subclasses hand over the views by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Exposes the collapsing toolbar, linear layout, switch, toolbar and title text. In
 * SwitchCardBinding, switchText is tv_on_off and switchButton is sw_status.
 */
public abstract class SwitchCardBaseBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;
  /**
   * In SwitchCardBinding this is the linearLayout view.
   */
  public final LinearLayout switchLayout;
  public final SwitchCompat switchButton;
  public final Toolbar toolbar;
  public final TextView switchText;

  /**
   * cardView and frameLayout are accepted but never stored. In SwitchCardBinding they are the
   * cardView and fragment_content views.
   */
  public SwitchCardBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout frameLayout,
      LinearLayout switchLayout, SwitchCompat switchButton, Toolbar toolbar, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.collapsingToolbar = collapsingToolbarLayout;
    this.switchLayout = switchLayout;
    this.switchButton = switchButton;
    this.toolbar = toolbar;
    this.switchText = textView;
  }
}
