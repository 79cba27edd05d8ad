/*
 * Holds the views shared by home-content layouts: two FrameLayouts, a TipView and the
 * GradingBaseBinding of an included layout, all handed in by a subclass that has already mapped
 * them out of the view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.statsd.app.widget.TipView;

/**
 * Base for a grading layout with two frames, a TipView, and an included GradingBaseBinding.
 */
public abstract class HomeContentBaseBinding extends ViewDataBinding {

    public final GradingBaseBinding gradeSection;
    public final FrameLayout anomalyAppsContainer;
    public final FrameLayout anomalyHistoryContainer;
    public final TipView tipView;

    public HomeContentBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout anomalyAppsContainer, FrameLayout anomalyHistoryContainer, GradingBaseBinding gradeSection, TipView tipView) {
        // localFieldCount is passed through unchanged; HomeContentBinding gives 1.
        super(bindingComponent, root, localFieldCount);
        this.anomalyAppsContainer = anomalyAppsContainer;
        this.anomalyHistoryContainer = anomalyHistoryContainer;
        this.gradeSection = gradeSection;
        // gradeSection is assigned before it is handed to setContainedBinding.
        setContainedBinding(gradeSection);
        // After setContainedBinding, the included binding has this one as its container.
        this.tipView = tipView;
    }
}
