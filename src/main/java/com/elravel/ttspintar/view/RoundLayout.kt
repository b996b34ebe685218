/*
 * Clips its children to a rounded rectangle whose four corner radii come from layout attributes.
 * Each draw renders the background and children into a fresh offscreen bitmap, erases the corners
 * by drawing an alpha mask with a clearing paint, then copies the result onto the real canvas. The
 * mask is cached in maskBitmap and rebuilt only when the size changes, so the radii are read only
 * at those rebuilds.
 */
package com.elravel.ttspintar.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

import com.elravel.ttspintar.R

class RoundLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var clearPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private var maskBitmap: Bitmap? = null

    private var defaultRadius: Int = 0
    private var topLeftRadius: Int = 0
    private var topRightRadius: Int = 0
    private var bottomLeftRadius: Int = 0
    private var bottomRightRadius: Int = 0

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.RoundLayout
        )

        // android:radius is the shared radius; -1 marks it as absent so each corner falls back to
        // it and then to 0.
        defaultRadius = a.getDimensionPixelSize(R.styleable.RoundLayout_android_radius, -1)
        // A corner attribute given on its own wins over the shared radius for that corner alone.
        topLeftRadius = a.getDimensionPixelSize(R.styleable.RoundLayout_topLeftRadius, defaultRadius)
        topRightRadius = a.getDimensionPixelSize(R.styleable.RoundLayout_topRightRadius, defaultRadius)
        bottomLeftRadius = a.getDimensionPixelSize(
            R.styleable.RoundLayout_bottomLeftRadius,
            defaultRadius
        )
        bottomRightRadius = a.getDimensionPixelSize(
            R.styleable.RoundLayout_bottomRightRadius,
            defaultRadius
        )

        a.recycle()

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        clearPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // With CLEAR, every destination pixel the mask covers is erased, whatever color it had.
        clearPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        // A ViewGroup skips its own drawing by default; clearing that flag keeps this draw
        // override in the rendering path.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        // Children are drawn offscreen first, then the corners are erased with the mask
        val offscreenBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val offscreenCanvas = Canvas(offscreenBitmap)

        super.draw(offscreenCanvas)

        // The mask is built at the first draw and again whenever the width or height has changed.
        if (maskBitmap?.width != width || maskBitmap?.height != height) {

            val w = width
            val h = height

            val rect = RectF(0f, 0f, w.toFloat(), h.toFloat())

            val maskedPath = Path()
            // Radii still at -1 are clamped to 0, a square corner, and stored back so later
            // rebuilds see 0.
            if (topLeftRadius <= -1) topLeftRadius = 0
            if (topRightRadius <= -1) topRightRadius = 0
            if (bottomLeftRadius <= -1) bottomLeftRadius = 0
            if (bottomRightRadius <= -1) bottomRightRadius = 0
            // The path runs clockwise, and each corner is a quadratic curve whose control point is
            // the rectangle's corner; for example, width 100 and a top-right radius of 10 give a
            // line to (90,0), then a curve to (100,10).
            maskedPath.moveTo(rect.left + topLeftRadius, rect.top)
            maskedPath.lineTo(rect.right - topRightRadius, rect.top)
            maskedPath.quadTo(rect.right, rect.top, rect.right, rect.top + topRightRadius)
            maskedPath.lineTo(rect.right, rect.bottom - bottomRightRadius)
            maskedPath.quadTo(
                rect.right,
                rect.bottom,
                rect.right - bottomRightRadius,
                rect.bottom
            )
            maskedPath.lineTo(rect.left + bottomLeftRadius, rect.bottom)
            maskedPath.quadTo(
                rect.left,
                rect.bottom,
                rect.left,
                rect.bottom - bottomLeftRadius
            )
            maskedPath.lineTo(rect.left, rect.top + topLeftRadius)
            maskedPath.quadTo(
                rect.left,
                rect.top,
                rect.left + topLeftRadius,
                rect.top
            )

            // The mask stays opaque only outside the rounded path
            val maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8)
            val maskCanvas = Canvas(maskBitmap)

            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.WHITE

            maskCanvas.drawRect(
                0f, 0f, w.toFloat(),
                h.toFloat(), paint
            )
            // Clearing the path's inside leaves the mask opaque only in the four corner areas.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            maskCanvas.drawPath(maskedPath, paint)

            this.maskBitmap = maskBitmap
        }

        // Erases the offscreen pixels under the mask's opaque corners, keeping the rounded inside.
        offscreenCanvas.drawBitmap(maskBitmap!!, 0f, 0f, clearPaint)
        // The field paint applies here, since the local one exists only inside the rebuild block;
        // its default mode blends the rounded image over what lies beneath.
        canvas.drawBitmap(offscreenBitmap, 0f, 0f, paint)
    }
}
