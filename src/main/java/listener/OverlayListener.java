package listener;

/**
 * Callbacks from the pages of the full-screen overlay to the service that shows it:
 * close() removes the overlay, onLoadError() reports that a page could not load its art.
 */
public interface OverlayListener {
    /**
     * CloseGestureListener calls this on a fling when its kind is 0.
     */
    void close();

    void onLoadError();
}
