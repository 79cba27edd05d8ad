/*
 * Holds the views shared by an app item layout and a nested switch-settings binding; the
 * constructor stores each view and registers sleepSection as a contained binding so the library
 * treats it as part of this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    // views
    public final FrameLayout anomalyContainer;
    public final FrameLayout statisticContainer;
    public final TextView textView;
    public final TextView appName;
    public final SwitchSettingsBaseBinding sleepSection;
    public final ImageView appIcon;

    public ItemBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout anomalyContainer
            , FrameLayout statisticContainer
            , ImageView appIcon
            , SwitchSettingsBaseBinding sleepSection
            , TextView appName
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.anomalyContainer = anomalyContainer;
        this.statisticContainer = statisticContainer;
        this.appIcon = appIcon;
        this.sleepSection = sleepSection;
        // Called after sleepSection is assigned; setContainedBinding makes this binding the
        // container that the child's rebind requests go through.
        setContainedBinding(sleepSection);
        // textView takes the last argument, not appName, so subclasses must pass the wanted
        // view in that last position.
        this.appName = appName;
        this.textView = textView;
    }
}
