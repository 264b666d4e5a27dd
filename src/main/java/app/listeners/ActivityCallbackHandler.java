/*
 * Bridges Kotlin one-argument callbacks to a ChargingAnimationActivity, and the kind field chooses
 * the behaviour. Kind 0 takes a list and replaces the contents of the activity's adapter. Any
 * other kind takes a chosen animation, publishes it through AnimationState and opens the preview
 * screen.
 */
package app.listeners;

import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;
import com.pn.batteryalarm.component.charginganimation.ChargingAnimationActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.ChargingAnimationModel;
import state.AnimationState;
import app.util.ActivityLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallbackHandler implements Function1 {
    public final int kind;
    public final ChargingAnimationActivity activity;

    public ActivityCallbackHandler(ChargingAnimationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ChargingAnimationActivity chargingAnimationActivity = this.activity;
        switch (this.kind) {
            case 0: {
                List list = (List) obj;
                ChargingAnimationAdapter adapter = chargingAnimationActivity.adapter;
                if (adapter != null) {
                    Intrinsics.checkNotNull(list);
                    ArrayList items = adapter.items;
                    // Clearing and then adding everything swaps the whole list, and
                    // notifyDataSetChanged redraws every row because no finer change is reported.
                    // While the adapter is still null, the update is dropped.
                    items.clear();
                    items.addAll((Collection) list);
                    adapter.notifyDataSetChanged();
                }
                return unit;
            }
            default: {
                ChargingAnimationModel animation = (ChargingAnimationModel) obj;
                Intrinsics.checkNotNullParameter(animation, "ca");
                // This is set before the launch, so the shared field already holds the chosen
                // animation when CAPreviewActivity is started.
                AnimationState.currentTheme = animation;
                ActivityLauncher.launch(chargingAnimationActivity, CAPreviewActivity.class);
                return unit;
            }
        }
    }
}
