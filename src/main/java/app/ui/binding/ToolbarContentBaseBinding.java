/*
 * Abstract binding base for a screen with a collapsing toolbar, a toolbar and an included content
 * binding typed as ProgressBaseBinding. The constructor registers that binding as contained, so it
 * is tied to this one.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarContentBaseBinding extends ViewDataBinding {

    // views
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ProgressBaseBinding contentBinding;

    public ToolbarContentBaseBinding(Object bindingComponent, View root, int localFieldCount, CollapsingToolbarLayout collapsingToolbar
            , ProgressBaseBinding contentBinding
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.collapsingToolbar = collapsingToolbar;
        this.contentBinding = contentBinding;
        // contentBinding is stored before it is handed to setContainedBinding.
        setContainedBinding(contentBinding);
        // toolbar, a final field declared after the constructor, is assigned last.
        this.toolbar = toolbar;
    }
    public final Toolbar toolbar;
}
