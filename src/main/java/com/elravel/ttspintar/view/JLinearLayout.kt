/*
 * LinearLayout that shrinks to 90% over 200 ms on touch down and goes back to full size on up or
 * cancel. As a ViewGroup it only gets the touches its children do not consume. It passes each
 * event on to the normal handling and returns that result.
 */
package com.elravel.ttspintar.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class JLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                this.animate().scaleX(0.9f).scaleY(0.9f).duration = 200
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.animate().cancel()
                this.animate().scaleX(1f).scaleY(1f).duration = 200
            }
        }
        return super.onTouchEvent(event)
    }

}
