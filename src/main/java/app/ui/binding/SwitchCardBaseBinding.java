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
 * SwitchCardBinding, titleText is tv_on_off and switchCompat is sw_status.
 */
public abstract class SwitchCardBaseBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;
  public final LinearLayout linearLayout;
  public final SwitchCompat switchCompat;
  public final Toolbar toolbar;
  public final TextView titleText;

  public SwitchCardBaseBinding(Object obj, View view, int i, CardView cardView,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout frameLayout,
      LinearLayout linearLayout, SwitchCompat switchCompat, Toolbar toolbar, TextView textView) {
    super(obj, view, i);
    this.collapsingToolbar = collapsingToolbarLayout;
    this.linearLayout = linearLayout;
    this.switchCompat = switchCompat;
    this.toolbar = toolbar;
    this.titleText = textView;
  }
}
