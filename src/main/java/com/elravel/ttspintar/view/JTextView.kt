/*
 * Text view that draws outlined text. onDraw runs the normal text drawing twice: first as a stroke
 * in outlineColor, by writing that color into TextView's private mCurTextColor through reflection,
 * then as a fill in the real color. outlineWidth sets the paint stroke width to 2w + 1. The
 * setTextColor override keeps the saved fill color up to date. The typeface comes from the
 * FontAsset attribute.
 */
package com.elravel.ttspintar.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.elravel.ttspintar.R
import java.lang.reflect.Field

open class JTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * Example: an outlineWidth of 2 gives a 5 px stroke. The stroke width stays on the paint, but
     * the fill pass does not use it.
     */
    var outlineWidth : Int = 0
        set(value) {
            field = value
            setOutlineStrokeWidth(value.toFloat())
            invalidate()
        }

    private var textColor: Int
    /**
     * The default 0 is fully transparent, so the stroke pass is invisible until a color is set.
     */
    private var outlineColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private var textColorField: Field? = null

    init {

        // setAccessible lets setColorField write this private field during onDraw.
        textColorField = TextView::class.java.getDeclaredField("mCurTextColor")
        textColorField?.isAccessible = true


        // Kept apart from the field so the fill color can be restored after the outline pass;
        // onDraw takes it from the current state's color.
        textColor = getTextColors().defaultColor

        val array = context.obtainStyledAttributes(attrs, R.styleable.JTextView)

        outlineColor = array.getColor(R.styleable.JTextView_outlineColor, 0)
        outlineWidth = array.getDimensionPixelSize(R.styleable.JTextView_outlineWidth, 0)

        array.recycle()

        val tarray = context.obtainStyledAttributes(attrs, R.styleable.FontAsset)

        setTypeFaceFromAsset(tarray.getString(R.styleable.FontAsset_fontAsset))

        tarray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        // Stroke pass in the outline color first, then the normal fill pass.
        if (textColorField != null) {
            textColor = currentTextColor
            setColorField(outlineColor)
            paint.style = Paint.Style.STROKE
            super.onDraw(canvas)
            setColorField(textColor)
            paint.style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }

    /**
     * Access errors are only printed, and the color stays as it was.
     */
    private fun setColorField(color: Int) {
        try {
            textColorField?.setInt(this, color)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun setOutlineStrokeWidth(width: Float) {
        // The stroke is centered on the glyph edge, so width + 0.5 px of it falls outside the
        // fill.
        paint.setStrokeWidth(2 * width + 1)
    }

    private fun setTypeFaceFromAsset(typeFaceFileName: String?) {
        if (typeFaceFileName == null || typeFaceFileName.isEmpty()) return
        // A missing or bad asset is ignored, and the default typeface stays.
        try {
            paint.typeface =
                Typeface.createFromAsset(context.assets, "font/$typeFaceFileName.ttf")
        } catch (ignored: RuntimeException) {
        }

    }

    /**
     * onDraw overwrites textColor from currentTextColor anyway, so this mainly keeps the field in
     * step between draws.
     */
    override fun setTextColor(color: Int) {
        textColor = color
        super.setTextColor(color)
    }
}
