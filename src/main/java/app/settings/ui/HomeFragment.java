/*
 * Drives the home tab. createBinding inflates and checks the layout, observeViewModel mirrors
 * three SettingsViewModel LiveData values into views through ValueObserver, and setupListeners
 * wires the row taps. Tab rows pass through ThrottledClickListener and ClickAnimationEndRunnable
 * into showInterstitialThen, which runs the interstitial checks and carries a
 * FragmentNavigationAction that switches MainActivity's pager through navigateToTab. spManager
 * must be injected by HiltBaseFragment before getSpManager is read, and onResume depends on the
 * permissionHelper built in onCreate. On every resume the fragment reloads preferences, settles
 * any pending key against the overlay permission and starts the floating-widget service when it is
 * allowed.
 */
package app.settings.ui;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import androidx.viewbinding.ViewBindings;

import databinding.ActivityMainBinding;
import androidx.lifecycle.ViewModelLazy;

import kotlin.LazyKt;

import rows.SwitchRowBinding;

import app.permissions.DebouncedClickListener;

import app.listeners.ClickHandler;
import app.listeners.ObserverAdapter;

import app.settings.ActionDispatcher;

import initializers.InitializerFunction;

import app.ads.interstitial.InterstitialAdCoroutine;
import app.ads.interstitial.InterstitialAdManager;

import state.AdSlotState;

import common.AdFlags;

import androidx.viewbinding.ViewBinding;

import permissions.PermissionHelper;

import postad.PostAdAction;

import prefs.AppPreferences;

import app.ads2.AdManager;
import app.ads2.AdsService;
import app.ads2.AdsServiceHolder;

import sdk.SdkConfig;

import ui.battery.OwnerFactoryProvider;
import ui.battery.OwnerStoreProvider;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.ads.AdError;
import com.pn.batteryalarm.component.main.MainActivity;
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService;

import com.pn.batteryalarm.R;

/**
 * Home tab. It binds the home layout, shows SettingsViewModel fields in its views, and
 * sends row taps to other tabs after an interstitial attempt.
 */
public final class HomeFragment extends HiltBaseFragment<HomeBinding> {
    public AppPreferences spManager;
    /**
     * Created in onCreate from the host context; onResume and OverlayToggleAction read it and
     * throw if it is still unset.
     */
    public PermissionHelper permissionHelper;
    /**
     * Created here but resolved only on first getValue, in observeViewModel or onResume, so the
     * view model is not built at construction time.
     */
    public final ViewModelLazy viewModelLazy;
    public boolean interstitialPending;
    /**
     * Preference key checked once on the next onResume and then cleared; only
     * floating_widget_enabled changes the switch.
     */
    public String pendingPrefKey;
    /**
     * True only between onResume and the next onPause or onDestroy.
     */
    public boolean resumed;

    public HomeFragment() {
        InitializerFunction ownerProducer = new InitializerFunction(this, 6);
        // NONE skips locking, so the owner lookup is expected on the main thread only.
        Lazy lazyValue = LazyKt.lazy(LazyThreadSafetyMode.NONE, new InitializerFunction(ownerProducer, 7));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        OwnerStoreProvider storeProducer = new OwnerStoreProvider(lazyValue, 4);
        OwnerStoreProvider extrasProducer = new OwnerStoreProvider(lazyValue, 5);
        OwnerFactoryProvider factoryProducer = new OwnerFactoryProvider(this, lazyValue, 2);
        // ViewModelLazy takes the class, store producer, factory producer and extras producer in
        // that order, which is why the factory producer is passed third.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Switches MainActivity's pager to the given page without smooth scrolling; with any other
     * host, or none, the call does nothing.
     */
    public static final void navigateToTab(HomeFragment fragment, int tabId) {
        FragmentActivity fActivity;
        MainActivity mainActivity;

        fActivity = fragment.getActivity();
        if (fActivity instanceof MainActivity) {
            mainActivity = (MainActivity) fActivity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            ((ActivityMainBinding) mainActivity.getViewBinding()).viewPager.setCurrentItem(tabId, false);
        }
    }

    @Override
    public final void observeViewModel() {
        // Each observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and re-added with a new view; the binding captured here belongs to the current view.
        HomeBinding binding = getBinding();
        SettingsViewModel viewModel = (SettingsViewModel) viewModelLazy.getValue();

        MutableLiveData batteryTemperature = viewModel.batteryTemperature;
        LifecycleOwner temperatureOwner = getViewLifecycleOwner();
        // ObserverAdapter forwards each value to a ValueObserver whose kind selects the handling:
        // 0 for the temperature text, the two-argument form for the alert message, and 2 for the
        // widget switch.
        batteryTemperature.observe(temperatureOwner, new ObserverAdapter(3, new ValueObserver(binding, this, 0)));

        MutableLiveData alertMessageRes = viewModel.alertMessageRes;
        LifecycleOwner alertMessageOwner = getViewLifecycleOwner();
        alertMessageRes.observe(alertMessageOwner, new ObserverAdapter(3, new ValueObserver(this, binding)));

        MutableLiveData floatingWidgetEnabled = viewModel.floatingWidgetEnabled;
        LifecycleOwner floatingWidgetOwner = getViewLifecycleOwner();
        floatingWidgetEnabled.observe(floatingWidgetOwner, new ObserverAdapter(3, new ValueObserver(binding, this, 2)));
    }

    @Override
    public final void setupListeners() {
        HomeFragment fragment = this;
        HomeBinding binding = fragment.getBinding();
        binding.alertRow.setOnClickListener(new ClickHandler(fragment, 15));
        View overlayRow = binding.overlayRow;
        overlayRow.setOnClickListener(new DebouncedClickListener(new Ref.LongRef(), overlayRow, fragment, 2));
        // The toggle listener is attached before the switch is set from preferences below, so that
        // setChecked call reaches it whenever it changes the state.
        binding.switchRow.switchCompat.setOnCheckedChangeListener(new ToggleChangeListener(1, fragment, binding));
        LinearLayout alertTabLayout = binding.alertTabRow;
        Ref.LongRef clickTimer = new Ref.LongRef();
        // binding.alertTabRow leads to pager tab 1, temperatureTabRow to tab 3 and infoTabRow to
        // tab 2, through ClickAnimationEndRunnable and FragmentNavigationAction.
        alertTabLayout.setOnClickListener(new ThrottledClickListener(clickTimer, alertTabLayout, fragment, 0));
        LinearLayout temperatureTabLayout = binding.temperatureTabRow;
        Ref.LongRef clickTimer2 = new Ref.LongRef();
        temperatureTabLayout.setOnClickListener(new ThrottledClickListener(clickTimer2, temperatureTabLayout, fragment, 1));
        LinearLayout infoTabLayout = binding.infoTabRow;
        Ref.LongRef clickTimer3 = new Ref.LongRef();
        infoTabLayout.setOnClickListener(new ThrottledClickListener(clickTimer3, infoTabLayout, fragment, 2));
        fragment.getBinding().switchRow.switchCompat.setChecked(fragment.getSpManager().getBoolean("floating_widget_enabled", false));
        // The charging-animation row opens the animation picker.
        binding.getRoot().findViewById(com.pn.batteryalarm.R.id.home_animation_row).setOnClickListener(v -> app.util.ActivityLauncher.launch(
                fragment.requireActivity(), com.pn.batteryalarm.component.charginganimation.ChargingAnimationActivity.class));
    }

    @Override
    public final ViewBinding createBinding(ViewGroup container) {
        // The layout is inflated without a parent, so the container argument is not used.
        View view = getLayoutInflater().inflate(R.layout.fragment_home, null, false);
        // id of the view currently looked up, reported if it is missing
        int id = 2131361827;
        View switchRowView = ViewBindings.findChildViewById(view, 2131361827);
        // The lookups are nested, so the first missing view stops the chain and is the one named
        // in the exception.
        if (switchRowView != null) {
            SwitchRowBinding switchRow = SwitchRowBinding.bind(switchRowView);
            id = 2131361982;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, 2131361982);
            if (statusIcon != null) {
                id = 2131362004;
                LinearLayout infoTabRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.home_alarm_row);
                if (infoTabRow != null) {
                    id = 2131362008;
                    ConstraintLayout overlayRow = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.home_overlay_row);
                    if (overlayRow != null) {
                        id = 2131362012;
                        LinearLayout temperatureTabRow = (LinearLayout) ViewBindings.findChildViewById(view, 2131362012);
                        if (temperatureTabRow != null) {
                            id = 2131362013;
                            LinearLayout alertRow = (LinearLayout) ViewBindings.findChildViewById(view, 2131362013);
                            if (alertRow != null) {
                                id = 2131362015;
                                LinearLayout alertTabRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.home_info_row);
                                if (alertTabRow != null) {
                                    id = 2131362172;
                                    // fr_container, home_header, home_title and home_subtitle are
                                    // only checked for presence; they are not stored in the
                                    // binding.
                                    if (ViewBindings.findChildViewById(view, R.id.fr_container) != null) {
                                        id = 2131362263;
                                        if (ViewBindings.findChildViewById(view, R.id.home_header) != null) {
                                            id = 2131362680;
                                            View divider = ViewBindings.findChildViewById(view, R.id.home_divider);
                                            if (divider != null) {
                                                id = 2131362769;
                                                TextView temperatureText = (TextView) ViewBindings.findChildViewById(view, 2131362769);
                                                if (temperatureText != null) {
                                                    id = 2131362824;
                                                    if (ViewBindings.findChildViewById(view, R.id.home_title) != null) {
                                                        id = 2131362830;
                                                        if (ViewBindings.findChildViewById(view, R.id.home_subtitle) != null) {
                                                            id = 2131362845;
                                                            TextView alertText = (TextView) ViewBindings.findChildViewById(view, 2131362845);
                                                            if (alertText != null) {
                                                                id = 2131362850;
                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131362850);
                                                                if (statusText != null) {
                                                                    // The root is cast to ConstraintLayout, and the
                                                                    // arguments follow HomeBinding's constructor order.
                                                                    return new HomeBinding((ConstraintLayout) view, switchRow, statusIcon,
                                                                            infoTabRow, overlayRow, temperatureTabRow, alertRow, alertTabRow,
                                                                            divider, temperatureText, alertText, statusText);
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
        // Reached only when a lookup returned null; getResourceName turns the last id tried into
        // its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final AppPreferences getSpManager() {
        // spManager is set by HiltBaseFragment.injectOnce during onAttach; reading it earlier
        // throws UninitializedPropertyAccessException.
        AppPreferences spManager = this.spManager;
        if (spManager != null) {
            return spManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("spManager");
        throw null;
    }

    /**
     * Does nothing unless the host is MainActivity and PostAdAction.isEnabled is false. This
     * method sets the flags; the action after the ad (ActionDispatcher kind 18) clears them.
     */
    public final void showInterstitialThen(Function0 function0) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            ActionDispatcher listener = new ActionDispatcher(function0, 18);
            // While an earlier attempt has left isEnabled set, a new tap is ignored and its
            // navigation is dropped.
            if (!PostAdAction.isEnabled) {
                PostAdAction.isEnabled = true;
                PostAdAction.isPending = true;
                InterstitialAdManager manager = InterstitialAdManager.store.getInstance(mainActivity);
                // The failure paths below report through this callback with error code 1999, and
                // the coroutine path receives it too.
                binding.InterstitialShowCallback callback = new binding.InterstitialShowCallback(mainActivity, listener);
                int i = manager.config.priority;
                // With priority 1 the counter is not advanced, and any count modulo 1 is 0, so
                // every attempt may show a loaded ad. Otherwise the counter rises on each attempt;
                // for example, priority 3 lets only attempts reaching counts 3, 6 or 9 try to
                // show.
                if (i != 1) {
                    manager.retries++;
                }
                String tag = InterstitialAdManager.TAG;
                // Besides the count, an ad must be held and the slot state must be LOADED;
                // otherwise control falls to the failure report below.
                if (manager.retries % i == 0 && manager.loadedAd != null && Intrinsics.areEqual(manager.state, AdSlotState.LOADED)) {
                    AdsService.Companion.getClass();
                    AdManager delegate = (AdManager) AdsServiceHolder.getDelegate();
                    delegate.getClass();
                    // Milliseconds since the ads delegate's lastLoadTime. This must strictly
                    // exceed adConfig.intervalMs: for example, 30001 ms passes a 30000 ms
                    // interval, but 30000 does not.
                    long currentTimeMillis = System.currentTimeMillis() - delegate.lastLoadTime;
                    SdkConfig adConfig = delegate.adConfig;
                    if (adConfig != null) {
                        if (currentTimeMillis > adConfig.intervalMs) {
                            try {
                                // The ad is shown from a coroutine in the activity's lifecycle
                                // scope, so it is cancelled if the activity is destroyed.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialAdCoroutine(manager, mainActivity, mainActivity, callback, null));
                                return;
                            } catch (Exception e) {
                                manager.cancelJob();
                                manager.dismissDialog();
                                AdFlags.isAdShowing = false;
                                Log.e(tag, "forceShowInterstitial: Exception " + e.getMessage());
                                callback.onShowFailed(new AdError(1999, String.valueOf(e.getMessage()), ""));
                                return;
                            }
                        }
                        Log.e(tag, "forceShowInterstitial: interval InValid");
                        callback.onShowFailed(new AdError(1999, "Show ads interval InValid", ""));
                        return;
                    }
                    // A missing SDK config throws here without calling the callback.
                    Intrinsics.throwUninitializedPropertyAccessException("afAdConfig");
                    throw null;
                }

                int retries = manager.retries;
                int frequency = manager.config.priority;
                // Whichever way this test goes, the attempt ends as a failure reported through the
                // callback.
                if (retries % frequency == (frequency > 2 ? frequency - 1 : 1) && !Intrinsics.areEqual(manager.state, AdSlotState.LOADING)) {
                    AdFlags.isAdShowing = false;
                    Log.e(tag, "forceShowInterstitial: InValid");
                    callback.onShowFailed(new AdError(1999, "Show ads InValid", ""));
                    return;
                } else {
                    AdFlags.isAdShowing = false;
                    Log.e(tag, "forceShowInterstitial: InValid");
                    callback.onShowFailed(new AdError(1999, "Show ads InValid", ""));
                    return;
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireContext throws if the fragment is not attached; onCreate runs after onAttach, so
        // the host context is available here.
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        this.permissionHelper = new PermissionHelper(context, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.resumed = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
        HomeFragment fragment = this;
        ((SettingsViewModel) fragment.viewModelLazy.getValue()).loadPreferences();
        String pendingKey = fragment.pendingPrefKey;
        if (pendingKey != null) {
            PermissionHelper permissionHelper = fragment.permissionHelper;
            if (permissionHelper != null) {
                // The switch is checked only when overlay drawing is allowed and the preference is
                // on; for example, preference on but permission refused leaves it unchecked.
                boolean canDrawOverlays = Settings.canDrawOverlays(permissionHelper.context);
                if (pendingKey.equals("floating_widget_enabled")) {
                    fragment.getBinding().switchRow.switchCompat.setChecked(canDrawOverlays && fragment.getSpManager().getBoolean(pendingKey, false));
                }
                // Cleared for any key, so a pending key is handled on one resume only.
                fragment.pendingPrefKey = null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
                throw null;
            }
        }
        PermissionHelper permissionHelper2 = fragment.permissionHelper;
        if (permissionHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionHelper");
            throw null;
        } else if (Settings.canDrawOverlays(permissionHelper2.context) && fragment.getSpManager().getBoolean("floating_widget_enabled", false)) {
            androidx.core.content.ContextCompat.startForegroundService(fragment.requireContext(), new Intent(fragment.requireContext(), ChatHeadService.class));
        }
    }
}
