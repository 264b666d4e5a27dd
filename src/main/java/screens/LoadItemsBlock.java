package screens;

import ads.AdStore;

import app.model.PageItem;
import app.nativead.NativeAdController;

import com.pn.batteryalarm.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the onboarding pages into the view model: three illustrated pages with the full-screen
 * ad page (id 0) before the last one when that ad has loaded.
 */
public final class LoadItemsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingViewModel viewModel;

    public LoadItemsBlock(OnBoardingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation c) {
        return new LoadItemsBlock(viewModel, c);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows a failure handed in on resume; with no suspension point the block runs to
        // completion in one call.
        ResultKt.throwOnFailure(o);
        List pages = new ArrayList();
        pages.add(new PageItem(R.drawable.img_onboarding_1, R.string.onboarding_title_1));
        pages.add(new PageItem(R.drawable.img_onboarding_2, R.string.onboarding_title_2));
        // The ad is checked once, when the pages are built; one loading later does not add its
        // page.
        NativeAdController fullScreenAd = AdStore.fullScreenAd;
        // Without a loaded full-screen ad (offline, switched off, failed) the ad page is left out:
        // it has no Next, and its frame only shows the ad.
        if (fullScreenAd != null && fullScreenAd.nativeAd != null) {
            // PageItem(0, 0) is the ad page; ItemAdapter hides its image and sets no title.
            pages.add(new PageItem(0, 0));
        }
        // The third page stays last, so the ad page, when present, is second to last: four pages,
        // else three.
        pages.add(new PageItem(R.drawable.img_onboarding_3, R.string.onboarding_title_3));
        // Setting the flow's value passes the new list to its collectors, such as
        // OnBoardingCollector.
        viewModel.stepFlow.setValue(pages);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadItemsBlock) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
