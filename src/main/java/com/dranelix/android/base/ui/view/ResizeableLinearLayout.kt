/*
 * Animates the layout's weightSum between two values, so weighted children grow or shrink, and
 * relayouts on each frame. The constructor reads a direction attribute from the
 * SlideInLinearLayout styleable and falls back to "down" when it is absent.
 */
package com.dranelix.android.base.ui.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.dranelix.android.base.R

class ResizeableLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    private val directionDownAttribute = "down"
    private val weightSumAttribute = "weightSum"
    private val defaultDuration: Long = 200
    private var direction = directionDownAttribute

    init {
        val attributes = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SlideInLinearLayout,
                0, 0 )

        try {
            direction = attributes.getString(R.styleable.SlideInLinearLayout_direction) ?: directionDownAttribute
        } finally {
            // Recycling in finally returns the TypedArray to the pool even if reading the
            // attribute throws.
            attributes.recycle()
        }
    }

    fun scaleDown(start: Float, finish: Float){
        // ObjectAnimator drives weightSum by name through LinearLayout's setter. Weighted children
        // get space in proportion to weight divided by weightSum, so going from 1 to 2 halves a
        // weight-1 child's share.
        with(ObjectAnimator.ofFloat(this, weightSumAttribute, start, finish)) {
            duration = defaultDuration
            // Setting weightSum alone does not schedule a layout pass, so every animation frame
            // requests one.
            addUpdateListener {
                requestLayout()
            }
            start()
        }
    }
    /**
     * Same animation as scaleDown, which way the size moves depends only on the start and finish
     * values.
     */
    fun scaleUp(start: Float, finish: Float){
        with(ObjectAnimator.ofFloat(this, weightSumAttribute, start, finish)) {
            duration = defaultDuration
            addUpdateListener {
                requestLayout()
            }
            start()
        }
    }
}
