/*
 * Runs per-screen setup when an activity's context becomes available, choosing the work by the
 * type code given at construction. For codes 0 to 6, 8 and any other value, it casts the held
 * activity to one specific screen class. Unless that screen's injected flag is already set, it
 * sets the flag and fills spManager from the singleton component's settings provider. Code 7
 * instead installs the AppCompat view factory and hands the restored AppCompat state to the
 * delegate's onCreate. Type and activity are final, so one instance runs the same branch on every
 * callback.
 */
package app.listeners;

import com.pn.batteryalarm.component.animation_container.AnimationContainerActivity;
import com.pn.batteryalarm.component.ca_preview.CAPreviewActivity;
import com.pn.batteryalarm.component.charginganimation.ChargingAnimationActivity;
import com.pn.batteryalarm.component.language.LanguageActivity;
import com.pn.batteryalarm.component.main.MainActivity;
import com.pn.batteryalarm.component.onboarding.OnBoardingActivity;
import com.pn.batteryalarm.component.permissions.PermissionActivity;
import com.pn.batteryalarm.component.ringtone.MusicSelectionActivity;
import com.pn.batteryalarm.component.splash.SplashActivity;

public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Selects the switch branch; any value outside 0 to 8 falls to the default branch, which
     * expects a CAPreviewActivity.
     */
    public final int type;
    /**
     * Must be an instance of the class the type code expects, or the cast in onContextAvailable
     * throws ClassCastException.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityInjector(androidx.appcompat.app.AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Most cases inject the preferences manager into their activity once; case 7 prepares the AppCompat delegate.
    @Override
    public final void onContextAvailable(android.content.Context source) {
        switch (type) {
            case 0:
                {
                    ChargingAnimationActivity target = (ChargingAnimationActivity) activity;
                    // Checking the flag first means a repeated callback on the same activity
                    // leaves spManager as it was first assigned.
                    if (!target.injected) {
                        target.injected = true;
                        // The cast requires the object returned by generatedComponent() to be the
                        // activity component implementation. Otherwise ClassCastException is thrown
                        // before injected can matter, though injected is already true.
                        target.spManager = (prefs.AppPreferences) ((app.di.ActivityComponentImpl) target.generatedComponent()).singletonComponent.settingsProvider.get();
                    }
                    // Each branch returns directly, so a single callback touches only one activity
                    // class.
                    return;
                }
            case 1:
                {
                    LanguageActivity target = (LanguageActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((app.di.ActivityComponentImpl) target.generatedComponent()).singletonComponent.settingsProvider.get();
                    }
                    return;
                }
            case 2:
                {
                    MainActivity target = (MainActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((app.di.ActivityComponentImpl) target.generatedComponent()).singletonComponent.settingsProvider.get();
                    }
                    return;
                }
            case 3:
                {
                    OnBoardingActivity target = (OnBoardingActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((app.di.ActivityComponentImpl) target.generatedComponent()).singletonComponent.settingsProvider.get();
                    }
                    return;
                }
            case 4:
                {
                    PermissionActivity target = (PermissionActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((app.di.ActivityComponentImpl) target.generatedComponent()).singletonComponent.settingsProvider.get();
                    }
                    return;
                }
            case 5:
                {
                    MusicSelectionActivity target = (MusicSelectionActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((app.di.ActivityComponentImpl) target.generatedComponent()).singletonComponent.settingsProvider.get();
                    }
                    return;
                }
            case 6:
                {
                    SplashActivity target = (SplashActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((app.di.ActivityComponentImpl) target.generatedComponent()).singletonComponent.settingsProvider.get();
                    }
                    return;
                }
            case 7:
                {
                    androidx.appcompat.app.AppCompatActivity compatActivity = activity;
                    androidx.appcompat.app.AppCompatDelegate delegate = compatActivity.getDelegate();
                    // Installs the delegate's view factory on the activity's LayoutInflater; here
                    // it runs before the delegate's onCreate.
                    delegate.installViewFactory();
                    // consumeRestoredStateForKey returns null when nothing was saved under this
                    // key and removes the entry once read, so a later call for the same key gets
                    // null.
                    android.os.Bundle savedState = compatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                    // The delegate receives null on a fresh start and the restored bundle after
                    // recreation.
                    delegate.onCreate(savedState);
                    return;
                }
            case 8:
                {
                    AnimationContainerActivity target = (AnimationContainerActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((app.di.ActivityComponentImpl) target.generatedComponent()).singletonComponent.settingsProvider.get();
                    }
                    return;
                }
            default:
                {
                    // Reached for 9 and every other unmatched value, so a wrong type code surfaces
                    // as a ClassCastException when the activity is of another class.
                    CAPreviewActivity target = (CAPreviewActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((app.di.ActivityComponentImpl) target.generatedComponent()).singletonComponent.settingsProvider.get();
                    }
                    return;
                }
        }
    }
}
