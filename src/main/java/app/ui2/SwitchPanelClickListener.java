/*
 * Opens one of the panel's two choice lists by hiding its summary row and showing the list, and
 * OptionTextClickListener reverses this when an entry is picked.
 */
package app.ui2;

import app.databinding.SettingsViews;

import android.view.View;
import android.widget.LinearLayout;

public final class SwitchPanelClickListener implements View.OnClickListener {
   public final int mode;
   public final SettingsViews panel;

   /**
    * The mode is chosen per row when the listener is created.
    */
   public SwitchPanelClickListener(SettingsViews panel, int mode) {
      super();
      this.mode = mode;
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      // Mode 0 opens the duration choices, any other mode the closing method choices
      switch (this.mode) {
         case 0:
            this.panel.durationRow.setVisibility(View.GONE);
            this.panel.durationOptions.setVisibility(View.VISIBLE);
            return;
         default:
            this.panel.closingMethodRow.setVisibility(View.GONE);
            this.panel.closingMethodOptions.setVisibility(View.VISIBLE);
            return;
      }
   }
}
