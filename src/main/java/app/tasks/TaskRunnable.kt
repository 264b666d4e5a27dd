package app.tasks

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import auth.AccessTokens
import callbacks.KeyedRequest
import com.adjust.sdk.ActivityHandler
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustThirdPartySharing
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.h2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.facebook.C_2
import com.facebook.D_2
import com.facebook.internal.J_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import delivery.DeliveryContext
import delivery.DeliveryRuntime
import executors.DelegatingFuture
import executors.PriorityThreadFactory
import flags.FlagStore
import floating.ChatHeadState
import androidx.core.content.res.ResourcesCompat
import futures.FutureCompleter
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import indexing.IndexingTask
import indexing.ScreenIndexer
import observers.EditTextObserver
import prediction.PredictionProcessor
import prediction.PredictionRegistry
import priority.DeliveryPriority
import providers.ProvideListener
import providers.ValueProvider
import receivers.ListReceiver
import reports.UploadQueue
import requests.IndexRequests
import retry.RetryQueue
import sync.Releasable
import java.util.Date
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Runs one of several small tasks, chosen by [opcode], on [target] and [payload]. */
class TaskRunnable (val opcode:Int,val target:Any?,val payload:Any?) : Runnable {

    /**
     * Each opcode expects specific runtime types in target and payload; a mismatch throws
     * ClassCastException from run().
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val registry:EventRegistry = target as EventRegistry
                val factory:ValueProvider = payload as ValueProvider

                // The provider may be set only once; a second call throws before any state
                // changes.
                if (registry.provider !== EventRegistry.EMPTY_PROVIDER) throw IllegalStateException("provide() can be called only once.")

                // The listener is read and cleared under the registry lock, so it is taken at most
                // once even with concurrent callers.
                val listener:ProvideListener? = synchronized(registry) {
                    val ret = registry.listener
                    registry.listener = null
                    registry.provider = factory

                    ret
                }

                // Called outside the lock; throws if no listener was registered.
                listener!!.onProvided(factory)
            }
            1 -> {
                val s:LazyValueSet = target as LazyValueSet
                val f:ValueProvider = payload as ValueProvider

                // Before the values exist, providers are queued; afterwards each new provider is
                // resolved at once, all under the set's lock.
                synchronized(s) {
                    if (s.values == null) {
                        s.providers.add(f)
                    } else {
                        s.values.add(f.get())
                    }
                }
            }
            2 -> {
                val threadFactory:PriorityThreadFactory = target as PriorityThreadFactory
                // Priority and the optional StrictMode policy apply to the current thread before
                // the wrapped runnable runs.
                android.os.Process.setThreadPriority(threadFactory.priority)
                val threadPolicy:StrictMode.ThreadPolicy? = threadFactory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (payload as Runnable).run()
            }
            3 -> {
                val callable:Callable<*> = target as Callable<*>
                val future:DelegatingFuture = (payload as FutureCompleter).future as DelegatingFuture
                try {
                    // Any exception from call() completes the future exceptionally instead of
                    // propagating out of run().
                    future.set(callable.call())
                } catch (e:Exception) {
                    future.setException(e)
                }
            }
            4 -> {
                val runnable:Runnable = target as Runnable
                val releasable:Releasable = payload as Releasable
                try {
                    // The releasable is released even if the runnable throws.
                    runnable.run()
                } finally {
                    releasable.release()
                }
            }
            5 -> {
                val r:JobInfoSchedulerService = target as JobInfoSchedulerService
                val params:JobParameters? = payload as JobParameters?

                r.jobFinished(params, false)
            }
            6 -> {
                val view:View = target as View
                val observer:EditTextObserver = payload as EditTextObserver

                // While the guard marks this class as crashing, the work is skipped; any throwable
                // is handed to the guard rather than rethrown.
                if (!CrashShieldHandler.isObjectCrashing(EditTextObserver::class.java)) {
                    try {
                        if (view is EditText) {
                            observer.process(view)
                        }
                    } catch (th:Throwable) {
                        CrashShieldHandler.handleThrowable(th, EditTextObserver::class.java)
                    }
                }
            }
            7 -> {
                val token:List<String> = payload as List<String>
                val hash:Int? = target as Int?
                if (hash !in RetryQueue.ignoredCodes && hash in RetryQueue.retryCodes) {
                    // After five requeues the whole queue is cleared and the counter reset, so
                    // retries stop instead of looping.
                    if (RetryQueue.attempts >= 5) {
                        RetryQueue.items().clear()
                        RetryQueue.attempts = 0
                    } else {
                        // Requeued items go to the front of the queue, ahead of newer ones.
                        RetryQueue.items().addAll(0, token)
                        RetryQueue.attempts++
                    }
                }
            }
            8 -> {
                val eventName:String = target as String
                val parameters:Bundle = payload as Bundle
                if (!CrashShieldHandler.isObjectCrashing(CodelessLoggingEventListener::class.java)) {
                    try {
                        val e:com.facebook.appevents.InternalAppEventsLogger = com.facebook.appevents.InternalAppEventsLogger(com.facebook.FacebookSdk.getApplicationContext(), null)
                        e.logEvent(eventName, parameters)
                    } catch (th2:Throwable) {
                        CrashShieldHandler.handleThrowable(th2, CodelessLoggingEventListener::class.java)
                    }
                }
            }
            9 -> {
                val indexer:ScreenIndexer = target as ScreenIndexer
                val task:IndexingTask = payload as IndexingTask

                if (!CrashShieldHandler.isObjectCrashing(ScreenIndexer::class.java)) {
                    try {
                        try {
                            // Any earlier timer is cancelled and the last digest cleared so the
                            // first run after rescheduling always sends.
                            indexer.timer?.cancel()
                            indexer.lastDigest = null
                            val timer = Timer()
                            // Runs the task immediately and then every 1000 ms.
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            indexer.timer = timer
                        } catch (e:Exception) {
                            Log.e(ScreenIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (th3:Throwable) {
                        CrashShieldHandler.handleThrowable(th3, ScreenIndexer::class.java)
                    }
                }
            }
            10 -> {
                val json:String = target as String
                val indexer:ScreenIndexer = payload as ScreenIndexer
                if (!CrashShieldHandler.isObjectCrashing(ScreenIndexer::class.java)) {
                    try {
                        val hash = J_2.w("MD5", json.toByteArray(Charsets.UTF_8))
                        val date = com.facebook.a_2.l_2
                        val token = AccessTokens.current()
                        // Sends only when the MD5 digest differs from the last one sent, or when
                        // no digest could be computed.
                        if (hash == null || hash != indexer.lastDigest) {
                            val tag = ScreenIndexer.TAG
                            indexer.send(IndexRequests.build(json, token, com.facebook.r_2.b()), hash)
                        }
                    } catch (th4:Throwable) {
                        CrashShieldHandler.handleThrowable(th4, ScreenIndexer::class.java)
                    }
                }
            }
            11 -> {
                (target as FlagStore).setFlag(payload as String, false)
            }
            12 -> {
                val request:KeyedRequest = target as KeyedRequest
                (request.receiver as ListReceiver).deliver(request.key as String, payload as List<*>)
            }
            13 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            }
            14 -> {
                val queue:UploadQueue = target as UploadQueue

                try {
                    // The upload is retried at the highest priority; failures are swallowed.
                    val prioritized:DeliveryContext = (queue.transport.context as DeliveryContext).withPriority(DeliveryPriority.HIGHEST)
                    DeliveryRuntime.getInstance().uploader.upload(prioritized, 1)
                } catch (ignored:Exception) {

                }
                (payload as CountDownLatch).countDown()
            }
            15->{
                (target as ChatHeadState).shown=true

                (payload as ChatHeadService)
                    .chatHeadView?.setVisibility(View.VISIBLE)

                var params =
                    payload.chatHeadView!!.layoutParams as WindowManager.LayoutParams
                val size = payload.screenSize
                // Centres the head horizontally, e.g. a 1080 px wide screen and a 120 px view give
                // x = 480.
                params.x = (size.x - payload.chatHeadView!!.getWidth()) / 2
                // Places the bottom edge above the bottom offset, e.g. height 2000, view 120,
                // offset 80 give y = 1800.
                params.y = size.y - (payload.chatHeadView!!.getHeight() + payload.bottomOffset())
                // Layout is updated only once the view is attached to a window.
                if ((payload.chatHeadView != null) && (payload.chatHeadView!!.getWindowToken() != null)) {
                    payload.windowManager?.updateViewLayout(payload.chatHeadView, params)
                }
            }
            16->{
                val trackedIds = PredictionRegistry.trackedIds
                PredictionProcessor.process(
                    target as String?,
                    payload as String, floatArrayOf()
                )
            }
            17->{
                ActivityHandler.U(payload as AdjustThirdPartySharing?, target as ActivityHandler?)

            }
            18->{

                ActivityHandler.g(target as ActivityHandler?, payload as AdjustConfig?)
            }
            19->{
                AppLovinFullscreenActivity.c(target as AppLovinFullscreenActivity?, payload as Long?)
            }
            20->{
                AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity?, payload as h2_2?)
            }
            21->{
                com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2?, payload as MotionEvent?)
            }
            22->{
                com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2?, payload as WebView?)
            }
            23->{
                com.applovin.impl.adview.a_2.p(target as com.applovin.impl.adview.a_2?, payload as AppLovinAd?)
            }
            24->{
                com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2?, payload as AppLovinNativeAdImpl?)
            }
            25->{
                ImageViewUtils.b(target as ImageView?, payload as Bitmap?)
            }
            26->{
                AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener?, payload as AppLovinAd?)
            }
            27->{
                val pairs = target as ArrayList<Pair<com.facebook.v_2, Any>>
                val batch = payload as C_2

                for (pair in pairs) {
                    // Each pending pair is delivered first, before any refresh callbacks run.
                    pair.first.a(pair.second as D_2)
                }

                for (callback in batch.d as ArrayList<com.facebook.d_2>) {
                    val token = callback.b
                    val refreshResult = callback.a
                    val permissionsFetched = callback.c
                    var permissions = callback.d
                    var declinedPermissions = callback.e
                    var expiredPermissions = callback.f
                    val core = callback.g
                    // The refreshing flag is cleared in the finally block, including on every
                    // early continue.
                    val refreshing = core.d

                    var tokenString = refreshResult.accessToken as String?
                    val expiresAt:Int = refreshResult.expiresAt
                    val expiresUnixTime = refreshResult.dataAccessExpirationTime as Long?
                    var graphDomain = refreshResult.graphDomain as String?
                    try {
                        val manager = com.facebook.f_2.f
                        // Skipped when no current token exists.
                        if (manager.getInstance().c == null) {
                            continue
                        }
                        // Only refresh when the current token still belongs to the same user.
                        if (manager.getInstance().c?.i !== token.i) {
                            continue
                        }
                        // Skipped when the refresh returned nothing usable: no permissions, no
                        // token and no expiry.
                        if (!permissionsFetched.get() && tokenString == null && expiresAt == 0) {
                            continue
                        }

                        var newExpiresDate = token.a
                        // Absolute expiry in seconds wins; otherwise expiresIn seconds is added to
                        // now, e.g. 3600 gives one hour from now; with neither the old expiry is
                        // kept.
                        if (refreshResult.expiresAt != 0) {
                            newExpiresDate = Date(refreshResult.expiresAt * 1000L)
                        } else if (refreshResult.expiresIn != 0) {
                            newExpiresDate = Date(refreshResult.expiresIn * 1000L + Date().time)
                        }

                        if (tokenString == null) {
                            tokenString = token.e
                        }

                        val applicationId = token.h
                        val userId = token.i

                        // Permission lists from the old token are kept when the fetch did not
                        // complete.
                        if (!permissionsFetched.get()) {
                            permissions = token.b
                        }

                        if (!permissionsFetched.get()) {
                            declinedPermissions = token.c
                        }

                        if (!permissionsFetched.get()) {
                            expiredPermissions = token.d
                        }

                        val source = token.f
                        val lastRefresh = Date()
                        // The data access expiry is given in seconds and converted to
                        // milliseconds, falling back to the old token's value.
                        val dataAccessExpirationDate: Date = if (expiresUnixTime != null) {
                            Date(expiresUnixTime * 1000L)
                        } else {
                            token.j
                        }

                        if (graphDomain == null) {
                            graphDomain = token.k
                        }

                        val refreshedToken = com.facebook.a_2(
                            tokenString,
                            applicationId,
                            userId,
                            permissions,
                            declinedPermissions,
                            expiredPermissions,
                            source,
                            newExpiresDate,
                            lastRefresh,
                            dataAccessExpirationDate,
                            graphDomain
                        )

                        // The rebuilt token replaces the current one.
                        manager.getInstance().c(refreshedToken, true)
                    } finally {
                        refreshing.set(false)
                    }
                }
            }
            28->{
                val accessTokenAppId = target as com.facebook.appevents.b_2
                val appEvent = payload as com.facebook.appevents.e_2
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.i_2::class.java)) {
                    try {
                        val collection = com.facebook.appevents.i_2.a
                        // Events are added under the collection's lock.
                        synchronized(collection) {
                            val eventsState = collection.get(accessTokenAppId)
                            eventsState?.a(appEvent)
                        }

                        // Above 100 queued events a flush starts immediately unless the flush mode
                        // equals 2; otherwise one flush is scheduled 15 seconds out, and only if
                        // none is pending.
                        if (com.facebook.appevents.l.l() != 2 && com.facebook.appevents.i_2.a.eventCount() > 100) {
                            com.facebook.appevents.i_2.d(5)
                        } else if (com.facebook.appevents.i_2.c == null) {
                            com.facebook.appevents.i_2.c = com.facebook.appevents.i_2.b.schedule(
                                com.facebook.appevents.i_2.d,
                                15L,
                                TimeUnit.SECONDS
                            )
                        }
                    } catch (th:Throwable) {
                        CrashShieldHandler.handleThrowable(th, com.facebook.appevents.i_2::class.java)
                    }
                }
            }
            else -> {
                val accessTokenAppId = target as com.facebook.appevents.AccessTokenAppIdPair
                val eventsState = payload as com.facebook.appevents.SessionEventsState

                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.AppEventQueue::class.java)) {
                    try {
                        com.facebook.appevents.AppEventStore.persistEvents(
                            accessTokenAppId, eventsState
                        )
                    } catch (th:Throwable) {
                        CrashShieldHandler.handleThrowable(th, com.facebook.appevents.AppEventQueue::class.java)
                    }
                }
            }
        }
    }
}
