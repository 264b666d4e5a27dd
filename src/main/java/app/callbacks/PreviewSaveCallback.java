package app.callbacks;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import kotlin.Unit;

import prefs.AppPreferences;

import state.AnimationState;
import kotlin.jvm.functions.Function0;

/**
 * Runs after the charging-animation closing settings are saved. Kind 8 (the preview screen):
 * confirms the save for the previewed animation. kind is the merge index the callers pass.
 */
public final class PreviewSaveCallback implements Function0 {
    public final int kind;
    public final Activity activity;
    public final String previewKey;

    public PreviewSaveCallback(int kind, Activity activity, String previewKey) {
        this.kind = kind;
        this.activity = activity;
        this.previewKey = previewKey;
    }

    @Override
    public final Object invoke() {
        Log.d("CAPreviewActivity", "Closing settings saved for " + previewKey);
        // The previewed animation becomes the one the charging overlay shows.
        if (AnimationState.currentTheme != null && AppPreferences.instance != null) {
            AppPreferences.instance.setChargingAnimation(AnimationState.currentTheme);
        }
        // Toast.makeText needs a thread with a Looper, so invoke must run on one, normally the
        // main thread.
        Toast.makeText(activity, "Settings saved", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
