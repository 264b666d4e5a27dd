package app.menu;

import android.widget.ListView;

/**
 * Popup that can be shown and dismissed. StandardMenuPopup implements it.
 */
public interface C_2 {
    boolean a();

    void show();

    void dismiss();

    ListView h();
}
