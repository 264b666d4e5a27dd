/*
 * Settings screen for battery alerts: four on/off rows, full and low percentage sliders, and a
 * temperature slider whose positions index the list OptionValues.values. The constructor prepares
 * a lazy holder for BatteryAlertViewModel, and onCreate builds the PermissionHelper. createBinding
 * inflates the layout and checks it, observeViewModel feeds each view-model flag to its row, and
 * setupListeners attaches the switch and slider listeners and loads stored values through
 * refreshBatteryValues. requestOverlayPermission either runs the given action at once or shows a
 * dialog. onResume re-checks overlay permission for a pending preference key, then refreshes the
 * stored values again.
 */
package ui.battery;

import androidx.viewbinding.ViewBindings;

import rows.SwitchRowBinding;

import app.ui.layout.AlertBinding;
import app.ui.layout.SettingsBinding;

import prefs.AppPreferences;
import prefs.OptionValues;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import kotlin.jvm.internal.Reflection;

import initializers.InitializerFunction;

import com.pn.batteryalarm.R;

import androidx.viewbinding.ViewBinding;

import permissions.PermissionHelper;

import app.listeners.ObserverAdapter;

import app.settings.OverlayPermissionDialog;


import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * InjectableFragment fills spManager from its inject() during onAttach, so spManager can be read
 * from onCreate onward.
 */
public final class BatterySettings extends InjectableFragment<SettingsBinding> {

    /**
     * Stays null until inject() runs; read it through getSpManager, which throws instead of
     * returning null.
     */
    public AppPreferences spManager;
    /**
     * Holder whose getValue yields the BatteryAlertViewModel that observeViewModel casts to.
     */
    public final AlertBinding viewModel;
    /**
     * Set in onCreate; requestOverlayPermission and onResume throw while it is still null.
     */
    public PermissionHelper permissionHelper;
    /**
     * When true, the next onResume re-checks overlay permission for pendingPreferenceKey;
     * requestOverlayPermission clears it when permission is already granted.
     */
    public boolean isWaitingForOverlayPermission = false;
    /**
     * Preference key of the switch that awaits the permission result; onResume reads it and then
     * clears it.
     */
    public String pendingPreferenceKey = null;

    public BatterySettings() {
        InitializerFunction ownerProducer = new InitializerFunction(this, 2);
        // LazyThreadSafetyMode.NONE creates the owner without locking, so the value is not guarded
        // against a first access from two threads at once.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InitializerFunction(ownerProducer, 3));
        this.viewModel = new AlertBinding(
                Reflection.getOrCreateKotlinClass(BatteryAlertViewModel.class),
                new OwnerStoreProvider(lazy, 0),
                new OwnerFactoryProvider(this, lazy, 0),
                new OwnerStoreProvider(lazy, 1));
    }

    @Override
    public final void observeViewModel() {
        SettingsBinding binding = getBinding();
        BatteryAlertViewModel viewModel = (BatteryAlertViewModel) this.viewModel.getValue();
        // The second argument, 0 to 3, picks the row in the same order used for
        // BatterySwitchListener in setupListeners: full, low, temperature, unplugged.
        SwitchVisibilityAction fullAction = new SwitchVisibilityAction(binding, 0);
        ObserverAdapter fullObserver = new ObserverAdapter(1, fullAction);
        // The fragment's view is the owner passed with each observer, so every one of the four rows
        // follows its own flag from the view model while that view lives.
        viewModel.enabledFullLiveData.observe(getViewLifecycleOwner(), fullObserver);
        SwitchVisibilityAction lowAction = new SwitchVisibilityAction(binding, 1);
        ObserverAdapter lowObserver = new ObserverAdapter(1, lowAction);
        viewModel.enabledLowLiveData.observe(getViewLifecycleOwner(), lowObserver);
        SwitchVisibilityAction tempAction = new SwitchVisibilityAction(binding, 2);
        ObserverAdapter tempObserver = new ObserverAdapter(1, tempAction);
        viewModel.enabledTempAlertLiveData.observe(getViewLifecycleOwner(), tempObserver);
        SwitchVisibilityAction unpluggedAction = new SwitchVisibilityAction(binding, 3);
        ObserverAdapter unpluggedObserver = new ObserverAdapter(1, unpluggedAction);
        viewModel.enabledUnpluggedLiveData.observe(getViewLifecycleOwner(), unpluggedObserver);
    }

    /**
     * Wires each row switch to a BatterySwitchListener keyed 0 to 3 and loads the stored values.
     * It then wires the full and low sliders with BatterySeekListener and the temperature slider
     * with TempSeekListener over OptionValues.values.
     */
    @Override
    public final void setupListeners() {
        SettingsBinding binding = getBinding();

        SwitchCompat switchFull = binding.fullRow.switchCompat;
        switchFull.setOnCheckedChangeListener(new BatterySwitchListener(0, binding, this));

        SwitchCompat switchLow = binding.lowRow.switchCompat;
        switchLow.setOnCheckedChangeListener(new BatterySwitchListener(1, binding, this));

        SwitchCompat switchTemp = binding.tempAlertRow.switchCompat;
        switchTemp.setOnCheckedChangeListener(new BatterySwitchListener(2, binding, this));

        SwitchCompat switchUnplugged = binding.unpluggedRow.switchCompat;
        switchUnplugged.setOnCheckedChangeListener(new BatterySwitchListener(3, binding, this));

        // Runs after the switch listeners are set but before the slider listeners, so the
        // setProgress calls it makes here do not reach BatterySeekListener or TempSeekListener.
        refreshBatteryValues();

        SettingsBinding seekBinding = getBinding();
        BatterySeekListener fullSeekListener = new BatterySeekListener(0, seekBinding, this);
        seekBinding.fullSeekBar.setOnSeekBarChangeListener(fullSeekListener);
        BatterySeekListener lowSeekListener = new BatterySeekListener(1, seekBinding, this);
        seekBinding.lowSeekBar.setOnSeekBarChangeListener(lowSeekListener);
        List list = OptionValues.values;
        // The temperature slider moves over list positions, not degrees: a list of n steps gives
        // progress 0 to n-1, and refreshBatteryValues sets that progress to a list index.
        int maxIndex = list.size() - 1;
        seekBinding.tempSeekBar.setMax(maxIndex);
        seekBinding.tempSeekBar.setOnSeekBarChangeListener(new TempSeekListener(list, seekBinding, this, 0));
    }

    @Override
    public final ViewBinding createBinding(ViewGroup container) {
        // Inflated with attachToRoot false, so the root is not added to the container here.
        View root = getLayoutInflater().inflate(R.layout.fragment_alert, container, false);
        // Each required child is looked up in turn; the first one missing throws a
        // NullPointerException naming its resource ID, and the later lookups never run.
        View fullSeekBarView = ViewBindings.findChildViewById(root, R.id.alert_full_seekbar);
        if (fullSeekBarView != null) {
            SeekBar fullSeekBar = (SeekBar) fullSeekBarView;
            View lowSeekBarView = ViewBindings.findChildViewById(root, R.id.alert_low_seekbar);
            if (lowSeekBarView != null) {
                SeekBar lowSeekBar = (SeekBar) lowSeekBarView;
                View tempSeekBarView = ViewBindings.findChildViewById(root, R.id.alert_temp_seekbar);
                if (tempSeekBarView != null) {
                    SeekBar tempSeekBar = (SeekBar) tempSeekBarView;
                    View fullValueView = ViewBindings.findChildViewById(root, R.id.alert_full_value);
                    if (fullValueView != null) {
                        TextView fullValueText = (TextView) fullValueView;
                        View lowValueView = ViewBindings.findChildViewById(root, R.id.alert_low_value);
                        if (lowValueView != null) {
                            TextView lowValueText = (TextView) lowValueView;
                            View tempValueView = ViewBindings.findChildViewById(root, R.id.alert_temp_value);
                            if (tempValueView != null) {
                                TextView tempValueText = (TextView) tempValueView;
                                View fullRowView = ViewBindings.findChildViewById(root, R.id.alert_full_notification);
                                if (fullRowView != null) {
                                    SwitchRowBinding fullRow = SwitchRowBinding.bind(fullRowView);
                                    View lowRowView = ViewBindings.findChildViewById(root, R.id.alert_low_notification);
                                    if (lowRowView != null) {
                                        SwitchRowBinding lowRow = SwitchRowBinding.bind(lowRowView);
                                        View tempAlertRowView = ViewBindings.findChildViewById(root, R.id.alert_temp_notification);
                                        if (tempAlertRowView != null) {
                                            SwitchRowBinding tempAlertRow = SwitchRowBinding.bind(tempAlertRowView);
                                            View unpluggedRowView = ViewBindings.findChildViewById(root, R.id.alert_unplugged_notification);
                                            if (unpluggedRowView != null) {
                                                SwitchRowBinding unpluggedRow = SwitchRowBinding.bind(unpluggedRowView);
                                                View fullCardView = ViewBindings.findChildViewById(root, R.id.alert_full_value_card);
                                                if (fullCardView != null) {
                                                    MaterialCardView alertFullValueCard = (MaterialCardView) fullCardView;
                                                    View lowCardView = ViewBindings.findChildViewById(root, R.id.alert_low_value_card);
                                                    if (lowCardView != null) {
                                                        MaterialCardView alertLowValueCard = (MaterialCardView) lowCardView;
                                                        View tempCardView = ViewBindings.findChildViewById(root, R.id.alert_temp_value_card);
                                                        if (tempCardView != null) {
                                                            MaterialCardView alertTempValueCard = (MaterialCardView) tempCardView;
                                                            View unpluggedTextView = ViewBindings.findChildViewById(root, R.id.text_unplugged_notification);
                                                            if (unpluggedTextView != null) {
                                                                // The root is cast to ConstraintLayout, so the
                                                                // layout's top element must be one;
                                                                // text_unplugged_notification is only checked for
                                                                // presence and is not passed into the binding.
                                                                return new SettingsBinding((ConstraintLayout) root, fullSeekBar, lowSeekBar, tempSeekBar, fullValueText, lowValueText, tempValueText, fullRow, lowRow, tempAlertRow, unpluggedRow, alertFullValueCard, alertLowValueCard, alertTempValueCard);
                                                            }
                                                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_unplugged_notification)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_temp_value_card)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_low_value_card)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_full_value_card)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_unplugged_notification)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_temp_notification)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_low_notification)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_full_notification)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_temp_value)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_low_value)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_full_value)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_temp_seekbar)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_low_seekbar)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.alert_full_seekbar)));
    }

    /**
     * Throws UninitializedPropertyAccessException while spManager is unset, that is, before
     * inject() has run in onAttach; the trailing throw null is never reached.
     */
    public final AppPreferences getSpManager() {
        AppPreferences appPreferences = this.spManager;
        if (appPreferences != null) {
            return appPreferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spManager");
        throw null;
    }

    /**
     * When overlays are already allowed, the first action runs at once and no dialog appears.
     * Otherwise both actions are wrapped in SetBusyAction, the first for the dialog's confirm
     * callback and the second for its cancel callback.
     */
    public final void requestOverlayPermission(Function0 function0, Function0 function02) {
        PermissionHelper permissionHelper = this.permissionHelper;
        if (permissionHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        }
        // The check uses the helper's context, so onCreate must have run before this is called.
        if (!Settings.canDrawOverlays(permissionHelper.context)) {
            OverlayPermissionDialog overlayPermissionDialog = new OverlayPermissionDialog();
            overlayPermissionDialog.onConfirm = new SetBusyAction(this, function0, 0);
            overlayPermissionDialog.onCancel = new SetBusyAction(this, function02, 1);
            // Shown through the child fragment manager, so the dialog belongs to this fragment.
            overlayPermissionDialog.show(getChildFragmentManager(), "OverlayPermissionDialog");
        } else {
            this.isWaitingForOverlayPermission = false;
            function0.invoke();
        }
    }

    /**
     * Builds the label for the temperature slider. The unit preference defaults to true, meaning
     * Celsius; otherwise the value is converted as C*9/5+32 and truncated, so 41 gives 105.8 and
     * shows 105°F. A range note follows, chosen by the Celsius input: 10 or below gets only a "< "
     * prefix; 11 to 35 gets the normal-range note; 36 to 40, 41 to 45 and 46 to 50 each get their
     * own note; 51 and above return the bare value. For example, 40 in Celsius gives "> 40°C"
     * followed by the 36-40 note in parentheses.
     */
    public final String formatTemperature(int temperature) {
        String formatTemperature;
        String alertText;
        if (getSpManager().getBoolean("KEY_TEMPERATURE_UNIT", true)) {
            formatTemperature = temperature + "°C";
        } else {
            // The multiply is done in double, so 9/5 is not integer-divided down to 1 before it is
            // applied.
            formatTemperature = (int) ((double) temperature * 9 / 5 + 32) + "°F";
        }
        if (temperature <= 10) {
            alertText = "< " + formatTemperature;
        } else if (temperature <= 35) {
            alertText = "> " + formatTemperature + " (" + getString(R.string.text_temperature_normal_range) + ")";
        } else if (36 <= temperature && temperature < 41) {
            alertText = "> " + formatTemperature + " (" + getString(R.string.text_temperature_if_temperature_range_bellow_40) + ")";
        } else if (41 <= temperature && temperature < 46) {
            alertText = "> " + formatTemperature + " (" + getString(R.string.text_temperature_if_temperature_range_in_40_and_45) + ")";
        } else {
            if (46 > temperature || temperature >= 51) {
                return formatTemperature;
            }
            alertText = "> " + formatTemperature + " (" + getString(R.string.text_temperature_if_temperature_range_bellow_50) + ")";
        }
        return alertText;
    }

    /**
     * Loads the three stored alert values into the sliders and labels. Full and low are plain
     * percentages with defaults 95 and 50, used directly as slider progress. The temperature,
     * default 50, is snapped to the nearest entry in OptionValues.values. The label shows that
     * entry's value, and its index becomes the temperature slider's progress.
     */
    public final void refreshBatteryValues() {
        SettingsBinding binding = getBinding();
        int fullValue = getSpManager().prefs.getInt("KEY_SP_BATTERY_FULL_VALUE", 95);
        binding.fullValueText.setText(fullValue + "%");
        binding.fullSeekBar.setProgress(fullValue);
        int lowValue = getSpManager().prefs.getInt("KEY_SP_BATTERY_LOW_VALUE", 50);
        binding.lowValueText.setText(lowValue + "%");
        binding.lowSeekBar.setProgress(lowValue);
        List list = OptionValues.values;
        int tempValue = getSpManager().prefs.getInt("KEY_SP_BATTERY_TEMP_VALUE", 50);
        Iterable iterable = (Iterable) list;
        // Pairs each step value with its list index; the overflow check catches an index that
        // wrapped past Integer.MAX_VALUE into a negative number.
        ArrayList steps = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            steps.add(new Pair(Integer.valueOf(((Number) item).intValue()), Integer.valueOf(index)));
            index = nextIndex;
        }
        // Pick the step whose temperature is closest to the stored value
        Iterator iterator = steps.iterator();
        Pair temperatureStep = (Pair) (!iterator.hasNext() ? null : iterator.next());
        if (temperatureStep != null) {
            if (iterator.hasNext()) {
                int distance = Math.abs(((Number) temperatureStep.getFirst()).intValue() - tempValue);
                while (true) {
                    Object next = iterator.next();
                    Pair candidate = (Pair) next;
                    int candidateDistance = Math.abs(((Number) candidate.getFirst()).intValue() - tempValue);
                    // The strict comparison keeps the earlier step on a tie. With steps 40 and 44
                    // and a stored 42, both are 2 away and 40 at index 0 stays chosen. With steps
                    // 40, 45, 50 and a stored 48, the distances 8, 3, 2 select 50 at index 2.
                    if (distance > candidateDistance) {
                        temperatureStep = (Pair) next;
                        distance = candidateDistance;
                    }
                    if (!iterator.hasNext()) {
                        break;
                    }
                }
            }
        } else {
            // An empty step list falls back to the stored value itself at slider position 0.
            temperatureStep = new Pair(Integer.valueOf(tempValue), 0);
        }
        int temperature = ((Number) temperatureStep.getFirst()).intValue();
        int stepIndex = ((Number) temperatureStep.getSecond()).intValue();
        // The label shows the snapped step, not the raw stored value, so the two differ when the
        // stored value is not in the list.
        binding.tempValueText.setText(formatTemperature(temperature));
        binding.tempSeekBar.setProgress(stepIndex);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The helper keeps this context for the Settings.canDrawOverlays checks made later.
        this.permissionHelper = new PermissionHelper(context, 4);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The check runs only on the first resume after the flag is set, because the flag is
        // cleared before anything else.
        if (this.isWaitingForOverlayPermission) {
            this.isWaitingForOverlayPermission = false;
            String key = this.pendingPreferenceKey;
            if (key != null) {
                PermissionHelper permissionHelper = this.permissionHelper;
                if (permissionHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                    throw null;
                }
                // Read once, so whichever case matches uses this single answer.
                boolean canDrawOverlays = Settings.canDrawOverlays(permissionHelper.context);
                // A switch is turned on only when overlays are now allowed and its preference is
                // already true; otherwise it is set off, so a denied permission unchecks the row
                // even when true is stored. Changing the checked state can fire the
                // BatterySwitchListener attached in setupListeners.
                boolean checked = false;
                // A key other than these four matches no case and changes no switch, but it is
                // still cleared below.
                switch (key) {
                    case "KEY_SP_ENABLE_BATTERY_FULL":
                        SwitchCompat switchFull = getBinding().fullRow.switchCompat;
                        if (canDrawOverlays && getSpManager().getBoolean(key, false)) {
                            checked = true;
                        }
                        switchFull.setChecked(checked);
                        break;
                    case "KEY_SP_ENABLE_BATTERY_LOW":
                        SwitchCompat switchLow = getBinding().lowRow.switchCompat;
                        if (canDrawOverlays && getSpManager().getBoolean(key, false)) {
                            checked = true;
                        }
                        switchLow.setChecked(checked);
                        break;
                    case "KEY_SP_ENABLE_BATTERY_TEMPERATURE_ALERT":
                        SwitchCompat switchTemp = getBinding().tempAlertRow.switchCompat;
                        if (canDrawOverlays && getSpManager().getBoolean(key, false)) {
                            checked = true;
                        }
                        switchTemp.setChecked(checked);
                        break;
                    case "KEY_SP_ENABLE_UNPLUGGED_NOTIFICATION":
                        SwitchCompat switchUnplugged = getBinding().unpluggedRow.switchCompat;
                        if (canDrawOverlays && getSpManager().getBoolean(key, false)) {
                            checked = true;
                        }
                        switchUnplugged.setChecked(checked);
                        break;
                }
                this.pendingPreferenceKey = null;
            }
        }
        // Runs on every resume, even when no permission check was pending, so values changed
        // elsewhere show when the screen returns.
        refreshBatteryValues();
    }
}
