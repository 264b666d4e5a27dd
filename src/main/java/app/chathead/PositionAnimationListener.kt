/*
 * Moves an overlay window between two points as an animator runs. The animated Float value is read
 * as a fraction, and x and y are interpolated linearly from start to end. A null or detached view
 * skips the frame. A failed layout update is logged instead of thrown.
 */
package app.chathead

import android.animation.ValueAnimator
import android.util.Log
import android.view.WindowManager
import android.widget.RelativeLayout
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService

class PositionAnimationListener(val startX : Int, val endX : Int, val startY : Int, val endY : Int, val params : WindowManager.LayoutParams , val windowManager: WindowManager, val view: RelativeLayout?, val service : ChatHeadService) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val v = view ?: return
        if (v.isAttachedToWindow) {
            val animatedFraction = animator.animatedValue as Float
            // For startX 100, endX 300 and fraction 0.25, x becomes 150. toInt truncates toward
            // zero.
            params.x = (startX + (endX - startX) * animatedFraction).toInt()
            params.y = (startY + (endY - startY) * animatedFraction).toInt()
            try {
                windowManager.updateViewLayout(v, params)
            } catch (e: Exception) {
                Log.e(service.TAG, "Failed to update view layout during animation: ${e.message}", e)
            }
        }
    }

}
