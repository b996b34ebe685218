/*
 * Image button that draws a badge string in its top-right corner, an optional lock overlay, and a
 * press-scale animation. init sets up the badge paint from the TextAppearance named by
 * badgeAppearance, which gives the color, size, caps flag and typeface. A fontAsset then overrides
 * that typeface. Every public property setter calls invalidate, so onDraw redraws with the new
 * value.
 */
package com.elravel.ttspintar.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageButton
import app.cache.model.ShapeBase
import com.elravel.ttspintar.R
import java.util.Locale

class JImageButton(context: Context, attrs: AttributeSet) : AppCompatImageButton(context, attrs) {

    /**
     * Paint used only for the badge text. super.onDraw draws the image.
     */
    private val textPaint: TextPaint
    /**
     * Pixels per dp, used for the badge offsets in onDraw.
     */
    private val density: Float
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
    var allCaps = false
        set(value) {
            field = value
            invalidate()
        }
    var badgeText = ""
        set(value) {
            field = value
            invalidate()
        }

    private val textBounds = Rect()
    private val bounds = Rect()

    init {
        density = context.resources.displayMetrics.density
        textPaint = TextPaint(0).apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            density = this@JImageButton.density
        }

        val array = context.obtainStyledAttributes(attrs, R.styleable.JImageButton)
        val appearanceId = array.getResourceId(R.styleable.JImageButton_badgeAppearance, -1)
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.density = context.resources.displayMetrics.density

        val tarray = context.obtainStyledAttributes(appearanceId, androidx.appcompat.R.styleable.TextAppearance)

        // Index 14 of the TextAppearance styleable is read as all caps.
        allCaps = tarray.getBoolean(14, allCaps)
        textPaint.color = tarray.getColor(androidx.appcompat.R.styleable.TextAppearance_android_textColor, Color.BLACK)
        // The default of 15 is in pixels, not sp.
        textPaint.textSize = tarray.getDimensionPixelSize(
            androidx.appcompat.R.styleable.TextAppearance_android_textSize,
            15
        )
            .toFloat()

        val styleIndex = tarray.getInt(androidx.appcompat.R.styleable.TextAppearance_android_textStyle, -1)
        val typefaceIndex = tarray.getInt(androidx.appcompat.R.styleable.TextAppearance_android_typeface, -1)
        val familyName = tarray.getString(androidx.appcompat.R.styleable.TextAppearance_android_fontFamily)
        // When a family is given and produces a typeface, that typeface is used, and the typeface
        // and textStyle values get no fake bold or skew.
        var tf: Typeface? = if (familyName != null) Typeface.create(
            familyName,
            styleIndex
        ) else null
        when {
            familyName != null && tf != null -> textPaint.typeface = tf
            else -> {
                // Only the typeface values 1 to 3 map to a built-in family. Any other value falls
                // back to the default.
                tf = when (typefaceIndex) {
                    1 -> Typeface.SANS_SERIF
                    2 -> Typeface.SERIF
                    3 -> Typeface.MONOSPACE
                    else -> null
                }
                when {
                    styleIndex > 0 -> {
                        // Styles the font cannot supply are faked with the Typeface bits 1 (bold)
                        // and 2 (italic). Example: style 3 on a font whose style is 1 gives fake =
                        // 3 and not 1 = 2, so the text is skewed but gets no fake bold.
                        tf = if (tf == null) Typeface.defaultFromStyle(styleIndex) else Typeface.create(
                            tf,
                            styleIndex
                        )
                        setTypeface(tf)
                        val fake: Int = styleIndex and (tf?.style ?: 0).inv()
                        textPaint.isFakeBoldText = fake and 1 != 0
                        textPaint.textSkewX = if (fake and 2 != 0) -0.25f else 0.0f
                    }
                    else -> {
                        textPaint.isFakeBoldText = false
                        textPaint.textSkewX = 0f
                        setTypeface(tf)
                    }
                }
            }
        }
        tarray.recycle()

        // Read after the appearance, so the fontAsset on the next line wins over the appearance
        // typeface.
        badgeText = array.getString(R.styleable.JImageButton_badgeText) ?: ""
        setTypeFaceFromAsset(array.getString(R.styleable.JImageButton_fontAsset))
        array.recycle()
    }

    /**
     * The paint is only written when the typeface actually changes.
     */
    private fun setTypeface(tf: Typeface?) {
        if (textPaint.typeface != tf) textPaint.typeface = tf
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = if (allCaps) badgeText.uppercase(Locale.getDefault()) else badgeText
        textPaint.getTextBounds(
            text,
            0,
            text.length,
            textBounds
        )
        // Example: width 100, paddingRight 8, text width 20 and density 2 give 100 - 8 - 20 - 4 =
        // 68.
        val xPos =
            width - paddingRight - textBounds.width() - 2f * density
        // The baseline sits at the top padding plus the text height plus 1dp. Example: 8 + 14 + 2
        // = 24 at density 2.
        val yPos = paddingTop + textBounds.height() + 1f * density
        canvas.drawText(text, xPos, yPos, textPaint)

        // The lock is drawn last, so it covers both the image and the badge.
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
                animate().scaleX(0.9f).scaleY(0.9f).duration = 200
                animate().start()
            }
            MotionEvent.ACTION_UP -> {
                animate().scaleX(1f).scaleY(1f).duration = 200
                animate().start()
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancelling first stops a running shrink before the scale goes back to 1. UP does
                // not cancel.
                animate().cancel()
                animate().scaleX(1f).scaleY(1f).duration = 200
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The asset typeface goes to the badge paint only.
     */
    private fun setTypeFaceFromAsset(typeFaceFileName: String?) {
        if (typeFaceFileName == null || typeFaceFileName.isEmpty()) return
        textPaint.typeface = Typeface.createFromAsset(context.assets, "font/$typeFaceFileName.ttf")
    }
}
