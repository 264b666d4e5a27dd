/*
 * Minimal contract for a list-backed menu that can show, dismiss and report visibility.
 */
package app.menu;

import android.widget.ListView;

public interface ShowableListMenu {
    boolean isShowing();

    void show();

    void dismiss();

    ListView getListView();
}
