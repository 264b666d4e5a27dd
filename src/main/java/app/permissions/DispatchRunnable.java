package app.permissions;

import D0.N_2;

import J7.Intrinsics;

import K4.u0_2;

import U.Y_2;
import U.c0_2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.a0_2;
import androidx.fragment.app.b0;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import androidx.work.m_2;
import androidx.work.n_2;

import app.callbacks.PreviewSaveCallback;
import app.concurrent.MessageRunnable;
import app.databinding.SettingsViews;
import app.prefs.SpManager;
import app.preview.PreviewHolder;
import app.settings.ui.FragmentNavigationAction;
import app.settings.ui.HistoryViewModelFactory;
import app.settings3.TempViewModelFactory;
import app.ui2.DismissDialogClickListener;
import app.ui2.NoOpDismissListener;
import app.ui2.OptionTextClickListener;
import app.ui2.SaveClosingSettingsClickListener;
import app.ui2.SwitchPanelClickListener;
import app.webbridge.WebViewBridge;
import app.webscripts.WebViewScripts;

import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;
import com.pn.batteryalarm.component.main.MainActivity;
import com.pn.batteryalarm.component.permissions.PermissionActivity;
import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

import l1.k;

// Runs the action selected by kind; the fields hold that action's arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * Which fields a kind reads, and as what type, is fixed by the matching case in run(); a wrong
     * cast fails there with ClassCastException.
     */
    public final int kind;
    public Object owner;
    public Object first;
    public Object second;

    public DispatchRunnable(int kind) {
        this.kind = kind;
    }

    public DispatchRunnable(int kind, Object owner, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * The parameter order differs from field order: view goes to second, target to first and
     * listener to owner. Cases 1 and 15 rely on this mapping.
     */
    public DispatchRunnable(View view, View target, Object listener, int kind) {
        this.kind = kind;
        this.second = view;
        this.first = target;
        this.owner = listener;
    }

    public DispatchRunnable(Object first, Object second, Object owner, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    /**
     * Always builds a kind 4 task. container, target and animator land in second, first and owner,
     * where case 4 reads them; viewState is not kept.
     */
    public DispatchRunnable(View container, c0_2 viewState, D0.a_2 target, ValueAnimator animator) {
        this.kind = 4;
        this.second = container;
        this.first = target;
        this.owner = animator;
    }

    @Override
    public final void run() {
        // Kinds 0 to 15 have their own case. Every other value, including 16 from
        // DebouncedClickListener, runs the default case.
        switch (kind) {
            // End action of the press animation started by DebouncedClickListener kind 0: restore
            // full scale over 100 ms, then act.
            case 0:
                TextView textView = (TextView) first;
                textView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                Intrinsics.c((View) second);
                PermissionActivity permissionActivity = (PermissionActivity) owner;
                permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                // Finishing after startActivity takes this screen off the back stack, so Back from
                // MainActivity does not return to it.
                permissionActivity.finish();
                return;
            case 1:
                ((View) second).animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                Intrinsics.c((View) first);
                ((MusicSelectionActivity) owner).finish();
                return;
            case 2:
                O4.c_2 sender = (O4.c_2) owner;
                H4.b_2 crashReport = (H4.b_2) first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) second;
                // The report is handed to sender.b first; the delay below only holds this thread
                // afterwards, before the next task can run.
                sender.b(crashReport, taskCompletionSource);
                ((AtomicInteger) sender.i.c).set(0);
                // Delay in ms is (60000 / a) * b^retryCount, capped at 3,600,000 (one hour). For
                // example, a = 10, b = 2 and retryCount = 3 give 6000 * 8 = 48000 ms, logged as
                // "48.00 s".
                double baseDelay = 60000.0d / sender.a;
                double retryCount = sender.a();
                double pow = baseDelay * Math.pow(sender.b, retryCount);
                if (pow > 3600000.0d) {
                    pow = 3600000.0d;
                }
                StringBuilder sb = new StringBuilder("Delay for: ");
                // Locale.US keeps '.' as the decimal separator in the log text whatever the device
                // locale.
                Locale locale = Locale.US;
                String format = String.format(locale, "%.2f", Double.valueOf(pow / 1000.0d));
                sb.append(format);
                sb.append(" s for report: ");
                sb.append(crashReport.b);
                String message = sb.toString();
                // Level 3 is Log.DEBUG, so the message is built every time but written only when
                // that tag allows debug output.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                // Sleeping blocks the running thread. An interrupt ends the wait early and returns
                // without rethrowing or restoring the interrupt flag.
                try {
                    Thread.sleep((long) pow);
                    return;
                } catch (InterruptedException e) {
                    return;
                }
            case 3:
                R.f_2 resultHolder = (R.f_2) second;
                Object callResult = null;
                // Any exception from call() leaves callResult null, and null is posted to the
                // handler like a normal result.
                try {
                    callResult = ((R.e_2) first).call();
                } catch (Exception e) {
                }
                ((Handler) owner).post(new MessageRunnable(7, resultHolder, callResult));
                return;
            case 4:
                View view = (View) second;
                D0.a_2 target = (D0.a_2) first;
                // The animator is started only after Y_2.h has run for this view and target.
                Y_2.h(view, target);
                ((ValueAnimator) owner).start();
                return;
            case 5:
                WebViewScripts webViewScripts = (WebViewScripts) owner;
                // getClass() makes a null owner fail here with NullPointerException before the
                // script is evaluated.
                webViewScripts.getClass();
                WebViewScripts.evaluate((WebView) first, (String) second);
                return;
            case 6:
                b1.b_2 executionListener = (b1.b_2) first;
                String workId = (String) second;
                // Starts as true and stays true if get() throws, so the listener is told true in
                // that case as well.
                boolean succeeded = true;
                try {
                    succeeded = ((Boolean) ((k) owner).get()).booleanValue();
                } catch (InterruptedException | ExecutionException e) {
                }
                executionListener.b(workId, succeeded);
                return;
            case 7:
                k resultFuture = (k) second;
                b1.l workerWrapper = (b1.l) owner;
                try {
                    ((k) first).get();
                    n_2.c().a(b1.l.t, "Starting work for " + workerWrapper.e.c);
                    // startWork() is kept in workerWrapper.r and also passed to resultFuture.
                    resultFuture.k(workerWrapper.r = workerWrapper.f.startWork());
                    return;
                } catch (Throwable error) {
                    resultFuture.j(error);
                    return;
                }
            case 8:
                b1.l workerWrapper2 = (b1.l) owner;
                String workDescription = (String) second;
                try {
                    try {
                        m_2 workResult = (m_2) ((k) first).get();
                        // A null result is logged as a failure and leaves workerWrapper2.h
                        // unchanged.
                        if (workResult == null) {
                            n_2.c().b(b1.l.t, workerWrapper2.e.c + " returned a null result. Treating it as a failure.");
                        } else {
                            n_2.c().a(b1.l.t, String.format("%s returned a %s result.", workerWrapper2.e.c, workResult));
                            workerWrapper2.h = workResult;
                        }
                    } catch (CancellationException e) {
                        n_2.c().d(b1.l.t, workDescription + " was cancelled", e);
                    } catch (InterruptedException | ExecutionException e2) {
                        n_2.c().b(b1.l.t, workDescription + " failed because it threw an exception/error", e2);
                    }
                    return;
                } finally {
                    // Runs on every path, including after the exceptions logged above.
                    workerWrapper2.b();
                }
            case 9:
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) owner;
                Context context = (Context) second;
                Intent intent = (Intent) first;
                try {
                    // A missing extra reads as false, so that proxy is passed false below.
                    boolean batteryNotLow = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    n_2.c().a(ConstraintProxyUpdateReceiver.a, "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLow + "), BatteryChargingProxy enabled (" + batteryCharging + "), StorageNotLowProxy (" + storageNotLow + "), NetworkStateProxy enabled (" + networkState + ")");
                    k1.g_2.a(context, ConstraintProxy$BatteryNotLowProxy.class, batteryNotLow);
                    k1.g_2.a(context, ConstraintProxy$BatteryChargingProxy.class, batteryCharging);
                    k1.g_2.a(context, ConstraintProxy$StorageNotLowProxy.class, storageNotLow);
                    k1.g_2.a(context, ConstraintProxy$NetworkStateProxy.class, networkState);
                    return;
                } finally {
                    // The pending broadcast must always be finished, even if a proxy update
                    // throws, or the broadcast is never completed.
                    pendingResult.finish();
                }
            case 10:
                WebViewBridge webViewBridge = (WebViewBridge) owner;
                webViewBridge.getClass();
                WebViewBridge.evaluate((WebView) first, (String) second);
                return;
            case 11:
                j1.j_2 workSpec = ((WorkDatabase) first).v().k((String) second);
                // Returns without touching shared state when no spec exists for the id or its b()
                // is false.
                if (workSpec == null || !workSpec.b()) {
                    return;
                }
                Object lock = ((i1.a_2) owner).d;
                // g, h and the call to i.b change together under lock d, so code holding the same
                // lock never sees a spec in one collection and not the other.
                synchronized (lock) {
                    ((i1.a_2) owner).g.put((String) second, workSpec);
                    ((i1.a_2) owner).h.add(workSpec);
                    i1.a_2 workQueue = (i1.a_2) owner;
                    workQueue.i.b(workQueue.h);
                }
                return;
            case 12:
                b1.k workTaskHolder = (b1.k) first;
                workTaskHolder.h.g((String) second, (C.c_2) owner);
                return;
            case 13:
                Handler handler = (Handler) second;
                AsyncTaskExecutor asyncTaskExecutor = (AsyncTaskExecutor) owner;
                Object backgroundResult = asyncTaskExecutor.doInBackground((Object[]) first);
                // The background result is posted to the handler's thread together with this task.
                handler.post(new MessageRunnable(this, false, backgroundResult, 19));
                return;
            case 14:
                // End action for DebouncedClickListener kind 2: restore full scale, then show an
                // interstitial before navigating.
                ConstraintLayout constraintLayout = (ConstraintLayout) first;
                constraintLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                Intrinsics.c((View) second);
                HistoryViewModelFactory historyViewModelFactory = (HistoryViewModelFactory) owner;
                historyViewModelFactory.showInterstitialThen(new FragmentNavigationAction(historyViewModelFactory, 0));
                return;
            case 15:
                ((View) second).animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                Intrinsics.c((View) first);
                b0 fragmentManager = ((TempViewModelFactory) owner).requireActivity().u();
                fragmentManager.v(new a0_2(fragmentManager, -1, 0), false);
                return;
            default:
                // End action for DebouncedClickListener's default kind: restore full scale, then
                // show the closing settings dialog.
                TextView textView2 = (TextView) first;
                textView2.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                Intrinsics.c((View) second);
                int i = CAPreviewActivity.DEFAULT_CONST;
                String previewKey = PreviewHolder.INSTANCE.key;
                CAPreviewActivity activity = (CAPreviewActivity) owner;
                SpManager spManager = activity.spManager;
                // The dialog needs spManager for both reading and saving, so an uninitialized
                // spManager throws before any view is inflated.
                if (spManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spManager");
                    throw null;
                }
                N_2 dismissCallback = new N_2(9);
                PreviewSaveCallback saveCallback = new PreviewSaveCallback(8, activity, previewKey);
                Dialog dialog = new Dialog(activity);
                View root = LayoutInflater.from(activity).inflate(2131558479, null, false);
                // Binds the dialog's views; the id of the first missing one is reported.
                int missingId = 2131362006;
                TextView saveButton = (TextView) u0_2.l(2131362006, root);
                if (saveButton != null) {
                    missingId = 2131362009;
                    TextView closeButton = (TextView) u0_2.l(2131362009, root);
                    if (closeButton != null) {
                        missingId = 2131362020;
                        LinearLayout closingCurrentOption = (LinearLayout) u0_2.l(2131362020, root);
                        if (closingCurrentOption != null) {
                            missingId = 2131362021;
                            LinearLayout closingMoreOption = (LinearLayout) u0_2.l(2131362021, root);
                            if (closingMoreOption != null) {
                                missingId = 2131362061;
                                TextView closingMethodText = (TextView) u0_2.l(2131362061, root);
                                if (closingMethodText != null) {
                                    missingId = 2131362478;
                                    LinearLayout durationCurrentOption = (LinearLayout) u0_2.l(2131362478, root);
                                    if (durationCurrentOption != null) {
                                        missingId = 2131362481;
                                        LinearLayout durationMoreOption = (LinearLayout) u0_2.l(2131362481, root);
                                        if (durationMoreOption != null) {
                                            missingId = 2131362586;
                                            TextView optionText0 = (TextView) u0_2.l(2131362586, root);
                                            if (optionText0 != null) {
                                                missingId = 2131362587;
                                                TextView optionText2 = (TextView) u0_2.l(2131362587, root);
                                                if (optionText2 != null) {
                                                    missingId = 2131362588;
                                                    TextView optionText1 = (TextView) u0_2.l(2131362588, root);
                                                    if (optionText1 != null) {
                                                        missingId = 2131362589;
                                                        TextView optionText3 = (TextView) u0_2.l(2131362589, root);
                                                        if (optionText3 != null) {
                                                            missingId = 2131362590;
                                                            TextView optionText5 = (TextView) u0_2.l(2131362590, root);
                                                            if (optionText5 != null) {
                                                                missingId = 2131362591;
                                                                TextView optionText4 = (TextView) u0_2.l(2131362591, root);
                                                                if (optionText4 != null) {
                                                                    missingId = 2131362793;
                                                                    TextView durationText = (TextView) u0_2.l(2131362793, root);
                                                                    if (durationText != null) {
                                                                        missingId = 2131362797;
                                                                        // These three views are only checked for presence;
                                                                        // they are not passed to SettingsViews.
                                                                        if (((TextView) u0_2.l(2131362797, root)) != null) {
                                                                            missingId = 2131362799;
                                                                            if (((TextView) u0_2.l(2131362799, root)) != null) {
                                                                                missingId = 2131362847;
                                                                                if (((TextView) u0_2.l(2131362847, root)) != null) {
                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                    // SettingsViews takes the option texts in id order
                                                                                    // (0, 2, 1, 3, 5, 4). The click listeners below use
                                                                                    // the index in each name.
                                                                                    SettingsViews settingsViews = new SettingsViews(rootLayout, saveButton, closeButton, closingCurrentOption, closingMoreOption, closingMethodText, durationCurrentOption, durationMoreOption, optionText0, optionText2, optionText1, optionText3, optionText5, optionText4, durationText);
                                                                                    dialog.setContentView(rootLayout);
                                                                                    // The dialog cannot be cancelled by Back or an
                                                                                    // outside touch, so only the close and save buttons
                                                                                    // dismiss it.
                                                                                    dialog.setCancelable(false);
                                                                                    dialog.setCanceledOnTouchOutside(false);
                                                                                    Window window = dialog.getWindow();
                                                                                    if (window != null) {
                                                                                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                                                                        // height; 17 below is Gravity.CENTER.
                                                                                        window.setLayout(-1, -2);
                                                                                    }
                                                                                    if (window != null) {
                                                                                        // A transparent window background lets the layout's
                                                                                        // own shape show.
                                                                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                                                                    }
                                                                                    if (window != null) {
                                                                                        window.setGravity(17);
                                                                                    }
                                                                                    SharedPreferences sharedPreferences = spManager.preferences;
                                                                                    // Defaults to 1 when unset. A value other than 1 or
                                                                                    // 2 leaves the text as inflated.
                                                                                    int closingMethod = sharedPreferences.getInt("KEY_SP_CLOSING_METHOD", 1);
                                                                                    if (closingMethod != 1) {
                                                                                        if (closingMethod == 2) {
                                                                                            closingMethodText.setText(activity.getString(2131951798));
                                                                                        }
                                                                                    } else {
                                                                                        closingMethodText.setText(activity.getString(2131952116));
                                                                                    }
                                                                                    // Defaults to 10 when unset. 10, 30 and 60 each have
                                                                                    // their own text, and any other value gets the
                                                                                    // fallback text.
                                                                                    int duration = sharedPreferences.getInt("KEY_SP_TIME_DURATION", 10);
                                                                                    if (duration == 10) {
                                                                                        durationText.setText(activity.getString(2131952138));
                                                                                    } else
                                                                                        if (duration == 30) {
                                                                                            durationText.setText(activity.getString(2131952139));
                                                                                        } else
                                                                                            if (duration != 60) {
                                                                                                durationText.setText(activity.getString(2131951666));
                                                                                            } else {
                                                                                                durationText.setText(activity.getString(2131952053));
                                                                                            }
                                                                                    closingMoreOption.setOnClickListener(new SwitchPanelClickListener(settingsViews, 0));
                                                                                    optionText0.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 0));
                                                                                    optionText1.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 1));
                                                                                    optionText2.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 2));
                                                                                    optionText3.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 3));
                                                                                    closingCurrentOption.setOnClickListener(new SwitchPanelClickListener(settingsViews, 1));
                                                                                    optionText4.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 4));
                                                                                    optionText5.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 5));
                                                                                    closeButton.setOnClickListener(new DismissDialogClickListener(dialog, dismissCallback));
                                                                                    dialog.setOnDismissListener(new NoOpDismissListener());
                                                                                    saveButton.setOnClickListener(new SaveClosingSettingsClickListener(settingsViews, activity, spManager, saveCallback, dialog));
                                                                                    dialog.show();
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a lookup returned null. missingId then holds the id of that
                // lookup, so the message names the missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }
}
