package app.nativead

import models.NativeAdHolder
import adstate.Loaded

/**
 * Moves the controller's state to [Loaded]
 * with the provided [NativeAdHolder] as parameter.
 */
suspend fun NativeAdController.displayNativeAd(ad: NativeAdHolder) {
    // Each call makes a new Loaded, so collectors re-render even when given the same ad again.
    adsStateFlow.emit(Loaded(ad))
}
