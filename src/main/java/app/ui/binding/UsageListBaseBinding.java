/*
 * Abstract binding base for the usage list screen. It takes the views a subclass maps from its
 * layout and stores the collapsing toolbar, toolbar, spinner, list, progress bar and two text
 * views as final fields. The binding component, root and local field count go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class UsageListBaseBinding extends ViewDataBinding {

    // views
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView listDescribeText;
    public final AppCompatSpinner spinner;
    public final Toolbar toolbar;

    /**
     * Parameter order differs from field order, and listEmptyText is stored as emptyText;
     * subclasses must pass the views in exactly this sequence, since several share a type.
     */
    public UsageListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CardView cardView
            , CollapsingToolbarLayout collapsingToolbar
            , FrameLayout fragmentContent
            , ProgressBar progressBar
            , RecyclerView recyclerView
            , AppCompatSpinner spinner
            , Toolbar toolbar
            , TextView listDescribeText
            , TextView listEmptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.spinner = spinner;
        this.toolbar = toolbar;
        this.listDescribeText = listDescribeText;
        this.emptyText = listEmptyText;
    }
}
