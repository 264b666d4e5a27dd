package app.onboarding;

import ads.AdStore;

import adstate.Loaded;

import app.nativead.NativeAdController;
import app.ui.layout.TabbedBinding;

import com.pn.batteryalarm.component.onboarding.OnBoardingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import screens.OnBoardingClickListener;

/**
 * Runs when the full-screen ad page (the full-screen native ad; a tap on its frame moves on) is selected: the preloaded ad from AdStore.fullScreenAd is attached to the
 * binding's skipButton frame and the shimmer placeholder and drawn there. The page is in the
 * pager only when that ad has loaded (LoadItemsBlock), so the frame always has an ad to tap.
 */
public final class FullScreenAdPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingActivity activity;

    public FullScreenAdPage(OnBoardingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation c) {
        return new FullScreenAdPage(activity, c);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        TabbedBinding binding = (TabbedBinding) activity.getBinding();
        // The click listener is set even when fullScreenAd is null, so a tap on the frame still
        // moves on.
        binding.skipButton.setOnClickListener(new OnBoardingClickListener(activity, 0));
        NativeAdController adController = AdStore.fullScreenAd;
        // When no ad was preloaded, nothing is attached or drawn.
        if (adController != null) {
            // The same skipButton frame is both the ad's container and the tap target.
            adController.attachAdContainer(binding.skipButton);
            adController.attachShimmerView(binding.adPlaceholder.shimmerLayout);
            // A loaded ad is drawn now; one still loading is drawn by the controller when it comes.
            if (adController.nativeAd != null) {
                adController.render(new Loaded(adController.nativeAd));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh lambda through create and runs it to the end without
        // suspending.
        return ((FullScreenAdPage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
