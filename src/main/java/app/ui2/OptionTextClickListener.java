/*
 * Handles a tap on one entry of the duration or closing method choice lists in the SettingsViews
 * panel. The entry's string resource is written into the matching row text, the choice list is
 * hidden and the summary row is shown again, which reverses what SwitchPanelClickListener does
 * when it opens a list. SaveClosingSettingsClickListener later compares those row texts with the
 * same string resources, so the text set here is what ends up saved.
 */
package app.ui2;

import app.databinding.SettingsViews;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pn.batteryalarm.R;

public final class OptionTextClickListener implements View.OnClickListener {
   public final int mode;
   public final Context context;
   public final SettingsViews panel;

   /**
    * The mode is fixed when the listener is created, so each entry in a list needs its own
    * instance.
    */
   public OptionTextClickListener(SettingsViews panel, Context context, int mode) {
      super();
      this.mode = mode;
      this.panel = panel;
      this.context = context;
   }

   @Override
   public final void onClick(View view) {
      // Modes 0 to 3 pick a duration, the others a closing method; the choice list then closes
      switch (this.mode) {
         case 0:
            this.panel.durationText.setText(this.context.getString(R.string.duration_10s));
            this.panel.durationOptions.setVisibility(View.GONE);
            this.panel.durationRow.setVisibility(View.VISIBLE);
            return;
         case 1:
            this.panel.durationText.setText(this.context.getString(R.string.duration_30s));
            this.panel.durationOptions.setVisibility(View.GONE);
            this.panel.durationRow.setVisibility(View.VISIBLE);
            return;
         case 2:
            this.panel.durationText.setText(this.context.getString(R.string.duration_60s));
            this.panel.durationOptions.setVisibility(View.GONE);
            this.panel.durationRow.setVisibility(View.VISIBLE);
            return;
         case 3:
            this.panel.durationText.setText(this.context.getString(R.string.duration_always));
            this.panel.durationOptions.setVisibility(View.GONE);
            this.panel.durationRow.setVisibility(View.VISIBLE);
            return;
         case 4:
            this.panel.closingMethodText.setText(this.context.getString(R.string.closing_tap));
            this.panel.closingMethodOptions.setVisibility(View.GONE);
            this.panel.closingMethodRow.setVisibility(View.VISIBLE);
            return;
         // Mode 5, and any value above 4, picks swipe.
         default:
            this.panel.closingMethodText.setText(this.context.getString(R.string.closing_swipe));
            this.panel.closingMethodOptions.setVisibility(View.GONE);
            this.panel.closingMethodRow.setVisibility(View.VISIBLE);
            return;
      }
   }
}
