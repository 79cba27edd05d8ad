/*
 * Shows a text tooltip as its own sub-panel window, added to and removed from the WindowManager,
 * either beside an anchor view or at given coordinates. show and showWithFlags set the text and
 * let computePosition fill the shared layoutParams: findAppView picks the window to measure
 * against, its visible frame goes into tmpDisplayFrame, and clampHorizontal, which calls
 * isNearNavigationBar to refresh hoverOffset, keeps x inside that frame in landscape. The tooltip
 * counts as showing while its content view has a parent, so every show first hides an existing
 * one, and hide clears the overlap and clip flags.
 */
package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.resources.DimenIds;
import app.R;
import app.menu.ThemedContext;

public class TooltipPopup {
    /**
     * Reused position buffers; after computePosition anchorLocation holds the anchor's position
     * relative to the app view.
     */
    public final int[] anchorLocation = new int[2];
    public final int[] rootLocation = new int[2];
    public final View contentView;
    public final TextView messageView;
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public final Context context;
    /**
     * Filled by computePosition and read afterwards by clampHorizontal and isNearNavigationBar, so
     * those two only give meaningful results once it has been set.
     */
    public final Rect tmpDisplayFrame = new Rect();
    /**
     * Placement flags set by showWithFlags and reset by hide; show passes false to computePosition
     * instead of reading them.
     */
    public boolean overlapAnchor = false;
    public boolean clipToAnchor = false;
    /**
     * Distance from the visible frame to the screen edge on the navigation bar side, written by
     * isNearNavigationBar and used by clampHorizontal at rotation 90.
     */
    public int hoverOffset = 0;

    public TooltipPopup(Context context) {
        TypedValue outValue = new TypedValue();
        // Same popupTheme lookup as the menu popup: a nonzero theme id wraps the context in that
        // theme, otherwise the given context is kept.
        context.getTheme().resolveAttribute(android.R.attr.popupTheme, outValue, false);
        if (outValue.data != 0) {
            this.context = new ThemedContext(context, outValue.data);
        } else {
            this.context = context;
        }

        contentView = LayoutInflater.from(this.context).inflate(R.layout.sesl_tooltip, null);
        messageView = contentView.findViewById(R.id.message);

        // A touch on the tooltip hides it and consumes the event; an outside touch, reported
        // because of FLAG_WATCH_OUTSIDE_TOUCH, hides it and falls through to return false.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hide();
                        return true;
                    case MotionEvent.ACTION_OUTSIDE:
                        hide();
                    default:
                        return false;
                }
            }
        });

        layoutParams.setTitle(TooltipPopup.class.getSimpleName());
        layoutParams.packageName = this.context.getPackageName();
        // A sub panel window needs a parent window token; computePosition sets it from the anchor,
        // and showAt leaves whatever token the last computePosition stored.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
        // Not focusable, so the tooltip window does not take key input from the app window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    }

    /**
     * Attempts to fetch the decor view for the application's window.
     *
     * @param anchorView a view within the application's window
     * @return decor view of the application's window, or the root view of
     * {@code anchorView} if no activity is found
     */
    public static View findAppView(View anchorView) {
        final View rootView = anchorView.getRootView();
        final ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // A root whose window is a plain application window is used directly; any other root leads
        // to the activity's decor view when an activity is found in the context chain.
        if (lp instanceof WindowManager.LayoutParams) {
            final WindowManager.LayoutParams wlp = (WindowManager.LayoutParams) lp;
            if (wlp.type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                return rootView;
            }
        }

        // Walk the context wrappers looking for the activity.
        Context context = anchorView.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }

        return rootView;
    }

    /**
     * Shows the tooltip next to the given view.
     *
     * @param anchorView        The view relative to which the tooltip will be shown.
     * @param tooltipTextString The view tooltip text.
     */
    public void show(final View anchorView, final int anchorX, final int anchorY, final boolean
            fromTouch, final CharSequence tooltipTextString) {
        // Any tooltip on screen is removed first, since addView with a view that already has a
        // parent fails.
        if (isShowing()) {
            hide();
        }

        messageView.setText(tooltipTextString);
        // Positioned with both flags off, whatever the fields hold.
        computePosition(anchorView, anchorX, anchorY, fromTouch, layoutParams, false, false);
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.addView(contentView, layoutParams);
    }

    public void showWithFlags(final View anchorView, final int anchorX, final int anchorY, final boolean
            fromTouch, final CharSequence tooltipTextString,
                       boolean overlapAnchor, boolean clipToAnchor) {

        if (isShowing()) {
            hide();
        }

        // Stored before positioning; hide resets both to false.
        this.overlapAnchor = overlapAnchor;
        this.clipToAnchor = clipToAnchor;

        messageView.setText(tooltipTextString);
        computePosition(anchorView, anchorX, anchorY, fromTouch, layoutParams, this.overlapAnchor, this.clipToAnchor);
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.addView(contentView, layoutParams);
    }

    public void showAt(int x, int y, int gravity, CharSequence text) {
        if (isShowing()) {
            hide();
        }

        messageView.setText(text);
        layoutParams.x = x;
        layoutParams.y = y;

        // Gravity 0 measures x from the end edge (TOP|END), any other value from the start edge. x
        // and y are used as given with no clamping, and this gravity replaces the one
        // computePosition set.
        if (gravity == 0) {
            layoutParams.gravity = (Gravity.TOP | Gravity.END);
        } else {
            layoutParams.gravity = (Gravity.TOP | Gravity.START);
        }

        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.addView(contentView, layoutParams);
    }

    /**
     * Hides the tooltip, removing it from the application's view hierarchy.
     */
    public void hide() {
        // Flags are reset even when nothing is showing.
        overlapAnchor = false;
        clipToAnchor = false;

        if (!isShowing()) {
            return;
        }
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.removeView(contentView);

    }

    /**
     * @return {@code true} if the tooltip is currently showing
     */
    public boolean isShowing() {
        // Showing means the content view is attached to a window and so has a parent.
        return contentView.getParent() != null;
    }

    /**
     * Checks whether the visible frame reaches the navigation bar in landscape
     * and stores the distance to the screen edge as hover offset.
     */
    public final boolean isNearNavigationBar() {
        Context context = this.context;
        Resources r = context.getResources();

        Rect visibleFrame = this.tmpDisplayFrame;
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Full physical size, navigation bar included, to compare against the visible frame.
        display.getRealSize(size);

        int rotation = display.getRotation();

        int navigationBarHeight = (int) r.getDimension(DimenIds.sesl_navigation_bar_height);
        int screenWidth = size.x;

        // Example: screen width 2400, bar height 126 and frame right 2280 at rotation 90 give 2406
        // >= 2400, so hoverOffset becomes 120; at rotation 270 a frame left of 120 (<= 126) gives
        // hoverOffset 120. Other rotations never count as near.
        if (rotation == Surface.ROTATION_90 && ((visibleFrame.right + navigationBarHeight) >=
                screenWidth)) {
            int hoverOffset = screenWidth - visibleFrame.right;
            setHoverOffset(hoverOffset);

            return true;
        } else if ((rotation == Surface.ROTATION_270) && (visibleFrame.left <=
                navigationBarHeight)) {
            int hoverOffset = visibleFrame.left;
            setHoverOffset(hoverOffset);

            return true;
        }

        return false;
    }

    public final int getHoverOffset() {
        return hoverOffset;
    }

    public final void setHoverOffset(int hoverOffset) {
        this.hoverOffset = hoverOffset;
    }

    public final int clampHorizontal(View anchorView, int layoutX, int layoutWidth, int margin) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();

        int rotation = display.getRotation();
        // Only landscape rotations are clamped; other rotations return layoutX unchanged. The
        // check above also refreshes hoverOffset.
        if (!isNearNavigationBar()) {
            // Normal case
            if ((rotation == Surface.ROTATION_90) || (rotation == Surface.ROTATION_270)) {
                if ((rotation == Surface.ROTATION_90) && (layoutX > 0)) {
                    // Rotate to Landscape
                    int clampX = (tmpDisplayFrame.width() - layoutWidth) / 2 + margin;
                    return (layoutX <= clampX) ? layoutX : clampX - margin;
                } else {
                    if (layoutX > 0) {
                        int clampX = (tmpDisplayFrame.width() - layoutWidth) / 2 + margin;
                        return (layoutX <= clampX) ? layoutX : clampX - margin;
                    }

                    // Reached for offsets at or below 0, including rotation 90: (400 - 2000) / 2 +
                    // 20 = -780, so -900 becomes -760 while -700 is kept.
                    int clampX = (layoutWidth - tmpDisplayFrame.width()) / 2 + margin;
                    if (layoutX < clampX) {
                        layoutX = clampX + margin;
                    }
                }
            }

        } else {
            // Next to the navigation bar
            if (rotation == Surface.ROTATION_90) {
                // Next to the bar at rotation 90 the hover offset is taken off the width and the
                // margin subtracted: frame 2000, width 400, offset 120, margin 20 give 720, so 900
                // becomes 700; no lower bound applies here.
                int clampX = (tmpDisplayFrame.width() - layoutWidth - getHoverOffset()) / 2 - margin;
                return (layoutX <= clampX) ? layoutX : clampX - margin;
            } else if (rotation == Surface.ROTATION_270) {
                if (layoutX > 0) {
                    int clampX = (tmpDisplayFrame.width() - layoutWidth) / 2 + margin;
                    return (layoutX <= clampX) ? layoutX : clampX - margin;
                }

                // Same lower bound as the normal case, except that an offset equal to clampX is
                // also moved.
                int clampX = (layoutWidth - tmpDisplayFrame.width()) / 2 + margin;
                if (layoutX <= clampX) {
                    layoutX = clampX + margin;
                }
            }
        }

        return layoutX;
    }

    public final void computePosition(final View anchorView, final int anchorX, final int anchorY,
                                 final boolean fromTouch, final WindowManager.LayoutParams outParams,
                                 boolean overlapAnchor, boolean clipToAnchor) {

        // The token ties the sub panel to the anchor's application window; TOP|CENTER_HORIZONTAL
        // makes x an offset from the horizontal center and y an offset from the top.
        outParams.token = anchorView.getApplicationWindowToken();
        final int tooltipPreciseAnchorX = anchorView.getWidth() / 2;
        outParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        final View appView = findAppView(anchorView);
        // On this early return token and gravity are already set, but x and y keep their previous
        // values.
        if (appView == null) {
            Log.e("TooltipPopup", "Cannot find app view");
            return;
        }

        appView.getWindowVisibleDisplayFrame(this.tmpDisplayFrame);
        // A frame with negative left and top is replaced by the whole display below the status
        // bar; the status bar height comes from the platform dimen and is 0 when that resource is
        // not found.
        if (this.tmpDisplayFrame.left < 0 && this.tmpDisplayFrame.top < 0) {
            final Resources res = this.context.getResources();
            final int statusBarHeightId = res.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (statusBarHeightId != 0) {
                statusBarHeight = res.getDimensionPixelSize(statusBarHeightId);
            }

            final DisplayMetrics metrics = res.getDisplayMetrics();
            this.tmpDisplayFrame.set(0, statusBarHeight, metrics.widthPixels, metrics.heightPixels);
        }

        int loc[] = new int[2];
        appView.getLocationOnScreen(loc);
        Rect out = new Rect(loc[0], loc[1], loc[0] + appView.getWidth(), loc[1]
                + appView.getHeight());

        // Left and right come from the app view's screen bounds, so the frame width is the app
        // view's width while top and bottom stay from the visible frame.
        tmpDisplayFrame.left = out.left;
        tmpDisplayFrame.right = out.right;

        appView.getLocationOnScreen(rootLocation);
        anchorView.getLocationOnScreen(anchorLocation);
        // Makes the anchor position relative to the app view.
        anchorLocation[0] -= rootLocation[0];
        anchorLocation[1] -= rootLocation[1];
        // Centers the tooltip on the anchor: an anchor at 100 and 200 wide in a 1080 wide frame
        // gives 100 + 100 - 540 = -340.
        final int positionX = anchorLocation[0] + tooltipPreciseAnchorX - (this.tmpDisplayFrame.width() / 2);

        outParams.x = positionX;

        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Unspecified specs give the tooltip's natural size, needed before choosing a side and
        // clamping.
        contentView.measure(widthSpec, heightSpec);
        final int contentViewHeight = contentView.getMeasuredHeight();
        final int contentViewWidth = contentView.getMeasuredWidth();

        int rightMargin =
                context.getResources().getDimensionPixelOffset(DimenIds.sesl_hover_tooltip_popup_right_margin);
        int areaMargin =
                context.getResources().getDimensionPixelOffset(DimenIds.sesl_hover_tooltip_popup_area_margin);

        // Place outside the anchor by default.
        final int yAbove = anchorLocation[1] - contentViewHeight;
        final int yBelow = anchorLocation[1] + anchorView.getHeight();
        // From touch, the tooltip goes below the anchor unless its bottom would pass the frame
        // height; otherwise it goes above whenever yAbove is not negative, else below.
        if (fromTouch) {
            if (anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                // Left to right, the tooltip's right edge lines up with the anchor's right edge
                // less rightMargin. The bound -width/2 + contentWidth/2 is the offset where the
                // left edge meets the frame's left edge: frame 1080 and content 300 give -390, so
                // -450 becomes -390 + rightMargin.
                outParams.x = anchorLocation[0] + anchorView.getWidth() -
                        ((tmpDisplayFrame.width() / 2) + (contentViewWidth / 2)) - rightMargin;

                if (outParams.x < (-((tmpDisplayFrame.width() / 2))) +
                        (contentViewWidth / 2)) {
                    outParams.x = (-((tmpDisplayFrame.width() / 2))) +
                            (contentViewWidth / 2) +
                            rightMargin;
                }

                int tryX = clampHorizontal(anchorView, outParams.x, contentViewWidth,
                        rightMargin);
                outParams.x = tryX;
            } else {
                int x;
                // Right to left, starts from the anchor center and shifts right by half the
                // tooltip plus rightMargin.
                x = anchorLocation[0] + tooltipPreciseAnchorX
                        - (tmpDisplayFrame.width() / 2)
                        +
                        (contentViewWidth / 2) + rightMargin;

                int result = clampHorizontal(
                        anchorView, x, contentViewWidth, rightMargin);
                outParams.x = result;
            }

            if (yBelow + contentViewHeight > (tmpDisplayFrame.height())) {
                outParams.y = yAbove;
            } else {
                outParams.y = yBelow;
            }
        } else {
            // Keeps the centered offset, moved in by areaMargin when the left edge would leave the
            // frame, then clamps it.
            int tryX = outParams.x;
            if (tryX < ((-(tmpDisplayFrame.width()) / 2)
                    + (contentViewWidth / 2))) {
                tryX = (-(tmpDisplayFrame.width()) / 2
                        + (contentViewWidth / 2)) + areaMargin;
                outParams.x = tryX;
            }

            outParams.x = clampHorizontal(anchorView, tryX, contentViewWidth, rightMargin);

            if (yAbove >= 0) {
                outParams.y = yAbove;
            } else {
                outParams.y = yBelow;
            }
        }

        // Place at the anchor's bottom
        if (overlapAnchor) {
            // Only y changes; x stays from the branch above, and clipToAnchor below can still
            // replace this y.
            outParams.y = anchorLocation[1] + anchorView.getHeight();
        }

        // Recomputes x as in the touch case whatever fromTouch was, using areaMargin for the left
        // bound; right to left, rightMargin is subtracted here rather than added. y then follows
        // the touch rule, replacing a y set by overlapAnchor.
        if (clipToAnchor) {
            if (anchorView.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) {
                outParams.x = anchorLocation[0] + anchorView.getWidth()
                        - ((tmpDisplayFrame.width() / 2)
                        + (contentViewWidth / 2)) - rightMargin;

                if (outParams.x < (-((tmpDisplayFrame.width() / 2))
                        + (contentViewWidth / 2))) {
                    outParams.x = (-((tmpDisplayFrame.width() / 2))
                            + (contentViewWidth / 2)) + areaMargin;
                }

                int tryX = clampHorizontal(anchorView, outParams.x, contentViewWidth, rightMargin);
                outParams.x = tryX;
            } else {
                outParams.x =
                        (anchorLocation[0] + tooltipPreciseAnchorX) - (tmpDisplayFrame.width() / 2) +
                                (contentViewWidth / 2) - rightMargin;

                int result = clampHorizontal(anchorView, outParams.x, contentViewWidth, rightMargin);
                outParams.x = result;
            }

            if (yBelow + contentViewHeight > (tmpDisplayFrame.height())) {
                outParams.y = yAbove;
            } else {
                outParams.y = yBelow;
            }
        }
    }
}
