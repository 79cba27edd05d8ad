/*
 * Expands or collapses a view by stepping its layout height between zero and its full content
 * height on each animation frame. setExpanded only stores the target state, and update then starts
 * the matching animation on this layout. The listener hears onExpand when an expand starts and
 * onCollapse when a collapse ends; both calls have no null check, so setExpandListener must be
 * called before update. The duration comes from the expandDuration attribute, or from the height
 * when it is -1.
 */
package com.samsung.android.statsd.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

import com.samsung.android.statsd.R;

/**
 * Animates its own height open or shut. Attribute expandDuration sets the duration in ms, and -1
 * (the default) times the animation from the height in dp.
 */
public class ExpandableLinearLayout extends LinearLayout {

  /**
   * Target state read by update; only setExpanded changes it.
   */
  public boolean expanded;

  public int duration;

  public ExpandListener expandListener;

  public ExpandableLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    readAttributes(attrs);
  }

  /**
   * The view's parent is cast to View and its width read, so the view must already be attached
   * inside a laid-out parent view.
   */
  public final void animateExpand(final View view) {
    // Measures at the width inside the parent's padding with an unspecified height so the full
    // content height is reported even while the view is GONE or shrunk.
    View parent = (View) view.getParent();
    view.measure(MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(),
        MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    final int measuredHeight = view.getMeasuredHeight();

    // Starting at 1 pixel and visible lets the view show again before the first frame grows it.
    view.getLayoutParams().height = 1;
    view.setVisibility(View.VISIBLE);

    Animation animation = new Animation() {
      @Override
      public void applyTransformation(float interpolatedTime, Transformation t) {
        // The last frame uses the exact measured height so truncation cannot leave it short; for
        // example, 301 pixels at time 0.5 gives 150.
        view.getLayoutParams().height = interpolatedTime == 1 ? measuredHeight : (int) (measuredHeight * interpolatedTime);
        view.requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        expandListener.onExpand();
      }

      @Override
      public void onAnimationEnd(Animation animation) {

      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    // -1 means the duration follows the view's height in dp
    if (duration == -1) {
      // Converts the height to dp and allows 1.5 ms per dp; for example, 300 pixels at density 2
      // is 150 dp, giving 225 ms.
      animation.setDuration((int) (measuredHeight / view.getContext().getResources().getDisplayMetrics().density * 1.5));
    } else
      animation.setDuration(duration);

    view.startAnimation(animation);
  }

  public final void animateCollapse(final View view) {
    // Uses the current measured height, so the view must have been measured and laid out before
    // collapsing.
    final int measuredHeight = view.getMeasuredHeight();

    Animation animation = new Animation() {
      @Override
      public void applyTransformation(float interpolatedTime, Transformation t) {
        // On the last frame the view is set to GONE and its height param keeps its last shrunk
        // value; animateExpand later sets the height again.
        if (interpolatedTime == 1) {
          view.setVisibility(View.GONE);
        } else {
          view.getLayoutParams().height = measuredHeight - (int) (measuredHeight * interpolatedTime);
          view.requestLayout();
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    if (duration == -1) {
      animation.setDuration((int) (measuredHeight / view.getContext().getResources().getDisplayMetrics().density * 1.5));
    } else
      animation.setDuration(duration);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        expandListener.onCollapse();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });

    view.startAnimation(animation);
  }

  public final void readAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableLinearLayout);
    duration = typedArray.getInt(R.styleable.ExpandableLinearLayout_expandDuration, -1);
    // Recycling returns the TypedArray for reuse, so it must not be read after this line.
    typedArray.recycle();
  }

  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Reads the stored flag but never changes it, so callers must update it through setExpanded.
   */
  public void update() {
    if (expanded) {
      animateExpand(this);
    } else {
      animateCollapse(this);
    }
  }

  public void setExpandListener(ExpandListener expandListener) {
    this.expandListener = expandListener;
  }

  public void setExpanded(boolean expanded) {
    // Logs the new value at error level under the tag layout; nothing animates until update is
    // called.
    Log.e("layout","" + expanded);
    this.expanded = expanded;
  }

  public interface ExpandListener {
    /**
     * The animation has started
     */
    void onExpand();

    /**
     * The animation has ended
     */
    void onCollapse();
  }

}
