package com.example.galleryview.animation

import android.content.Context
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator

/** The gallery's animation curve. */
internal object InterpolatorUtils {

    /** Fast out, slow in: the platform's standard curve for a view settling into place. */
    fun getInterpolator(context: Context): Interpolator =
        AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in)
}
