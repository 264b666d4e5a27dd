package app.ads.banner;

import J7.s_2;

import T7.A_2;

import W7.B_2;
import W7.H_2;
import W7.K;

import adbase.BaseAdController;

import adstate.AdRequestParam;
import adstate.InitialState;

import admodel.BannerAd;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.z_2;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Controls one banner slot: holds the views, state flow and listeners, and runs three collectors
 * scoped to the owner's lifecycle.
 */
public final class BannerAdController extends BaseAdController {

    public final Activity activity;

    public final z_2 lifecycleOwner;

    public final BannerAdConfig config;

    public final String logTag;

    public FrameLayout bannerContainer;

    public ShimmerFrameLayout shimmerView;

    public final K adState;

    public final CopyOnWriteArrayList listeners;

    public BannerAd loadedAd;


    public final AtomicInteger resumeCount;

    public boolean resumeGuard;


    public BannerAdController(Activity activity, z_2 lifecycleOwner, BannerAdConfig config) {
        J7.l.f(activity, "activity");
        J7.l.f(lifecycleOwner, "lifecycleOwner");
        super(activity, lifecycleOwner, config);
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.config = config;
        this.logTag = s_2.a(BannerAdController.class).c();
        // Initial state follows whether requests are allowed when the controller is built.
        this.adState = H_2.a(canRequestAds() ? InitialState.ENABLED : InitialState.DISABLED);
        this.listeners = new CopyOnWriteArrayList();
        this.resumeCount = new AtomicInteger(0);
        // Starting true means the first eligible resume reloads; only after a re-arm would a
        // resume be skipped.
        this.resumeGuard = true;
        this.listeners.add(new BannerAdListener(this, 0));
        K stateFlow = this.lifecycleEvents;
        BannerCreateCollector createCollector = new BannerCreateCollector(this, null);
        B_2 createOnEach = new B_2(stateFlow, createCollector);

        // Collectors use the owner's lifecycle scope, so they stop when the owner is destroyed.
        H_2.h(createOnEach, c0_2.f(lifecycleOwner));

        // Resume collector reads a derived flow of lifecycleEvents, while the create collector
        // reads the raw flow.
        W7.d_2 resumeFlow = H_2.e(this.lifecycleEvents);
        BannerResumeCollector resumeCollector = new BannerResumeCollector(this, null);
        B_2 resumeOnEach = new B_2(resumeFlow, resumeCollector);
        H_2.h(resumeOnEach, c0_2.f(lifecycleOwner));
        BannerStateCollector stateCollector = new BannerStateCollector(this, null);
        B_2 stateOnEach = new B_2(this.adState, stateCollector);
        H_2.h(stateOnEach, c0_2.f(lifecycleOwner));
    }

    /**
     * The copy-on-write list lets listeners be added or removed while notification runs without a
     * concurrent-modification failure.
     */
    public final void notifyListeners(I7.l action) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            action.invoke(it.next());
        }
    }

    /**
     * Disables requests, drops the loaded ad and hides the container at once; the rest of the
     * cancel runs asynchronously in the owner's scope.
     */
    public final void cancelAds() {
        log("cancel() called");
        this.requestEnabled.compareAndSet(true, false);
        this.loadedAd = null;
        View view = this.bannerContainer;
        if (view != null) {
            view.setVisibility(8);
        }
        A_2.q(c0_2.f(this.lifecycleOwner), null, new BannerCancelTask(this, null), 3);
    }


    /**
     * Keep the container and its shimmer child; if the owner is between CREATED and RESUMED and
     * requests are disallowed, hide both at once.
     */
    public final void attachView(FrameLayout frameLayout) {
        try {
            this.bannerContainer = frameLayout;
            // Shimmer is null if the layout has no shimmerContainer child; later code null-checks
            // it.
            this.shimmerView = (ShimmerFrameLayout) frameLayout.findViewById(R.id.shimmerContainer);
            r_2 createdState = r_2.CREATED;
            r_2 resumedState = r_2.RESUMED;
            androidx.lifecycle.B_2 _lifecycle = (androidx.lifecycle.B_2) this.lifecycleOwner.getLifecycle();
            Enum currentState = _lifecycle.d;
            if (((Comparable) currentState).compareTo((Object) createdState) >= 0 && ((Comparable) currentState).compareTo((Object) resumedState) <= 0 && !canRequestAds()) {
                frameLayout.setVisibility(8);
                View view = this.shimmerView;
                if (view != null) {
                    view.setVisibility(8);
                }
            }
        } catch (Throwable throwable) {
            u7.a_2.b(throwable);
        }
    }

    /**
     * When requests are disallowed and nothing is loading or loaded, cancel so the slot is hidden
     * rather than left empty.
     */
    public final void requestAds() {
        log("requestAds with param:".concat(AdRequestParam.class.getSimpleName()));
        if (canRequestAds()) {
            A_2.q(c0_2.f(this.lifecycleOwner), null, new BannerRequestTask(this, null), 3);
        } else if (!isAdLoading() && this.loadedAd == null) {
            cancelAds();
        }
    }

}
