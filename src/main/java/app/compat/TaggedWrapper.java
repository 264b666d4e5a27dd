package app.compat;

import H4.m_2;
import H4.s_2;

import J7.l;

import K4.u0_2;

import N0.e_2;

import Q3.k;

import U.P;
import U.h_2;
import U.p_2;
import U.t0_2;
import U.w_2;

import V.n_2;

import V1.A_2;
import V1.F_2;
import V1.G_2;
import V1.q_2;
import V1.t_2;
import V1.u_2;

import W7.H_2;
import W7.K;

import a1.j_2;
import a1.o_2;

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

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.facebook.internal.J_2;
import com.facebook.r_2;
import com.google.android.gms.internal.play_billing.zze;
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

import k1.f_2;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import v8.d_2;

public class TaggedWrapper implements
        F4.b_2, G4.a_2, M0.b_2, SuccessContinuation,
        g.b_2, n_2, p_2, U.c_2, u_2, V1.a_2, F_2, h_2,
        o_2
{
    // Selects which wrapped behaviour this instance provides.
    public final int kind;

    public Object target;
    public static volatile TaggedWrapper instance;

    /**
     * Replaces the dialog's edge-to-edge callback for the new insets. The old one is removed from
     * the behaviour's callback list first, so callbacks built for stale insets are not left
     * registered.
     */
    private void wrapInsets(View view, t0_2 insets) {
        Q3.l sheetDialog = (Q3.l) target;
        k old = sheetDialog.m;
        if (old != null) {
            sheetDialog.f.W.remove(old);
        }
        sheetDialog.m = new k(sheetDialog.i, insets);
        k edgeToEdgeCallback = sheetDialog.m;
        edgeToEdgeCallback.e(sheetDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = sheetDialog.f;
        k callbackToAdd = sheetDialog.m;
        ArrayList callbacks = bottomSheetBehavior.W;
        // The contains check keeps the same callback from being added twice.
        if (!callbacks.contains(callbackToAdd)) {
            callbacks.add(callbackToAdd);
        }
    }

    public TaggedWrapper(int kind, char marker) {
        this.kind = kind;
    }

    /**
     * Builds the dialog URI. Names in the fixed key list go to the "fb.gg" host, and all other
     * names go to the resolved host under "/dialog/". A null bundle becomes an empty one.
     */
    public TaggedWrapper(String name, Bundle arguments) {
        this.kind = 25;
        Bundle bundle = arguments != null ? arguments : new Bundle();
        int[] dialogTypes = z.e_2.e(2);
        List<String> dialogKeys = new ArrayList<>(dialogTypes.length);
        for (int dialogType : dialogTypes) {
            String key;
            if (dialogType == 1) {
                key = "context_choose";
            } else if (dialogType == 2) {
                key = "join_tournament";
            } else {
                // Any type other than 1 or 2 throws here, which ends the constructor.
                throw null;
            }
            dialogKeys.add(key);
        }
        Uri uri;
        if (!dialogKeys.contains(name)) {
            uri = J_2.a(J_2.p(), r_2.d() + "/dialog/" + name, bundle);
        } else {
            uri = J_2.a(
                String.format("%s", new Object[]{"fb.gg"}),
                "/dialog/".concat(name),
                bundle
            );
        }

        target = uri;
    }

    /**
     * The index becomes the kind and picks what target holds. Any index without a case gets an
     * empty HashSet.
     */
    public TaggedWrapper(byte tag, int index) {
        this.kind = index;
        switch(index) {
            case 14:
                target = new q_2(500L);
                break;
            case 22:
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 the helper returns an async handler. Before 28 the hidden
                // three-argument constructor is called through reflection with async=true.
                if (android.os.Build.VERSION.SDK_INT >= 28) {
                    handler = J.a_2.a(mainLooper);
                } else {
                    try {
                        Constructor<Handler> ctor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                        handler = ctor.newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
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
                char[] emptyChar = l2.n_2.a;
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
        target = H_2.a(new int[size]);
    }

    public TaggedWrapper(m_2 reports, String str) {
        this.kind = 4;
        target = reports;
    }

    public TaggedWrapper(N4.c_2 file) {
        this.kind = 8;
        target = new File((File) file.d, "com.crashlytics.settings.json");
    }

    public TaggedWrapper(ClipData clip, int flags) {
        this.kind = 10;
        target = D2.b_2.l(clip, flags);
    }

    public TaggedWrapper(WindowInsetsController insetsController) {
        this.kind = 11;
        w_2 wrapper = new w_2(null, 12);
        wrapper.d = insetsController;
        target = wrapper;
    }

    public TaggedWrapper(View view) {
        this.kind = 11;
        // From API 30 the insets-controller wrapper is built around the view. Older versions use
        // the other wrapper type.
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            w_2 wrapper = new w_2(view, 12);
            wrapper.c = view;
            target = wrapper;
        } else {
            target = new f_2(view, 12);
        }
    }
    public static TaggedWrapper createCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        // The heading flag is always false; only the selected state is passed through.
        return new TaggedWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), 12);
    }
    public TaggedWrapper(e_2 helper) {
        this.kind = 3;
        l.f(helper, "openHelper");
        target = helper;
    }
    public TaggedWrapper(Object obj, int tag) {
        this.kind = tag;
        target = obj;
    }

    /**
     * Each bundle value is put into the JSON as is, so the output is only as serializable as those
     * values. Fails with JSONException otherwise.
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
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) C8.b_2.i(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).getStatics());
    }
    @Override
    public String[] a() {
        return ((WebViewProviderFactoryBoundaryInterface)this.target).getSupportedFeatures();
    }
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) C8.b_2.i(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.target).createWebView(webView));
    }
    @Override
    public void onEvent(String str, Bundle bundle) {
        // Events that arrive before a receiver is registered through c are dropped.
        H4.r_2 receiver = (H4.r_2)this.target;
        if (receiver != null) {
            try {
                // The "$A$:" prefix marks the breadcrumb as an analytics event. The timestamp is
                // milliseconds since the core's start time.
                String breadcrumb = "$A$:" + toEventJson(bundle, str);
                H4.t_2 core = receiver.a;
                long elapsed = System.currentTimeMillis() - core.d;
                core.o.a.a(new s_2(core, elapsed, breadcrumb, 0));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }
    @Override
    public boolean b(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior)this.target;
        if (!swipeDismissBehavior.v(view)) {
            return false;
        }
        WeakHashMap weakHashMap = P.a;
        final boolean rtl = view.getLayoutDirection() == 1;
        int swipeDirection = swipeDismissBehavior.d;
        // The dismiss direction is flipped by layout direction. Mode 0 slides toward start only in
        // RTL, and mode 1 slides toward start only in LTR. Sliding toward start uses a negative
        // offset of the view's full width.
        final boolean towardsStart = (swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl);
        int offset = view.getWidth();
        if (towardsStart) {
            offset = -offset;
        }
        // Moves the view a whole width off-screen and makes it fully transparent so it reads as
        // dismissed.
        view.offsetLeftAndRight(offset);
        view.setAlpha(0.0f);
        return true;
    }
    @Override
    public com.bumptech.glide.load.data.e_2 m(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver)this.target, uri, 1);
    }
    @Override
    public com.bumptech.glide.load.data.e_2 j(AssetManager assetManager, String string) {
        return new com.bumptech.glide.load.data.j_2(assetManager, string, 1);
    }
    /**
     * Kind 13 builds an asset loader. Kind 15 maps resources through the Uri-to-InputStream loader
     * taken from the factory. Every other kind uses the default loader.
     */
    @Override
    public t_2 g(A_2 modelLoaderFactory) {
        switch (this.kind) {
            default:
                return new G_2(this);
            case 13: {
                return new V1.b_2(0, (AssetManager)this.target, this);
            }
            case 15: {
                t_2 modelLoader = modelLoaderFactory.a(Uri.class, InputStream.class);
                return new V1.b_2((Resources)this.target, modelLoader);
            }
        }
    }
    @Override
    public U.f_2 build() {
        return new U.f_2(new j_2(((ContentInfo.Builder)this.target).build()));
    }
    @Override
    public void d(Uri uri) {
        D2.b_2.z((ContentInfo.Builder)this.target, uri);
    }
    @Override
    public void e(int n) {
        D2.b_2.y((ContentInfo.Builder)this.target, n);
    }
    @Override
    public void setExtras(Bundle bundle) {
        D2.b_2.A((ContentInfo.Builder)this.target, bundle);
    }
    @Override
    public void c(H4.r_2 receiver) {
        this.target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public Task then(Object obj) {
        P4.b_2 settings = (P4.b_2) obj;
        // Null settings end the chain with a completed null task, so reports are not sent.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        m_2 reports = (m_2) this.target;
        return Tasks.whenAll(H4.o_2.a(reports.e), reports.e.m.s(reports.e.e.a, null));
    }

    @Override
    public float k() {
        // The factor is negated so that positive input scrolls in the direction the scroll view
        // expects.
        return -((NestedScrollView)this.target).getVerticalScrollFactorCompat();
    }
    @Override
    public void l() {
        ((NestedScrollView)this.target).d.abortAnimation();
    }
    @Override
    public boolean h(float f) {
        // Zero velocity starts no fling and reports that nothing was handled.
        if (f == 0.0f) return false;
        // Any running scroll animation is stopped before the new fling starts.
        this.l();
        ((NestedScrollView)this.target).j((int)f);
        return true;
    }
    @Override
    public void f(Object obj) {
        g.a_2 result = (g.a_2)obj;
        Intent data = result.b;
        // The billing response code is read from the result intent even when the intent is null,
        // and it is forwarded to the receiver before the activity finishes.
        int responseCode = zze.zzf(data, "ProxyBillingActivityV2").a;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        ResultReceiver resultReceiver = proxyBillingActivityV2.w;
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, data == null ? null : data.getExtras());
        }
        // Only logs when the activity result is not OK (-1) or billing did not report 0. The
        // activity finishes either way.
        if (result.a != -1 || responseCode != 0) {
            zze.zzl("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode " + result.a
                    + " and billing's responseCode: " + responseCode);
        }
        proxyBillingActivityV2.finish();
    }
    @Override
    public t0_2 i(View root, t0_2 insets) {
        wrapInsets(root, insets);
        return insets;
    }

    // Device status JSON carrying the noOutputDevice flag.
    public JSONObject createOutputDeviceJson(View view) {
        switch (this.kind) {
            case 18: {
                JSONObject json = Y5.b_2.a(0, 0, 0, 0);
                UiModeManager uiModeManager = u4.b_2.b;
                int deviceType = uiModeManager != null && uiModeManager.getCurrentModeType() == 4 ? v8.l.b : 2;
                // The mapped device type indexes the lookup table; an entry of 1 means there is no
                // output device. The mode type 4 check is what picks the alternate type.
                boolean noOutputDevice = Y5.a_2.a[z.e_2.d(deviceType)] == 1;
                try {
                    json.put("noOutputDevice", noOutputDevice);
                } catch (JSONException e) {
                    d_2.e("Error with setting output device status", e);
                }
                return json;
            }
            default: {
                JSONObject json = i6.b_2.a(0, 0, 0, 0);
                UiModeManager uiModeManager = u0_2.a;
                int deviceType = uiModeManager != null && uiModeManager.getCurrentModeType() == 4 ? O2.t_2.a : 2;
                boolean noOutputDevice = i6.a_2.a[z.e_2.d(deviceType)] == 1;
                try {
                    json.put("noOutputDevice", noOutputDevice);
                } catch (JSONException e) {
                    L6.a_2.a("Error with setting output device status", e);
                }
                return json;
            }
        }
    }

    /**
     * Clears both references before pooling, so a pooled entry holds no stale data. It is
     * synchronized because the pool is a plain ArrayDeque.
     */
    public synchronized void release(O1.c_2 wrapped) {
        wrapped.b = null;
        wrapped.c = null;
        ((ArrayDeque)this.target).offer(wrapped);
    }
    @Override
    public M0.a_2 open(String filename) {
        l.f(filename, "fileName");
        return new G0.a_2(((e_2)this.target).getWritableDatabase());
    }
    public void incrementTableVersions(Set<Integer> tableIds) {
        l.f(tableIds, "tableIds");
        // An empty set returns before touching the shared state, so no compare-and-set is
        // attempted.
        if (tableIds.isEmpty()) {
            return;
        }
        // Lock-free update: re-read the array, build a copy with the listed indices bumped by one,
        // and retry until compare-and-set succeeds. For example, current {3,0,7} with tableIds
        // {0,2} becomes {4,0,8}.
        while (true) {
            K state = (K)this.target;
            Object expected = state.g();
            int[] current = (int[])expected;
            int[] updated = new int[current.length];
            int i = 0;
            while (i < updated.length) {
                // Indices in tableIds that are outside the array are ignored; only positions
                // 0..length-1 are checked.
                updated[i] = tableIds.contains(i) ? current[i] + 1 : current[i];
                ++i;
            }
            // Null values are stored as the flow's null marker.
            Object nullMarker = X7.c_2.b;
            // A null read is swapped for the flow's null marker so compare-and-set compares
            // against the value actually stored.
            if (expected == null) {
                expected = nullMarker;
            }
            // A failed compare-and-set means another writer changed the state after it was read,
            // so the loop starts again from a fresh read.
            if (!state.h(expected, updated)) continue;
            break;
        }
    }

    /**
     * Returns null when the file is missing or cannot be read or parsed. The stream is closed in
     * every case.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream = null;
        JSONObject jSONObject = null;
        try {
            File file = (File)this.target;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            // Parse errors are caught below and also lead to a null result.
            jSONObject = new JSONObject(H4.h_2.i(fileInputStream));
        } catch (Exception exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", exception);
        } finally {
            H4.h_2.b(fileInputStream, "Error while closing settings cache file.");
        }
        return jSONObject;
    }
}
