package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.statsd.app.widget.TipView;

/**
 * Base for a grading layout with two frames, a TipView, and an included GradingBaseBinding.
 */
public abstract class GradingBaseBinding2 extends ViewDataBinding {

    public final GradingBaseBinding includedLayout;
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final TipView tipView;

    public GradingBaseBinding2(Object NOTE, View root, int localFieldCount, FrameLayout frameTop, FrameLayout frameBottom, GradingBaseBinding includedLayout, TipView tipView) {
        super(NOTE, root, localFieldCount);
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.includedLayout = includedLayout;
        // includedLayout is assigned before it is handed to w.
        w(includedLayout);
        this.tipView = tipView;
    }
}
