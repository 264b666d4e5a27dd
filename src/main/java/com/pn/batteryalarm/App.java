/*
 * Sets up the process-wide application object: it forces the default locale's language onto the
 * base context, keeps static handles to itself and its application context, and listens to
 * activity and process lifecycle events. The first activity creation drives ad startup through
 * ads, unless that first activity is SplashActivity. ads stores an SdkConfig on the shared
 * AdManager, starts AppInitializer on a background coroutine, and builds the single AppOpenManager
 * with the activity classes it is given as excluded. onCreate registers the lifecycle callbacks
 * before running SdkInitializer and StartupTask.
 */
package com.pn.batteryalarm;

import analytics.AppOpenConfig;
import analytics.AppOpenManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import app.ads.FlagAdConfig;
import app.ads2.AdManager;
import app.ads2.AdsService;
import app.ads2.AdsServiceHolder;
import app.ads2.AppInitializer;
import app.di.AppOpenAdListener;
import app.di.BaseApplication;
import app.di.InstanceFactory;

import com.google.android.gms.ads.AdActivity;
import com.pn.batteryalarm.component.splash.SplashActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import prefs.AppPreferences;

import sdk.SdkConfig;

import sdkinit.SdkInitializer;

import startup.StartupTask;

import tracking.ActivityTracker;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;

public final class App extends BaseApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
   /**
    * Activity classes handed to AppOpenConfig as excluded; ads fills it only when it creates
    * resumeAdHelper, so the two classes are added once per process.
    */
   public static final ArrayList invalidActivities = new ArrayList();
   public static App instance;
   /**
    * Shared open and resume ad helper; ads creates it only while it is null, so at most one exists
    * per process.
    */
   public static AppOpenManager resumeAdHelper;
   /**
    * Starts true and is cleared on the first onActivityCreated, so the ad startup in that callback
    * runs once per process.
    */
   public boolean coldStart = true;
   public boolean firstActivityCreated;
   public AppPreferences spManager;
   public static Context appContext;

   @Override
   public final void attachBaseContext(Context newBase) {
      // Keeps only the language of the default locale, so a default of en_US becomes a locale of
      // just "en", which then becomes the default and is applied to the base context.
      String language = Locale.getDefault().getLanguage();
      Locale locale = new Locale(language);
      Locale.setDefault(locale);
      Configuration config = null;
      Resources resources = newBase != null ? newBase.getResources() : null;
      if (resources != null) {
         config = resources.getConfiguration();
      }

      if (config != null) {
         config.setLocale(locale);
      }

      if (config != null) {
         // Layout direction follows the locale so that right-to-left languages mirror the layouts.
         config.setLayoutDirection(locale);
      }

      Context localizedContext;
      if (config != null) {
         // createConfigurationContext returns a new context, and super receives this localized one
         // instead of newBase.
         localizedContext = newBase.createConfigurationContext(config);
      } else {
         localizedContext = null;
      }

      super.attachBaseContext(localizedContext);
   }

   public final void ads(Function0 onComplete) {
      Log.d("AppOpenDebug", "Initializing Admob");
      FlagAdConfig flag = new FlagAdConfig(true);
      ArrayList testDeviceIds = new ArrayList();
      String[] ids = new String[]{"A892A859E8E7913E68EE8EEC700EAC9D"};
      // The single test device id is wrapped in an ArrayList through arrayListOf before it goes
      // into SdkConfig.
      testDeviceIds = CollectionsKt.arrayListOf(ids);
      SdkConfig sdkConfig = new SdkConfig(0, testDeviceIds, flag, 1000L);
      AdsService adsService = AdsServiceHolder.getDelegate();
      InstanceFactory completion = new InstanceFactory(onComplete, 0);
      // The delegate is cast to AdManager so that adConfig can be set before the initializer is
      // launched; any other AdsService implementation would fail the cast with ClassCastException.
      AdManager adManager = (AdManager) adsService;
      adManager.adConfig = sdkConfig;
      // AppInitializer runs in a new scope on the IO dispatcher, so ads returns before
      // initialization finishes; completion wraps onComplete for the end of that work.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppInitializer(this, adManager, sdkConfig, completion, null));
      Log.d("AppOpenDebug", "Initializing OpenResume ads");
      // The null check keeps the helper and its excluded-class list from being built twice.
      if (resumeAdHelper == null) {
         ArrayList activities = invalidActivities;
         activities.add(AdActivity.class);
         activities.add(SplashActivity.class);
         Log.d("AppOpenDebug", "Initializing AppOpenAd with invalid classes:");
         Iterator iterator = activities.iterator();

         while(iterator.hasNext()) {
            Class invalidActivity = (Class)iterator.next();
            Log.d("AppOpenDebug", "Invalid class: " + invalidActivity);
         }

         AppOpenConfig config = new AppOpenConfig(activities);
         Log.d("AppOpenDebug", "Creating AppResumeAdHelper with config: " + config);
         resumeAdHelper = new AppOpenManager(this, ProcessLifecycleOwner.get(), config);
      }

      AppOpenManager helper = resumeAdHelper;
      if (helper != null) {
         // This runs on every call, so each call of ads adds one more AppOpenAdListener to the
         // helper.
         helper.listeners.add(new AppOpenAdListener());
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
   }

   @Override
   public final void onActivityResumed(Activity activity) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      if (this.coldStart) {
         this.coldStart = false;
         Log.d("AppOpenDebug", "handleColdStart for activity: " + activity.getClass().getSimpleName());
         // The firstActivityCreated flag records that the first activity was handled, so ad
         // startup is not repeated from here.
         if (this.firstActivityCreated) {
            Log.d("AppOpenDebug", "Not first activity created, skipping");
         } else {
            this.firstActivityCreated = true;
            // When the first activity is SplashActivity, nothing here starts ads; for any other
            // activity, ads runs with a null completion callback.
            if (!(activity instanceof SplashActivity)) {
               Log.d("AppOpenDebug", "Initializing Admob (not SplashActivity)");
               this.ads(null);
            } else {
               Log.d("AppOpenDebug", "Skipping Admob init (SplashActivity)");
            }

         }
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      // The language comes from the saved preference, not from the system; spManager must be
      // assigned before the first configuration change, or this dereference throws.
      String languageCode = this.spManager.getSelectedLanguage().code;
      Locale locale = new Locale(languageCode);
      Locale.setDefault(locale);
      Resources resources = this.getResources();
      Configuration configuration = resources != null ? resources.getConfiguration() : null;
      if (configuration != null) {
         configuration.setLocale(locale);
      }

      if (configuration != null) {
         configuration.setLayoutDirection(locale);
      }

      if (configuration != null) {
         this.createConfigurationContext(configuration);
      }

      super.onConfigurationChanged(newConfig);
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      Log.d("AppOpenDebug", "Application onCreate()");
      instance = this;
      appContext = this.getApplicationContext();
      // Application callbacks are dispatched in registration order, so ActivityTracker hears each
      // activity event before this class does.
      this.registerActivityLifecycleCallbacks(new ActivityTracker(this));
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
      this.registerActivityLifecycleCallbacks(this);
      // The SDK initializer and the startup task run only after both lifecycle registrations are
      // in place.
      SdkInitializer.initialize(this);
      StartupTask.INSTANCE.run(null);
   }
}
