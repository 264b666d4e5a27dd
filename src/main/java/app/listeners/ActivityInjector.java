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

/**
 * One class serves many activities. type selects the cast and the action, so it must match the
 * activity's class, or the cast throws ClassCastException.
 */
public final class ActivityInjector implements f.a_2 {
    public final int type;
    public final j.f_2 activity;

    public ActivityInjector(j.f_2 activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Most cases inject the preferences manager into their activity once; case 7 prepares the AppCompat delegate.
    @Override
    public final void a(e.j_2 source) {
        switch (type) {
            case 0:
                {
                    ChargingAnimationActivity target = (ChargingAnimationActivity) activity;
                    // The injected flag makes repeat calls no-ops, so the manager is fetched at
                    // most once per activity instance.
                    if (!target.injected) {
                        target.injected = true;
                        // Both casts require the object returned by b() to be the activity
                        // component implementation. Otherwise ClassCastException is thrown before
                        // injected can matter, though injected is already true.
                        target.spManager = (prefs.AppPreferences) ((di.ActivityComponentImpl) (ChargingAnimationEntryPoint) target.b()).singletonComponent.spManagerProvider.get();
                    }
                    return;
                }
            case 1:
                {
                    LanguageActivity target = (LanguageActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((di.ActivityComponentImpl) (language.LanguageEntryPoint) target.b()).singletonComponent.spManagerProvider.get();
                    }
                    return;
                }
            case 2:
                {
                    MainActivity target = (MainActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((di.ActivityComponentImpl) (main.MainEntryPoint) target.b()).singletonComponent.spManagerProvider.get();
                    }
                    return;
                }
            case 3:
                {
                    OnBoardingActivity target = (OnBoardingActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        prefs.AppPreferences spManager = (prefs.AppPreferences) ((di.ActivityComponentImpl) (onboarding.OnBoardingEntryPoint) target.b()).singletonComponent.spManagerProvider.get();
                    }
                    return;
                }
            case 4:
                {
                    PermissionActivity target = (PermissionActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((di.ActivityComponentImpl) (permissions.PermissionEntryPoint) target.b()).singletonComponent.spManagerProvider.get();
                    }
                    return;
                }
            case 5:
                {
                    MusicSelectionActivity target = (MusicSelectionActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((di.ActivityComponentImpl) (ringtone.MusicSelectionEntryPoint) target.b()).singletonComponent.spManagerProvider.get();
                    }
                    return;
                }
            case 6:
                {
                    SplashActivity target = (SplashActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((di.ActivityComponentImpl) (splash.SplashEntryPoint) target.b()).singletonComponent.spManagerProvider.get();
                    }
                    return;
                }
            case 7:
                {
                    // This case has no injected flag, so every call runs the delegate steps again.
                    j.f_2 compatActivity = activity;
                    j.k delegate = compatActivity.w();
                    delegate.a();
                    // The key "androidx:appcompat" is looked up between delegate.a() and
                    // delegate.c(), and that order is kept.
                    compatActivity.d.b.a("androidx:appcompat");
                    delegate.c();
                    return;
                }
            case 8:
                {
                    AnimationContainerActivity target = (AnimationContainerActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((di.ActivityComponentImpl) (animationcontainer.AnimationContainerEntryPoint) target.b()).singletonComponent.spManagerProvider.get();
                    }
                    return;
                }
            // Any type other than 0 to 8 is treated as CAPreviewActivity, so an unexpected type
            // shows up as ClassCastException here.
            default:
                {
                    CAPreviewActivity target = (CAPreviewActivity) activity;
                    if (!target.injected) {
                        target.injected = true;
                        target.spManager = (prefs.AppPreferences) ((di.ActivityComponentImpl) (capreview.CAPreviewEntryPoint) target.b()).singletonComponent.spManagerProvider.get();
                    }
                    return;
                }
        }
    }
}
