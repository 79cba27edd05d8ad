/*
 * Lets code that expects the platform SubMenu interface work on a support sub-menu: item-level
 * behaviour comes from MenuItemWrapper, built over the same object, and the sub-menu calls below
 * are passed on to wrapped.
 */
package app.menu.popup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportSubMenu;

/**
 * SubMenu facade over SupportSubMenu. Every setter forwards the call and returns this wrapper, not
 * the wrapped object, so chained calls keep going through the wrapper.
 */
public class SubMenuWrapper extends MenuItemWrapper implements SubMenu {
    /**
     * The same object given to the superclass, kept with its sub-menu type for the header and icon
     * calls.
     */
    public final SupportSubMenu wrapped;

    public SubMenuWrapper(Context context, SupportSubMenu subMenu) {
        super(context, subMenu);
        this.wrapped = subMenu;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        wrapped.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        wrapped.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        wrapped.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        wrapped.setHeaderView(view);
        return this;
    }

    /**
     * Returns nothing, so unlike the setters it ends a chain.
     */
    @Override
    public void clearHeader() {
        wrapped.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        wrapped.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        return wrapMenuItem(wrapped.getItem());
    }
}
