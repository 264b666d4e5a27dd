package app.factories;

import android.app.Dialog;

/**
 * Holds the rating dialog that is open, so the task posted after the store opens can close it.
 */
public final class RatingDialogHolder {
    /**
     * Static, so there is one slot for the whole process; setting it replaces any earlier dialog.
     */
    public static Dialog currentDialog;

    private RatingDialogHolder() {
    }
}
