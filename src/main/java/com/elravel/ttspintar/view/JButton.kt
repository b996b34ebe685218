/*
 * Button that shrinks to 90% while pressed, can draw a lock shape over its whole area, and takes
 * its typeface from a font asset named by the FontAsset attribute. Setting drawableLock or lock
 * redraws the view, and onDraw draws the lock after the normal button content.
 */
package com.elravel.ttspintar.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatButton
import app.base.JsonColorSource
import app.cache.model.ShapeBase
import com.elravel.ttspintar.R

class JButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs), JsonColorSource.Callback {

    var drawableLock: ShapeBase? = null
        set(value) {
            field = value
            invalidate()
        }
    var lock = false
        set(value) {
            field = value
            invalidate()
        }

    private val bounds = Rect()

    init {
        val tarray = context.obtainStyledAttributes(attrs, R.styleable.FontAsset)
        val fontName = tarray.getString(R.styleable.FontAsset_fontAsset)
        setTypeFaceFromAsset(fontName)
        tarray.recycle()
    }

    override fun onResult(keyName: String) {

    }

    /**
     * The lock is laid out to the full view size on each draw, and bounds are emptied afterwards
     * because the Rect is reused.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (lock) {
            bounds.set(0, 0, width, height)
            drawableLock?.layout(bounds)
            drawableLock?.draw(canvas)
            bounds.setEmpty()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A ViewPropertyAnimator starts on its own, so setting the duration is enough.
                // Returning the result of super keeps the normal click handling.
                animate().scaleX(0.9f).scaleY(0.9f).duration = 200
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Cancelling first stops an unfinished shrink from running on after release.
                animate().cancel()
                animate().scaleX(1f).scaleY(1f).duration = 200
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * A name resolves to assets/font/<name>.ttf. An empty or absent name keeps the default
     * typeface, and a name with no matching file makes createFromAsset throw here.
     */
    private fun setTypeFaceFromAsset(typeFaceFileName: String?) {
        if (typeFaceFileName == null || typeFaceFileName.isEmpty()) return
        paint.typeface = Typeface.createFromAsset(context.assets, "font/$typeFaceFileName.ttf")
    }

}
