/*
 * Pushes each Int the animator produces into the grid's scaleOffset, then redraws the grid.
 */
package app.cache.model

import android.animation.ValueAnimator

class SpinnerUpdateListener(private val target: StyledGridView): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        target.scaleOffset=valueAnimator.animatedValue as Int
        target.invalidate()
    }
}
