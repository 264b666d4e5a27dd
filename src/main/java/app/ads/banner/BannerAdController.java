/*
 * Drives one banner slot through its activity's lifecycle, using the loading flag, the lifecycle
 * event flow and the request checks it inherits from AdsActivityHelper. The constructor seeds
 * adState, registers a BannerAdListener and starts three collectors in the owner's lifecycle
 * scope. Two of them react to lifecycle events, and BannerStateCollector turns each adState value
 * into changes to the container, the shimmer and the ad view. attachView must supply the container
 * before those changes can show, because the view-changing collectors skip a null container.
 * requestAds starts BannerRequestTask when requests are allowed; otherwise it may call cancelAds,
 * which clears the loading flag and hides the slot.
 */
package app.ads.banner;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Reflection;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import ads.AdsActivityHelper;

import adstate.AdsParam;
import adstate.Idle;

import models.BannerAdHolder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class BannerAdController extends AdsActivityHelper {

    public final Activity activity;

    public final LifecycleOwner lifecycleOwner;

    public final BannerAdConfig config;

    public final String logTag;

    public FrameLayout bannerContainer;

    public ShimmerFrameLayout shimmerView;

    public final MutableStateFlow adState;

    /**
     * Copy-on-write, so notifyListeners iterates a snapshot, and adding or removing a listener
     * during a callback raises no ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList listeners;

    public BannerAdHolder loadedAd;


    /**
     * Counts the ON_RESUME events seen by BannerResumeCollector. A reload on resume needs a count
     * above 1, so the first resume never reloads.
     */
    public final AtomicInteger resumeCount;

    /**
     * Starts true. BannerResumeCollector reads it to decide whether an eligible resume requests
     * ads or only sets the guard back to true.
     */
    public boolean resumeGuard;


    public BannerAdController(Activity activity, LifecycleOwner lifecycleOwner, BannerAdConfig config) {
        super(activity, lifecycleOwner, config);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.config = config;
        this.logTag = Reflection.getOrCreateKotlinClass(BannerAdController.class).getSimpleName();
        this.adState = StateFlowKt.MutableStateFlow(canRequestAds() ? Idle.READY : Idle.WAITING);
        this.listeners = new CopyOnWriteArrayList();
        this.resumeCount = new AtomicInteger(0);
        this.resumeGuard = true;
        this.listeners.add(new BannerAdListener(this, 0));
        MutableStateFlow stateFlow = this.lifecycleEvents;
        BannerCreateCollector createCollector = new BannerCreateCollector(this, null);
        Flow createOnEach = FlowKt.onEach(stateFlow, createCollector);

        // lifecycleScope is cancelled when the owner is destroyed, which stops all three
        // collectors with it.
        FlowKt.launchIn(createOnEach, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));

        StateFlow resumeFlow = FlowKt.asStateFlow(this.lifecycleEvents);
        BannerResumeCollector resumeCollector = new BannerResumeCollector(this, null);
        Flow resumeOnEach = FlowKt.onEach(resumeFlow, resumeCollector);
        FlowKt.launchIn(resumeOnEach, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
        BannerStateCollector stateCollector = new BannerStateCollector(this, null);
        Flow stateOnEach = FlowKt.onEach(this.adState, stateCollector);
        FlowKt.launchIn(stateOnEach, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
    }

    public final void notifyListeners(Function1 action) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            action.invoke(it.next());
        }
    }

    public final void cancelAds() {
        logDebug("cancel() called");
        // Once the flag is cleared, BannerCreateCollector no longer cancels on resume, and
        // BannerResumeCollector logs that the request is not executed and skips its reload.
        this.loading.compareAndSet(true, false);
        this.loadedAd = null;
        View view = this.bannerContainer;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerCancelTask(this, null));
    }


    public final void attachView(FrameLayout frameLayout) {
        try {
            this.bannerContainer = frameLayout;
            this.shimmerView = (ShimmerFrameLayout) frameLayout.findViewById(com.pn.batteryalarm.R.id.shimmerContainer);
            Lifecycle.State createdState = Lifecycle.State.CREATED;
            Lifecycle.State resumedState = Lifecycle.State.RESUMED;
            Lifecycle lifecycle = this.lifecycleOwner.getLifecycle();
            Lifecycle.State currentState = lifecycle.getCurrentState();
            // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so
            // the slot is hidden only from CREATED through RESUMED. This covers a container
            // attached after ON_CREATE, when BannerCreateCollector still had no view to hide.
            if (currentState.compareTo(createdState) >= 0 && currentState.compareTo(resumedState) <= 0 && !canRequestAds()) {
                frameLayout.setVisibility(View.GONE);
                View view = this.shimmerView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            // Any failure, such as the shimmer id matching a view of another type, is wrapped in a
            // result value that is then discarded, so attachView never throws. The container may
            // already be stored when the failure happens.
            ResultKt.createFailure(throwable);
        }
    }

    public final void requestAds() {
        logDebug("requestAds with param:".concat(AdsParam.class.getSimpleName()));
        if (canRequestAds()) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BannerRequestTask(this, null));
        } else if (!isAdLoading() && this.loadedAd == null) {
            cancelAds();
        }
    }

}
