package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;

/**
 * Base for progress layouts with an ArcProgress, a message text, and a RecyclerView. The
 * constructor order is arc, recycler, message.
 */
public abstract class ProgressBaseBinding extends ViewDataBinding {

    // views
    public final ArcProgress arcProgress;
    public final TextView messageText;

    public ProgressBaseBinding(Object NOTE, View root, int localFieldCount, ArcProgress arcProgress
            , RecyclerView recyclerView
            , TextView messageText
    ) {
        super(NOTE, root, localFieldCount);
        this.arcProgress = arcProgress;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }
    public final RecyclerView recyclerView;
}
