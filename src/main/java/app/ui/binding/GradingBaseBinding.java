/*
 * Abstract data-binding base that keeps an image, a circular progress view and three text views as
 * final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.utilityapp.common.AdCircleProgress;

public abstract class GradingBaseBinding extends ViewDataBinding {
  public final ImageView shieldImage;
  public final AdCircleProgress gradingProgress;
  public final TextView gradingHint;
  public final TextView gradeTitle;
  public final TextView gradeMessage;

  /**
   * GradingBinding passes graded as shieldImage, progress_grading as adCircleProgress, tv_checking
   * as gradingHint, tv_graded as gradeTitle and tv_graded_message as gradeMessage.
   */
  public GradingBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView shieldImage,
      AdCircleProgress adCircleProgress, TextView gradingHint, TextView gradeTitle, TextView gradeMessage) {
    super(bindingComponent, root, localFieldCount);
    this.shieldImage = shieldImage;
    this.gradingProgress = adCircleProgress;
    this.gradingHint = gradingHint;
    this.gradeTitle = gradeTitle;
    this.gradeMessage = gradeMessage;
  }
}
