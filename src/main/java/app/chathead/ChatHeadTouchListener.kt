/*
 * Handles dragging, flinging and removal of the chat head window. On press it records where the
 * finger and window started, opens a velocity tracker and posts a task delayed by 600 ms. Each
 * move places the window at its start plus the finger offset. While isDragging is set, a move also
 * checks a bottom-centre remove zone, enlarges the remove icon and pulls the head onto it. On
 * release it clamps y and then flings with the service scroller or snaps to an edge. The start
 * coordinates, tracker and pending task live on the service and are shared with it.
 */
package app.chathead

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.WindowManager
import app.tasks.TaskRunnable
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService
import prefs.AppPreferences
import runnables.FlingTask

// Touch Listener
class ChatHeadTouchListener(val service: ChatHeadService) : View.OnTouchListener {

    val handler = Handler(Looper.getMainLooper())
    var initialWidth = 0
    var initialHeight = 0
    var isDragging = false
    /**
     * When true, moves stop following the finger, and releasing turns the widget off and stops the
     * service.
     */
    var isInRemoveZone = false
    /**
     * Keeps the vibration to one per entry into the remove zone.
     */
    var hasVibrated = false
    /**
     * Posted on press and removed on release or cancel, so it only runs if a press lasts 600 ms.
     */
    val removeRunnable = TaskRunnable(15 , this , service)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val view = service.chatHeadView
        val params = view!!.layoutParams as WindowManager.LayoutParams
        // Raw coordinates are screen-relative, so they stay stable while the window under the
        // finger moves.
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        val wm = service.windowManager

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A fresh tracker per gesture; release and cancel recycle it and null the field.
                service.velocityTracker = VelocityTracker.obtain()
                service.velocityTracker?.addMovement(event)

                    handler.postDelayed(removeRunnable, 600L)
                // The icon's size is captured before any enlargement, so release and leaving the
                // zone can restore it.
                initialWidth = service.removeIcon!!.layoutParams.width
                initialHeight = service.removeIcon!!.layoutParams.height
                service.initialTouchX = rawX
                service.initialTouchY = rawY
                // Moves use start plus delta: a window at x 200 touched at raw x 500 goes to x 260
                // when the finger reaches 560.
                service.initialWindowX = params.x
                service.initialWindowY = params.y
                return true
            }


            MotionEvent.ACTION_UP -> {
                isDragging = false
                service.removeViewLayout?.visibility = View.GONE
                service.removeIcon?.layoutParams?.height = initialHeight
                service.removeIcon?.layoutParams?.width = initialWidth
                handler.removeCallbacks(removeRunnable)

                // Releasing inside the remove zone turns the widget off and stops the service. The
                // code below still runs afterwards.
                if (isInRemoveZone) {
                    AppPreferences.instance?.putBoolean("floating_widget_enabled", false)
                    service.stopSelf()
                    isInRemoveZone = false
                }

                val xDiff = rawX - service.initialTouchX
                val yDiff = rawY - service.initialTouchY
                val isClick =
                    Math.abs(xDiff) < 5 && Math.abs(yDiff) < 5
                if (isClick) {
                    System.currentTimeMillis()
                }


                // Keeps the head on screen vertically. For screen height 2000, head height 150 and
                // snap margin 50, a y of 1900 gives 2100 > 2000, so y becomes 1800. A negative y
                // becomes 0.
                var finalYPos = service.initialWindowY + yDiff
                val snapMargin = service.getSnapMarginPx()

                if (finalYPos < 0) {
                    finalYPos = 0
                } else if (finalYPos + service.chatHeadView!!.height + snapMargin > service.screenSize!!.y) {
                    finalYPos = service.screenSize!!.y - (service.chatHeadView!!.height + snapMargin)
                }
                params.y = finalYPos
                isInRemoveZone = false

                service.velocityTracker?.addMovement(event)
                // Units of 1000 give velocity in pixels per second.
                service.velocityTracker?.computeCurrentVelocity(1000)
                val xVelocity = service.velocityTracker?.xVelocity ?: 0f
                val yVelocity = service.velocityTracker?.yVelocity ?: 0f
                service.velocityTracker?.recycle()
                service.velocityTracker = null

                // The threshold applies to the combined speed. Velocities 800 and 700 give about
                // 1063, so the gesture flings even though neither axis passes 1000.
                val velocity = Math.hypot(xVelocity.toDouble(), yVelocity.toDouble()).toFloat()
                val minFlingVelocity = 1000f

                if (velocity > minFlingVelocity) {
                    val startX = params.x
                    val startY = params.y

                    val width = service.screenSize!!.x
                    val minX = 0
                    val maxX = width - (service.chatHeadView?.width ?: 0)
                    val minY = 0
                    // Fling bounds keep the whole head inside the screen, and also keep it 50 px
                    // above the bottom.
                    val maxY = service.screenSize!!.y - (service.chatHeadView?.height ?: 0)-50


                    service.scroller?.fling(
                        startX,
                        startY,           // Start position
                        xVelocity.toInt(),
                        yVelocity.toInt(),        // Velocities
                        minX,
                        maxX,
                        minY,
                        maxY   // Boundary limits
                    )
                    // Scroller.fling only sets up a trajectory and moves nothing by itself. So a
                    // task gets the service and these params, is kept in pendingTask, and is
                    // posted to the service handler.
                    service.pendingTask = FlingTask( 8, service, params)
                    service.handler?.post(service.pendingTask!!)

                } else {
                    // A slow release snaps by the finger's release x, not by the window's
                    // position.
                    service.snapToEdge(rawX)
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                service.velocityTracker?.addMovement(event)
                val newX = service.initialWindowX + rawX - service.initialTouchX
                val newY = service.initialWindowY + rawY - service.initialTouchY

                // Remove-zone handling only while dragging
                if (isDragging){
                    val centerScreenX = service.screenSize!!.x / 2
                    val reactionRadiusX = (initialWidth * service.removeZoneWidthScale).toInt()

                    // The remove region is centred horizontally and extends up from the bottom
                    // edge. Its half-width and height scale the icon's initial size by
                    // removeZoneWidthScale and removeZoneHeightScale.
                    val centerScreenY = service.screenSize!!.y
                    val reactionRadiusY = (initialHeight * service.removeZoneHeightScale).toInt()

                    // For example, a 1080-wide screen with radiusX 150 accepts x from 390 to 690.
                    // Any y at or below screen height minus radiusY also counts.
                    val isInRemoveRegion =
                        rawX >= centerScreenX - reactionRadiusX && rawX <= centerScreenX + reactionRadiusX &&
                                rawY >= centerScreenY - reactionRadiusY

                    if (isInRemoveRegion) {
                        // Compute centered NEW position
                        val xCordForRemoveView = ((service.screenSize!!.x - (initialHeight * 1.5)) / 2).toInt()
                        val yCordForRemoveView = (service.screenSize!!.y - ((initialWidth * 1.5) + service.getSnapMarginPx())).toInt()
                        Log.i(service.TAG, "onTouch: XCord $rawX xCordRemove $xCordForRemoveView yCord $rawY YCordRemove $yCordForRemoveView")

                        // Resize remove_icon if needed
                        if (service.removeIcon?.layoutParams?.height == initialHeight) {
                            service.removeIcon?.layoutParams?.height = (initialHeight * 1.5).toInt()
                            service.removeIcon?.layoutParams?.width = (initialWidth * 1.5).toInt()

                            // Move the remove view to the centered position
                            val removeContainer = service.removeViewLayout!!
                            val removeParams = removeContainer.layoutParams as WindowManager.LayoutParams
                            removeParams.x = xCordForRemoveView
                            removeParams.y = yCordForRemoveView
                            service.windowManager?.updateViewLayout(removeContainer, removeParams)
                        }

                        // Offsetting by half the size difference centres the head over the remove
                        // container. A 225-wide container and a 150-wide head add 37 to x.
                        val animationXValue = xCordForRemoveView + Math.abs(service.removeViewLayout!!.width - service.chatHeadView!!.width) / 2
                        val animationYValue = yCordForRemoveView + Math.abs(service.removeViewLayout!!.height - service.chatHeadView!!.height) / 2
                        val animationParams = service.chatHeadView!!.layoutParams as WindowManager.LayoutParams

                        // This runs on every move event inside the zone, each time from the head's
                        // current position to the same target.
                        service.windowManager?.let { ChatHeadService.animateMove(animationParams.x , animationParams.y , animationXValue , animationYValue, animationParams , it , service.chatHeadView , service)}

                        if (!hasVibrated) {
                            service.vibrator?.vibrate(50)
                        }
                        hasVibrated = true
                        isInRemoveZone = true
                    } else {
                        hasVibrated = false
                        service.removeIcon?.layoutParams?.height = initialHeight
                        service.removeIcon?.layoutParams?.width = initialWidth
                        // Reset remove_icon position
                        val removeContainer = service.removeViewLayout!!
                        val removeParams = removeContainer.layoutParams as WindowManager.LayoutParams
                        // Leaving the zone recentres the container at the bottom from its measured
                        // size and lifts it by the snap margin.
                        removeParams.x = (service.screenSize!!.x - removeContainer.width) / 2
                        removeParams.y = service.screenSize!!.y - (removeContainer.height + service.getSnapMarginPx())
                        service.windowManager?.updateViewLayout(removeContainer, removeParams)

                        // The head stopped following the finger while it was in the zone, so it
                        // animates back to where the finger now is.
                        if (isInRemoveZone) {
                            // Move back to dragged position if it was in remove area
                            val animationParams = service.chatHeadView!!.layoutParams as WindowManager.LayoutParams
                            service.windowManager?.let {
                                ChatHeadService.animateMove(
                                    animationParams.x,
                                    animationParams.y,
                                    newX,
                                    newY,
                                    animationParams,
                                    it,
                                    service.chatHeadView,
                                    service
                                )
                            }
                        }
                        isInRemoveZone = false
                    }
                }

                // Move the head only if not in remove zone
                if (!isInRemoveZone) {
                    params.x = newX
                    params.y = newY
                    wm?.updateViewLayout(view, params)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // A gesture that the system cancels has no release: the long-press task is
                // dropped and the tracker recycled here.
                handler.removeCallbacks(removeRunnable)
                service.velocityTracker?.recycle()
                service.velocityTracker = null
            }
        }

        return true
    }

}
