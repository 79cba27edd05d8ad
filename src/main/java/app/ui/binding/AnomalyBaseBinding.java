/*
 * Keeps the views of an expandable anomaly section as final fields, filled once by a subclass
 * constructor that maps the inflated layout and passes the cast views here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.statsd.app.widget.ExpandableLinearLayout;

public abstract class AnomalyBaseBinding extends ViewDataBinding {

    // views
    public final ImageView arrowImage;
    public final ExpandableLinearLayout expandableLayout;
    public final TextView emptyText;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;

    /**
     * Parameter names differ from field names: expandedLayout becomes linearLayout, imgArrow
     * arrowImage, layoutHistAnomalies expandableLayout and tvChecking emptyText, so subclasses
     * must pass views in this parameter order.
     */
    public AnomalyBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout expandedLayout
            , ImageView imgArrow
            , ExpandableLinearLayout layoutHistAnomalies
            , RecyclerView recyclerView
            , TextView tvChecking
    ) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = expandedLayout;
        this.arrowImage = imgArrow;
        this.expandableLayout = layoutHistAnomalies;
        this.recyclerView = recyclerView;
        this.emptyText = tvChecking;
    }
}
