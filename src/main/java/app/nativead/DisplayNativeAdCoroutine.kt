package app.nativead

import admodel.LoadedNativeAd
import adstate.Loaded

/**
 * Moves the controller's state to [Loaded]
 * with the provided [LoadedNativeAd] as parameter.
 */
suspend fun NativeAdController.displayNativeAd(ad: LoadedNativeAd) {
    // Each call makes a new Loaded, so collectors re-render even when given the same ad again.
    adsStateFlow.emit(Loaded(ad))
}
