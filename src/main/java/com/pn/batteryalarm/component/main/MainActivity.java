/*
 * Hosts the main screen: a ViewPager2 with swipe input disabled under a BottomNavigationView, plus
 * a banner in a container and an interstitial loaded ahead of use. attachBaseContext wraps the
 * incoming context with the saved language's locale before onCreate runs, creating the
 * AppPreferences singleton if needed. onCreate hands the work to initActivity, which calls
 * super.onCreate, binds the layout, styles the window, starts the ads, records that a language was
 * chosen, and wires paging, navigation, back handling and system bars. onPause and onDestroy clear
 * MainSession.active only when finishing, and onDestroy reaches super.onDestroy through
 * releaseStateHolder.
 */
package com.pn.batteryalarm.component.main;

import app.listeners.ActivityInjector;

import analytics.AppOpenManager;

import app.ads.AdRequestConfig;

import adconfig.AdConfigManager;
import adconfig.MainSession;

import app.ads.banner.BannerAdConfig;
import app.ads.banner.BannerAdController;
import ads.AdStore;

import app.ui3.SystemUiVisibilityListener;

import app.ads.interstitial.InterstitialAdManager;

import ui.MainPagerAdapter;
import app.ui.StartupTask;
import app.ui.ViewPagerCallbackDispatcher;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import databinding.ActivityMainBinding;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.preference.PreferenceManager;
import androidx.core.view.WindowInsetsControllerCompat;

import prefs.AppPreferences;

import permissions.PermissionHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui3.BackPressedCallback;
import ui.BottomNavListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.pn.batteryalarm.App;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;


import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;
import com.pn.batteryalarm.R;

public final class MainActivity extends AppCompatActivity implements GeneratedComponentManager {
    public static final int $stable = 0;
    /**
     * Assigned only in initActivity after all three required views are found; getViewBinding
     * throws UninitializedPropertyAccessException if it is read before then.
     */
    public ActivityMainBinding viewBinding;
    public SavedStateHandleHolder stateHolder;
    public volatile ActivityComponentManager componentManager;
    /**
     * Never assigned in this class; if it is still null when initActivity reaches the preference
     * write, that write throws UninitializedPropertyAccessException.
     */
    public AppPreferences spManager;
    public ViewPager2 viewPager;
    public BottomNavigationView bottomNav;
    public PermissionHelper permissionHelper;
    public final Object lock = new Object();
    public boolean injected = false;

    public MainActivity() {
        super();
        // The injector gets mode 2 here; the listener runs when super.onCreate inside initActivity
        // dispatches context availability.
        this.addOnContextAvailableListener(new ActivityInjector(this, 2));
    }

    /**
     * onDestroy delegates here, so this is where the superclass teardown runs, before the holder
     * is cleared.
     */
    public final void releaseStateHolder() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.stateHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        // attachBaseContext runs before onCreate, so the preferences singleton may not exist yet;
        // it is created once from the default SharedPreferences and reused afterwards.
        if (AppPreferences.instance == null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
            AppPreferences.instance = new AppPreferences(sharedPreferences);
        }
        AppPreferences appPreferences = AppPreferences.instance;
        Intrinsics.checkNotNull(appPreferences);
        // For example, a saved code of "fr" becomes the process default locale and the
        // configuration's locale, and the layout direction comes from the same locale, so a
        // right-to-left language such as "ar" mirrors the layout.
        String languageCode = appPreferences.getSelectedLanguage().code;
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Null resources leave the configuration null, which skips both locale updates.
        Configuration configuration = resources == null ? null : resources.getConfiguration();
        if (configuration != null) {
            configuration.setLocale(locale);
        }
        if (configuration != null) {
            configuration.setLayoutDirection(locale);
        }
        // The activity is attached to a context built from the updated configuration, so its
        // resources resolve strings for the saved language.
        super.attachBaseContext(configuration == null ? null : context.createConfigurationContext(configuration));
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // onCreate does not call super.onCreate directly; initActivity does that first.
        this.initActivity(bundle);
        // Fetched only when the Application is a component manager; otherwise stateHolder stays
        // null, which releaseStateHolder tolerates.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.stateHolder = this.getComponentManager().getSavedStateHandleHolder();
            if (this.stateHolder.isInvalid()) {
                this.stateHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        // isFinishing separates a real finish from a recreation after a configuration change, so a
        // rotation keeps MainSession.active set.
        if (this.isFinishing()) {
            MainSession.active = false;
        }
        this.releaseStateHolder();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Checking here too clears the flag at the first lifecycle step of a finish rather than
        // waiting for onDestroy.
        if (this.isFinishing()) {
            MainSession.active = false;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only results for request code 2001 are handled, and they are only logged; an empty
        // grantResults, as when the request is interrupted, counts as denied.
        if (requestCode == 2001) {
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("MainActivity", "Notification permission granted");
            } else {
                Log.d("MainActivity", "Notification permission denied");
            }
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Same double-checked creation as in the language screen: the outer check avoids locking
        // once the manager is built, and the inner one keeps a race from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Returns the binding typed as ViewBinding, which is why callers in this class cast it back to
     * ActivityMainBinding.
     */
    public final ViewBinding getViewBinding() {
        ActivityMainBinding binding = this.viewBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        return binding;
    }

    public final void initActivity(Bundle bundle) {
        // super.onCreate must come first: it restores state and dispatches the context-available
        // listener before any view or preference work below.
        super.onCreate(bundle);
        View view = this.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each required view is looked up in turn, with missingId updated just before each lookup;
        // the first null falls through to the exception at the end, which names that id.
        int missingId = 2131361991;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, 2131361991);
        if (bottomNavigationView != null) {
            missingId = 2131362170;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362170);
            if (frameLayout != null) {
                missingId = 2131362885;
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131362885);
                if (viewPager2 != null) {
                    this.viewBinding = new ActivityMainBinding((ConstraintLayout) view, bottomNavigationView, frameLayout, viewPager2);
                    this.setContentView(((ActivityMainBinding) this.getViewBinding()).root);
                    View decorView = this.getWindow().getDecorView();
                    Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                    decorView.setSystemUiVisibility(4098);
                    WindowCompat.setDecorFitsSystemWindows(this.getWindow(), true);
                    // These status bar settings are overwritten further down, where the window
                    // gets the status_bar_main color and a light status bar appearance; only the
                    // last calls take effect.
                    this.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    Window window = this.getWindow();
                    View viewHost = this.getWindow().getDecorView();
                    new WindowInsetsControllerCompat(window, viewHost)
                            .setAppearanceLightStatusBars(false);
                    // App.resumeAdHelper is a static field that may be unset; the flag is written
                    // only when a manager exists.
                    AppOpenManager appOpenManager = App.resumeAdHelper;
                    if (appOpenManager != null) {
                        appOpenManager.shouldShowOnPause = true;
                    }
                    FrameLayout bannerContainer = ((ActivityMainBinding) this.getViewBinding()).bannerContainer;
                    AdConfigManager adSettings = AdConfigManager.instance;
                    BannerAdConfig bannerAdConfig = new BannerAdConfig("YOUR_AD_UNIT_ID_BANNER", adSettings.adConfig.isBannerEnabled(), "banner");
                    (AdStore.banner = new BannerAdController(this, this, bannerAdConfig)).attachView(bannerContainer);
                    // The controller was stored in AdStore first and is read back from there, so
                    // the request goes through whatever AdStore holds.
                    BannerAdController bannerAdController = AdStore.banner;
                    if (bannerAdController != null) {
                        bannerAdController.requestAds();
                    }
                    boolean interHomeEnabled = adSettings.adConfig.isInterHomeEnabled();
                    // The config must be replaced before load so the request uses the unit and
                    // enabled flag given here.
                    InterstitialAdManager.store.getInstance(this).config = new AdRequestConfig("YOUR_AD_UNIT_ID_INTER_HOME", "INTER_HOME", interHomeEnabled, false);
                    InterstitialAdManager.store.getInstance(this).load();
                    MainSession.start(this);
                    AppPreferences appPreferences = this.spManager;
                    if (appPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("spManager");
                        throw null;
                    }
                    // apply() writes asynchronously; the flag is set each time this screen is
                    // created, not only the first time.
                    appPreferences.prefs.edit().putBoolean("KEY_SP_LANGUAGE_CHOSEN", true).apply();
                    this.viewPager = ((ActivityMainBinding) this.getViewBinding()).viewPager;
                    this.bottomNav = ((ActivityMainBinding) this.getViewBinding()).bottomNav;
                    MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(this);
                    ViewPager2 viewPager21 = this.viewPager;
                    if (viewPager21 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                    viewPager21.setAdapter(mainPagerAdapter);
                    ViewPager2 viewPager22 = this.viewPager;
                    if (viewPager22 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                    // A null transformer removes any page animation, and with user input disabled,
                    // pages change only when code calls setCurrentItem.
                    viewPager22.setPageTransformer(null);
                    ViewPager2 viewPager23 = this.viewPager;
                    if (viewPager23 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                    viewPager23.setUserInputEnabled(false);
                    ViewPager2 viewPager24 = this.viewPager;
                    if (viewPager24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                    viewPager24.setCurrentItem(0, false);
                    NavigationBarView navigationBarView = this.bottomNav;
                    if (navigationBarView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomNav");
                        throw null;
                    }
                    // The initial selection is made before the listener is attached below, so it
                    // does not trigger BottomNavListener.
                    navigationBarView.setSelectedItemId(R.id.nav_home);
                    NavigationBarView navigationBarView2 = this.bottomNav;
                    if (navigationBarView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomNav");
                        throw null;
                    }
                    navigationBarView2.setOnItemSelectedListener(new BottomNavListener(this, 6));
                    ViewPager2 viewPager25 = this.viewPager;
                    if (viewPager25 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                    ViewPagerCallbackDispatcher callbackDispatcher = new ViewPagerCallbackDispatcher(this, 0);
                    viewPager25.registerOnPageChangeCallback(callbackDispatcher);
                    View pagerView = this.viewPager;
                    if (pagerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
                        throw null;
                    }
                    // post defers StartupTask to a later pass of the main thread, after this
                    // onCreate has finished wiring the screen.
                    pagerView.post(new StartupTask(this, 0));
                    // Tied to this activity's lifecycle, so the callback is active only while the
                    // activity is started and is removed on destroy.
                    this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 2));
                    WindowInsetsControllerCompat insetsController;
                    // On API 30 and above the controller comes from the decor view, and older
                    // versions build one over the root; getWindowInsetsController can return null,
                    // which skips the hiding and the listener below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        insetsController = ViewCompat.getWindowInsetsController(this.getWindow().getDecorView());
                    } else {
                        insetsController = new WindowInsetsControllerCompat(this.getWindow(), ((ActivityMainBinding) this.getViewBinding()).root);
                    }
                    if (insetsController != null) {
                        // With this behavior, hidden system bars reappear briefly when the user
                        // swipes from a screen edge, then hide again.
                        insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                        insetsController.hide(2);
                        this.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, 1));
                    }
                    Window window1 = this.getWindow();
                    View viewHost1 = this.getWindow().getDecorView();
                    new WindowInsetsControllerCompat(window1, viewHost1)
                            .setAppearanceLightStatusBars(false);
                    int color = this.getColor(R.color.status_bar_main);
                    // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for setStatusBarColor to
                    // take effect.
                    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    this.getWindow().setStatusBarColor(color);
                    Window window2 = this.getWindow();
                    View viewHost2 = this.getWindow().getDecorView();
                    // Set last, so it overrides the two earlier calls that set the light
                    // appearance to false.
                    new WindowInsetsControllerCompat(window2, viewHost2)
                            .setAppearanceLightStatusBars(true);
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returned null; getResourceName turns the id
        // kept in missingId into its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
