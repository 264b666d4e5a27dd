/*
 * Shows a full-screen charging animation built from a lazily loaded ChargingAnimationModel, with a
 * live battery percentage and a clock task. The constructor wires Hilt injection, the view model
 * and two broadcast receivers. onCreate registers those receivers and onDestroy unregisters them.
 * initViews fills the views from the model's images and colours, reads the last battery broadcast,
 * and starts three looping animations. It also sets up closing by gesture or click from a saved
 * preference. onResume posts clockUpdater to the main handler, and onPause removes it, so the task
 * runs only while the screen is in the foreground.
 */
package com.pn.batteryalarm.component.animation_container;

import app.settings.ActionDispatcher;

import anim.AnimationSpec;
import anim.AnimationType;

import receivers.AppEventReceiver;
import animcontainer.AnimationViewModel;
import app.permissions.ActivityViewModelFactoryLambda;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;

import android.content.Context;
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

import app.databinding.ChargingOverlayBinding;

import animator.ViewAnimator;

import handlers.CloseGestureListener;
import app.pelmelia.DispatchRunnable;
import app.pelmelia.TouchListener;

import app.listeners.ChargingAnimationAdapter;

import app.listeners.ClickHandler;
import app.listeners.ActivityInjector;

import app.model.ChargingAnimationModel;

import prefs.AppPreferences;

import state.AnimationState;

import com.pn.batteryalarm.R;

public final class AnimationContainerActivity extends BaseActivity implements GeneratedComponentManager {
   /**
    * Volatile so that the double-checked lock in getComponentManager publishes a fully built
    * manager to other threads.
    */
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;
   public AppPreferences spManager;
   public SavedStateHandleHolder savedStateHolder;
   public final String TAG;
   public final ViewModelLazy viewModelDelegate;
   /**
    * Holds the model whose paths and text colour feed initViews; it is computed once on first
    * getCaConfig and then reused.
    */
   public final Lazy caConfigLazy;
   /**
    * Both receivers are the same AppEventReceiver type, told apart by the second argument: 1
    * handles the close broadcast and 0 handles battery changes.
    */
   public final AppEventReceiver closeReceiver;
   public final AppEventReceiver batteryReceiver;
   /**
    * Bound to the main looper, so clockUpdater always runs on the UI thread.
    */
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final DispatchRunnable clockUpdater = new DispatchRunnable(this, 21);

   public AnimationContainerActivity() {
      // The injector is added as a context-available listener, so injection runs when the activity
      // gets its context, before onCreate's work uses spManager.
      this.addOnContextAvailableListener(new ActivityInjector(this, 8));
      this.TAG = "AnimationContainerActivity";
      ActivityViewModelFactoryLambda factoryProducer = new ActivityViewModelFactoryLambda(this, 0);
      // ViewModelLazy builds AnimationViewModel on first access, from the store, factory and
      // creation-extras producers built on this activity.
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AnimationViewModel.class), new ActivityViewModelFactoryLambda(this, 1), factoryProducer, new ActivityViewModelFactoryLambda(this, 2));
      this.caConfigLazy = LazyKt.lazy(new ActionDispatcher(this, 13));
      this.closeReceiver = new AppEventReceiver(this, 1);
      this.batteryReceiver = new AppEventReceiver(this, 0);
   }

   @Override
   public final void initViews() {
      ChargingOverlayBinding binding = (ChargingOverlayBinding)this.getBinding();
      ImageView circleImage = binding.circleImage;
      ImageView insideImage = binding.insideImage;
      TextView labelText = binding.labelText;
      String message = "Initializing views with ca: " + this.getCaConfig();
      String tag = this.TAG;
      Log.d(tag, message);

      try {
         // Every image and colour comes from getCaConfig, so the first call here builds the lazy
         // model.
         ChargingAnimationAdapter.loadImage(this.getCaConfig().insidePath, insideImage);
         ImageView backgroundImage = binding.backgroundImage;
         ChargingAnimationAdapter.loadImage(this.getCaConfig().backgroundPath, backgroundImage);
         ChargingAnimationAdapter.loadImage(this.getCaConfig().circlePath, circleImage);
         labelText.setTextColor(ContextCompat.getColor(this, this.getCaConfig().textColor));
         binding.titleText.setTextColor(ContextCompat.getColor(this, this.getCaConfig().textColor));
         // Registering with a null receiver registers nothing and returns the last sticky
         // BATTERY_CHANGED intent, which gives a value before any live broadcast arrives.
         Intent batteryStatus = this.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
         if (batteryStatus != null) {
            int level = batteryStatus.getIntExtra("level", -1);
            int scale = batteryStatus.getIntExtra("scale", -1);
            // Integer math truncates: level 57 with scale 100 gives 57, and level 3 with scale 4
            // gives 75. If either extra is missing (-1), the label shows 0.
            int batteryLevel = level != -1 && scale != -1 ? level * 100 / scale : 0;
            labelText.setText(batteryLevel + "%");
            Log.d(tag, "Initial battery level set: " + batteryLevel + "%");
         } else {
            Log.e(tag, "Failed to fetch initial battery level");
            labelText.setText("0%");
         }

         // The outer circle turns forward over 10000 ms and the inner image turns backward over
         // 8000 ms, so the two layers drift against each other. The floating view moves up and
         // down over 1500 ms with a -50 offset.
         ViewAnimator.start(circleImage, AnimationType.ROTATE_FORWARD, new AnimationSpec(10000L, 14, 0.0F));
         ViewAnimator.start(insideImage, AnimationType.ROTATE_BACKWARD, new AnimationSpec(8000L, 14, 0.0F));
         ViewAnimator.start(binding.floatingView, AnimationType.FLOAT_UP_DOWN, new AnimationSpec(1500L, 12, -50.0F));
      } catch (Exception e) {
         Log.e(tag, "Failed to load resources or apply animations: " + e.getMessage());
         // finish only schedules closing, so the closing-method setup below still runs after a
         // failure.
         this.finish();
      }

      View root = ((ChargingOverlayBinding)this.getBinding()).root;
      // Falls back to 1, the click close, when the preference has never been saved.
      int closingMethod = this.spManager.prefs.getInt("KEY_SP_CLOSING_METHOD", 1);
      Log.d(tag, "Setting up closing method: " + closingMethod);
      // Closing method 2 closes through a gesture on the root view, any other value through a click.
      if (closingMethod == 2) {
         GestureDetector detector = new GestureDetector(this, new CloseGestureListener(this, 1));
         root.setOnTouchListener(new TouchListener(detector, 1));
      } else {
         root.setOnClickListener(new ClickHandler(this, 14));
      }
   }

   @Override
   public final androidx.viewbinding.ViewBinding createViewBinding() {
      // Inflates with no parent and attachToRoot false, so the root view is added to the window
      // later.
      return ChargingOverlayBinding.bind(this.getLayoutInflater().inflate(R.layout.activity_animation_container, null, false));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    * check inside the lock stops two threads from each creating one.
    */
   public final ActivityComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory in Hilt's activity factory so that injected view models such as
      // AnimationViewModel can be created.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final ChargingAnimationModel getCaConfig() {
      return (ChargingAnimationModel)this.caConfigLazy.getValue();
   }

   /**
    * Runs the superclass onCreate first. The holder is used only when the application is a Hilt
    * component manager, and an invalid holder gets the default creation extras.
    */
   public final void initSavedStateHandleHolder(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHolder = this.getComponentManager().getSavedStateHandleHolder();
         if (this.savedStateHolder.isInvalid()) {
            this.savedStateHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      this.initSavedStateHandleHolder(savedInstanceState);
      String tag = this.TAG;
      Log.d(tag, "onCreate called");
      IntentFilter closeFilter = new IntentFilter("com.battery.alarm.CLOSE_ANIMATION");

      try {
         // On API 34 and above a receiver registered at runtime must state its export flag;
         // RECEIVER_NOT_EXPORTED lets only this app's own broadcasts reach it.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Each registration has its own try block, so a failure with the close receiver still
            // lets the battery receiver register.
            this.registerReceiver(this.closeReceiver, closeFilter, Context.RECEIVER_NOT_EXPORTED);
         } else {
            this.registerReceiver(this.closeReceiver, closeFilter);
         }

         Log.d(tag, "Close receiver registered");
      } catch (Exception e) {
         Log.e(tag, "Failed to register close receiver: " + e.getMessage(), e);
      }

      IntentFilter batteryFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");

      try {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this.registerReceiver(this.batteryReceiver, batteryFilter, Context.RECEIVER_NOT_EXPORTED);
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
      this.releaseSavedStateHandleHolder();
      String tag = this.TAG;
      Log.d(tag, "onDestroy called");
      // Clears the shared preview flag so that the next opening of this screen does not count as a
      // preview.
      AnimationState.openedFromPreview = false;

      try {
         // unregisterReceiver throws if the receiver was never registered, which can happen when
         // registration failed in onCreate; the try blocks stop that from breaking onDestroy.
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
      // Removing the pending callbacks stops the clock task from running while the activity is
      // paused.
      this.handler.removeCallbacks(this.clockUpdater);
   }

   @Override
   public final void onResume() {
      super.onResume();
      // post runs clockUpdater at once on the main thread; it stops when onPause removes its
      // callbacks.
      this.handler.post(this.clockUpdater);
   }

   public final void releaseSavedStateHandleHolder() {
      // Runs the superclass onDestroy before clearing the holder, so the holder is released only
      // after the base class has finished its teardown.
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHolder;
      if (holder != null) {
         holder.clear();
      }
   }
}
