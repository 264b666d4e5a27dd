/*
 * Finishes the press effect started by DebouncedClickListener and then performs the action for its
 * kind. Each handled branch scales a view back to full size over 100 ms, checks that the clicked
 * view is not null, and then acts through owner. Kind 0 opens MainActivity and finishes the
 * permission screen, kind 1 finishes the music selection screen, and kind 14 hands a navigation
 * action to the home fragment. Kind 15 pops the fragment back stack, and every other kind builds
 * and shows the closing-settings dialog on a CAPreviewActivity. Which field holds the animated
 * view depends on the constructor used, so each branch reads the one its caller filled.
 */
package app.permissions;

import providers.PreviewOptions;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import app.callbacks.PreviewSaveCallback;
import app.databinding.SettingsViews;
import prefs.AppPreferences;
import state.AnimationState;
import app.settings.ui.FragmentNavigationAction;
import app.settings.ui.HomeFragment;
import app.settings3.TemperatureFragment;
import app.ui2.DismissDialogClickListener;
import app.ui2.NoOpDismissListener;
import app.ui2.OptionTextClickListener;
import app.ui2.SaveClosingSettingsClickListener;
import app.ui2.SwitchPanelClickListener;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;
import com.pn.batteryalarm.component.main.MainActivity;
import com.pn.batteryalarm.component.permissions.PermissionActivity;
import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity;

import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import com.pn.batteryalarm.R;

// Runs the action selected by kind; the fields hold that action's arguments.
public final class DispatchRunnable implements Runnable {
    /**
     * Only 0, 1, 14 and 15 have their own branches; every other value, including the 16 passed by
     * DebouncedClickListener, runs the dialog branch.
     */
    public final int kind;
    public Object owner;
    public Object first;
    public Object second;

    /**
     * The fields stay null with this constructor.
     */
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
     * Stores the arguments crosswise: the animated view goes to second and the clicked view to
     * first. Java picks this overload when the first two arguments are statically View and the
     * third is not, so kinds 1 and 15 read the animated view from second.
     */
    public DispatchRunnable(View view, View target, Object listener, int kind) {
        this.kind = kind;
        this.second = view;
        this.first = target;
        this.owner = listener;
    }

    /**
     * Keeps argument order. Callers cast to Object to land here, so kinds 0, 14 and the default
     * read the animated view from first.
     */
    public DispatchRunnable(Object first, Object second, Object owner, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TextView textView = (TextView) first;
                // Undoes the 0.95 shrink applied by the listener; the animation is started but not
                // awaited, so the action below runs at once.
                textView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                // Kotlin's checkNotNull throws NullPointerException if the clicked view is null;
                // the view is not otherwise used.
                Intrinsics.checkNotNull((View) second);
                PermissionActivity permissionActivity = (PermissionActivity) owner;
                // Finishing after the launch takes the permission screen off the back stack, so
                // Back from MainActivity does not return to it.
                permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class));
                permissionActivity.finish();
                return;
            case 1:
                ((View) second).animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                Intrinsics.checkNotNull((View) first);
                ((MusicSelectionActivity) owner).finish();
                return;
            case 14:
                ConstraintLayout constraintLayout = (ConstraintLayout) first;
                constraintLayout.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                Intrinsics.checkNotNull((View) second);
                HomeFragment historyViewModelFactory = (HomeFragment) owner;
                // The navigation is not done here: showInterstitialThen receives a
                // FragmentNavigationAction bound to this fragment with kind 0.
                historyViewModelFactory.showInterstitialThen(new FragmentNavigationAction(historyViewModelFactory, 0));
                return;
            case 15:
                ((View) second).animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                Intrinsics.checkNotNull((View) first);
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                FragmentManager fragmentManager = ((TemperatureFragment) owner).requireActivity().getSupportFragmentManager();
                // popBackStack only enqueues the pop; the fragment is removed on a later pass of
                // the main thread.
                fragmentManager.popBackStack();
                return;
            default:
                TextView textView2 = (TextView) first;
                textView2.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100).start();
                Intrinsics.checkNotNull((View) second);
                // The key is null when no theme is current, and it is passed on as is to the save
                // callback.
                String previewKey = AnimationState.currentTheme != null ? AnimationState.currentTheme.id : null;
                CAPreviewActivity activity = (CAPreviewActivity) owner;
                AppPreferences spManager = activity.spManager;
                // spManager is a late-initialised property; reading it unset throws
                // UninitializedPropertyAccessException before any dialog is built. The throw null
                // that follows is never reached and only marks the branch as ending.
                if (spManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("spManager");
                    throw null;
                }
                // PreviewOptions(9) becomes the close button's callback, while the save callback
                // carries the activity and the theme key.
                PreviewOptions dismissCallback = new PreviewOptions(9);
                PreviewSaveCallback saveCallback = new PreviewSaveCallback(8, activity, previewKey);
                Dialog dialog = new Dialog(activity);
                // With a null parent and attachToRoot false, the root's layout_ attributes are not
                // applied; the dialog's window settings below size it instead.
                View root = LayoutInflater.from(activity).inflate(R.layout.dialog_closing_settings, null, false);
                // Binds the dialog's views; the id of the first missing one is reported.
                int missingId = 2131362006;
                // Each lookup searches the inflated tree. A null at any depth falls through every
                // enclosing if to the throw at the end, with missingId still naming the view that
                // failed.
                TextView saveButton = (TextView) ViewBindings.findChildViewById(root, 2131362006);
                if (saveButton != null) {
                    missingId = 2131362009;
                    TextView closeButton = (TextView) ViewBindings.findChildViewById(root, 2131362009);
                    if (closeButton != null) {
                        missingId = 2131362020;
                        LinearLayout closingCurrentOption = (LinearLayout) ViewBindings.findChildViewById(root, 2131362020);
                        if (closingCurrentOption != null) {
                            missingId = 2131362021;
                            LinearLayout closingMoreOption = (LinearLayout) ViewBindings.findChildViewById(root, 2131362021);
                            if (closingMoreOption != null) {
                                missingId = 2131362061;
                                TextView closingMethodText = (TextView) ViewBindings.findChildViewById(root, 2131362061);
                                if (closingMethodText != null) {
                                    missingId = 2131362478;
                                    LinearLayout durationCurrentOption = (LinearLayout) ViewBindings.findChildViewById(root, 2131362478);
                                    if (durationCurrentOption != null) {
                                        missingId = 2131362481;
                                        LinearLayout durationMoreOption = (LinearLayout) ViewBindings.findChildViewById(root, 2131362481);
                                        if (durationMoreOption != null) {
                                            missingId = 2131362586;
                                            TextView optionText0 = (TextView) ViewBindings.findChildViewById(root, 2131362586);
                                            if (optionText0 != null) {
                                                missingId = 2131362587;
                                                TextView optionText2 = (TextView) ViewBindings.findChildViewById(root, 2131362587);
                                                if (optionText2 != null) {
                                                    missingId = 2131362588;
                                                    TextView optionText1 = (TextView) ViewBindings.findChildViewById(root, 2131362588);
                                                    if (optionText1 != null) {
                                                        missingId = 2131362589;
                                                        TextView optionText3 = (TextView) ViewBindings.findChildViewById(root, 2131362589);
                                                        if (optionText3 != null) {
                                                            missingId = 2131362590;
                                                            TextView optionText5 = (TextView) ViewBindings.findChildViewById(root, 2131362590);
                                                            if (optionText5 != null) {
                                                                missingId = 2131362591;
                                                                TextView optionText4 = (TextView) ViewBindings.findChildViewById(root, 2131362591);
                                                                if (optionText4 != null) {
                                                                    missingId = 2131362793;
                                                                    TextView durationText = (TextView) ViewBindings.findChildViewById(root, 2131362793);
                                                                    if (durationText != null) {
                                                                        missingId = 2131362797;
                                                                        // These three views are only checked for presence
                                                                        // and are not kept, yet a layout without them still
                                                                        // fails here.
                                                                        if (((TextView) ViewBindings.findChildViewById(root, 2131362797)) != null) {
                                                                            missingId = 2131362799;
                                                                            if (((TextView) ViewBindings.findChildViewById(root, 2131362799)) != null) {
                                                                                missingId = 2131362847;
                                                                                if (((TextView) ViewBindings.findChildViewById(root, 2131362847)) != null) {
                                                                                    // The root must be a ConstraintLayout or this cast
                                                                                    // throws ClassCastException.
                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                    // The arguments go in this order, which differs from
                                                                                    // lookup order: optionText2 comes before
                                                                                    // optionText1, and optionText5 before optionText4.
                                                                                    SettingsViews settingsViews = new SettingsViews(rootLayout, saveButton, closeButton, closingCurrentOption, closingMoreOption, closingMethodText, durationCurrentOption, durationMoreOption, optionText0, optionText2, optionText1, optionText3, optionText5, optionText4, durationText);
                                                                                    dialog.setContentView(rootLayout);
                                                                                    // With both flags off, neither the Back key nor a
                                                                                    // tap outside closes the dialog.
                                                                                    dialog.setCancelable(false);
                                                                                    dialog.setCanceledOnTouchOutside(false);
                                                                                    // getWindow can return null, so each window setting
                                                                                    // below is guarded.
                                                                                    Window window = dialog.getWindow();
                                                                                    if (window != null) {
                                                                                        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the
                                                                                        // dialog spans the screen width and is as tall as
                                                                                        // its content.
                                                                                        window.setLayout(-1, -2);
                                                                                    }
                                                                                    if (window != null) {
                                                                                        // A transparent window background leaves only the
                                                                                        // inflated layout visible, with no default dialog
                                                                                        // frame.
                                                                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                    }
                                                                                    if (window != null) {
                                                                                        window.setGravity(Gravity.CENTER);
                                                                                    }
                                                                                    SharedPreferences sharedPreferences = spManager.prefs;
                                                                                    // Unset reads as 1. A 1 shows the tap text and a 2
                                                                                    // shows the swipe text; any other stored value
                                                                                    // leaves the text as the layout set it.
                                                                                    int closingMethod = sharedPreferences.getInt("KEY_SP_CLOSING_METHOD", 1);
                                                                                    if (closingMethod != 1) {
                                                                                        if (closingMethod == 2) {
                                                                                            closingMethodText.setText(activity.getString(R.string.closing_swipe));
                                                                                        }
                                                                                    } else {
                                                                                        closingMethodText.setText(activity.getString(R.string.closing_tap));
                                                                                    }
                                                                                    // Unset reads as 10. Only 10, 30 and 60 get their
                                                                                    // own labels; any other value, such as 45 or 0,
                                                                                    // shows the always text.
                                                                                    int duration = sharedPreferences.getInt("KEY_SP_TIME_DURATION", 10);
                                                                                    if (duration == 10) {
                                                                                        durationText.setText(activity.getString(R.string.duration_10s));
                                                                                    } else
                                                                                        if (duration == 30) {
                                                                                            durationText.setText(activity.getString(R.string.duration_30s));
                                                                                        } else
                                                                                            if (duration != 60) {
                                                                                                durationText.setText(activity.getString(R.string.duration_always));
                                                                                            } else {
                                                                                                durationText.setText(activity.getString(R.string.duration_60s));
                                                                                            }
                                                                                    // Both closing panels share one
                                                                                    // SwitchPanelClickListener type over the same
                                                                                    // settingsViews and differ only by mode: 0 for the
                                                                                    // more-options panel and 1 for the current-option
                                                                                    // panel.
                                                                                    closingMoreOption.setOnClickListener(new SwitchPanelClickListener(settingsViews, 0));
                                                                                    // Option indices follow the variable names
                                                                                    // (optionText0 to optionText5), not the order in
                                                                                    // which the views were looked up.
                                                                                    optionText0.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 0));
                                                                                    optionText1.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 1));
                                                                                    optionText2.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 2));
                                                                                    optionText3.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 3));
                                                                                    closingCurrentOption.setOnClickListener(new SwitchPanelClickListener(settingsViews, 1));
                                                                                    optionText4.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 4));
                                                                                    optionText5.setOnClickListener(new OptionTextClickListener(settingsViews, activity, 5));
                                                                                    // The close button receives the dialog and the
                                                                                    // PreviewOptions(9) callback built above.
                                                                                    closeButton.setOnClickListener(new DismissDialogClickListener(dialog, dismissCallback));
                                                                                    dialog.setOnDismissListener(new NoOpDismissListener());
                                                                                    // Save receives the bound views, the activity, the
                                                                                    // preferences manager, the callback carrying the
                                                                                    // theme key, and the dialog.
                                                                                    saveButton.setOnClickListener(new SaveClosingSettingsClickListener(settingsViews, activity, spManager, saveCallback, dialog));
                                                                                    // Shown last, so every listener and text is in place
                                                                                    // before the user can touch the dialog.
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
                // getResourceName turns missingId into its package:type/name form for the message.
                // It throws Resources.NotFoundException if the id is unknown to the resources.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }
}
