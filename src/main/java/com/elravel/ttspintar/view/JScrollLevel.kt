package com.elravel.ttspintar.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import app.cache.model.ScrollSnapTask

class JScrollLevel(
    context: Context?,
    attrs: AttributeSet
) : HorizontalScrollView(context, attrs) {

    var displayWidthGroup = 0
    var lastScrollX = -1
    private var released = false
    var needsSnap = false
    var animating = false
    var targetScrollX = 0
    private var snapRunnable = ScrollSnapTask(this)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only the lifting touch marks a release; the next scroll change then schedules the snap.
        released = ev.action == MotionEvent.ACTION_UP
        return super.onTouchEvent(ev)
    }

    fun scrollToNextGroup() {
        if (animating) return
        targetScrollX = scrollX + displayWidthGroup
        // Clamps to the last full group so the view never scrolls past its content.
        if (targetScrollX > computeHorizontalScrollRange() - displayWidthGroup) {
            targetScrollX = computeHorizontalScrollRange() - displayWidthGroup
        }
        if (targetScrollX != scrollX) {
            animating = true
            smoothScrollTo(targetScrollX, scrollY)
        }
    }

    override fun onScrollChanged(
        x: Int,
        y: Int,
        oldX: Int,
        oldY: Int
    ) {
        super.onScrollChanged(x, y, oldX, oldY)
        lastScrollX = scrollX
        // The scroll counts as finished once it reaches the target, and the next group scroll is
        // allowed.
        if (animating && targetScrollX == scrollX) animating = false
        if (released || needsSnap) {
            // The snap runs 100 ms later and both flags clear, so one release schedules one snap.
            postDelayed(snapRunnable, 100)
            released = false
            needsSnap = false
        }
    }

}
