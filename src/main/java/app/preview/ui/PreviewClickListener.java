/*
 * A click handler whose behaviour is fixed by an integer code given when it is built. Code 0
 * records that the animation screen is being reached from the preview and then launches
 * AnimationContainerActivity. Every other code just finishes the preview activity.
 */
package app.preview.ui;

import android.app.Activity;
import android.view.View;

import state.AnimationState;
import app.util.ActivityLauncher;

import com.pn.batteryalarm.component.animation_container.AnimationContainerActivity;
import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;

public final class PreviewClickListener implements View.OnClickListener {
  /**
   * Only the value 0 gets special handling; any other value, negative ones included, closes the
   * screen.
   */
  public final int action;
  public final CAPreviewActivity activity;

  public PreviewClickListener(CAPreviewActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Held as a plain Activity so it can be passed to the launcher or finished.
    Activity activity = this.activity;
    switch (this.action) {
      case 0:
        // the animation screen is opened from the preview
        AnimationState.openedFromPreview = true;
        ActivityLauncher.launch(activity, AnimationContainerActivity.class);
        return;
      default:
        activity.finish();
        return;
    }
  }
}
