package ads;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.banner.BannerAdController;
import app.nativead.NativeAdController;

/**
 * The native ads loaded ahead of the screens that show them, one slot per placement: the language
 * screen's ad (before and after a language is chosen), the full-screen ad, the two onboarding
 * ads and the onboarding screen's own "native_feature" ad; banner is the banner of the screen
 * shown last. A slot is null until its controller is made. Their controllers live as long as the process
 * (processLifecycleOwner is their lifecycle owner), so an ad loaded on one screen is shown on the next.
 */
public final class AdStore {
    /**
     * This owner's lifecycle ends only with the process, so work tied to it is not cancelled when
     * a screen closes.
     */
    public static final ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();

    /**
     * Static slots: assigning a new controller drops the reference to the old one and the ad it
     * held.
     */
    public static NativeAdController languageNativeAd;
    public static NativeAdController languageSelectedNativeAd;
    public static NativeAdController fullScreenAd;
    public static NativeAdController onboardingFirstAd;
    public static NativeAdController onboardingSecondAd;
    public static NativeAdController featureNativeAd;
    public static BannerAdController banner;

    private AdStore() {
    }
}
