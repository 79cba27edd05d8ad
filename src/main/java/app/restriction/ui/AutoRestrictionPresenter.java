/*
 * Saves a tip through the AnomalyPresenter singleton each time showOptimizeTip receives a checked
 * state, labelling the tip with the AutoRestrictionActivity class name. loadData does nothing.
 */
package app.restriction.ui;

import android.content.Context;

import app.anomaly.AnomalyContract;
import app.anomaly.AnomalyPresenter;
import app.stats.CodeLabelPair;

import com.samsung.android.statsd.R;
import com.samsung.android.statsd.app.presentation.settings.AutoRestrictionActivity;

public class AutoRestrictionPresenter implements AutoRestrictionView {
  public Context context;
  /**
   * Shared instance from getInstance, which this presenter does not own.
   */
  public AnomalyContract tipManager;

  public AutoRestrictionPresenter(Context context) {
    this.context = context;
    tipManager = AnomalyPresenter.getInstance();
  }

  @Override
  public void loadData() {

  }

  // Saves the tip that matches the new automatic optimization state.
  @Override
  public void showOptimizeTip(boolean isChecked) {
    // false selects automatic_optimize_off_tip and true selects automatic_optimize_tip. Both pairs
    // carry the same class-name label.
    if (!isChecked)
      tipManager.saveTip(context, new CodeLabelPair(R.string.automatic_optimize_off_tip, AutoRestrictionActivity.class.getName()));
    else {
      tipManager.saveTip(context, new CodeLabelPair(R.string.automatic_optimize_tip, AutoRestrictionActivity.class.getName()));
    }
  }
}
