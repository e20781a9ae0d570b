/*
 * Shows a looping animated dots drawable in an image view. The drawable is set once at
 * construction. Attaching registers a callback that restarts the drawable whenever it ends, and
 * detaching clears that callback. Visibility changes start or stop the drawable, so the loop runs
 * only while the view is attached and visible.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.dranelix.android.base.R

class ProgressDotsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animatedVectorDrawableCompat: AnimatedVectorDrawableCompat? = null

    private val loopCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            // The restart is posted rather than run inside the callback, and it is skipped when
            // the view is not shown, so a run that ends while hidden does not start again.
            post { if (isShown) animatedVectorDrawableCompat?.start() }
        }
    }

    init {
        setImageDrawable(AnimatedVectorDrawableCompat.create(context, R.drawable.pdp_loading_dots))
        // Stays null when creation yields no compat drawable, and then every start, stop and
        // callback call below does nothing.
        animatedVectorDrawableCompat = drawable as? AnimatedVectorDrawableCompat
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restart the animation each time it ends so the dots keep looping
        animatedVectorDrawableCompat?.registerAnimationCallback(loopCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The loop callback is registered again when the view is reattached.
        animatedVectorDrawableCompat?.clearAnimationCallbacks()
    }

    /**
     * The visibility passed in belongs to changedView, which may be an ancestor rather than this
     * view.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == View.VISIBLE) {
            animatedVectorDrawableCompat?.start()
        } else {
            animatedVectorDrawableCompat?.stop()
        }
    }

}
