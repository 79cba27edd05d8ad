/*
 * Abstract binding base for a message view that stores an ImageView and a TextView after
 * ViewDataBinding is set up with the component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBaseBinding extends ViewDataBinding {

    // views
    public final ImageView icon;
    public final TextView messageText;

    public MessageBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.messageText = messageText;
    }
}
