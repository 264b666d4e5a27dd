package app.ui3;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Back handling registered by a screen; kind 1 is a BaseActivity screen, which closes on back.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final AppCompatActivity activity;
    public final int kind;

    public BackPressedCallback(AppCompatActivity activity, int kind) {
        // Enabled from the start, so this callback takes back presses as soon as it is registered.
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void handleOnBackPressed() {
        // Every kind, 1 included, reaches the default branch and finishes the activity.
        switch (kind) {
            default:
                activity.finish();
        }
    }
}
