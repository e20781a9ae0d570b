/*
 * Gives the ratio image view a quick fade-out and an entrance that slides in while fading in. The
 * direction attribute from the SlideInImageView styleable, default "down", decides whether slideIn
 * starts the image 60 pixels above or below its resting place. Both animations set fillAfter, so
 * the view keeps its final state once they end.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation

import com.dranelix.android.base.R

class SlideInImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : CustomRatioImageView(context, attrs, defStyle)
{
    private val directionDownAttribute = "down"
    private var direction = directionDownAttribute

    init {
        val attributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SlideInImageView,
                0, 0 )

        try {
            direction = attributes.getString(R.styleable.SlideInImageView_direction) ?: directionDownAttribute
        } finally {
            attributes.recycle()
        }

        val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.SlideInImageView,
                0, 0
        )

        try {
            direction = array.getString(R.styleable.SlideInImageView_direction) ?: directionDownAttribute
        } finally {
            array.recycle()
        }
    }

    fun fadeOut(duration: Long = 50)
    {
        val anim = AlphaAnimation(1.0f, 0.0f)
        anim.duration = duration
        // fillAfter leaves the image drawn at alpha 0, but view animations change no real
        // properties, so it still takes space and receives touches.
        anim.fillAfter = true
        startAnimation(anim)
    }

    fun slideIn() {
        // Passing true makes the set share one interpolator across the translate and the fade.
        val animSet = AnimationSet(true)
        animSet.fillAfter = true
        lateinit var translate: TranslateAnimation
        // Any direction other than "down", including an unknown string, starts the image 60 px
        // below and moves it up. A fromY of -60 starts it 60 px above its position.
        if (direction == directionDownAttribute) {
            translate = TranslateAnimation(0.0f, 0.0f, -60.0f, 0.0f)
        } else {
            translate = TranslateAnimation(0.0f,0.0f, 60.0f, 0.0f)
        }
        // Translate and fade both last 500 ms, so the image reaches its place just as it becomes
        // fully opaque.
        translate.duration = 500

        val fade = AlphaAnimation(0.0f, 1.0f)
        fade.duration = 500


        animSet.addAnimation(translate)
        animSet.addAnimation(fade)

        startAnimation(animSet)
    }
}
