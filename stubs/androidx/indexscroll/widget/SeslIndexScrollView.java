package androidx.indexscroll.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the device maker's index bar (not served): a narrow bar along one side of its
 * parent that shows the indexer's letters from top to bottom; touching a letter reports its
 * section to the listener.
 */
public class SeslIndexScrollView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public SeslArrayIndexer indexer;
    public OnIndexBarEventListener listener;
    public int textColor = Color.DKGRAY;
    public int pressedTextColor = Color.BLACK;
    public boolean pressed;

    public interface OnIndexBarEventListener {
        void onIndexChanged(int sectionIndex);

        /** The bar is touched at that height (0 top, 1 bottom). */
        void a(float yRatio);

        /** The touch left the bar; the height of the last section. */
        void b(float maxYRatio);
    }

    public SeslIndexScrollView(Context context) {
        super(context);
        int width = (int) (24 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setIndexer(SeslArrayIndexer indexer) {
        this.indexer = indexer;
        invalidate();
    }

    public void setOnIndexBarEventListener(OnIndexBarEventListener listener) {
        this.listener = listener;
    }

    public void setIndexBarBackgroundDrawable(Drawable drawable) {
        setBackground(drawable);
    }

    public void setIndexBarTextColor(int color) {
        textColor = color;
    }

    public void setIndexBarPressedTextColor(int color) {
        pressedTextColor = color;
    }

    /** The side of the parent the bar stands on: 0 left, 1 right. */
    public void setIndexBarGravity(int gravity) {
        ((FrameLayout.LayoutParams) getLayoutParams()).gravity = gravity == 0 ? Gravity.START : Gravity.END;
    }

    /** setIndexBarPadding: room left free at the right and at the bottom. */
    public void q(int right, int bottom) {
        setPadding(getPaddingLeft(), getPaddingTop(), right, bottom);
    }

    private int count() {
        return indexer == null ? 0 : indexer.getSections().size();
    }

    private float sectionHeight() {
        return count() == 0 ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) count();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0 || listener == null) {
            return false;
        }
        float ratio = Math.max(0f, Math.min(1f, (event.getY() - getPaddingTop())
                / (getHeight() - getPaddingTop() - getPaddingBottom())));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = false;
            listener.b((count() - 1) / (float) count());
        } else {
            pressed = true;
            listener.a(ratio);
            listener.onIndexChanged(Math.min(count() - 1, (int) (ratio * count())));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(pressed ? pressedTextColor : textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(sectionHeight(), getWidth()) * 0.8f);
        for (int i = 0; i < count(); i++) {
            canvas.drawText(indexer.getSections().get(i), getWidth() / 2f,
                    getPaddingTop() + sectionHeight() * (i + 0.8f), paint);
        }
    }
}
