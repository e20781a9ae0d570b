/*
 * An image view that loops one animated vector drawable, chosen by a styled attribute. init builds
 * the drawable and fails construction if it cannot. startAnimation adds an end callback that
 * restarts the drawable, and stopAnimation clears every callback before stopping so the loop ends.
 */
package com.obrario.fitanalytics.internal.ui.view.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.obrario.fitanalytics.R

internal class AnimatedImageView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attributeSet, defStyle) {

    private val animatedDrawable: AnimatedVectorDrawableCompat

    init {
        val attributes = context.obtainStyledAttributes(
            attributeSet, R.styleable.fita__AnimatedImageView, defStyle, 0)

        // A null from create becomes an IllegalArgumentException, so the field is never null.
        animatedDrawable = AnimatedVectorDrawableCompat.create(context,
                attributes.getResourceId(R.styleable.fita__AnimatedImageView_fita__drawable, 0))
            ?: throw IllegalArgumentException("Unable to create animated drawable.")

        attributes.recycle()

        setImageDrawable(animatedDrawable)
    }

    fun startAnimation() {
        // Returning while running stops repeated calls from stacking extra restart callbacks.
        if (animatedDrawable.isRunning) return
        animatedDrawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable) {
                super.onAnimationEnd(drawable)
                animatedDrawable.start()
            }
        })
        animatedDrawable.start()
    }

    fun stopAnimation() {
        // The callbacks are cleared before stop, so the end event cannot restart the drawable.
        animatedDrawable.clearAnimationCallbacks()
        animatedDrawable.stop()
    }
}
