package adbase;

/**
 * How an ad slot hides its views when no ad may be shown: INVISIBLE keeps their space in the
 * layout, GONE gives it up.
 */
public enum HiddenVisibility {
    INVISIBLE,
    /**
     * GONE can shift neighbouring views when the slot empties; INVISIBLE never does.
     */
    GONE
}
