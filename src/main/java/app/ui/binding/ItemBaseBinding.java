package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for item layouts with two frames, an image, a text view, and an included
 * SwitchSettingsBaseBinding.
 */
public abstract class ItemBaseBinding extends ViewDataBinding {

    // views
    public final FrameLayout frameTop;
    public final FrameLayout frameBottom;
    public final TextView textView;
    public final SwitchSettingsBaseBinding layoutContent;
    public final ImageView imageView;

    public ItemBaseBinding(Object NOTE, View root, int localFieldCount, FrameLayout frameTop
            , FrameLayout frameBottom
            , ImageView imageView
            , SwitchSettingsBaseBinding layoutContent
            , TextView textDivider1
            , TextView textView
    ) {
        super(NOTE, root, localFieldCount);
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.imageView = imageView;
        this.layoutContent = layoutContent;
        w(layoutContent);
        // textView takes the last argument, not textDivider1, so subclasses must pass the wanted
        // view in that last position.
        this.textView = textView;
    }
}
