/*
 * Abstract binding base keeping a RecyclerView and a TextView. The TextView arrives as
 * btnPutAppsToSleep but is stored as messageText, so subclasses pass the text view first and the
 * list second.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView btnPutAppsToSleep, RecyclerView rvApps) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = btnPutAppsToSleep;
        this.recyclerView = rvApps;
    }
    public final TextView messageText;
}
