package app.tasks;

import android.app.Dialog;

/**
 * Posted to close a dialog after a delay (the rating sheet, 2 s after a star is chosen). kind is
 * the merge index the callers pass (8).
 */
public final class DismissRunnable implements Runnable {
    public final Dialog dialog;
    public final int kind;

    /**
     * dialog must be non-null, because run calls isShowing on it without a check.
     */
    public DismissRunnable(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The sheet may already be closed by the user.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
