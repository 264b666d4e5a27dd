package app.ui.layout;

import binding.BindingRoot;
import cacheconfig.CacheLimits;
import cachefiles.CacheFiles;
import delivery.DeliveryContext;
import delivery.DeliveryRuntime;
import delivery.EncodedData;
import delivery.EventRecord;
import delivery.RecordBuilder;
import extras.ExtrasBundle;
import flow.MutableState;
import flow.StateImpl;
import flowinternal.NullSurrogate;
import functions.Producer;
import lazy.LazyValue;
import maps.MapCopies;
import runtime.Checks;
import runtime.ClassRef;
import runtime.LambdaBase;
import scheduling.RecordScheduler;
import scheduling.ScheduleTask;
import sorting.FileOrder;
import splashtask.SplashTask;
import splashtask.SplashTaskRegistry;
import strings.Texts;
import symbols.Symbol;
import transport.OutgoingEvent;
import transport.PayloadEncoding;
import transport.PayloadTransformer;
import transport.ProductInfo;
import transport.ScheduleCallback;
import videocache.CacheCleaner;
import videocache.CacheFolder;
import videotask.VideoLoadTask;
import viewmodel.ModelProvider;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.E_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.k0_2;
import androidx.lifecycle.n0_2;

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

/**
 * Five untyped slots whose meaning depends on which constructor or factory created the instance:
 * cache directory paths, topic-queue state, delivery parts, lazy model inputs or saved-state maps.
 * Each method casts the slots to the types of its own role. Calling a method meant for another
 * role fails with ClassCastException.
 */
public final class AlertBinding implements BindingRoot, LazyValue, CacheCleaner {
    public Object baseDir;
    public Object rewardDir;
    public Object brandDir;
    public Object splashDir;
    public Object defaultDir;

    public AlertBinding(Object baseDir, Object rewardDir, Object brandDir, Object splashDir, Object defaultDir) {
        this.baseDir = baseDir;
        this.rewardDir = rewardDir;
        this.brandDir = brandDir;
        this.splashDir = splashDir;
        this.defaultDir = defaultDir;
    }

    public AlertBinding() {
    }

    /**
     * Saved-state role. baseDir holds a mutable copy of initialState. brandDir and splashDir map
     * keys to the state holders that set updates.
     */
    public AlertBinding(Map initialState) {
        super();
        Checks.checkParam(initialState, "initialState");
        this.baseDir = MapCopies.toMutable(initialState);
        this.rewardDir = new LinkedHashMap();
        this.brandDir = new LinkedHashMap();
        this.splashDir = new LinkedHashMap();
        this.defaultDir = new E_2(this, 3);
    }

    /**
     * Lazy model role. getValue reads the producers in rewardDir, brandDir and splashDir.
     * defaultDir stays null until the first getValue call.
     */
    public AlertBinding(ClassRef modelClass, Producer storeProducer, Producer factoryProducer, Producer extrasProducer) {
        super();
        this.brandDir = factoryProducer;
        this.splashDir = (LambdaBase)extrasProducer;
        this.baseDir = modelClass;
        this.rewardDir = (LambdaBase)storeProducer;
    }

    // Paths of video files still referenced by running load tasks; these are never deleted.
    public static HashSet collectCachedPaths() {
        // Each live model adds both its primary and secondary file paths. Null tasks and null
        // models are skipped.
        HashSet paths = new HashSet();
        for(Object entry: VideoLoadTask.tasks.values()) {
            VideoLoadTask task = (VideoLoadTask)entry;
            if(task != null) {
                com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 model = task.model;
                if(model != null) {
                    paths.add(CacheFiles.primaryFile(model.Cc(), model.cl()).getAbsolutePath());
                    paths.add(CacheFiles.secondaryFile(model.Cc(), model.cl()).getAbsolutePath());
                }
            }
        }
        for(Object entry: SplashTaskRegistry.tasks.values()) {
            SplashTask task = (SplashTask)entry;
            if(task != null) {
                com.bykv.vk.openvk.IlO.IlO.IlO.EO.a_2 model = task.model;
                if(model != null) {
                    paths.add(CacheFiles.primaryFile(model.Cc(), model.cl()).getAbsolutePath());
                    paths.add(CacheFiles.secondaryFile(model.Cc(), model.cl()).getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /**
     * Queue role. baseDir holds the preferences, rewardDir the key, brandDir the separator,
     * splashDir the deque and defaultDir the executor.
     */
    public static AlertBinding loadTopicQueue(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        AlertBinding queue = new AlertBinding();
        queue.splashDir = new ArrayDeque();
        queue.baseDir = preferences;
        queue.rewardDir = "topic_operation_queue";
        queue.brandDir = ",";
        queue.defaultDir = executor;
        synchronized(((ArrayDeque)queue.splashDir)) {
            ((ArrayDeque)queue.splashDir).clear();
            String stored = ((SharedPreferences)queue.baseDir).getString(((String)queue.rewardDir), "");
            // A stored value without the separator loads nothing, even when it is not empty.
            if(!TextUtils.isEmpty(stored) && stored.contains(((CharSequence)(String)queue.brandDir))) {
                // Limit -1 keeps trailing empty strings, and the loop below drops them. For
                // example, "a,,b," yields four items but queues only "a" and "b".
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
        // Valid only when baseDir holds a ConstraintLayout, as set through the five-argument
        // constructor.
        return (ConstraintLayout)this.baseDir;
    }

    /**
     * Builds the path once from baseDir and "video_default", then creates the directory. The
     * result of mkdirs is ignored, and later calls return the cached string without checking the
     * disk again.
     */
    public String getVideoDefaultDir() {
        if(((String)this.defaultDir) == null) {
            this.defaultDir = Texts.join(new StringBuilder().append((String)this.baseDir), File.separator, "video_default");
            File dir = new File(((String)this.defaultDir));
            if(!dir.exists()) {
                dir.mkdirs();
            }
        }
        return (String)this.defaultDir;
    }

    /**
     * Same lazy pattern as the default directory, using "video_reward_full".
     */
    public String getVideoRewardDir() {
        if(((String)this.rewardDir) == null) {
            this.rewardDir = Texts.join(new StringBuilder().append((String)this.baseDir), File.separator, "video_reward_full");
            File dir = new File(((String)this.rewardDir));
            if(!dir.exists()) {
                dir.mkdirs();
            }
        }
        return (String)this.rewardDir;
    }

    /**
     * Same lazy pattern as the default directory, using "video_splash".
     */
    public String getVideoSplashDir() {
        if(((String)this.splashDir) == null) {
            this.splashDir = Texts.join(new StringBuilder().append((String)this.baseDir), File.separator, "video_splash");
            File dir = new File(((String)this.splashDir));
            if(!dir.exists()) {
                dir.mkdirs();
            }
        }
        return (String)this.splashDir;
    }

    /**
     * Delivery role. baseDir holds the context, rewardDir the transport name, splashDir the
     * transformer, brandDir the encoding and defaultDir the runtime.
     */
    public void enqueueRequest(OutgoingEvent event, ScheduleCallback callback) {
        DeliveryContext context = (DeliveryContext)this.baseDir;
        String transportName = (String)this.rewardDir;
        PayloadTransformer transformer = (PayloadTransformer)this.splashDir;
        // Checked before any record is built, so a missing transformer fails without scheduling
        // anything.
        if(transformer == null) {
            throw new NullPointerException("Null transformer");
        }
        PayloadEncoding encoding = (PayloadEncoding)this.brandDir;
        DeliveryRuntime deliveryRuntime = (DeliveryRuntime)this.defaultDir;
        DeliveryContext prioritized = context.withPriority(event.priority);
        RecordBuilder builder = new RecordBuilder();
        builder.metadata = new HashMap();
        builder.eventMillis = deliveryRuntime.eventClock.getTime();
        builder.uptimeMillis = deliveryRuntime.uptimeClock.getTime();
        builder.transportName = transportName;
        // The payload is transformed on the caller's thread, so any exception the transformer
        // throws reaches the caller before scheduling.
        builder.encodedPayload = new EncodedData(encoding, ((byte[])transformer.apply(event.payload)));
        builder.code = null;
        ProductInfo productInfo = event.productData;
        // productId stays unset when the event has no product data.
        if(productInfo != null) {
            builder.productId = productInfo.productId;
        }
        EventRecord record = builder.build();
        RecordScheduler scheduler = (RecordScheduler)deliveryRuntime.scheduler;
        ScheduleTask task = new ScheduleTask(scheduler, prioritized, callback, record, 0);
        // Hands the task to the scheduler's executor and returns without waiting.
        scheduler.executor.execute(task);
    }

    @Override
    public Object getValue() {
        i0_2 viewModel = (i0_2)this.defaultDir;
        // The producers run only on the first call. Later calls return the cached instance.
        if(viewModel == null) {
            n0_2 store = (n0_2)((Producer)(LambdaBase)this.rewardDir).invoke();
            k0_2 factory = (k0_2)((Producer)this.brandDir).invoke();
            ExtrasBundle extras = (ExtrasBundle)((Producer)(LambdaBase)this.splashDir).invoke();
            Checks.checkParam(store, "store");
            Checks.checkParam(factory, "factory");
            Checks.checkParam(extras, "extras");
            ModelProvider provider = new ModelProvider(store, factory, extras);
            ClassRef modelClass = (ClassRef)this.baseDir;
            String name = modelClass.qualifiedName();
            if(name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key comes from the qualified class name, so it is identical on every call for
            // the same class.
            viewModel = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
            this.defaultDir = viewModel;
        }
        return viewModel;
    }

    public void set(Object value, String key) {
        // The key must be non-null. A null value is stored as null in the map.
        Checks.checkParam(key, "key");
        ((LinkedHashMap)this.baseDir).put(key, value);
        MutableState state = (MutableState)((LinkedHashMap)this.brandDir).get(key);
        // State holders receive NullSurrogate.NULL in place of a null value.
        Symbol nullSymbol = NullSurrogate.NULL;
        if(state != null) {
            ((StateImpl)state).updateState(null, value == null ? nullSymbol : value);
        }
        MutableState flowState = (MutableState)((LinkedHashMap)this.splashDir).get(key);
        if(flowState != null) {
            ((StateImpl)flowState).updateState(null, value == null ? nullSymbol : value);
        }
    }

    /**
     * Synchronized so that two trims on one instance cannot interleave their deletions.
     */
    public synchronized void trimOldFiles() {
        HashSet keptPaths = null;
        for(Object entry: this.listCacheFolders()) {
            CacheFolder folder = (CacheFolder)entry;
            File[] files = folder.files;
            // Only folders at or above their limit are trimmed. In-use paths are gathered at most
            // once per call, and only when some folder needs trimming.
            if(files != null && files.length >= folder.limit) {
                if(keptPaths == null) {
                    keptPaths = AlertBinding.collectCachedPaths();
                }
                // Files at sorted positions from limit − 2 onward are deleted unless still in use.
                // For example, limit 5 with 7 files keeps positions 0–2 and deletes 3–6. A limit
                // of 0, 1 or 2 gives index 0, so every unused file is removed.
                int index = Math.max(folder.limit - 2, 0);
                File[] folderFiles = folder.files;
                if(index < 0 || folderFiles == null) {
                    continue;
                }
                // Any failure stops trimming for this folder only; the outer loop continues with
                // the next folder. Files already deleted stay deleted.
                try {
                    if(folderFiles.length <= index) {
                        continue;
                    }
                    // Arrays.asList is backed by the array, so sorting also reorders folder.files.
                    List sorted = Arrays.asList(folderFiles);
                    Collections.sort(sorted, new FileOrder(11));
                    while(index < sorted.size()) {
                        if(!keptPaths.contains(((File)sorted.get(index)).getAbsolutePath())) {
                            ((File)sorted.get(index)).delete();
                        }
                        ++index;
                    }
                }
                catch(Throwable ignored) {
                }
            }
        }
    }

    /**
     * Folders are listed in the order reward, splash, brand, default, and each directory is
     * created if absent. listFiles returns null for an unreadable directory, and trimOldFiles
     * skips such folders.
     */
    public ArrayList listCacheFolders() {
        ArrayList folders = new ArrayList();
        File rewardDir = new File(this.getVideoRewardDir());
        folders.add(new CacheFolder(rewardDir.listFiles(), CacheLimits.rewardFullLimit));
        File splashDir = new File(this.getVideoSplashDir());
        folders.add(new CacheFolder(splashDir.listFiles(), CacheLimits.splashLimit));
        // The brand directory is resolved inline, in the same lazy way as the other directories.
        if(((String)this.brandDir) == null) {
            this.brandDir = Texts.join(new StringBuilder().append((String)this.baseDir), File.separator, "video_brand");
            File createdBrandDir = new File(((String)this.brandDir));
            if(!createdBrandDir.exists()) {
                createdBrandDir.mkdirs();
            }
        }
        File brandDir = new File(((String)this.brandDir));
        folders.add(new CacheFolder(brandDir.listFiles(), CacheLimits.brandLimit));
        File defaultDir = new File(this.getVideoDefaultDir());
        folders.add(new CacheFolder(defaultDir.listFiles(), CacheLimits.defaultLimit));
        return folders;
    }
}
