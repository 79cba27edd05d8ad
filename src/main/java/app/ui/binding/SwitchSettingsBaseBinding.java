/*
 * Abstract data-binding base holding two switches and three text views as final fields, stored as
 * received after ViewDataBinding is initialized.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBaseBinding extends ViewDataBinding {
  public final SwitchCompat ignoreSwitch;
  public final SwitchCompat sleepSwitch;
  public final TextView sleepDescription;
  public final TextView sleepTitle;
  public final TextView ignoreSummary;

  /**
   * Every parameter is kept. The arguments must come in order: ignore switch, sleep switch, then
   * the three text views.
   */
  public SwitchSettingsBaseBinding(Object bindingComponent, View root, int localFieldCount, SwitchCompat ignoreSwitch,
      SwitchCompat sleepSwitch, TextView sleepDescription, TextView sleepTitle, TextView ignoreSummary) {
    super(bindingComponent, root, localFieldCount);
    this.ignoreSwitch = ignoreSwitch;
    this.sleepSwitch = sleepSwitch;
    this.sleepDescription = sleepDescription;
    this.sleepTitle = sleepTitle;
    this.ignoreSummary = ignoreSummary;
  }
}
