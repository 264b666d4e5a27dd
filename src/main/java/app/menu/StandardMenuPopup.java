/*
 * Shows a MenuBuilder's items as one anchored drop-down list in a MenuPopupWindow, and registers
 * itself as the menu's presenter so close and submenu events come back here. show connects the
 * window's dismiss, item-click and key listeners. It then adds a global-layout listener to the
 * anchor's tree observer and an attach-state listener to the anchor, measures the content width
 * and shows the window. onDismiss removes both registrations and passes the dismissal on to the
 * outside listener. A selected submenu opens in a new MenuPopupHelper, which takes over the
 * presenter callback and the dismiss listener.
 */
package app.menu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuAdapter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopup;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.MenuPopupWindow;

/**
 * Single-level menu popup tied to an anchor view. It is one-shot: after onDismiss sets mWasDismissed,
 * show throws.
 */
public final class StandardMenuPopup extends MenuPopup implements PopupWindow.OnDismissListener, View.OnKeyListener {
    /**
     * Adapter over mMenu's items. show uses it to measure the width and as the list's data, and
     * updateMenuView refreshes it.
     */
    public final MenuAdapter mAdapter;
    public final Context mContext;
    /**
     * Runs on every layout pass of the anchor's tree, but acts only while showing and not modal.
     * It dismisses when the anchor is gone or hidden, and otherwise calls show again so the window
     * lines up with the anchor.
     */
    public final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (isShowing() && !mPopup.isModal()) {
                final View anchor = mShownAnchorView;
                if (anchor == null || !anchor.isShown()) {
                    dismiss();
                } else {
                    mPopup.show();
                }
            }
        }
    };
    public final boolean mOverflowOnly;
    public final MenuBuilder mMenu;
    public final View.OnAttachStateChangeListener mAttachStateChangeListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (mTreeObserver != null) {
                if (!mTreeObserver.isAlive()) mTreeObserver = v.getViewTreeObserver();
                mTreeObserver.removeGlobalOnLayoutListener(mGlobalLayoutListener);
            }
            v.removeOnAttachStateChangeListener(this);
        }
    };
    /**
     * Style passed both to this window and to each submenu helper.
     */
    public final int mPopupStyleRes;
    /**
     * Upper limit for the measured content width: the larger of half the screen width and a
     * dimension resource. For example, a 1080-pixel-wide display gives 540 unless the resource is
     * larger.
     */
    public final int mPopupMaxWidth;
    public final MenuPopupWindow mPopup;
    /**
     * Observer that holds mGlobalLayoutListener; null means no listener is registered.
     */
    public ViewTreeObserver mTreeObserver;
    public PopupWindow.OnDismissListener mOnDismissListener;
    public View mAnchorView;
    public boolean mWasDismissed;
    public int mContentWidth;
    public boolean mHasContentWidth;
    /**
     * Anchor captured at show time. Submenus and onDismiss use it rather than mAnchorView, which
     * setAnchorView can replace later.
     */
    public View mShownAnchorView;
    public boolean mShowTitle;
    public MenuPresenter.Callback mPresenterCallback;
    public int mDropDownGravity;

    public StandardMenuPopup(int popupStyleRes, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
        this.mDropDownGravity = 0;
        this.mContext = context;
        this.mMenu = menu;
        this.mOverflowOnly = overflowOnly;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.mAdapter = new MenuAdapter(menu, inflater, overflowOnly, 2131558419);
        this.mPopupStyleRes = popupStyleRes;
        Resources res = context.getResources();
        this.mPopupMaxWidth = Math.max(res.getDisplayMetrics().widthPixels / 2, res.getDimensionPixelSize(2131165867));
        this.mAnchorView = anchor;
        this.mPopup = new MenuPopupWindow(context, null, popupStyleRes);
        // Registers this popup as a presenter on the menu, so the menu can call the presenter
        // methods below. Gravity starts at 0, which means no gravity.
        menu.addMenuPresenter(this, context);
    }

    @Override
    public final boolean isShowing() {
        // Both conditions must hold, so once dismissed this reports false whatever the underlying
        // window says.
        return !mWasDismissed && mPopup.mPopup.isShowing();
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Reacts only when its own menu closes, and tells the callback after the window has been
        // dismissed.
        if (menu != this.mMenu) return;
        dismiss();
        MenuPresenter.Callback callback = this.mPresenterCallback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final void updateMenuView(boolean cleared) {
        // Clearing mHasContentWidth makes the next show measure the content width again.
        this.mHasContentWidth = false;
        MenuAdapter adapter = this.mAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void dismiss() {
        // Guarded, so dismissing a hidden or already dismissed popup does nothing. The window's
        // dismiss reaches onDismiss through the listener set in show.
        if (isShowing()) {
            this.mPopup.dismiss();
        }
    }

    @Override
    public final boolean flagActionItems() {
        // Reports that no action items were flagged.
        return false;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public final ListView getListView() {
        return mPopup.mDropDownList;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // An empty submenu returns false without closing this menu.
        if (subMenu.hasVisibleItems()) {
            var menuPopup =
                    new MenuPopupHelper(mPopupStyleRes,
                            mContext, mShownAnchorView, subMenu, mOverflowOnly);
            // The helper inherits the presenter callback. It is pushed into the helper's popup
            // only if that popup already exists.
            MenuPresenter.Callback callback = menuPopup.mPresenterCallback = mPresenterCallback;
            MenuPresenter presenter = menuPopup.mPopup;
            if (presenter != null) {
                presenter.setCallback(callback);
            }
            boolean forceShow = menuPopup.mForceShowIcon = MenuPopup.shouldPreserveIconSpacing(subMenu);
            MenuPopup innerPopup = menuPopup.mPopup;
            if (innerPopup != null) {
                innerPopup.setForceShowIcon(forceShow);
            }
            // The dismiss listener moves to the helper and is cleared here, so the mMenu.close
            // below, which dismisses this window through onCloseMenu, does not report a dismissal
            // to it.
            menuPopup.mOnDismissListener = mOnDismissListener;
            mOnDismissListener = null;
            mMenu.close(false);
            ListPopupWindow popup = this.mPopup;
            // The submenu starts from this popup's own offsets. Right-edge gravity shifts it by
            // the anchor's width: offset 0 with a 200-pixel anchor gives 200.
            int horizontalOffset = popup.mDropDownHorizontalOffset;
            int verticalOffset = popup.getVerticalOffset();
            // anchored to the right edge
            if ((Gravity.getAbsoluteGravity(mDropDownGravity, mAnchorView.getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                // The mask keeps the horizontal gravity, which is RIGHT here after START and END are
                // resolved for the anchor's layout direction.
                horizontalOffset += mAnchorView.getWidth();
            }
            if (!menuPopup.isShowing()) {
                // A helper with no anchor cannot be shown, so false is returned even though this
                // menu is already closed.
                if (menuPopup.mAnchorView == null) {
                    return false;
                }
                menuPopup.showPopup(horizontalOffset, verticalOffset, true, true);
            }
            // Reported only once the submenu is showing.
            if (mPresenterCallback != null) {
                mPresenterCallback.onOpenSubMenu(subMenu);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setCallback(MenuPresenter.Callback callback) {
        this.mPresenterCallback = callback;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // No state is saved, so onRestoreInstanceState has nothing to restore.
        return null;
    }

    @Override
    public final void addMenu(MenuBuilder menu) {
    }

    @Override
    public final void setAnchorView(View anchorView) {
        this.mAnchorView = anchorView;
    }

    @Override
    public final void onDismiss() {
        // Set first so that isShowing is false for the rest of the teardown. Any dismiss reached
        // again through mMenu.close then does nothing.
        mWasDismissed = true;
        mMenu.close(true);
        ViewTreeObserver treeObserver = this.mTreeObserver;
        if (treeObserver != null) {
            // A dead observer cannot remove listeners, so a fresh one is taken from the shown
            // anchor.
            if (!treeObserver.isAlive()) {
                this.mTreeObserver = mShownAnchorView.getViewTreeObserver();
            }
            this.mTreeObserver.removeGlobalOnLayoutListener(mGlobalLayoutListener);
            // Cleared so the next registration check in show sees that no listener is held.
            this.mTreeObserver = null;
        }
        // Assumes show has run, since mShownAnchorView is only set there.
        mShownAnchorView.removeOnAttachStateChangeListener(mAttachStateChangeListener);
        PopupWindow.OnDismissListener callback = this.mOnDismissListener;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only releasing the menu key closes the popup. Pressing it, and every other key, is left
        // to the list.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public final void setForceShowIcon(boolean forceShow) {
        mAdapter.mForceShowIcon = forceShow;
    }

    @Override
    public final void setGravity(int gravity) {
        mDropDownGravity = gravity;
    }

    @Override
    public final void setHorizontalOffset(int x) {
        mPopup.mDropDownHorizontalOffset = x;
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.mOnDismissListener = listener;
    }

    @Override
    public final void show() {
        if (!isShowing()) {
            // mWasDismissed is never cleared, so a dismissed popup cannot be shown again.
            if (mWasDismissed || mAnchorView == null) {
                throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
            }
            this.mShownAnchorView = mAnchorView;
            ListPopupWindow popup = this.mPopup;
            // The window reports its dismissal to onDismiss and sends item clicks here. It is
            // modal and focusable so it gets key events such as the menu key handled in onKey.
            popup.mPopup.setOnDismissListener(this);
            popup.mItemClickListener = this;
            popup.mModal = true;
            popup.mPopup.setFocusable(true);

            View anchorView = this.mShownAnchorView;
            // The global layout listener is added only when none is registered. onDismiss resets
            // mTreeObserver to null.
            boolean addGlobalListener = mTreeObserver == null;
            this.mTreeObserver = anchorView.getViewTreeObserver();
            if (addGlobalListener) mTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener);

            // Lets the popup drop its layout listener if the anchor leaves its window while the
            // popup is open.
            anchorView.addOnAttachStateChangeListener(mAttachStateChangeListener);
            popup.mDropDownAnchorView = anchorView;
            popup.mDropDownGravity = mDropDownGravity;

            // Width is measured once and cached until updateMenuView clears mHasContentWidth.
            if (!mHasContentWidth) {
                // Measures each item through the adapter and caps the result at mPopupMaxWidth.
                mContentWidth =
                        MenuPopup.measureIndividualMenuWidth(
                                mAdapter,
                                mContext,
                                mPopupMaxWidth);
                mHasContentWidth = true;
            }

            popup.setContentWidth(mContentWidth);
            // The popup has no text input, so it does not interact with the soft keyboard.
            popup.mPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            // Copied, so later changes to mEpicenterBounds do not reach the window.
            popup.mEpicenterBounds = mEpicenterBounds != null ? new Rect(mEpicenterBounds) : null;
            // The list is read only after this first show. The later show applies the header and
            // adapter to the visible window.
            popup.show();

            ListView listView = popup.mDropDownList;
            // Menu-key events on the list reach onKey, which dismisses the popup.
            listView.setOnKeyListener(this);

            // A title header is added only when mShowTitle is set and the menu has a title. The header is
            // disabled and not selectable.
            if (mShowTitle && mMenu.mHeaderTitle != null) {
                FrameLayout headerView =
                        (FrameLayout)
                                LayoutInflater.from(mContext)
                                        .inflate(
                                                2131558418, listView, false);
                TextView titleView = headerView.findViewById(android.R.id.title);
                if (titleView != null) {
                    titleView.setText(mMenu.mHeaderTitle);
                }
                headerView.setEnabled(false);
                listView.addHeaderView(headerView, null, false);
            }

            // The header is added before the adapter is set here.
            popup.setAdapter(mAdapter);
            popup.show();
        }
    }

    @Override
    public final void setShowTitle(boolean forceShow) {
        mShowTitle = forceShow;
    }

    @Override
    public final void setVerticalOffset(int y) {
        mPopup.setVerticalOffset(y);
    }
}
