package permissionscreen;

import ads.AdStore;

import adstate.Loaded;

import app.nativead.NativeAdController;
import app.ui.layout.ListBinding;

import com.pn.batteryalarm.R;
import com.pn.batteryalarm.component.permissions.PermissionActivity;

import app.permissions.PermissionItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the permission screen's main scope: puts the three permission rows (notifications,
 * battery optimisation, auto-start) into the view model once, then refreshes the rows and the
 * Continue button from the saved "asked" flags. The "native_feature" ad that onboarding loaded
 * ahead is attached to the screen's native frame and shimmer, and drawn there once loaded.
 */
public final class PermissionCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PermissionActivity activity;

    public PermissionCheckTask(PermissionActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation c) {
        return new PermissionCheckTask(activity, c);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        PermissionViewModel viewModel = (PermissionViewModel) activity.viewModelLazy.getValue();
        // Rows are seeded only while the LiveData is still null. A later run keeps the existing
        // rows and their states.
        if (viewModel.permissions.getValue() == null) {
            List items = new ArrayList();
            // The row ids are 1, 2 and 3, and every row starts as not granted.
            items.add(new PermissionItem(1, R.string.permission_notification_title, R.string.permission_notification_message, false));
            items.add(new PermissionItem(2, R.string.permission_optimize_title, R.string.permission_optimize_message, false));
            items.add(new PermissionItem(3, R.string.permission_autostart_title, R.string.permission_autostart_message, false));
            // setValue must run on the main thread, which this task runs on.
            viewModel.permissions.setValue(items);
        }
        // The rows are seeded first so these refreshes always have rows to work on.
        activity.refreshPermissions();
        activity.updateActionButton();
        NativeAdController adController = AdStore.featureNativeAd;
        // With no ad loaded ahead by onboarding, the native frame and shimmer are left untouched.
        if (adController != null) {
            ListBinding binding = (ListBinding) activity.getBinding();
            // The container and shimmer are attached before render, so a loaded ad has somewhere
            // to be drawn.
            adController.attachAdContainer(binding.containerNative);
            adController.attachShimmerView(binding.adPlaceholder.shimmerLayout);
            // While the ad is still loading, nothing is rendered here.
            if (adController.nativeAd != null) {
                adController.render(new Loaded(adController.nativeAd));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PermissionCheckTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
