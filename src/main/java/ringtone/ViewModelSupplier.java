/*
 * Supplies the activity's ViewModel parts for lazy creation of the view model. Mode 0 returns the
 * default factory and mode 1 the ViewModelStore. Any other mode returns the default creation
 * extras.
 */
package ringtone;

import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
   public final int mode;
   public final MusicSelectionActivity activity;

   public ViewModelSupplier(MusicSelectionActivity activity, int mode) {
      // The Lambda superclass is told the function takes zero arguments.
      super(0);
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0:
            return activity.getDefaultViewModelProviderFactory();
         case 1:
            return activity.getViewModelStore();
         // Every mode other than 0 and 1 falls through to the creation extras.
         default:
            return activity.getDefaultViewModelCreationExtras();
      }
   }
}
