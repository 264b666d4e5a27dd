package adcore;

/**
 * Settings of one ad placement. canShowAds is the placement's on/off switch (the remote
 * "enabled" flag); canReloadAds tells whether a shown ad may be requested again.
 */
public interface AdConfig {
    /**
     * false means a shown ad is not requested again.
     */
    boolean canReloadAds();

    boolean canShowAds();
}
