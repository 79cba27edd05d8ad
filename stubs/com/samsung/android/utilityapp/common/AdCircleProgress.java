package com.samsung.android.utilityapp.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the device maker's circular progress view (not served): a ring whose finished
 * part, clockwise from twelve o'clock, grows with the progress (0 to 100).
 */
public class AdCircleProgress extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int finishedStrokeColor = Color.GRAY;
    public int unfinishedStrokeColor = Color.TRANSPARENT;
    public int progress;

    public AdCircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishedStrokeColor(int color) {
        finishedStrokeColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        unfinishedStrokeColor = color;
        invalidate();
    }

    public void setAdProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getAdProgress() {
        return progress;
    }

    /** Nothing is held beyond the view itself. */
    public void release() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 4;
        float size = Math.min(getWidth(), getHeight()) - stroke;
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2,
                (getWidth() + size) / 2, (getHeight() + size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(oval, 270 + 360 * progress / 100f, 360 - 360 * progress / 100f, false, paint);
        paint.setColor(finishedStrokeColor);
        canvas.drawArc(oval, 270, 360 * progress / 100f, false, paint);
    }
}
