package app.settings.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Started by SettingsViewModel in its viewModelScope: reads the battery temperature from the
 * sticky ACTION_BATTERY_CHANGED broadcast into batteryTemperature (tenths of a degree Celsius).
 */
public final class SettingsLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingsViewModel viewModel;

    public SettingsLoadCoroutine(SettingsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object o, Continuation c) {
        return new SettingsLoadCoroutine(viewModel, c);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // A null receiver only reads the current sticky broadcast; nothing is registered, so
        // nothing needs unregistering.
        Intent battery = viewModel.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Without a sticky broadcast the temperature shown is left as it was (none at first).
        if (battery != null && battery.hasExtra(BatteryManager.EXTRA_TEMPERATURE)) {
            // The extra is in tenths of a degree: 312 becomes 31.2f.
            float temperature = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f;
            viewModel.batteryTemperature.setValue(Float.valueOf(temperature));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SettingsLoadCoroutine coroutine = (SettingsLoadCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        // The body never suspends, so it runs to the end here and the result is always Unit.
        coroutine.invokeSuspend(result);
        return result;
    }
}
