/*
 * Holds the fixed data for one notification action button: its icon, title, intent, extras, remote
 * inputs and behaviour flags. The int-icon constructor turns a resource id into an IconCompat and
 * hands off to the main constructor, which does all the normalising. After construction every
 * field except enabled, icon and iconResId is final.
 */
package app.notify;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

/**
 * An action shown with a notification.
 */
public final class NotificationAction {
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final boolean allowGeneratedReplies;
    public final Bundle extras;
    public final RemoteInput[] remoteInputs;
    public final RemoteInput[] dataOnlyRemoteInputs;
    public final boolean showsUserInterface;
    /**
     * The initializer is always overwritten by the constructor argument, so the default only
     * matters to code that reads the field before construction finishes.
     */
    public boolean enabled = true;
    public final int semanticAction;
    public final boolean contextual;
    /**
     * Icon to be displayed with the action.
     */
    public IconCompat icon;
    /**
     * Stays 0 unless the icon is a resource-type IconCompat, so 0 also covers "no icon" and
     * non-resource icons.
     */
    public int iconResId;

    /**
     * An icon id of 0 means no icon and yields a null IconCompat; any other id is wrapped as a
     * resource icon.
     */
    public NotificationAction(int icon, CharSequence title, PendingIntent intent,
                       Bundle extras, RemoteInput[] remoteInputs,
                       RemoteInput[] dataOnlyRemoteInputs,
                       boolean allowGeneratedReplies, int semanticAction,
                       boolean enabled, boolean showsUserInterface, boolean contextual) {
        // The resource icon is built with null Resources and an empty package name, so only the id
        // is carried, not a resolved drawable.
        this(icon == 0 ? null : IconCompat.createWithResource(null, "", icon), title, intent,
            extras,
            remoteInputs, dataOnlyRemoteInputs, allowGeneratedReplies, semanticAction,
            enabled, showsUserInterface, contextual);
    }

    public NotificationAction(IconCompat icon, CharSequence title, PendingIntent intent,
                       Bundle extras, RemoteInput[] remoteInputs,
                       RemoteInput[] dataOnlyRemoteInputs,
                       boolean allowGeneratedReplies, int semanticAction,
                       boolean enabled, boolean showsUserInterface, boolean contextual) {
        this.icon = icon;
        // Only resource icons have a resource id to copy; bitmap or URI icons leave iconResId at
        // 0.
        if (icon != null
                && icon.getType()
                == IconCompat.TYPE_RESOURCE) {
            this.iconResId = icon.getResId();
        }
        // Overlong titles are cut to the length limit that NotificationCompat applies to its own
        // text.
        this.title = NotificationCompat.Builder.limitCharSequenceLength(title);
        this.actionIntent = intent;
        // Extras are never null afterwards: a missing bundle becomes an empty one, so readers can
        // use it without a null check.
        this.extras = extras == null ? new Bundle() : extras;
        // Both remote input arrays are stored as given and may be null.
        this.remoteInputs = remoteInputs;
        this.dataOnlyRemoteInputs = dataOnlyRemoteInputs;
        this.allowGeneratedReplies = allowGeneratedReplies;
        this.semanticAction = semanticAction;
        this.enabled = enabled;
        this.showsUserInterface = showsUserInterface;
        this.contextual = contextual;
    }
}
