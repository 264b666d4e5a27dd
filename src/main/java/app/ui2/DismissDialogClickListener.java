/*
 * Click listener that dismisses its dialog. The one-argument constructor sets mode 0 and the
 * two-argument constructor sets mode 1, and both branches of onClick call dismiss.
 */
package app.ui2;

import providers.PreviewOptions;

import android.app.Dialog;
import android.view.View;

import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
   public final int mode;
   public final Dialog dialog;

   public DismissDialogClickListener(Dialog dialog) {
      this.mode = 0;
      this.dialog = dialog;
   }

   public DismissDialogClickListener(Dialog dialog, PreviewOptions options) {
      this.mode = 1;
      this.dialog = dialog;
   }
   @Override
   public final void onClick(View view) {
      Dialog dialog = this.dialog;
      if(this.mode != 0) {
         dialog.dismiss();
      } else {
         dialog.dismiss();
      }
   }
}
