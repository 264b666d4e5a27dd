package state;

/**
 * States of a full-screen ad slot, kept in its manager's state flow. A slot starts in
 * SKIPPABLE_IDLE when ads may be requested and in IDLE when not; a request moves it to LOADING,
 * then LOADED, and a show to SHOWN or, when the show fails, SHOW_FAILED (which allows a retry). UNAVAILABLE: no ad can be had.
 */
public enum AdSlotState {
    /**
     * Both idle states come before LOADING; which one a slot starts in tells whether it may
     * request.
     */
    SKIPPABLE_IDLE,
    IDLE,
    LOADING,
    LOADED,
    SHOWN,
    SHOW_FAILED,
    UNAVAILABLE
}
