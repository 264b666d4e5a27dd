/*
 * Coroutine body that shows the ad held in AdStore.languageSelectedNativeAd inside the language
 * screen's banner container. LanguageSelectAction launches it on the main dispatcher in the
 * activity's lifecycle scope after a row tap when fromSplash is set. It hides the container,
 * attaches it and the shimmer placeholder to the controller, and renders a Loaded state only if an
 * ad is already present. If no controller is stored, nothing changes.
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

public final class NativeAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LanguageActivity activity;

    public NativeAdCoroutine(LanguageActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation c) {
        return new NativeAdCoroutine(activity, c);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Any failure the coroutine was resumed with is rethrown before the views are touched.
        ResultKt.throwOnFailure(o);
        BaseActivity languageActivity = activity;
        NativeAdController adController = AdStore.languageSelectedNativeAd;
        if (adController != null) {
            ((ActivityLanguageBinding) languageActivity.getBinding()).nativeAdBanner.setVisibility(View.GONE);
            adController.attachAdContainer(((ActivityLanguageBinding) languageActivity.getBinding()).nativeAdBanner);
            adController.attachShimmerView(((ActivityLanguageBinding) languageActivity.getBinding()).adPlaceholder.shimmerLayout);

            NativeAdHolder nativeAd = adController.nativeAd;
            // If the controller holds no ad yet, only the container and shimmer are attached.
            if (nativeAd != null) {
                adController.render(new Loaded(nativeAd));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A new instance is created for the given continuation and its body runs to completion in
        // this call, since it never suspends.
        NativeAdCoroutine coroutine = (NativeAdCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }
}
