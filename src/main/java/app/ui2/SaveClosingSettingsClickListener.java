/*
 * Stores the alarm's duration and closing method when the panel's save control is tapped. It reads
 * the texts that OptionTextClickListener put into the two rows and turns them back into numbers by
 * comparing them with the same string resources. It then writes both numbers to preferences, calls
 * onSaved and dismisses the dialog.
 */
package app.ui2;

import app.callbacks.PreviewSaveCallback;

import prefs.AppPreferences;

import app.databinding.SettingsViews;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.pn.batteryalarm.R;

public final class SaveClosingSettingsClickListener implements View.OnClickListener {
   public final Dialog dialog;
   public final AppPreferences preferenceStore;
   public final SettingsViews panel;
   public final Context context;
   public final PreviewSaveCallback onSaved;

   public SaveClosingSettingsClickListener(SettingsViews panel, Context context, AppPreferences preferenceStore, PreviewSaveCallback onSaved, Dialog dialog) {
      this.panel = panel;
      this.context = context;
      this.preferenceStore = preferenceStore;
      this.onSaved = onSaved;
      this.dialog = dialog;
   }
   @Override
   public final void onClick(View view) {
      CharSequence durationLabel = ((TextView)this.panel.durationText).getText();
      Context context = this.context;
      // Unmatched labels fall back to 10
      byte duration;
      if(Intrinsics.areEqual(durationLabel, context.getString(R.string.duration_10s))) {
         duration = 10;
      } else if(Intrinsics.areEqual(durationLabel, context.getString(R.string.duration_30s))) {
         duration = 30;
      } else if(Intrinsics.areEqual(durationLabel, context.getString(R.string.duration_60s))) {
         duration = 60;
      } else if(Intrinsics.areEqual(durationLabel, context.getString(R.string.duration_always))) {
         // The always label is stored as 0.
         duration = 0;
      } else {
         duration = 10;
      }

      CharSequence methodLabel = ((TextView)this.panel.closingMethodText).getText();
      byte closingMethod;
      if(Intrinsics.areEqual(methodLabel, context.getString(R.string.closing_tap))) {
         closingMethod = 1;
      } else {
         // The result of this comparison is discarded, so tap gives 1 and any other text, swipe
         // included, gives 2.
         Intrinsics.areEqual(methodLabel, context.getString(R.string.closing_swipe));
         closingMethod = 2;
      }

      SharedPreferences preferences = this.preferenceStore.prefs;
      // apply updates the in-memory values at once and writes to disk in the background, so both
      // keys are already readable when onSaved runs.
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("KEY_SP_TIME_DURATION", duration);
      editor.apply();
      editor = preferences.edit();
      editor.putInt("KEY_SP_CLOSING_METHOD", closingMethod);
      editor.apply();
      this.onSaved.invoke();
      this.dialog.dismiss();
   }
}
