package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

import app.battery.ui.BatteryViewModel;
import app.pelmelia.ChargingOverlayController;

import battery.BatteryHelper;

import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;

import app.databinding.ChargingOverlayBinding;
import app.ui.layout.SplashScreenBinding;

import com.pn.batteryalarm.component.animation_container.AnimationContainerActivity;

/**
 * One BroadcastReceiver class serving several owners; kind picks what a broadcast does:
 * 0 shows the battery level on the full-screen charging animation, 1 closes the charging-animation screen, 2 shows the battery level on the charging overlay,
 * 4 logs the battery update sent to the alert overlay, 10 re-reads the battery status for
 * BatteryViewModel and 12 shows the battery level on the preview screen.
 */
public final class AppEventReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public AppEventReceiver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** Battery percentage from an ACTION_BATTERY_CHANGED intent, 0 when level or scale is missing. */
    public static int batteryPercent(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Scale need not be 100: level 150 of scale 300 gives 50. Division truncates, so 199 of
        // 200 gives 99. The scale check also keeps a zero scale from dividing.
        return level != -1 && scale > 0 ? level * 100 / scale : 0;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // owner must be the type its kind casts to; a mismatch throws ClassCastException on the
        // first broadcast.
        switch (this.kind) {
            case 0: {
                AnimationContainerActivity activity = (AnimationContainerActivity) this.owner;
                ((ChargingOverlayBinding) activity.getBinding()).labelText.setText(batteryPercent(intent) + "%");
                return;
            }
            // Finishes the owner activity whatever the broadcast carries.
            case 1:
                ((Activity) this.owner).finish();
                return;
            case 2: {
                ChargingOverlayController controller = (ChargingOverlayController) this.owner;
                controller.binding.labelText.setText(batteryPercent(intent) + "%");
                return;
            }
            case 4: {
                // Read by plain key names rather than BatteryManager extras; -1 shows a missing
                // value.
                Log.d("BatteryAlertOverlayController", "Battery update: " + intent.getIntExtra("battery_level", -1)
                        + "%, temperature: " + intent.getIntExtra("battery_temperature", -1));
                return;
            }
            case 10: {
                BatteryViewModel viewModel = (BatteryViewModel) this.owner;
                viewModel.batteryStatus.postValue(BatteryHelper.getBatteryStatus(viewModel.getApplication()));
                return;
            }
            case 12: {
                CAPreviewActivity activity = (CAPreviewActivity) this.owner;
                ((SplashScreenBinding) activity.getBinding()).includePreview.tvBatteryLevel.setText(batteryPercent(intent) + "%");
                return;
            }
            default:
                // An unknown kind is logged and the broadcast otherwise ignored.
                Log.d("AppEventReceiver", "Unhandled broadcast " + intent.getAction() + " for kind " + this.kind);
        }
    }
}
