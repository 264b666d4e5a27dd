/*
 * Handles a tap on one star of a rating dialog, where rating is the star's zero-based position. It
 * stores the one-based score in a shared IntRef, redraws the star images, shows the message,
 * passes the score to the callback and posts a delayed runnable for the dialog.
 */
package app.ui2;

import app.tasks.DismissRunnable;

import app.settings2.RatingCallback;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Ref;

import com.pn.batteryalarm.R;

public final class RatingClickListener implements View.OnClickListener {
   public final TextView messageView;
   public final Dialog dialog;
   public final RatingCallback callback;
   public final Handler handler;
   public final Ref.IntRef selectedRating;
   public final List stars;
   public final int rating;

   public RatingClickListener(int rating, TextView messageView, RatingCallback callback, Ref.IntRef selectedRating, Handler handler, List stars, Dialog dialog) {
      this.rating = rating;
      this.messageView = messageView;
      this.callback = callback;
      this.selectedRating = selectedRating;
      this.handler = handler;
      this.stars = stars;
      this.dialog = dialog;
   }
   @Override
   public final void onClick(View view) {
      // Position 2 gives a score of 3, so stars at indices 0 to 2 are filled and every later star
      // is set to empty.
      int selected = this.rating + 1;
      this.selectedRating.element = selected;
      int index = 0;

      // Fills the stars up to the chosen one
      for(int count = this.stars.size(); index < count; ++index) {
         ((ImageView)this.stars.get(index)).setImageResource(index < selected ? R.drawable.ic_star_filled : R.drawable.ic_star_empty);
      }

      this.messageView.setVisibility(View.VISIBLE);
      Integer value = this.selectedRating.element;
      this.callback.invoke(value);
      // The runnable is posted with a 2000 ms delay instead of being run now, so a second tap
      // during that wait posts another one.
      Runnable dismiss = (Runnable)(new DismissRunnable(this.dialog, 8));
      this.handler.postDelayed(dismiss, 2000L);
   }
}
