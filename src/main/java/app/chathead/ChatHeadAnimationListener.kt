/*
 * Runs per frame of a value animator and picks its work by type. Type 0 reads target as the
 * service and payload as the chat head's window params, and moves the head to the animated Int x.
 * Every other type reads target as a view-holder wrapper and redraws the parent of its chat
 * binding root.
 */
package app.chathead

import android.animation.ValueAnimator
import android.view.View
import android.view.WindowManager
import bindings.ChatBinding
import com.pn.batteryalarm.services.floatingwidget.ChatHeadService
import holders.ViewHolderWrapper

class ChatHeadAnimationListener(val type : Int, val target : Any, val payload : Any) :  ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when(type){
            // Slides the chat head horizontally
            0 -> {
                val service = target as ChatHeadService
                // A null or detached head skips the frame, so a frame that arrives after the view
                // is removed does nothing.
                val view = service.chatHeadView ?: return
                if (view.isAttachedToWindow) {
                    val x = animator.animatedValue as Int
                    val params = payload as WindowManager.LayoutParams
                    params.x = x
                    service.windowManager?.updateViewLayout(service.chatHeadView, params)

                }
            }
            // Redraws the parent of the binding's root view
            else ->
            {
                val binding = (target as ViewHolderWrapper).binding as ChatBinding
                val parent = binding.root.parent as View
                parent.invalidate()
            }
        }
    }
}
