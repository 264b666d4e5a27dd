/*
 * Wraps one object in target and picks its behaviour from the int kind, so one class serves as a
 * Room SQLite driver, several Glide loader and fetcher factories, a ContentInfo builder, a GIF
 * parser pool and a per-table version counter. Each constructor fixes kind and fills target, and
 * each method then casts target to the type that constructor stored. A method therefore works only
 * on an instance built for its kind; on any other instance the cast throws ClassCastException. A
 * static helper separately turns a Bundle into an event JSON string.
 */
package app.compat;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.core.os.HandlerCompat;
import androidx.core.view.ContentInfoCompat;

import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UriLoader;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

import android.app.UiModeManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;
import android.webkit.WebView;

import androidx.core.widget.NestedScrollView;

import com.facebook.FacebookSdk;
import com.facebook.internal.ServerProtocol;
import com.facebook.internal.Utility;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class TaggedWrapper implements
        SQLiteDriver, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory, UriLoader.LocalUriFetcherFactory
{
    // Selects which wrapped behaviour this instance provides.
    public final int kind;

    /**
     * The wrapped object; its runtime type depends on which constructor ran, and methods cast it
     * without checking kind.
     */
    public Object target;
    /**
     * Volatile, so a write from one thread is seen by readers on other threads.
     */
    public static volatile TaggedWrapper instance;

    /**
     * Sets only kind and leaves target null, so any method that casts target needs it assigned
     * first.
     */
    public TaggedWrapper(int kind, char marker) {
        this.kind = kind;
    }

    /**
     * Builds a dialog Uri into target with kind 25; null arguments become an empty Bundle. For
     * "share" the path is the Graph API version plus "/dialog/share" under the dialog authority,
     * while "context_choose" or "join_tournament" give host fb.gg with path
     * "/dialog/context_choose" and no version prefix.
     */
    public TaggedWrapper(String name, Bundle arguments) {
        this.kind = 25;
        Bundle bundle = arguments != null ? arguments : new Bundle();
        int[] dialogTypes = {1, 2};
        List<String> dialogKeys = new ArrayList<>(dialogTypes.length);
        for (int dialogType : dialogTypes) {
            String key;
            if (dialogType == 1) {
                key = "context_choose";
            } else if (dialogType == 2) {
                key = "join_tournament";
            } else {
                throw null;
            }
            dialogKeys.add(key);
        }
        Uri uri;
        if (!dialogKeys.contains(name)) {
            uri = Utility.buildUri(ServerProtocol.getDialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + name, bundle);
        } else {
            uri = Utility.buildUri(
                String.format("%s", "fb.gg"),
                "/dialog/".concat(name),
                bundle
            );
        }

        target = uri;
    }

    /**
     * The byte tag is ignored; index becomes kind and chooses what target holds, with any index
     * other than 14, 22, 23, 24 or 27 giving an empty HashSet.
     */
    public TaggedWrapper(byte tag, int index) {
        this.kind = index;
        switch(index) {
            case 14:
                target = new ModelCache(500L);
                break;
            case 22:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the async Handler comes from HandlerCompat; earlier releases reach
                // the three-argument Handler constructor by reflection, passing true for async.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                        handler = ctor.newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        // Failures thrown inside the constructor are unwrapped: runtime exceptions
                        // and errors are rethrown as they are, and any other cause is wrapped in
                        // RuntimeException.
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                target = handler;
                break;
            case 23:
                target = new AtomicInteger(0);
                break;
            case 24:
                target = new ArrayDeque<>(0);
                break;
            case 27:
                target = new AtomicBoolean(false);
                break;
            default:
                target = new HashSet<>();
        }
    }

    public TaggedWrapper(int size) {
        this.kind = 1;
        // Starts one zero counter per table id, so ids from 0 to size minus 1 can be bumped by
        // incrementTableVersions.
        target = StateFlowKt.MutableStateFlow(new int[size]);
    }

    public TaggedWrapper(ClipData clip, int flags) {
        this.kind = 10;
        // Kind 10; build, d, e and setExtras all act on this builder.
        target = new ContentInfo.Builder(clip, flags);
    }

    public static TaggedWrapper createCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // Passes false for the heading flag and stores the info under kind 12 through the generic
        // constructor.
        return new TaggedWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), 12);
    }
    public TaggedWrapper(SupportSQLiteOpenHelper helper) {
        this.kind = 3;
        Intrinsics.checkNotNullParameter(helper, "openHelper");
        target = helper;
    }
    /**
     * Stores any object with a caller-chosen kind; the caller must make the two match what later
     * calls will cast target to.
     */
    public TaggedWrapper(Object obj, int tag) {
        this.kind = tag;
        target = obj;
    }

    /**
     * For a bundle holding a=1 and eventName "x" this returns {"name":"x","parameters":{"a":1}}; a
     * null value in the bundle leaves its key out, since JSONObject.put removes a key given null.
     */
    public static String toEventJson(Bundle bundle, String eventName) throws JSONException {
        JSONObject json = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        json.put("name", eventName);
        json.put("parameters", parameters);
        return json.toString();
    }

    @Override
    public DataFetcher build(Uri uri) {
        // Needs target to be a ContentResolver; the default branch of
        // build(MultiModelLoaderFactory) hands this object to UriLoader, which calls back here.
        return new StreamLocalUriFetcher((ContentResolver)this.target, uri);
    }
    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String string) {
        // Uses only its arguments, so it works whatever target holds.
        return new StreamAssetPathFetcher(assetManager, string);
    }
    @Override
    public ModelLoader build(MultiModelLoaderFactory modelLoaderFactory) {
        // Kind 13 needs an AssetManager and kind 15 needs Resources in target; every other kind
        // yields a UriLoader that relies on build(Uri) above.
        switch (this.kind) {
            default:
                return new UriLoader(this);
            case 13: {
                return new AssetUriLoader((AssetManager)this.target, this);
            }
            case 15: {
                // Resource loading goes through a Uri-to-InputStream loader taken from the shared
                // factory, so it depends on such a loader being registered.
                ModelLoader modelLoader = modelLoaderFactory.build(Uri.class, InputStream.class);
                return new ResourceLoader((Resources)this.target, modelLoader);
            }
        }
    }
    @Override
    public void teardown() {
    }
    public ContentInfoCompat build() {
        // Builds the platform ContentInfo from the stored builder and wraps it in the compat type.
        return ContentInfoCompat.toContentInfoCompat(((ContentInfo.Builder)this.target).build());
    }
    public void d(Uri uri) {
        ((ContentInfo.Builder)this.target).setLinkUri(uri);
    }
    public void e(int n) {
        ((ContentInfo.Builder)this.target).setFlags(n);
    }
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder)this.target).setExtras(bundle);
    }

    public synchronized void release(GifHeaderParser wrapped) {
        // Clears the parser before pooling it, so the next caller starts from empty state;
        // synchronized because the deque itself has no locking.
        wrapped.clear();
        ((ArrayDeque)this.target).offer(wrapped);
    }
    @Override
    public SQLiteConnection open(String filename) {
        // The file name is checked for null but not used; each call wraps the helper's single
        // writable database.
        Intrinsics.checkNotNullParameter(filename, "fileName");
        return new SupportSQLiteConnection(((SupportSQLiteOpenHelper)this.target).getWritableDatabase());
    }
    public void incrementTableVersions(Set<Integer> tableIds) {
        Intrinsics.checkNotNullParameter(tableIds, "tableIds");
        // An empty set changes nothing, so it returns before touching the flow.
        if (tableIds.isEmpty()) {
            return;
        }
        while (true) {
            MutableStateFlow state = (MutableStateFlow)this.target;
            Object expected = state.getValue();
            int[] current = (int[])expected;
            // A fresh array is built rather than changing the current one, so the flow gets a new
            // value to emit. For current [0,2,5] and ids {1,7} the result is [0,3,5], because ids
            // outside the array are never reached by the loop.
            int[] updated = new int[current.length];
            int i = 0;
            while (i < updated.length) {
                updated[i] = tableIds.contains(i) ? current[i] + 1 : current[i];
                ++i;
            }
            // Null values are stored as the flow's null marker.
            Object nullMarker = NullSurrogateKt.NULL;
            if (expected == null) {
                expected = nullMarker;
            }
            // A failed compare-and-set means another caller replaced the array after it was read;
            // the loop reads it again and reapplies the increments, so no update is lost.
            if (!state.compareAndSet(expected, updated)) continue;
            break;
        }
    }
}
