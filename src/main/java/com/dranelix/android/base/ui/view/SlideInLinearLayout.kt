/*
 * Gives a LinearLayout container the same fade-out and slide-in-with-fade entrance, with durations
 * the caller can set. The direction comes from the SlideInLinearLayout styleable and defaults to
 * "down".
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import com.dranelix.android.base.R

class SlideInLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    private val directionDownAttribute = "down"
    private var direction = directionDownAttribute

    init {
        val attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SlideInLinearLayout,
                0, 0
        )

        try {
            direction = attributes.getString(R.styleable.SlideInLinearLayout_direction) ?: directionDownAttribute
        } finally {
            attributes.recycle()
        }
    }

    /**
     * The default fade of 30 ms is short enough to read as an almost immediate hide.
     */
    fun fadeOut(duration: Long = 30)
    {
        val anim = AlphaAnimation(1.0f, 0.0f)
        anim.duration = duration
        anim.fillAfter = true
        startAnimation(anim)
    }

    /**
     * With the defaults the movement runs 550 ms against a 500 ms fade, so the layout is fully
     * opaque 50 ms before it stops moving.
     */
    fun slideIn(translateDuration: Long = 550, alphaDuration: Long = 500) {
        val animSet = AnimationSet(true)
        animSet.fillAfter = true
        lateinit var translate: TranslateAnimation
        // Only "down" drops the layout in from 60 px above, and every other value raises it from
        // 60 px below.
        if (direction == directionDownAttribute) {
            translate = TranslateAnimation(0.0f, 0.0f, -60.0f, 0.0f)
        } else {
            translate = TranslateAnimation(0.0f,0.0f, 60.0f, 0.0f)
        }
        translate.duration = translateDuration

        val fade = AlphaAnimation(0.0f, 1.0f)
        fade.duration = alphaDuration


        animSet.addAnimation(translate)
        animSet.addAnimation(fade)

        startAnimation(animSet)
    }
}
