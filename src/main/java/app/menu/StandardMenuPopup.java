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
import android.widget.PopupWindow;
import android.widget.TextView;

import p.C0_2;
import p.H0_2;
import p.r0_2;

/**
 * Single-level menu popup tied to an anchor view. It is one-shot: after onDismiss sets p, show
 * throws.
 */
public final class StandardMenuPopup extends u_2 implements PopupWindow.OnDismissListener, View.OnKeyListener {
    public final j_2 d;
    public final Context b;
    public final e_2 i = new e_2(this, 1);
    public final boolean e;
    public final m_2 c;
    public final n4.l j = new n4.l(this, 2);
    public final int g;
    public final int f;
    public final H0_2 h;
    public ViewTreeObserver o_3;
    public v_2 k;
    public View l;
    public boolean p;
    public int r;
    public boolean q;
    public View m;
    public boolean t;
    public x_2 n;
    public int s;

    public StandardMenuPopup(int popupStyleRes, Context context, View anchor, m_2 menu, boolean overflowOnly) {
        this.s = 0;
        this.b = context;
        this.c = menu;
        this.e = overflowOnly;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.d = new j_2(menu, inflater, overflowOnly, 2131558419);
        this.g = popupStyleRes;
        Resources res = context.getResources();
        // Width limit for measuring items is half the screen width or the dimension, whichever is
        // larger. For example, a 1080 px screen gives at least 540 px.
        this.f = Math.max(res.getDisplayMetrics().widthPixels / 2, res.getDimensionPixelSize(2131165867));
        this.l = anchor;
        this.h = new H0_2(context, null, popupStyleRes);
        menu.b(this, context);
    }

    @Override
    public final boolean a() {
        // Reports false once dismissed, even if the window still says it is showing.
        return !p && h.z.isShowing();
    }

    @Override
    public final void b(m_2 menu, boolean allMenusAreClosing) {
        // Close events for other menus are ignored.
        if (menu != this.c) return;
        dismiss();
        x_2 callback = this.n;
        if (callback != null) {
            callback.b(menu, allMenusAreClosing);
        }
    }

    @Override
    public final void c(boolean cleared) {
        // Clearing q makes the next show measure the content width again.
        this.q = false;
        j_2 adapter = this.d;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void dismiss() {
        if (a()) {
            this.h.dismiss();
        }
    }

    @Override
    public final boolean e() {
        return false;
    }

    @Override
    public final void g(Parcelable state) {
    }

    @Override
    public final r0_2 h() {
        return h.c;
    }

    @Override
    public final boolean f(E_2 subMenu) {
        if (subMenu.hasVisibleItems()) {
            var menuPopup =
                    new w_2(g,
                            b, m, subMenu, e);
            x_2 callback = menuPopup.h = n;
            y_2 presenter = menuPopup.i;
            if (presenter != null) {
                presenter.j(callback);
            }
            boolean forceShow = menuPopup.g = u_2.v(subMenu);
            u_2 innerPopup = menuPopup.i;
            if (innerPopup != null) {
                innerPopup.p(forceShow);
            }
            // The dismiss listener moves to the submenu popup. It is cleared here so this popup's
            // onDismiss no longer calls it.
            menuPopup.j = k;
            k = null;
            c.c(false);
            C0_2 popup = this.h;
            int horizontalOffset = popup.f;
            int verticalOffset = popup.n();
            // anchored to the right edge
            if ((Gravity.getAbsoluteGravity(s, l.getLayoutDirection())
                    & 7) == 5) {
                // Mask 7 keeps the horizontal gravity, and 5 is RIGHT after START and END are
                // resolved for the anchor's layout direction.
                horizontalOffset += l.getWidth();
            }
            if (!menuPopup.b()) {
                if (menuPopup.e == null) {
                    return false;
                }
                menuPopup.d(horizontalOffset, verticalOffset, true, true);
            }
            if (n != null) {
                n.e(subMenu);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void j(x_2 callback) {
        this.n = callback;
    }

    @Override
    public final Parcelable k() {
        return null;
    }

    @Override
    public final void m(m_2 menu) {
    }

    @Override
    public final void o(View anchorView) {
        this.l = anchorView;
    }

    @Override
    public final void onDismiss() {
        p = true;
        c.c(true);
        ViewTreeObserver treeObserver = this.o_3;
        if (treeObserver != null) {
            // A detached observer is no longer alive, so the listener is removed through the
            // anchor's current observer instead.
            if (!treeObserver.isAlive()) {
                this.o_3 = m.getViewTreeObserver();
            }
            this.o_3.removeGlobalOnLayoutListener(i);
            this.o_3 = null;
        }
        // Assumes show has run, since m is only set there.
        m.removeOnAttachStateChangeListener(j);
        v_2 callback = this.k;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of MENU closes the popup, and the event is consumed.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public final void p(boolean forceShow) {
        d.c = forceShow;
    }

    @Override
    public final void q(int gravity) {
        s = gravity;
    }

    @Override
    public final void r(int x) {
        h.f = x;
    }

    @Override
    public final void s(PopupWindow.OnDismissListener listener) {
        // The listener must be a v_2, or this throws ClassCastException.
        this.k = (v_2) listener;
    }

    @Override
    public final void show() {
        if (!a()) {
            // p is never cleared, so a dismissed popup cannot be shown again.
            if (p || l == null) {
                throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
            }
            this.m = l;
            C0_2 popup = this.h;
            popup.z.setOnDismissListener(this);
            popup.p_3 = this;
            popup.y = true;
            popup.z.setFocusable(true);

            View anchorView = this.m;
            // The global layout listener is added only when none is registered. onDismiss resets
            // o_3 to null.
            boolean addGlobalListener = o_3 == null;
            this.o_3 = anchorView.getViewTreeObserver();
            if (addGlobalListener) o_3.addOnGlobalLayoutListener(i);

            anchorView.addOnAttachStateChangeListener(j);
            popup.o = anchorView;
            popup.l_2 = s;

            // Width is measured once and cached until c clears q.
            if (!q) {
                r =
                        u_2.n(
                                d,
                                b,
                                f);
                q = true;
            }

            popup.q(r);
            // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED.
            popup.z.setInputMethodMode(2);
            popup.x = a != null ? new Rect(a) : null;
            popup.show();

            // The list view is read after the first show. The adapter is set and the popup is
            // shown again afterwards.
            r0_2 listView = popup.c;
            listView.setOnKeyListener(this);

            // A title header is added only when t is set and the menu has a title. The header is
            // disabled and not selectable.
            if (t && c.m != null) {
                FrameLayout headerView =
                        (FrameLayout)
                                LayoutInflater.from(b)
                                        .inflate(
                                                2131558418, listView, false);
                TextView titleView = headerView.findViewById(android.R.id.title);
                if (titleView != null) {
                    titleView.setText(c.m);
                }
                headerView.setEnabled(false);
                listView.addHeaderView(headerView, null, false);
            }

            popup.o(d);
            popup.show();
        }
    }

    @Override
    public final void t(boolean forceShow) {
        t = forceShow;
    }

    @Override
    public final void u(int y) {
        h.k(y);
    }
}
