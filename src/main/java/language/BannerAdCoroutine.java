/*
 * Coroutine body that shows the ad held in AdStore.languageNativeAd inside the language screen's
 * banner container. It hides the container, hands it and the placeholder shimmer view to the
 * stored controller, then renders a Loaded state only if the controller already holds an ad. If no
 * controller is stored, the body does nothing and returns Unit.
 */
package language;

import app.nativead.NativeAdController;

import models.NativeAdHolder;

import adstate.Loaded;

import ads.AdStore;

import android.view.View;

import app.ui3.BaseActivity;

import com.pn.batteryalarm.component.language.LanguageActivity;

import app.ui.layout.ActivityLanguageBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BannerAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageActivity activity;

    public BannerAdCoroutine(LanguageActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation c) {
        return new BannerAdCoroutine(activity, c);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(o);
        BaseActivity languageActivity = activity;
        NativeAdController adController = AdStore.languageNativeAd;
        if (adController != null) {
            ((ActivityLanguageBinding) languageActivity.getBinding()).nativeAdBanner.setVisibility(View.GONE);
            adController.attachAdContainer(((ActivityLanguageBinding) languageActivity.getBinding()).nativeAdBanner);
            adController.attachShimmerView(((ActivityLanguageBinding) languageActivity.getBinding()).adPlaceholder.shimmerLayout);

            NativeAdHolder nativeAd = adController.nativeAd;
            // With no ad loaded yet, only the container and shimmer are attached and nothing is
            // rendered here.
            if (nativeAd != null) {
                adController.render(new Loaded(nativeAd));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit as the resume value; the body never suspends, so this completes it.
        BannerAdCoroutine coroutine = (BannerAdCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }
}
