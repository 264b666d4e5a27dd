package analytics;

import B4.y_2;

import Q2.l;

import S0.s_2;

import adconfig.AdConfig;
import adconfig.AdConfigManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.facebook.K;
import com.facebook.internal.u_2;
import com.facebook.r_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.gson.m_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import m5.n_2;

import org.json.JSONException;

import tracking.FirebaseTrackingManager;

/**
 * Callback shared by several listeners; {@link #kind} selects the behaviour.
 */
public final class MultiCallback implements
        OnPaidEventListener,
        b5.a_2,
        F3.b_2,
        E3.h_2,
        l,
        Q.c_2,
        OnCompleteListener,
        Continuation,
        B4.f_2,
        SuccessContinuation
{
    /**
     * Picks which branch runs in the methods that switch on it; methods that don't switch ignore
     * it, and first and second are cast to the types each branch expects.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Publishes dbc as the current value under config's lock, then returns a fresh completed task
     * with the same value.
     */
    @Override
    public final Task then(Object obj) {
        m5.c_2 config = (m5.c_2) this.first;
        m5.d_2 dbc = (m5.d_2) this.second;

        Void v = (Void) obj;
        synchronized (config) {
            config.c = Tasks.forResult(dbc);
        }
        return Tasks.forResult(dbc);
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 13: {
                i5.h_2 requests = (i5.h_2) this.first;
                String configKind = (String) this.second;

                // Removal happens under the lock on requests, so a concurrent caller sees the key
                // either present or gone, never half-updated.
                synchronized (requests) {
                    ((w.e_2) requests.b).remove(configKind);
                }
                return task;
            }
            case 16: {
                recordFetchStatus(task);
                return task;
            }
            default: {
                m5.l client = (m5.l) this.first;
                Task resultTask = (Task) this.second;

                // Default branch: finishes one connection attempt, and the finally block decides
                // between scheduling a retry and reporting an error.
                Clock clock = client.p;
                boolean retryable = true;
                InputStream inputStream = null;
                InputStream errorStream = null;
                Integer num = null;

                try {
                    if (!resultTask.isSuccessful()) {
                        // A failed connection task is turned into an IOException so it takes the
                        // same catch path as stream errors.
                        throw new IOException(resultTask.getException());
                    }

                    client.f = (HttpURLConnection) resultTask.getResult();
                    inputStream = client.f.getInputStream();
                    errorStream = client.f.getErrorStream();
                    int responseCode = client.f.getResponseCode();
                    num = responseCode;

                    // Only a 200 response marks state 8 and starts reading the stream; other codes
                    // fall through to the retry decision in finally.
                    if (responseCode == 200) {
                        synchronized (client) {
                            client.c = 8;
                        }
                        client.q.e(0, n_2.f);
                        client.g = client.j(client.f);
                        client.g.c();
                    }
                } catch (IOException e) {
                    // When client.e is set the failure is not logged and state goes to 8;
                    // otherwise it is logged as retryable.
                    if (client.e) {
                        synchronized (client) {
                            client.c = 8;
                        }
                    } else {
                        Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", e);
                    }
                } finally {
                    // Streams are closed and the in-progress flag cleared before any retry is
                    // scheduled.
                    client.b(inputStream, errorStream);
                    synchronized (client) {
                        client.b = false;
                    }

                    // No retry when client.e is set or the status code is present but d() rejects
                    // it; with no code at all (connect failure) a retry is scheduled.
                    if (client.e || num != null && !m5.l.d(num)) {
                        retryable = false;
                    }
                    if (retryable) {
                        client.k(new Date(clock.currentTimeMillis()));
                    }

                    // num is non-null here: retryable is false only if client.e is set or num was
                    // non-null, and with client.e alone and no code this dereference throws.
                    if (!retryable && num.intValue() != 200) {
                        String format = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", num);
                        // For 403 the message is replaced with text read from the error stream.
                        if (num.intValue() == 403) {
                            format = m5.l.f(client.f.getErrorStream());
                        }
                        new l5.e_2(num.intValue(), format, 0);
                        client.g();
                    } else {
                        client.h();
                    }
                }
                // Clears the connection and reader after the attempt whatever the outcome.
                client.f = null;
                client.g = null;
                return Tasks.forResult(null);
            }
        }
    }

    public MultiCallback(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    private Object recordFetchStatus(Task task) {
        m5.i_2 fetchHandler = (m5.i_2) this.first;
        Date date = (Date) this.second;

        // Success stores status -1 with the fetch time; an l5.d_2 failure stores 2, any other
        // failure 1, and a failure with no exception stores nothing.
        if (task.isSuccessful()) {
            n_2 metadata = fetchHandler.h;
            // Writes to the metadata preferences are serialised on metadata.b.
            synchronized (metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                if (exception instanceof l5.d_2) {
                    n_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    n_2 metadata = fetchHandler.h;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }
        return task;
    }

    @Override
    public final void a(b5.b_2 provider) {
        ((b5.a_2) this.first).a(provider);
        ((b5.a_2) this.second).a(provider);
    }

    @Override
    public final Object apply(Object obj) {
        E3.j_2 store = (E3.j_2) this.first;
        E3.a_2 config = store.d;

        SQLiteDatabase db = (SQLiteDatabase) obj;
        x3.j_2 request = (x3.j_2) this.second;
        // Fills up to config.b events: the request's own priority first, then the remaining
        // priorities take whatever room is left. With limit 100 and 70 found, the next priority
        // gets 30.
        int limit = config.b;
        ArrayList arrayList = store.v(db, request, limit);
        for (u3.d_2 priority : u3.d_2.values()) {
            if (priority == request.c) continue;
            int size = arrayList.size();
            int limit2 = config.b - size;
            if (limit2 <= 0) break;
            x3.j_2 request2 = request.b(priority);
            arrayList.addAll(store.v(db, request2, limit2));
        }

        long id;
        HashMap hashMap = new HashMap();
        // Builds "event_id IN (1,2,3)"; with no events this gives "event_id IN ()".
        StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            sb.append(((E3.b_2) arrayList.get(i)).a);
            if (i < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        Cursor cursor = db.query(
                "event_metadata",
                new String[]{
                        "event_id",
                        "name",
                        "value"
                },
                sb.toString(),
                null,
                null,
                null,
                null
        );
        try {
            Cursor query = cursor;
            while (query.moveToNext()) {
                id = query.getLong(0);
                // Groups metadata rows by event id; duplicate name/value pairs collapse in the
                // set.
                Set set = (Set) hashMap.get(id);
                if (set == null) {
                    set = new HashSet();
                    hashMap.put(id, set);
                }
                set.add(new E3.i_2(query.getString(1), query.getString(2)));
            }
        } finally {
            cursor.close();
        }

        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            E3.b_2 event = (E3.b_2) listIterator.next();
            id = event.a;
            // Events without metadata rows stay as they are.
            if (!hashMap.containsKey(id)) continue;

            x3.h_2 eventBuilder = event.c.c();
            for (E3.i_2 metadata : (Set<E3.i_2>) hashMap.get(id)) {
                eventBuilder.a(metadata.a, metadata.b);
            }

            x3.i_2 updatedEvent = eventBuilder.b();
            // Rebuilds the event with the merged metadata, keeping its id and the second field.
            listIterator.set(new E3.b_2(id, event.b, updatedEvent));
        }
        return arrayList;
    }

    @Override
    public final void b(File file) {
        R2.c_2 slave = (R2.c_2) this.first;
        J7.l.f(slave, "$slave");
        J7.l.f(file, "file");

        // Stores the result before running the pending callback h, which may read g and f.
        slave.g = (R2.b_2) this.second;
        slave.f = file;
        Runnable it = slave.h;
        if (it != null) {
            it.run();
        }
    }

    @Override
    public final void c() {
        s_2 transition = (s_2) this.first;
        // The transition is cancelled before the task runs.
        transition.cancel();

        androidx.fragment.app.h_2 task = (androidx.fragment.app.h_2) this.second;
        task.run();
    }

    @Override
    public final Object d(y_2 container) {
        switch (this.kind) {
            default: {
                String str = (String) this.first;
                B4.c_2 component = (B4.c_2) this.second;
                try {
                    // Trace sections must pair; finally ends the section even if the factory
                    // throws.
                    Trace.beginSection(str);
                    return component.f.d(container);
                } finally {
                    Trace.endSection();
                }
            }
            case 14: {
                Context context = (Context) container.a(Context.class);
                com.facebook.appevents.n_2 extractor = (com.facebook.appevents.n_2) this.second;

                int i = extractor.a;
                String value;
                switch (i) {
                    // Codes 15 and 16 give the target and minimum SDK as text, or an empty string
                    // when application info is null.
                    case 15: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
                        break;
                    }
                    case 16: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        value = applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
                        break;
                    }
                    case 17: {
                        // Checks run in order, so a device reporting several types gets the first
                        // match; none gives an empty string.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                        } else {
                            value = "";
                        }
                        break;
                    }
                    default: {
                        // A null installer name gives an empty string rather than passing null to
                        // the formatter.
                        value = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        value = value != null ? FirebaseCommonRegistrar.a(value) : "";
                        break;
                    }
                }
                return new k5.a_2((String) this.first, value);
            }
        }
    }

    public final void enableAutoLogging() {
        String name = (String) this.second;
        // Each stage is skipped when a3.a_2.b reports its class disabled, and any Throwable is
        // handed to a3.a_2.a rather than thrown.
        if (!a3.a_2.b(H2.e_2.class)) {
            u_2 appSettings = (u_2) this.first;
            try {
                boolean isAutoLoggingEnabled = appSettings != null && appSettings.g;
                r_2 sdk = r_2.a;
                K userSettings = K.a;
                boolean enabled;
                if (!a3.a_2.b(K.class)) {
                    try {
                        K.a.e();
                        enabled = K.g.a();
                    } catch (Throwable th) {
                        a3.a_2.a(K.class, th);
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }

                if (isAutoLoggingEnabled && enabled) {
                    H2.e_2 manager = H2.e_2.a;
                    if (!a3.a_2.b(manager)) {
                        try {
                            // H2.e_2.h makes the background job run at most once per process.
                            if (!H2.e_2.h) {
                                H2.e_2.h = true;
                                r_2.c().execute(new H2.d_2(name, 0));
                            }
                        } catch (Throwable th) {
                            a3.a_2.a(manager, th);
                        }
                    }
                }
            } catch (Throwable th2) {
                a3.a_2.a(H2.e_2.class, th2);
            }
        }
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 3: {
                E3.j_2 store = (E3.j_2) ((D3.j_2) this.first).c;
                store.getClass();
                Iterable ids = (Iterable) this.second;
                // An empty id list would produce an invalid "IN" clause, so the delete is skipped.
                if (ids.iterator().hasNext()) {
                    StringBuilder append = new StringBuilder().append("DELETE FROM events WHERE _id in ");
                    store.k().compileStatement(append.append(E3.j_2.y(ids)).toString()).execute();
                }
                return null;
            }
            default: {
                D3.j_2 uploader = (D3.j_2) this.first;
                uploader.getClass();

                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.second).entrySet()) {
                    // Each entry records its count against INVALID_PAYLOD under the entry's key.
                    long count = ((Integer) entry.getValue()).intValue();
                    A3.c_2 reason = A3.c_2.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    ((E3.j_2) uploader.i).w(count, reason, key);
                }
                return null;
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 10: {
                AdConfigManager configManager = (AdConfigManager) this.first;
                I7.a_2 callback = (I7.a_2) this.second;
                J7.l.f(task, "task");
                // Any task failure goes straight to onConfigUnavailable.
                if (task.isSuccessful()) {
                    Task[] tasks = new Task[2];
                    l5.a_2 remoteConfig = ((l5.h_2) u4.f_2.c().b(l5.h_2.class)).a();
                    Task firstTask = tasks[0] = remoteConfig.d.b();
                    Task secondTask = tasks[1] = remoteConfig.e.b();
                    Task allTasks = Tasks.whenAllComplete(tasks);
                    C3.b_2 continuation = new C3.b_2(remoteConfig, firstTask, secondTask, 10);
                    allTasks.continueWithTask(remoteConfig.c, continuation);

                    m5.j_2 getHandler = ((l5.h_2) u4.f_2.c().b(l5.h_2.class)).a().g;

                    m5.d_2 container = getHandler.c.c();
                    String fallbackValue = null;
                    String value;
                    // Reads ad_config from the active container first and, only when that's
                    // absent, from the fallback container; when both lack it the value is empty.
                    if (container != null) {
                        try {
                            value = container.b.getString("ad_config");
                        } catch (JSONException e) {
                            value = null;
                        }
                    } else {
                        value = null;
                    }

                    if (value != null) {
                        m5.d_2 currentContainer = getHandler.c.c();
                        if (currentContainer != null) {
                            synchronized (getHandler.a) {
                                // Listeners are notified only when the active container held the
                                // key, each on the executor b.
                                for (BiConsumer consumer : (HashSet<BiConsumer>) getHandler.a) {
                                    getHandler.b.execute(new com.facebook.appevents.k(11, consumer, currentContainer));
                                }
                            }
                        }
                    } else {
                        m5.d_2 fallbackContainer = getHandler.d.c();
                        if (fallbackContainer != null) {
                            try {
                                fallbackValue = fallbackContainer.b.getString("ad_config");
                            } catch (JSONException e) {
                                // missing key leaves the fallback value null
                            }
                        }
                        if (fallbackValue != null) {
                            value = fallbackValue;
                        } else {
                            Log.w("FirebaseRemoteConfig", "No value of type 'String' exists for parameter key 'ad_config'.");
                            value = "";
                        }
                    }

                    // An empty value or a JSON parse failure both report the config unavailable;
                    // callback runs only on a successful parse.
                    if (value.length() == 0) {
                        configManager.onConfigUnavailable(callback);
                    } else {
                        try {
                            configManager.adConfig = (AdConfig) new m_2().b(AdConfig.class, value);
                            if (callback != null) {
                                callback.invoke();
                            }
                        } catch (Exception e) {
                            configManager.onConfigUnavailable(callback);
                            e.getMessage();
                        }
                    }
                    return;
                }
                configManager.onConfigUnavailable(callback);
                return;
            }
            default: {
                ((i5.g_2) this.first).a((Intent) this.second);
                return;
            }
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 0: {
                AppOpenAd ad = (AppOpenAd) this.first;
                AppOpenManager appOpenManager = (AppOpenManager) this.second;
                J7.l.f(adValue, "it");

                AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
                AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
                // Micros to currency units: 1,500,000 becomes 1.5.
                adRevenue.setRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
                AppOpenConfig appOpenConfig = appOpenManager.config;

                String placement = appOpenConfig != null ? appOpenConfig.placement : null;
                // Falls back to "AppOpen" when no placement is configured.
                if (placement == null) {
                    placement = "AppOpen";
                }
                adRevenue.setAdRevenuePlacement(placement);
                if (loadedAdapterResponseInfo != null) {
                    adRevenue.setAdRevenueNetwork(loadedAdapterResponseInfo.getAdSourceName());
                }
                Adjust.trackAdRevenue(adRevenue);

                FirebaseTrackingManager tracker = FirebaseTrackingManager.revenueTracker;
                // Every paid event reports to Adjust first, then each tracker; an uninitialised
                // tracker throws after Adjust has already recorded it.
                if (tracker == null) {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
                tracker.logAdRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());

                tracker = FirebaseTrackingManager.revenueTracker;
                if (tracker == null) {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }
                tracker.logAdImpressionRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());

                tracker = FirebaseTrackingManager.eventTracker;
                if (tracker == null) {
                    throw new IllegalStateException("FirebaseTrackingManager is not initialized. Call initialize() first.");
                }

                Bundle extras = new Bundle(0);
                extras.putString("ad_platform", "ADMOB");
                appOpenConfig = appOpenManager.config;
                if (appOpenConfig != null) {
                    placement = appOpenConfig.placement;
                } else {
                    placement = null;
                }
                // Unlike the Adjust placement, this value has no fallback and may be null.
                extras.putString("ad_placement", placement);
                String adSource = null;
                if (loadedAdapterResponseInfo != null) {
                    adSource = loadedAdapterResponseInfo.getAdapterClassName();
                }
                extras.putString("ad_source", adSource);
                String adUnitName = null;
                appOpenConfig = appOpenManager.config;
                if (appOpenConfig != null) {
                    adUnitName = appOpenConfig.adUnitName;
                }
                extras.putString("ad_unit_name", adUnitName);
                tracker.logEvent(extras, "ad_open_paid");
                return;
            }
            case 2: {
                J7.l.f(adValue, "it");
                AdView adView = (AdView) this.first;
                AdapterResponseInfo loadedAdapterResponseInfo = null;
                // The banner's response info may be null, so the network is set only when present.
                ResponseInfo responseInfo = adView.getResponseInfo();
                if (responseInfo != null) {
                    loadedAdapterResponseInfo = responseInfo.getLoadedAdapterResponseInfo();
                }

                AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
                revenue.setRevenue(adValue.getValueMicros() / 1_000_000d, adValue.getCurrencyCode());
                revenue.setAdRevenuePlacement((String) this.second);
                if (loadedAdapterResponseInfo != null) {
                    revenue.setAdRevenueNetwork(loadedAdapterResponseInfo.getAdSourceName());
                }
                Adjust.trackAdRevenue(revenue);
                return;
            }
            default: {
                J7.l.f(adValue, "it");
                InterstitialAd ad = (InterstitialAd) this.first;

                AdapterResponseInfo loadedAdapterResponseInfo = ad.getResponseInfo().getLoadedAdapterResponseInfo();
                AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
                revenue.setRevenue(adValue.getValueMicros() / 1_000_000.0, adValue.getCurrencyCode());
                revenue.setAdRevenuePlacement((String) this.second);
                if (loadedAdapterResponseInfo != null) {
                    revenue.setAdRevenueNetwork(loadedAdapterResponseInfo.getAdSourceName());
                }
                Adjust.trackAdRevenue(revenue);
                return;
            }
        }
    }
}
