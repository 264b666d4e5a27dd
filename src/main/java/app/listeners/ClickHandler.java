/*
 * Dispatches view clicks by kind to one of many screens, dialogs and overlays, casting target to
 * the matching type. The cases finish activities and close overlays through their listeners. They
 * record a permission dialog's confirmation and open the matching system settings page while the
 * permission is still missing. Others save a picked music track as JSON in preferences, hand a
 * navigation action to an interstitial step, and switch the temperature unit. Kinds without a case
 * of their own fall to the last branch, which expects a BatteryAlarmSettingsFragment. Because each
 * case casts without checking, a kind that disagrees with the target's type throws
 * ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.pn.batteryalarm.component.animation_container.AnimationContainerActivity;
import com.pn.batteryalarm.component.charginganimation.ChargingAnimationActivity;
import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity;

import app.pelmelia.ChargingOverlayController;
import app.settings.ui.HomeFragment;
import ringtone.MusicTrack;
import app.overlay2.BatteryAlertOverlayController;
import app.overlay2.UnpluggedNotificationOverlayController;
import app.settings.ActionDispatcher;
import app.settings.OverlayPermissionDialog;
import app.settings.PermissionDialog;
import app.settings2.BatteryAlarmSettingsFragment;
import app.settings3.TemperatureFragment;
import app.ui3.BaseActivity;
import prefs.AppPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ((ChargingAnimationActivity) this.target).finish();
                return;
            }
            case 1: {
                PermissionDialog dialog = (PermissionDialog) this.target;
                // confirmed is set first, so it is already true when onConfirm runs and when the
                // dialog is dismissed.
                dialog.confirmed = true;
                Function0 onConfirm = dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                Context context = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Opens the system write-settings page only while the grant is still missing. The
                // package: URI built from this app's package name points the page at this app's
                // entry.
                if (!Settings.System.canWrite(context)) {
                    Intent settingsIntent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
                    settingsIntent.setData(Uri.parse("package:" + context.getPackageName()));
                    settingsIntent.addFlags(268435456);
                    context.startActivity(settingsIntent);
                }
                dialog.dismiss();
                return;
            }
            case 2: {
                OverlayPermissionDialog dialog = (OverlayPermissionDialog) this.target;
                dialog.confirmed = true;
                Function0 onConfirm = dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                Context context = dialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // Same pattern as kind 1, but for the draw-over-other-apps permission, and the
                // intent is started from the hosting activity.
                if (!Settings.canDrawOverlays(context)) {
                    Activity activity = dialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                    Uri uri = Uri.parse("package:" + context.getPackageName());
                    activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri));
                }
                dialog.dismiss();
                return;
            }
            case 3: {
                ChargingOverlayController controller = (ChargingOverlayController) this.target;
                Log.d("ChargingOverlayController", "Single tap -> close overlay");
                // Closing is delegated to the controller's listener rather than done here.
                controller.listener.close();
                return;
            }
            case 4: {
                MusicSelectionActivity activity = (MusicSelectionActivity) this.target;
                MusicTrack selectedMusic = activity.selectedMusic;
                // With no track selected the user only gets a toast, yet the activity still
                // finishes below.
                if (selectedMusic == null) {
                    BaseActivity.showToast(activity, "Please select a music track");
                    Log.d("MusicSelectionActivity", "No music selected to save");
                } else {
                    AppPreferences spManager = activity.spManager;
                    if (spManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spManager");
                        throw null;
                    }
                    Intrinsics.checkNotNull(selectedMusic);
                    SharedPreferences.Editor editor = spManager.prefs.edit();
                    // The whole track object is serialised with Gson and stored as one string
                    // under selected_music. apply writes it asynchronously.
                    String json = new Gson().toJson(selectedMusic);
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    editor.putString("selected_music", json);
                    editor.apply();
                    BaseActivity.showToast(activity, "Music saved successfully");
                    Log.d("MusicSelectionActivity", "Saved selected music: " + activity.selectedMusic);
                }
                activity.finish();
                return;
            }
            case 5:
                ((BatteryAlertOverlayController) this.target).getAlertListener().close();
                return;
            case 6: {
                UnpluggedNotificationOverlayController controller = (UnpluggedNotificationOverlayController) this.target;
                controller.getListener().close();
                // Unlike kind 5, this also dismisses the controller after notifying its listener.
                controller.dismiss();
                return;
            }
            case 14: {
                AnimationContainerActivity activity = (AnimationContainerActivity) this.target;
                Log.d(activity.TAG, "Single tap detected, finishing activity");
                activity.finish();
                return;
            }
            case 15: {
                HomeFragment history = (HomeFragment) this.target;
                // The follow-up action is not run directly. It is a kind-17 ActionDispatcher
                // passed to showInterstitialThen.
                history.showInterstitialThen(new ActionDispatcher(history, 17));
                return;
            }
            case 16: {
                TemperatureFragment temperature = (TemperatureFragment) this.target;
                // Each unit button chooses its own unit: the °C button true, the °F button false.
                temperature.getSpManager().putBoolean("KEY_TEMPERATURE_UNIT", view == temperature.getBinding().celsiusText);
                temperature.updateUnitViews();
                temperature.updateTemperatureText();
                return;
            }
            default: {
                BatteryAlarmSettingsFragment fragment = (BatteryAlarmSettingsFragment) this.target;
                // Flips the stored unit. An absent key reads as true, so the first tap stores
                // false.
                fragment.getSpManager().putBoolean("KEY_TEMPERATURE_UNIT",
                        !fragment.getSpManager().getBoolean("KEY_TEMPERATURE_UNIT", true));
                fragment.updateTemperatureUnit();
                // The ongoing temperature notification is refreshed only when
                // key_enable_notification is true.
                if (fragment.getSpManager().getBoolean("key_enable_notification", false)) {
                    Intent batteryIntent = null;
                    Context context = fragment.getContext();
                    if (context != null) {
                        // Sticky broadcast: a null receiver just returns the latest battery state
                        batteryIntent = context.registerReceiver(null,
                                new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                    }
                    if (batteryIntent != null) {
                        // The battery temperature extra is in tenths of a degree, and integer
                        // division truncates: 325 gives 32. A missing extra gives 0.
                        int temperature = batteryIntent.getIntExtra("temperature", 0) / 10;
                        Context currentContext = fragment.getContext();
                        // Both context reads are null-checked, and a null at either point skips
                        // the notification update.
                        if (currentContext != null) {
                            fragment.getBatteryNotificationUtil().updateTemperatureNotification(currentContext, temperature);
                        }
                    }
                }
                return;
            }
        }
    }
}
