/*
 * One class serves several unrelated roles through five untyped Object fields, and the constructor
 * or factory used decides which methods may be called afterwards. The five-argument constructor
 * feeds getRoot (baseDir a ConstraintLayout) or the getVideo*Dir methods (baseDir a String path);
 * the four-argument constructor feeds getValue and isInitialized; loadTopicQueue fills a deque
 * from SharedPreferences. Calling a method meant for another role casts a field to the wrong type
 * and throws ClassCastException.
 */
package app.ui.layout;

import androidx.viewbinding.ViewBinding;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;
import androidx.lifecycle.ViewModelProvider;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class AlertBinding implements ViewBinding, Lazy {
    /**
     * In loadTopicQueue these hold the preferences, key, separator, deque and executor in field
     * order; in the ViewModel role they hold the KClass, the store, factory and extras producers,
     * and the cached ViewModel.
     */
    public Object baseDir;
    public Object rewardDir;
    public Object brandDir;
    public Object splashDir;
    public Object defaultDir;

    /**
     * Stores all five unchecked; a non-null dir field is returned as given by its getVideo*Dir
     * method instead of being derived.
     */
    public AlertBinding(Object baseDir, Object rewardDir, Object brandDir, Object splashDir, Object defaultDir) {
        this.baseDir = baseDir;
        this.rewardDir = rewardDir;
        this.brandDir = brandDir;
        this.splashDir = splashDir;
        this.defaultDir = defaultDir;
    }

    /**
     * Leaves every field null; loadTopicQueue starts from this and assigns each field.
     */
    public AlertBinding() {
    }

    /**
     * A null map throws; toMutableMap builds a new map, so later changes to initialState do not
     * reach baseDir. defaultDir stays null.
     */
    public AlertBinding(Map initialState) {
        super();
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        this.baseDir = MapsKt.toMutableMap(initialState);
        this.rewardDir = new LinkedHashMap();
        this.brandDir = new LinkedHashMap();
        this.splashDir = new LinkedHashMap();
    }

    /**
     * defaultDir stays null, so the first getValue builds the ViewModel; storeProducer and
     * extrasProducer must be Kotlin Lambda instances or the casts throw here.
     */
    public AlertBinding(KClass modelClass, Function0 storeProducer, Function0 factoryProducer, Function0 extrasProducer) {
        super();
        this.brandDir = factoryProducer;
        this.splashDir = (Lambda)extrasProducer;
        this.baseDir = modelClass;
        this.rewardDir = (Lambda)storeProducer;
    }

    public static AlertBinding loadTopicQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        AlertBinding queue = new AlertBinding();
        queue.splashDir = new ArrayDeque();
        queue.baseDir = preferences;
        queue.rewardDir = "topic_operation_queue";
        queue.brandDir = ",";
        queue.defaultDir = executor;
        // Clearing and refilling happen under the deque's own lock, so code synchronizing on it
        // never sees a half-filled queue.
        synchronized(((ArrayDeque)queue.splashDir)) {
            ((ArrayDeque)queue.splashDir).clear();
            String stored = ((SharedPreferences)queue.baseDir).getString(((String)queue.rewardDir), "");
            // Only a non-empty value containing the separator is parsed; a stored single item such
            // as "a" leaves the deque empty.
            if(!TextUtils.isEmpty(stored) && stored.contains(((String)queue.brandDir))) {
                // Limit -1 keeps trailing empty strings: "a,,b," splits into a, empty, b, empty,
                // and the loop adds only a then b.
                String[] items = stored.split(((String)queue.brandDir), -1);
                if(items.length == 0) {
                    Log.e("FirebaseMessaging", "Corrupted queue. Please check the queue contents and item separator provided");
                }
                for(Object item: items) {
                    String entry = (String)item;
                    if(!TextUtils.isEmpty(entry)) {
                        ((ArrayDeque)queue.splashDir).add(entry);
                    }
                }
            }
        }
        return queue;
    }

    @Override
    public View getRoot() {
        return (ConstraintLayout)this.baseDir;
    }

    /**
     * Derives the path once: baseDir "/cache" with separator "/" gives "/cache/video_default", and
     * the directory with any parents is created if absent; later calls skip the file system.
     */
    public String getVideoDefaultDir() {
        if(((String)this.defaultDir) == null) {
            this.defaultDir = (String)this.baseDir + File.separator + "video_default";
            File dir = new File(((String)this.defaultDir));
            if(!dir.exists()) {
                dir.mkdirs();
            }
        }
        return (String)this.defaultDir;
    }

    public String getVideoRewardDir() {
        if(((String)this.rewardDir) == null) {
            this.rewardDir = (String)this.baseDir + File.separator + "video_reward_full";
            File dir = new File(((String)this.rewardDir));
            if(!dir.exists()) {
                dir.mkdirs();
            }
        }
        return (String)this.rewardDir;
    }

    public String getVideoSplashDir() {
        if(((String)this.splashDir) == null) {
            this.splashDir = (String)this.baseDir + File.separator + "video_splash";
            File dir = new File(((String)this.splashDir));
            if(!dir.exists()) {
                dir.mkdirs();
            }
        }
        return (String)this.splashDir;
    }

    /**
     * Returns the cached ViewModel if present; otherwise invokes the store, factory and extras
     * producers in that order, requires each result non-null, and builds a ViewModelProvider.
     */
    @Override
    public Object getValue() {
        ViewModel viewModel = (ViewModel)this.defaultDir;
        if(viewModel == null) {
            ViewModelStore store = (ViewModelStore)((Function0)(Lambda)this.rewardDir).invoke();
            ViewModelProvider.Factory factory = (ViewModelProvider.Factory)((Function0)this.brandDir).invoke();
            CreationExtras extras = (CreationExtras)((Function0)(Lambda)this.splashDir).invoke();
            Intrinsics.checkNotNullParameter(store, "store");
            Intrinsics.checkNotNullParameter(factory, "factory");
            Intrinsics.checkNotNullParameter(extras, "extras");
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            KClass modelClass = (KClass)this.baseDir;
            String name = modelClass.getQualifiedName();
            if(name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is a fixed prefix plus the qualified class name, so repeated lookups of one
            // class on the same store share an instance; the result is cached in defaultDir.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, JvmClassMappingKt.getJavaClass(modelClass));
            this.defaultDir = viewModel;
        }
        return viewModel;
    }

    /**
     * True once getValue has cached a ViewModel; it never triggers creation.
     */
    @Override
    public boolean isInitialized() {
        return this.defaultDir != null;
    }
}
