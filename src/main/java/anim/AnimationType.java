package anim;

/**
 * The looping view animations of the charging-animation screens.
 */
public enum AnimationType {
    ROTATE_FORWARD,
    ROTATE_BACKWARD,
    /**
     * The only type that uses AnimationSpec.distance.
     */
    FLOAT_UP_DOWN
}
