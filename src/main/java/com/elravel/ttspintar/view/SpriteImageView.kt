package com.elravel.ttspintar.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.elravel.ttspintar.R
import app.cache.model.Sprite

import java.util.ArrayList

class SpriteImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs) {

    private var sprite = Sprite()
    val animator = ValueAnimator()
    var ready = false

    private var spriteAsset: String? = null
    private var autoStart = false

    init {
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.SpriteImageView
        )
        spriteAsset = a.getString(R.styleable.SpriteImageView_sprite)
        autoStart = a.getBoolean(R.styleable.SpriteImageView_autoStart, false)
        a.recycle()
        prepare()
    }

    fun prepare() {
        ready = false
        if (spriteAsset != null) {
            sprite.load(context.assets, spriteAsset!!)
        }
        // With no bitmaps the view stays not ready and start does nothing.
        if (!sprite.bitmaps.isEmpty()) {
            setImageBitmap(sprite.bitmaps[0])
            if (sprite.looping) {
                animator.repeatCount = ValueAnimator.INFINITE
                animator.repeatMode = ValueAnimator.RESTART
            } else animator.repeatCount = 0
            // The animated value runs over frame indices, for example 5 bitmaps give 0 through 5,
            // each frame shown for a fifth of the duration and 5 only at the end, as the last.
            animator.setIntValues(0, sprite.bitmaps.size)
            animator.duration = sprite.duration
            animator.interpolator = LinearInterpolator()
            // Each call to prepare adds another listener, so a sprite set through setSprite stacks
            // listeners on the same animator.
            animator.addUpdateListener { animation ->
                val i = animation.animatedValue as Int
                setImageBitmap(sprite.bitmaps[minOf(i, sprite.bitmaps.size - 1)])
            }
            ready = true
            if (autoStart) start()
        }
    }

    fun start() {
        if (ready) {
            // Values are reset because the frame count may have changed since prepare.
            animator.setIntValues(0, sprite.bitmaps.size)
            animator.start()
        }
    }

    fun getBitMaps(): ArrayList<Bitmap> {
        return sprite.bitmaps
    }

    fun setSprite(sprite: Sprite) {
        this.sprite = sprite
        // The layout's asset is not loaded into a sprite set from code.
        spriteAsset = null
        prepare()
    }

    override fun onDetachedFromWindow() {
        // A looping animation would otherwise run on, holding the view and its frames.
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
