/*
 * Dismiss listener that does nothing when its dialog closes.
 */
package app.ui2;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
   @Override
   public final void onDismiss(DialogInterface dialog) {
   }
}
