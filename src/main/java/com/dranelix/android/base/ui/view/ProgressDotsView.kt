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

    init {
        setImageDrawable(AnimatedVectorDrawableCompat.create(context, R.drawable.pdp_loading_dots))
        // The cast yields null if the created drawable is not an AnimatedVectorDrawableCompat;
        // every later call on this field then does nothing.
        animatedVectorDrawableCompat = drawable as? AnimatedVectorDrawableCompat

        // Restart the animation each time it ends so the dots keep looping
        animatedVectorDrawableCompat?.let { avdc ->
            avdc.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                override fun onAnimationEnd(drawable: Drawable) {
                    // Posted to the view's queue, so the restart runs after the end callback has
                    // returned.
                    post { avdc.start() }
                }
            })
        }
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The loop callback is registered only in init, so after detach and reattach the animation
        // plays once without looping.
        animatedVectorDrawableCompat?.clearAnimationCallbacks()
    }

    /**
     * Visibility drives playback, so show() starts the dots and hide() stops them.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        if (visibility == View.VISIBLE) {
            animatedVectorDrawableCompat?.start()
        } else {
            animatedVectorDrawableCompat?.stop()
        }
    }

}
