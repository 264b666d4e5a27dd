/*
 * A no-argument callback that sets the preview activity's pendingCheck flag. Code 0 sets it to
 * true and any other code sets it to false; both branches return Unit.
 */
package app.preview.ui;

import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PreviewFlagSetter implements Function0 {
  public final int action;
  public final CAPreviewActivity activity;

  public PreviewFlagSetter(CAPreviewActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (this.action) {
      case 0:
        this.activity.pendingCheck = true;
        return Unit.INSTANCE;
      default:
        this.activity.pendingCheck = false;
        return Unit.INSTANCE;
    }
  }
}
