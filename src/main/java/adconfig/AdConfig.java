package adconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The remote ad settings, read with Gson from the Remote Config key "ad_config": one switch per ad
 * placement. A placement the JSON does not name stays on.
 */
public final class AdConfig {
    /**
     * Boxed so an absent key stays null; a primitive would read as false and turn the placement
     * off.
     */
    @SerializedName("banner")
    public Boolean banner;
    @SerializedName("inter_home")
    public Boolean interHome;
    @SerializedName("native_full_screen")
    public Boolean nativeFullScreen;
    @SerializedName("native_onboarding_first")
    public Boolean nativeOnboardingFirst;
    @SerializedName("native_onboarding_second")
    public Boolean nativeOnboardingSecond;
    @SerializedName("native_feature")
    public Boolean nativeFeature;

    public boolean isBannerEnabled() {
        // null and true both mean on; only an explicit false turns it off. For example, {} keeps
        // every placement on.
        return banner == null || banner;
    }

    public boolean isInterHomeEnabled() {
        return interHome == null || interHome;
    }

    public boolean isNativeFullScreenEnabled() {
        return nativeFullScreen == null || nativeFullScreen;
    }

    public boolean isNativeOnboardingFirstEnabled() {
        return nativeOnboardingFirst == null || nativeOnboardingFirst;
    }

    public boolean isNativeOnboardingSecondEnabled() {
        return nativeOnboardingSecond == null || nativeOnboardingSecond;
    }

    public boolean isNativeFeatureEnabled() {
        return nativeFeature == null || nativeFeature;
    }
}
