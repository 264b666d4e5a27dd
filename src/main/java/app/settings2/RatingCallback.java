/*
 * A Kotlin Function1 callback with three behaviours chosen by actionId, each returning
 * Unit.INSTANCE. Action 0 receives a SettingsItem and branches on its itemId. Id 2 builds and
 * shows a five-star rating dialog, 3 opens a share chooser with the store link, 4 does nothing,
 * and 5 opens the privacy-policy URL. Action 1 receives the star count from that dialog and opens
 * the store listing when it is 4 or more. Any other action receives a new item list and hands a
 * copy to the fragment's adapter.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import adapter.SettingsAdapter;
import app.factories.RatingDialogHolder;
import app.tasks.DelayedTask;
import app.ui2.DismissDialogClickListener;
import app.ui2.RatingClickListener;

import com.pn.batteryalarm.R;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RatingCallback implements Function1 {
    public final int actionId;
    public final BatteryAlarmSettingsFragment fragment;

    public RatingCallback(BatteryAlarmSettingsFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.actionId) {
            case 0:
                SettingsItem it = (SettingsItem) p0;
                int i = it.itemId;
                BatteryAlarmSettingsFragment batteryAlarmSettingsFragment = this.fragment;
                // The ids match those built in SettingsViewModel: 2 rate us, 3 share, 4 consent, 5
                // privacy policy. Any other id falls through with no effect.
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                batteryAlarmSettingsFragment.getClass();
                                if (!StringsKt.isBlank("https://privacy.example/policy")) {
                                    // A missing browser raises ActivityNotFoundException, which is
                                    // swallowed, so the tap simply does nothing.
                                    try {
                                        batteryAlarmSettingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy")));
                                    } catch (ActivityNotFoundException unused) {
                                    }
                                }
                            }
                        } else {
                            // For id 4 only getClass() runs, so the consent row has no effect in
                            // this callback.
                            batteryAlarmSettingsFragment.getClass();
                        }
                    } else {
                        batteryAlarmSettingsFragment.getClass();
                        // Plain-text share: the subject comes from the low_battery_alarm string
                        // and the body is the store URL. Wrapping it in a chooser lets the user
                        // pick the target app each time.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", batteryAlarmSettingsFragment.getResources().getString(R.string.low_battery_alarm));
                        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.example.app");
                        batteryAlarmSettingsFragment.startActivity(Intent.createChooser(intent, batteryAlarmSettingsFragment.getResources().getString(R.string.app_share_title)));
                    }
                } else {
                    FragmentActivity activity = batteryAlarmSettingsFragment.requireActivity();
                    // This callback with action 1 receives the chosen star count from the rating
                    // dialog.
                    RatingCallback callback = new RatingCallback(batteryAlarmSettingsFragment, 1);
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.bsheet_rating);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // getWindow() can be null, so each window setting is guarded. The window is
                    // made full width with wrapped height, given a transparent background and
                    // centred.
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    if (window != null) {
                        window.setGravity(Gravity.CENTER);
                    }
                    // List order defines the star index: star1 is index 0 and star5 is index 4.
                    // Each index is passed to its RatingClickListener.
                    List stars = CollectionsKt.listOf(new ImageView[]{(ImageView) dialog.findViewById(R.id.star1), (ImageView) dialog.findViewById(R.id.star2), (ImageView) dialog.findViewById(R.id.star3), (ImageView) dialog.findViewById(R.id.star4), (ImageView) dialog.findViewById(R.id.star5)});
                    View closeButton = dialog.findViewById(R.id.btnClose);
                    TextView ratingText = (TextView) dialog.findViewById(R.id.tvRatingText);
                    ratingText.setVisibility(View.GONE);
                    // All five listeners share one rating holder, one main-thread handler and the
                    // same star list.
                    Ref.IntRef ratingState = new Ref.IntRef();
                    Handler handler = new Handler(Looper.getMainLooper());
                    int size = stars.size();
                    for (int starIndex = 0; starIndex < size; starIndex++) {
                        ((ImageView) stars.get(starIndex)).setOnClickListener(new RatingClickListener(starIndex, ratingText, callback, ratingState, handler, stars, dialog));
                    }
                    closeButton.setOnClickListener(new DismissDialogClickListener(dialog));
                    // A static reference keeps the dialog reachable outside this method.
                    RatingDialogHolder.currentDialog = dialog;
                    dialog.show();
                }
                return Unit.INSTANCE;
            case 1:
                int rating = ((Integer) p0).intValue();
                // p0 must be an Integer. Ratings of 4 or 5 open the store, and 1 to 3 do nothing
                // here.
                if (rating >= 4) {
                    Fragment batteryAlarmSettingsFragment2 = this.fragment;
                    batteryAlarmSettingsFragment2.getClass();
                    try {
                        String marketUrl = "market://details?id=com.example.app";
                        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(marketUrl));
                        // Restricting the intent to the Play Store package makes it fail with
                        // ActivityNotFoundException when that app is absent, which triggers the
                        // https fallback below.
                        intent2.setPackage("com.android.vending");
                        batteryAlarmSettingsFragment2.startActivity(intent2);
                    } catch (ActivityNotFoundException unused2) {
                        batteryAlarmSettingsFragment2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                    }
                    // DelayedTask(18) runs on the main looper 2000 ms after the store is opened.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(18), 2000L);
                }
                return Unit.INSTANCE;
            default:
                List newItems = (List) p0;
                SettingsAdapter adapter = this.fragment.settingsAdapter;
                // The new ArrayList gives the adapter its own list instead of the caller's list.
                adapter.setItems(new ArrayList((Collection) newItems));
                return Unit.INSTANCE;
        }
    }
}
