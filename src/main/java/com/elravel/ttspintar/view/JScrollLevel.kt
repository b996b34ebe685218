/*
 * Horizontal scroll view that pages forward by displayWidthGroup and schedules a ScrollSnapTask
 * 100 ms after a scroll change once a finger lifts or needsSnap is set. scrollToNextGroup sets
 * animating, which blocks further paging until the scroll reaches targetScrollX or a new touch
 * starts. lastScrollX follows every scroll change.
 */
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
        // True only for an ACTION_UP event. The next scroll change consumes it.
        released = ev.action == MotionEvent.ACTION_UP
        // A touch stops an arrow's scroll where it is, so the next arrow tap is taken.
        if (ev.action == MotionEvent.ACTION_DOWN) animating = false
        return super.onTouchEvent(ev)
    }

    /**
     * Example: range 1000, group 300, scrollX 600 and a 300 px wide view with no padding. The
     * target 900 is clipped to 1000 - 300 = 700, which is also the largest scroll. animating is
     * set only when the view will actually move.
     */
    fun scrollToNextGroup() {
        if (animating) return
        targetScrollX = scrollX + displayWidthGroup
        if (targetScrollX > computeHorizontalScrollRange() - displayWidthGroup) {
            targetScrollX = computeHorizontalScrollRange() - displayWidthGroup
        }
        // The target also stays within what the view can scroll to, so the scroll ends on it.
        val maxScrollX = computeHorizontalScrollRange() - (width - paddingLeft - paddingRight)
        targetScrollX = targetScrollX.coerceIn(0, maxOf(0, maxScrollX))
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
        // animating clears only when the scroll lands exactly on the target.
        if (animating && targetScrollX == scrollX) animating = false
        if (released || needsSnap) {
            // Both flags are cleared after posting, so each trigger posts one snap.
            postDelayed(snapRunnable, 100)
            released = false
            needsSnap = false
        }
    }

}
