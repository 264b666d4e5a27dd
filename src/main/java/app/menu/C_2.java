package app.menu;

import p.r0_2;

/**
 * Popup that can be shown and dismissed. StandardMenuPopup implements it.
 */
public interface C_2 {
    boolean a();

    void show();

    void dismiss();

    r0_2 h();
}
