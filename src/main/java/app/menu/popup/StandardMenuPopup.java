/*
 * Backs a single-level popup menu with a ListPopupWindow anchored to a view. The menu registers it
 * as a presenter at construction, and it listens to the popup window for dismissal and item clicks
 * and to the list for keys. tryShow attaches layout and attach listeners to the anchor, measures
 * the content width once, shows the list and keeps it for the root menu; the layout listener then
 * re-shows or dismisses as the anchor moves or hides. onSubMenuSelected opens a SubMenuPopup lined
 * up with the parent item's row and hands it this popup's callbacks. After onDismiss sets the
 * dismissed flag, tryShow returns false, so an instance cannot be shown again.
 */
package app.menu.popup;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import app.R;
import app.menu.ThemedContext;
import app.widget.ListPopupWindow;

public final class StandardMenuPopup extends MenuPopup implements PopupWindow.OnDismissListener, AdapterView
.OnItemClickListener, MenuPresenter, View.OnKeyListener {

    /**
     * Item layout used when no item asks for the sub-menu layout; the constructor picks one layout
     * for the whole adapter.
     */
    public static final int popupMenuItemLayout;

    static {
        popupMenuItemLayout = R.layout.sesl_popup_menu_item_layout;
    }

    public static final int popupSubMenuItemLayout;

    static {
        popupSubMenuItemLayout = R.layout.sesl_popup_sub_menu_item_layout;
    }

    /**
     * When the anchor leaves its window, this removes the layout listener and then itself. An
     * observer that is no longer alive is first swapped for the view's current one, because calls
     * on a dead ViewTreeObserver throw IllegalStateException.
     */
    public final View.OnAttachStateChangeListener attachStateListener = new View
            .OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View arg0) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (treeObserver != null) {
                if (!treeObserver.isAlive()) {
                    treeObserver = v.getViewTreeObserver();
                }
                treeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
            }
            v.removeOnAttachStateChangeListener(this);
        }
    };
    public final Context context;
    public final MenuAdapter adapter;
    public final MenuBuilder menu;
    public final boolean forceShowIcon;
    public final int defStyleAttr;
    public final int defStyleRes;
    /**
     * Display width in pixels, read once at construction and passed as the limit to width
     * measurement in tryShow.
     */
    public final int screenWidth;
    public final ListPopupWindow popup;
    /**
     * Runs on each layout pass of the anchor's tree while shown: calls show again so the popup
     * follows the anchor, or dismisses when the anchor is null or no longer shown.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new
            ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isShowing()) {
                if ((anchorView != null) && (anchorView.isShown())) {
                    popup.show();
                } else {
                    dismiss();
                }
            }
        }
    };
    public boolean isSubMenu = false;
    /**
     * Anchor set by the constructor or setAnchorView; tryShow copies it into anchorView, the view
     * that gets the listeners and that onDismiss removes them from.
     */
    public View anchor;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Set by onDismiss and never cleared, so isShowing reports false and tryShow refuses from then
     * on.
     */
    public boolean dismissed;
    public View anchorView;
    /**
     * Cached width, valid while measured is true; updateMenuView clears measured so the next
     * tryShow measures again.
     */
    public int contentWidth;
    public int gravity = Gravity.NO_GRAVITY;
    public MenuPresenter.MenuPresenterCallback presenterCallback;
    /**
     * Observer holding the layout listener; null means the listener is not registered, which
     * tryShow uses to avoid adding it twice.
     */
    public ViewTreeObserver treeObserver;
    public boolean measured;
    public ListView listView = null;
    public boolean showHeader;

    public StandardMenuPopup(Context context, MenuBuilder menu, View anchorView, int
            defStyleAttr, int defStyleRes, boolean forceShowIcon) {

        // popupTheme is resolved without following references, so data holds the theme resource
        // id. A nonzero id wraps the context in that theme; an absent attribute leaves data at 0
        // and keeps the given context.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.popupTheme, outValue, false);
        if (outValue.data != 0) {
            this.context = new ThemedContext(context, outValue.data);
        } else {
            this.context = context;
        }
        this.menu = menu;
        this.isSubMenu = menu instanceof SubMenuBuilder;
        this.forceShowIcon = forceShowIcon;

        final LayoutInflater inflater = LayoutInflater.from(this.context);

        // Stops at the first item that wants the sub-menu layout; if any does (i != menuSize),
        // every row uses the sub-menu item layout. Each item must be a MenuItemImpl for the cast,
        // and an empty menu gets the plain layout.
        int i = 0;
        int menuSize = menu.size();
        while (i < menuSize) {
            if (((MenuItemImpl) menu.getItem(i)).usesSubMenuLayout()) {
                break;
            } else {
                i++;
            }
        }
        if (i != menuSize) {
            this.adapter = new MenuAdapter(menu, inflater, this.forceShowIcon,
                    popupSubMenuItemLayout);
        } else {
            this.adapter = new MenuAdapter(menu, inflater, this.forceShowIcon,
                    popupMenuItemLayout);
        }
        this.defStyleAttr = defStyleAttr;
        this.defStyleRes = defStyleRes;

        Resources res = this.context.getResources();
        this.screenWidth = res.getDisplayMetrics().widthPixels;
        this.anchor = anchorView;

        popup = new ListPopupWindow(this.context, null, this.defStyleAttr, this.defStyleRes);
        this.isSubMenu = menu instanceof SubMenuBuilder;

        menu.addMenuPresenter(this, this.context);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Close events for any other menu are ignored; for this menu the popup is dismissed before
        // the callback is told.
        if (menu != this.menu) {
            return;
        }

        dismiss();
        if (presenterCallback != null) {
            presenterCallback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public boolean isShowing() {
        // True only while the window shows and onDismiss has not yet run.
        return !dismissed && popup.isShowing();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            popup.dismiss();
        }
    }

    @Override
    public void show() {
        if (!tryShow()) {
            // tryShow fails only after dismissal or with no anchor; both cases end in this
            // exception.
            throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
        }
    }

    @Override
    public void setCallback(MenuPresenter.MenuPresenterCallback cb) {
        presenterCallback = cb;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // A sub menu with no visible items is not opened and false is returned, leaving this popup
        // as it is.
        if (subMenu.hasVisibleItems()) {
            SubMenuPopup subPopup = new SubMenuPopup(context, subMenu, anchorView, forceShowIcon,
                    defStyleAttr, defStyleRes);
            subPopup.setPresenterCallback(presenterCallback);
            subPopup.setForceShowIcon(MenuPopup.shouldPreserveIconSpacing(subMenu));
            // The dismiss listener moves to the sub popup; clearing it below keeps this popup's
            // onDismiss from calling it as well.
            subPopup.setOnDismissListener(dismissListener);
            dismissListener = null;

            // Finds the item that owns subMenu by reference; parent stays null if none matches.
            MenuItem parent = null;
            final int submenuListSize = menu.size();
            for (int i = 0; i < submenuListSize; ++i) {
                MenuItem menuItem = menu.getItem(i);
                if (menuItem.hasSubMenu() && subMenu == menuItem.getSubMenu()) {
                    parent = menuItem;
                    break;
                }
            }
            // itemPosition stays -1 when the parent is not among the adapter's items.
            int itemPosition = -1;
            final int itemsCount = adapter.getCount();
            for (int i = 0; i < itemsCount; ++i) {
                if (parent == adapter.getItem(i)) {
                    itemPosition = i;
                    break;
                }
            }
            // Row height comes from the visible child for that item, whose child index is the
            // adapter position minus the first visible position. For sub menus listView is null,
            // and for a row scrolled out of view child is null; both leave itemHeight 0.
            View child = null;
            int itemHeight = 0;
            if (listView != null) {
                int firstVisiblePosition = itemPosition - listView.getFirstVisiblePosition();
                if (firstVisiblePosition >= 0 && firstVisiblePosition < listView.getChildCount()) {
                    child = listView.getChildAt(firstVisiblePosition);
                }
                if (child != null) {
                    itemHeight = child.getMeasuredHeight();
                }
            }
            menu.close(false);
            int horizOffset = popup.getHorizontalOffset();
            int vertOffset = popup.getVerticalOffset();
            // The offset moves down by itemPosition rows: item 3 with 48 px rows adds 144 px. With
            // itemHeight 0, including the itemPosition -1 case, the offset is unchanged.
            vertOffset = vertOffset + (itemPosition * itemHeight);

            // Gravity is resolved against the anchor's layout direction, so END in a left-to-right
            // layout counts as RIGHT; the sub popup is then shifted by the anchor's width, e.g.
            // 200 px for a 200 px anchor.
            final boolean upLast = (Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(anchor)
            ) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
            if (upLast) {
                horizOffset += anchor.getWidth();
            }

            // The open callback fires only when the sub popup actually shows; otherwise the method
            // falls through to false.
            if (subPopup.tryShow(horizOffset, vertOffset)) {
                if (presenterCallback != null) {
                    presenterCallback.onOpenSubMenu(subMenu);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        // Forces a new width measurement on the next tryShow and refreshes the list rows.
        measured = false;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setForceShowIcon(boolean forceShow) {
        adapter.setForceShowIcon(forceShow);
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public void setAnchorView(View anchor) {
        this.anchor = anchor;
    }

    @Override
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public void setHorizontalOffset(int x) {
        popup.setHorizontalOffset(x);
    }

    @Override
    public void setVerticalOffset(int y) {
        popup.setVerticalOffset(y);
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public ListView getListView() {
        return popup.getListView();
    }

    @Override
    public void onDismiss() {
        // Runs when the popup window goes away: marks this popup dismissed, closes the menu,
        // removes the layout and attach listeners from the anchor, and only then notifies the
        // dismiss listener, which is null if it was handed to a sub popup.
        dismissed = true;
        menu.close();
        if (treeObserver != null) {
            // A dead observer is replaced by the anchor's current one before removal, as in
            // attachStateListener.
            if (!treeObserver.isAlive()) {
                treeObserver = anchorView.getViewTreeObserver();
            }
            treeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
            treeObserver = null;
        }
        anchorView.removeOnAttachStateChangeListener(attachStateListener);

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Releasing the menu key closes the popup and consumes the event; any other key is left to
        // the list.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Tries to show the popup. Does nothing if it is already showing or if
     * it wasn't showing and cannot be shown.
     *
     * @return {@code true} if the popup is showing
     */
    public final boolean tryShow() {
        if (isShowing()) {
            return true;
        }

        // dismissed is never reset, so a dismissed popup stays hidden; a null anchor fails too,
        // which show turns into an exception.
        if (dismissed || anchor == null) {
            return false;
        }

        anchorView = anchor;
        popup.setOnDismissListener(this);
        popup.setOnItemClickListener(this);
        popup.setModal(true);
        View anchor = anchorView;
        // The layout listener is added only when none is registered, but the observer is still
        // refreshed on every call because the anchor's tree observer can change.
        final boolean addGlobalListener = treeObserver == null;
        treeObserver = anchor.getViewTreeObserver(); // Refresh to latest
        if (addGlobalListener) {
            treeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        }
        anchor.addOnAttachStateChangeListener(attachStateListener);
        popup.setAnchorView(anchor);
        popup.setDropDownGravity(gravity);

        // Width is measured against screenWidth once and reused until updateMenuView clears
        // measured.
        if (!measured) {
            contentWidth = MenuPopup.measureIndividualMenuWidth(adapter, null, context,
                    screenWidth);
            measured = true;
        }

        popup.setContentWidth(contentWidth);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        popup.setEpicenterBounds(getEpicenterBounds());
        // The list is read after this first show; the popup is shown a second time once the header
        // and adapter are in place.
        popup.show();

        final ListView listView = popup.getListView();
        listView.setOnKeyListener(this);

        // Only the root menu keeps its list, used to place sub menus next to their item.
        if (!isSubMenu) {
            this.listView = listView;
        } else {
            this.listView = null;
        }

        // A header appears only when requested, for the root menu, and when the menu has a title;
        // it is disabled and added as not selectable, above the items.
        if (showHeader && ((menu.getHeaderTitle() != null) && !isSubMenu)) {
            FrameLayout titleItem = (FrameLayout) LayoutInflater.from(context).inflate(
                    R.layout.sesl_popup_menu_header_item_layout, listView, false);
            TextView title = (TextView) titleItem.findViewById(android.R.id.title);
            if (title != null) {
                title.setText(menu.getHeaderTitle());
            }
            titleItem.setEnabled(false);

            listView.addHeaderView(titleItem, null, false);
        }

        popup.setAdapter(adapter);
        popup.show();

        return true;
    }
}
