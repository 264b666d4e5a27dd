package app.nativead

import adstate.Idle

/**
 * Moves the controller's state to [Idle.WAITING].
 */
suspend fun NativeAdController.showWaiting() {
    // Emitting to a MutableStateFlow equal to its current value reaches no collector, so repeated
    // calls re-render nothing.
    adsStateFlow.emit(Idle.WAITING)
}
