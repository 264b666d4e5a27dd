/*
 * A dialog button listener with an empty body, for buttons whose only effect is the dialog's
 * default dismissal.
 */
package app.settings2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Intentionally does nothing
    }
}
