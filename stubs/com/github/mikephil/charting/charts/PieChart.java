package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's PieChart (not served): draws one slice per entry, clockwise from
 * twelve o'clock, in the data set's colors, with the hole and the center text; a tap on a slice
 * selects it (a second tap, or a tap outside the chart, clears the selection) and tells the
 * listener.
 */
public class PieChart extends View {
    /**
     * The description and legend are only held here; the library draws both.
     */
    public final Description description = new Description();
    public final Legend legend = new Legend();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public PieData data;
    public OnChartValueSelectedListener listener;
    public CharSequence centerText = "";
    public float centerTextSize = 12f;
    public int centerTextColor = Color.BLACK;
    public int holeColor = Color.WHITE;
    public int transparentCircleColor = Color.WHITE;
    public int transparentCircleAlpha;
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    public boolean drawHole = true;
    public boolean drawSlicesUnderHole;
    public boolean drawCenterText = true;
    public boolean drawEntryLabels = true;
    public boolean rotationEnabled = true;
    public boolean highlightPerTap = true;
    public float[] extraOffsets = new float[4];
    public int highlighted = -1;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
    }

    public PieData getData() {
        return data;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        // These offsets are used as pixels; the library converts them from dp.
        extraOffsets = new float[]{left, top, right, bottom};
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        drawSlicesUnderHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** The chart is drawn at once; there is no animation. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public float getRadius() {
        return Math.max(0f, Math.min(getWidth() - extraOffsets[0] - extraOffsets[2],
                getHeight() - extraOffsets[1] - extraOffsets[3]) / 2f);
    }

    private float total() {
        float total = 0;
        for (int i = 0; data != null && i < data.getDataSet().entries.size(); i++) {
            total += data.getDataSet().entries.get(i).getValue();
        }
        return total;
    }

    /** The slice under the point, or -1. */
    public int indexAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float total = total();
        if (total <= 0 || Math.hypot(dx, dy) > getRadius()) {
            return -1;
        }
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
        float start = 0;
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.entries.size(); i++) {
            float sweep = set.entries.get(i).getValue() / total * 360f;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || !highlightPerTap) {
            return true;
        }
        int index = indexAt(event.getX(), event.getY());
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            highlighted = index;
            if (listener != null) {
                listener.onValueSelected(data.getDataSet().entries.get(index), new Highlight(index, 0));
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getRadius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float total = total();
        // With no data nothing is drawn, where the library shows its no-data text.
        if (total > 0) {
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            float start = 270f;
            PieDataSet set = data.getDataSet();
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < set.entries.size(); i++) {
                float sweep = set.entries.get(i).getValue() / total * 360f;
                paint.setColor(set.getColor(i));
                // The library marks the selected slice by pushing it outward; this stub dims the
                // other slices to half alpha instead.
                paint.setAlpha(highlighted < 0 || highlighted == i ? 255 : 128);
                // sliceSpace is cut from the end of each slice as degrees, where the library
                // leaves a gap of that many dp.
                canvas.drawArc(oval, start, sweep - set.sliceSpace, true, paint);
                start += sweep;
            }
        }
        // The transparent circle around the hole is never drawn here, unlike in the library.
        if (drawHole) {
            paint.setAlpha(255);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        }
        // Entry labels are never drawn, even when enabled; the center text is one line sized in
        // sp, where the library wraps it inside the hole and sizes it in dp.
        if (drawCenterText && centerText.length() > 0) {
            paint.setColor(centerTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
            canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3f, paint);
        }
    }
}
