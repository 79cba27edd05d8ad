/*
 * Extends BasePresenter with a callback that takes the new switch state.
 */
package app.restriction.ui;

import app.stats.ui.apps.BasePresenter;

public interface AutoRestrictionView extends BasePresenter {
  void showOptimizeTip(boolean isChecked);
}
