/*
 * Draws one step of a vertical timeline: a round marker icon centred in the view, with optional
 * dashed gray lines running up to the top padding and down to the bottom edge. markerPosition
 * turns an item's index and list size into a position code, and updateState uses that code to pick
 * which lines show. updateLayout turns the view size, padding and marker size into the marker
 * bounds and line endpoints held in the float fields, and onDraw only reads them. Resizing,
 * measuring, changing the marker and changing state all rerun updateLayout.
 */
package com.samsung.android.statsd.anomalyapp.presentation.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.samsung.android.statsd.R;

public class TimeLineView extends View {
  public float topStartX;
  public float topStartY;
  public float topEndX;
  public float topEndY;
  public float bottomStartX;
  public float bottomStartY;
  public float bottomEndX;
  public float bottomEndY;
  public Paint paint;
  public Drawable marker;
  public Rect bounds;
  public boolean topVisible = false;
  public boolean bottomVisible = false;
  public int markerSize;
  public int lineWidth;
  public int dashLength;
  public int dashGap;

  public TimeLineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint = new Paint();
    init();
  }

  /**
   * Returns 3 for a lone item, 1 for the first, 2 for the last and 0 for any middle item; for
   * example, index 0 of 5 gives 1, index 4 of 5 gives 2, and index 0 of 1 gives 3, because the
   * single-item check runs first.
   */
  public static int markerPosition(int index, int count) {
    if (count == 1) {
      return 3;
    }
    if (index == 0) {
      return 1;
    }
    if (index == count - 1) {
      return 2;
    }
    return 0;
  }

  /**
   * Runs once from the constructor, before layout, so the first updateLayout sees a zero width and
   * height; the real geometry comes from onMeasure and onSizeChanged.
   */
  public final void init() {
    marker = getResources().getDrawable(R.drawable.ic_round_check_circle_24, null);
    markerSize = getResources().getDimensionPixelSize(R.dimen.marker_size);
    lineWidth = getResources().getDimensionPixelSize(R.dimen.line_width);
    dashLength = getResources().getDimensionPixelSize(R.dimen.dash_Length);
    dashGap = getResources().getDimensionPixelSize(R.dimen.dash_gap);
    // Shows both lines in the layout editor preview, which has no list position to call
    // updateState with.
    if (isInEditMode()) {
      setTopVisible(true);
      setBottomVisible(true);
    }
    updateLayout();
    configurePaint();
    setLayerType(View.LAYER_TYPE_SOFTWARE, null);
  }

  /**
   * Code 1 hides the top line, 2 hides the bottom line, 3 hides both and 0 shows both, so the
   * first item has no line above it and the last none below.
   */
  public void updateState(int position) {
    setTopVisible(position != 1 && position != 3);
    setBottomVisible(position != 2 && position != 3);
    updateLayout();
  }

  public final void configurePaint() {
    paint.setAlpha(0);
    paint.setAntiAlias(true);
    paint.setColor(getResources().getColor(R.color.darker_gray, null));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(lineWidth);
    // Alternates dashLength pixels of line with dashGap pixels of space, starting at phase 0.
    paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGap}, 0));
    invalidate();
  }

  public final void setBottomVisible(boolean bottomVisible) {
    this.bottomVisible = bottomVisible;
  }

  public final void setTopVisible(boolean topVisible) {
    this.topVisible = topVisible;
  }

  /**
   * Line coordinates are only recalculated for sides that are visible, so a hidden side keeps its
   * old coordinates until it is shown and laid out again.
   */
  public final void updateLayout() {
    int left = getPaddingLeft();
    int right = getPaddingRight();

    int top = getPaddingTop();
    int bottom = getPaddingBottom();

    int width = getWidth();
    int height = getHeight();
    // Shrinks the marker to fit the space inside the padding; for example, width 100, height 60,
    // no padding and markerSize 48 give size 48 and bounds 26, 6, 74, 54, so the top line runs
    // from y 0 to 6 and the bottom line from 54 to 60 at x 50.
    int size = Math.min(markerSize, Math.min(width - left - right, height - top - bottom));
    int markerLeft = width / 2 - size / 2;
    int markerTop = height / 2 - size / 2;
    int markerRight = width / 2 + size / 2;
    int markerBottom = height / 2 + size / 2;

    if (marker != null) {
      marker.setBounds(markerLeft, markerTop, markerRight, markerBottom);
      bounds = marker.getBounds();
    }

    if (topVisible) {
      topStartX = bounds.centerX();
      topStartY = top;
      topEndX = bounds.centerX();
      topEndY = bounds.top;
    }

    if (bottomVisible) {
      bottomStartX = bounds.centerX();
      bottomStartY = bounds.bottom;
      bottomEndX = bounds.centerX();
      // The bottom line ends at the full view height rather than above the bottom padding.
      bottomEndY = getHeight();
    }

    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (marker != null) {
      marker.draw(canvas);
    }

    if (topVisible) {
      canvas.drawLine(topStartX, topStartY, topEndX, topEndY, paint);
    }

    if (bottomVisible) {
      canvas.drawLine(bottomStartX, bottomStartY, bottomEndX, bottomEndY, paint);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // The view asks for at least the marker plus its padding on each axis, and resolveSizeAndState
    // lets the parent's measure spec cap or override that.
    int minWidth = markerSize + getPaddingLeft() + getPaddingRight();
    int minHeight = markerSize + getPaddingTop() + getPaddingBottom();

    int w = resolveSizeAndState(minWidth, widthMeasureSpec, 0);
    int h = resolveSizeAndState(minHeight, heightMeasureSpec, 0);

    setMeasuredDimension(w, h);

    // getWidth and getHeight still hold the previous laid-out size at this point; onSizeChanged
    // recomputes once the new size is applied.
    updateLayout();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateLayout();
  }

  /**
   * True selects the add icon and false the check icon; a freshly loaded drawable has no bounds,
   * so updateLayout must run before it is drawn.
   */
  public void setMarker(boolean a) {
    marker = getResources().getDrawable(a ? R.drawable.ic_round_add_circle_24 : R.drawable.ic_round_check_circle_24, null);
    updateLayout();
  }
}
