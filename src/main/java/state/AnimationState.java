package state;

import app.model.ChargingAnimationModel;

/**
 * Process-wide state of the charging-animation screens: the animation chosen for preview, whether
 * the full-screen animation is running, and whether it was opened from the preview.
 */
public final class AnimationState {
    /**
     * These static fields outlive any one screen and are lost when the process dies.
     */
    public static ChargingAnimationModel currentTheme;
    public static boolean isRunning;
    public static boolean openedFromPreview;

    private AnimationState() {
    }
}
