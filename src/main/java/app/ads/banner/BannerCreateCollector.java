package app.ads.banner;

import I7.p_2;

import android.view.View;

import androidx.lifecycle.q_2;

import u7.y_2;

import y7.e_2;

/**
 * Lifecycle-event collector that hides the banner when ads cannot be requested and cancels on
 * resume when ads may not be shown.
 */
public final class BannerCreateCollector extends A7.j_2 implements p_2 {
    public Object lifecycleEvent;
    public final BannerAdController controller;

    public BannerCreateCollector(BannerAdController bannerAdController, e_2 continuation) {
        super(2, continuation);
        this.controller = bannerAdController;
    }

    @Override
    public final e_2 c(Object obj, e_2 continuation) {
        BannerCreateCollector bannerCreateCollector = new BannerCreateCollector(this.controller, continuation);
        bannerCreateCollector.lifecycleEvent = obj;
        return bannerCreateCollector;
    }

    @Override
    public final Object i(Object obj) {
        u7.a_2.f(obj);
        q_2 event = (q_2) this.lifecycleEvent;
        BannerAdController bannerAdController = this.controller;
        // On create with requests disallowed, hide both container and shimmer so no empty slot or
        // loading placeholder shows.
        if (event == q_2.ON_CREATE && !bannerAdController.canRequestAds()) {
            View view = bannerAdController.bannerContainer;
            if (view != null) {
                view.setVisibility(8);
            }
            View shimmer = bannerAdController.shimmerView;
            if (shimmer != null) {
                shimmer.setVisibility(8);
            }
        }
        // Cancel only while requests are still enabled; cancelAds turns the flag off, so this runs
        // at most once until re-enabled.
        if (event == q_2.ON_RESUME && !bannerAdController.canShowAds() && bannerAdController.requestEnabled.get()) {
            bannerAdController.cancelAds();
        }
        return y_2.a;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BannerCreateCollector) c((q_2) obj, (e_2) continuation)).i(y_2.a);
    }
}
