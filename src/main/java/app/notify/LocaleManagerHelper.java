/*
 * Casts the given system service to LocaleManager and returns the application's own locale list.
 */
package app.notify;

import android.app.LocaleManager;
import android.os.LocaleList;

public abstract class LocaleManagerHelper {

    public static LocaleList getApplicationLocales(Object systemService) {
        return ((LocaleManager) systemService).getApplicationLocales();
    }

}
