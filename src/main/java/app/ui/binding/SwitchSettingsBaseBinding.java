package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBaseBinding extends ViewDataBinding {
  public final SwitchCompat firstSwitch;
  public final SwitchCompat secondSwitch;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;

  /**
   * Stores all five views unchanged. Any super call must pass the two switches first and then the
   * three texts.
   */
  public SwitchSettingsBaseBinding(Object obj, View view, int i, SwitchCompat firstSwitch,
      SwitchCompat secondSwitch, TextView firstText, TextView secondText, TextView thirdText) {
    super(obj, view, i);
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
