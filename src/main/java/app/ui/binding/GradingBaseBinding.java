package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.utilityapp.common.AdCircleProgress;

/**
 * GradingBinding passes graded, progress_grading, tv_checking, tv_graded and tv_graded_message, in
 * that order.
 */
public abstract class GradingBaseBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final AdCircleProgress progressView;
  public final TextView checkingText;
  public final TextView titleText;
  public final TextView messageText;

  public GradingBaseBinding(Object obj, View view, int i, ImageView imageView,
      AdCircleProgress adCircleProgress, TextView checkingText, TextView titleText, TextView messageText) {
    super(obj, view, i);
    this.imageView = imageView;
    this.progressView = adCircleProgress;
    this.checkingText = checkingText;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
