package app.tasks;

import android.app.Dialog;

import app.factories.RatingDialogHolder;

/**
 * A task posted with a delay. Kind 18: closes the rating dialog once the store page has opened.
 */
public final class DelayedTask implements Runnable {
    public final int kind;

    public DelayedTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind takes the same branch.
        switch (this.kind) {
            case 18:
            default: {
                Dialog dialog = RatingDialogHolder.currentDialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The holder is cleared even when the dialog had already closed, so no stale
                // reference outlives the task.
                RatingDialogHolder.currentDialog = null;
            }
        }
    }
}
