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
 * Runs when the first onboarding page (its native ad under the pager) is selected: the preloaded ad from AdStore.onboardingFirstAd is attached to the
 * binding's footer frame and the shimmer placeholder; the controller shows it once it is loaded.
 */
public final class FirstPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingActivity activity;

    public FirstPage(OnBoardingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation c) {
        return new FirstPage(activity, c);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // The cast needs the activity's binding to be a TabbedBinding, or it throws
        // ClassCastException.
        TabbedBinding binding = (TabbedBinding) activity.getBinding();
        NativeAdController adController = AdStore.onboardingFirstAd;
        // When no ad was preloaded the page shows no ad and nothing else happens.
        if (adController != null) {
            adController.attachAdContainer(binding.footer);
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
        return ((FirstPage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
