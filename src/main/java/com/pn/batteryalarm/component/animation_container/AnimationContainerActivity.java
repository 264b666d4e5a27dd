package com.pn.batteryalarm.component.animation_container;

import app.settings.ActionDispatcher;

import anim.AnimationParams;
import anim.AnimationType;

import animcontainer.AnimationReceiver;
import animcontainer.AnimationViewModel;
import animcontainer.ViewModelSupplier;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.ui3.BaseActivity;

import databinding.AnimationBinding;

import effects.AnimationController;

import handlers.CloseGestureListener;
import app.pelmelia.DispatchRunnable;
import handlers.GestureTouchListener;

import images.ImageLoader;

import app.listeners.ClickHandler;
import app.listeners.ActivityInjector;

import models.ChargingAnimationData;

import prefs.AppPreferences;

import preview.PreviewHolder;

/**
 * Full-screen charging animation showing the battery level, closed by a tap or gesture, or by a
 * close broadcast.
 */
public final class AnimationContainerActivity extends BaseActivity implements GeneratedComponentManager {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public AppPreferences spManager;
   public final String TAG;
   public final ViewModelLazy viewModelDelegate;
   public final Lazy caConfigLazy;
   public final AnimationReceiver closeReceiver;
   public final AnimationReceiver batteryReceiver;
   public final Handler handler = new Handler(Looper.getMainLooper());
   /**
    * Posted on resume and removed on pause, so it runs only while the screen is in the foreground.
    */
   public final DispatchRunnable resumeRunnable = new DispatchRunnable(this, 21);

   public AnimationContainerActivity() {
      this.addOnContextAvailableListener(new ActivityInjector(this, 8));
      this.TAG = "AnimationContainerActivity";
      ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 0);
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AnimationViewModel.class), new ViewModelSupplier(this, 1), factoryProducer, new ViewModelSupplier(this, 2));
      this.caConfigLazy = LazyKt.lazy(new ActionDispatcher(this, 13));
      this.closeReceiver = new AnimationReceiver(this, 1);
      this.batteryReceiver = new AnimationReceiver(this, 0);
   }

   @Override
   public final void initViews() {
      AnimationBinding bn = (AnimationBinding)this.getBinding();
      ImageView topImageView = bn.topImageView;
      ImageView bottomImageView = bn.bottomImageView;
      TextView batteryTextView = bn.batteryTextView;
      String message = "Initializing views with ca: " + this.getCaConfig();
      String tag = this.TAG;
      Log.d(tag, message);

      try {
         ImageLoader.load(this.getCaConfig().bottomImageRes, bottomImageView);
         ImageView centerImageView = bn.centerImageView;
         ImageLoader.load(this.getCaConfig().centerImageRes, centerImageView);
         ImageLoader.load(this.getCaConfig().topImageRes, topImageView);
         batteryTextView.setTextColor(ContextCompat.getColor(this, this.getCaConfig().textColorRes));
         bn.percentTextView.setTextColor(ContextCompat.getColor(this, this.getCaConfig().textColorRes));
         // A null receiver only reads the sticky battery intent and registers nothing, so it needs
         // no unregister.
         Intent batteryStatus = this.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
         if (batteryStatus != null) {
            int level = batteryStatus.getIntExtra("level", -1);
            int scale = batteryStatus.getIntExtra("scale", -1);
            // Percent is level scaled to 0-100, e.g. level 45 of scale 50 gives 90; a missing
            // extra shows 0. A scale of 0 would throw, and the catch below then finishes the
            // activity.
            int batteryLevel = level != -1 && scale != -1 ? level * 100 / scale : 0;
            // Unlike the failure branch, no percent sign is added here.
            batteryTextView.setText(String.valueOf(batteryLevel));
            Log.d(tag, "Initial battery level set: " + batteryLevel + "%");
         } else {
            Log.e(tag, "Failed to fetch initial battery level");
            batteryTextView.setText("0%");
         }

         AnimationController.start(topImageView, AnimationType.ROTATE_FORWARD, new AnimationParams(10000L, 14, 0.0F));
         AnimationController.start(bottomImageView, AnimationType.ROTATE_BACKWARD, new AnimationParams(8000L, 14, 0.0F));
         AnimationController.start(bn.chargingTextView, AnimationType.FLOAT_UP_DOWN, new AnimationParams(1500L, 12, -50.0F));
      } catch (Exception e) {
         Log.e(tag, "Failed to load resources or apply animations: " + e.getMessage());
         // Any resource or animation failure closes the screen, but the closing-method setup below
         // still runs first.
         this.finish();
      }

      View root = ((AnimationBinding)this.getBinding()).root;
      // Defaults to 1, which takes the click path.
      int closingMethod = this.spManager.prefs.getInt("KEY_SP_CLOSING_METHOD", 1);
      com.google.android.gms.internal.ads.d_2.m(closingMethod, "Setting up closing method: ", tag);
      // Closing method 2 closes through a gesture on the root view, any other value through a click.
      if (closingMethod == 2) {
         GestureDetector detector = new GestureDetector(this, new CloseGestureListener(this, 1));
         root.setOnTouchListener(new GestureTouchListener(detector, 1));
      } else {
         root.setOnClickListener(new ClickHandler(this, 14));
      }
   }

   @Override
   public final androidx.viewbinding.ViewBinding createViewBinding() {
      return AnimationBinding.bind(this.getLayoutInflater().inflate(2131558428, null, false));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Double-checked locking on a volatile field, so only one manager is built even when called
    * from several threads.
    */
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager((Activity)this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final ChargingAnimationData getCaConfig() {
      return (ChargingAnimationData)this.caConfigLazy.getValue();
   }

   /**
    * Despite its name this performs the superclass onCreate, so it must run first in onCreate.
    */
   public final void initViewModel(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      this.initViewModel(savedInstanceState);
      String tag = this.TAG;
      Log.d(tag, "onCreate called");
      IntentFilter closeFilter = new IntentFilter("com.battery.alarm.CLOSE_ANIMATION");

      try {
         // On API 34 and above a receiver registered at runtime must state its export flag; 4 is
         // RECEIVER_NOT_EXPORTED, so only this app's own broadcasts reach it.
         if (Build.VERSION.SDK_INT >= 34) {
            this.registerReceiver(this.closeReceiver, closeFilter, 4);
         } else {
            this.registerReceiver(this.closeReceiver, closeFilter);
         }

         Log.d(tag, "Close receiver registered");
      } catch (Exception e) {
         Log.e(tag, "Failed to register close receiver: " + e.getMessage(), e);
      }

      IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");

      try {
         if (Build.VERSION.SDK_INT >= 34) {
            this.registerReceiver(this.batteryReceiver, batteryFilter, 4);
         } else {
            this.registerReceiver(this.batteryReceiver, batteryFilter);
         }

         Log.d(tag, "Battery receiver registered");
      } catch (Exception e) {
         Log.e(tag, "Failed to register battery receiver: " + e.getMessage(), e);
      }
   }

   @Override
   public final void onDestroy() {
      // Despite its name this also performs the superclass onDestroy, before the receivers are
      // released.
      this.releaseBinding();
      String tag = this.TAG;
      Log.d(tag, "onDestroy called");
      // Cleared even if unregistering fails, so another preview can be shown afterwards.
      PreviewHolder.isShowing = false;

      // Each unregister has its own try block, so a failure on the first still lets the second
      // run.
      try {
         this.unregisterReceiver(this.closeReceiver);
         Log.d(tag, "Close receiver unregistered successfully");
      } catch (Exception e) {
         Log.e(tag, "Failed to unregister close receiver: " + e.getMessage());
      }

      try {
         this.unregisterReceiver(this.batteryReceiver);
         Log.d(tag, "Battery receiver unregistered successfully");
      } catch (Exception e) {
         Log.e(tag, "Failed to unregister battery receiver: " + e.getMessage());
      }
   }

   @Override
   public final void onPause() {
      super.onPause();
      this.handler.removeCallbacks(this.resumeRunnable);
   }

   @Override
   public final void onResume() {
      super.onResume();
      this.handler.post(this.resumeRunnable);
   }

   public final void releaseBinding() {
      super.onDestroy();
   }
}
