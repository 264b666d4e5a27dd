/*
 * Holds a Context and the NotificationManager system service looked up from it once, at
 * construction.
 */
package app.notify;

import android.app.NotificationManager;
import android.content.Context;

import java.util.HashSet;

public final class NotificationHelper {

    static {
        new HashSet<>();
    }

    public final NotificationManager notificationManager;
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        // getSystemService can return null, which would leave the field null.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
