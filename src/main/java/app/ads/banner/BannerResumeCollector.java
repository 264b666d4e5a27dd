package app.ads.banner;

import I7.p_2;

import androidx.lifecycle.q_2;

import u7.y_2;

import y7.e_2;

/**
 * Lifecycle-event collector that counts resumes and reloads the banner on later resumes when every
 * reload condition holds.
 */
public final class BannerResumeCollector extends A7.j_2 implements p_2 {
    public Object lifecycleEvent;
    public final BannerAdController controller;

    public BannerResumeCollector(BannerAdController bannerAdController, e_2 continuation) {
        super(2, continuation);
        this.controller = bannerAdController;
    }

    @Override
    public final e_2 c(Object obj, e_2 continuation) {
        BannerResumeCollector bannerResumeCollector = new BannerResumeCollector(this.controller, continuation);
        bannerResumeCollector.lifecycleEvent = obj;
        return bannerResumeCollector;
    }

    @Override
    public final Object i(Object obj) {
        u7.a_2.f(obj);
        q_2 event = (q_2) this.lifecycleEvent;
        BannerAdController bannerAdController = this.controller;
        if (event == q_2.ON_RESUME) {
            // Counted on every resume, even after cancel, so the count reflects real resumes
            // rather than reloads.
            bannerAdController.resumeCount.incrementAndGet();
            bannerAdController.log("Resume repeat " + bannerAdController.resumeCount.get() + " times");
            if (!bannerAdController.requestEnabled.get()) {
                bannerAdController.log("Request when resume".concat(" not execute because has called cancel()"));
            }
        }
        y_2 unit = y_2.a;
        // Skips the first resume and needs a loaded ad; resumeGuard starts true, so the second
        // eligible resume is the first to reload.
        if (event == q_2.ON_RESUME && bannerAdController.resumeCount.get() > 1 && bannerAdController.loadedAd != null && bannerAdController.canRequestAds() && bannerAdController.adConfig.canReloadAds() && bannerAdController.reloadOnResume && bannerAdController.requestEnabled.get()) {
            // The first eligible resume only sets the guard; later ones reload
            if (!bannerAdController.resumeGuard) {
                bannerAdController.resumeGuard = true;
            } else {
                bannerAdController.log("requestAds on resume");
                bannerAdController.requestAds();
            }
        }
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BannerResumeCollector) c((q_2) obj, (e_2) continuation)).i(y_2.a);
    }
}
