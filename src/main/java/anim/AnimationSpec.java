package anim;

/**
 * Parameters of a looping view animation: one cycle's duration and, for FLOAT_UP_DOWN, the
 * distance in pixels. mask is the Kotlin default-arguments mask the callers pass.
 */
public final class AnimationSpec {
    public final long durationMs;
    public final int mask;
    /**
     * Unused by the rotations; for FLOAT_UP_DOWN a positive value moves the view down first.
     */
    public final float distance;

    public AnimationSpec(long durationMs, int mask, float distance) {
        this.durationMs = durationMs;
        this.mask = mask;
        this.distance = distance;
    }
}
