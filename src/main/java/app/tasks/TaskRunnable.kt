/*
 * Runs one of four actions chosen by an integer opcode, casting target and payload to the types
 * that action needs: finishing a scheduler job, logging an app event, delivering a loaded font, or
 * starting a drag and placing a removal view near the screen bottom. A mismatched type throws
 * ClassCastException, and any other opcode does nothing.
 */
package app.tasks

import android.app.job.JobParameters
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.chathead.ChatHeadTouchListener
import androidx.core.content.res.ResourcesCompat
import com.facebook.appevents.codeless.CodelessLoggingEventListener

/** Runs one of several small tasks, chosen by [opcode], on [target] and [payload]. */
class TaskRunnable (val opcode:Int,val target:Any?,val payload:Any?) : Runnable {

    override fun run() {
        when (opcode) {
            5 -> {
                val service:JobInfoSchedulerService = target as JobInfoSchedulerService
                val params:JobParameters? = payload as JobParameters?

                service.jobFinished(params, false)
            }
            8 -> {
                val eventName:String = target as String
                val parameters:Bundle = payload as Bundle
                // The event is logged only when the crash shield does not flag this listener
                // class, and any throwable raised while logging goes to the shield instead of
                // propagating.
                if (!CrashShieldHandler.isObjectCrashing(CodelessLoggingEventListener::class.java)) {
                    try {
                        val e:com.facebook.appevents.InternalAppEventsLogger = com.facebook.appevents.InternalAppEventsLogger(com.facebook.FacebookSdk.getApplicationContext(), null)
                        e.logEvent(eventName, parameters)
                    } catch (th2:Throwable) {
                        CrashShieldHandler.handleThrowable(th2, CodelessLoggingEventListener::class.java)
                    }
                }
            }
            13 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            }
            15->{
                (target as ChatHeadTouchListener).isDragging=true

                (payload as ChatHeadService)
                    .removeViewLayout?.setVisibility(View.VISIBLE)

                // The !! and the cast throw if the removal view is null or its params are not
                // WindowManager.LayoutParams.
                var params =
                    payload.removeViewLayout!!.layoutParams as WindowManager.LayoutParams
                val size = payload.screenSize
                // Centres the zone horizontally, e.g. a 1080 px wide screen and a 120 px view give
                // x = 480.
                params.x = (size.x - payload.removeViewLayout!!.getWidth()) / 2
                // Sets y so the view sits bottomOffset() above the bottom edge, e.g. height 1920,
                // view 120 and offset 100 give y = 1700.
                params.y = size.y - (payload.removeViewLayout!!.getHeight() + payload.bottomOffset())
                // The params are changed in place either way, but they are applied only once the
                // view has a window token, meaning it is attached to a window.
                if ((payload.removeViewLayout != null) && (payload.removeViewLayout!!.getWindowToken() != null)) {
                    payload.windowManager?.updateViewLayout(payload.removeViewLayout, params)
                }
            }
        }
    }
}
