/*
 * Abstract binding base for a progress card, storing an ArcProgress, a RecyclerView and a status
 * TextView that a subclass passes in after mapping its layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;

public abstract class ProgressBaseBinding extends ViewDataBinding {

    // views
    public final ArcProgress progressView;
    public final TextView statusText;

    /**
     * recyclerView is a final field declared below the constructor; Java still requires this
     * constructor to assign it exactly once.
     */
    public ProgressBaseBinding(Object bindingComponent, View root, int localFieldCount, ArcProgress progressView
            , RecyclerView recyclerView
            , TextView statusText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
    }
    public final RecyclerView recyclerView;
}
