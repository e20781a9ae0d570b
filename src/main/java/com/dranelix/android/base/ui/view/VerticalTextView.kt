/*
 * Unless set horizontal, measures the text with width and height swapped, reports the result
 * transposed and draws its layout rotated -90 degrees, so it reads upward.
 * setHorizontalOrientation restores ordinary TextView behaviour and relayouts only on a change.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A label that reads bottom to top (turned a quarter anticlockwise), or normally once set
 * horizontal.
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var horizontal = false

    fun setHorizontalOrientation(horizontal: Boolean) {
        if (this.horizontal != horizontal) {
            this.horizontal = horizontal
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (horizontal) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Swapped specs let the text line run along the view's height; the measured size is
            // then transposed back.
            super.onMeasure(heightMeasureSpec, widthMeasureSpec)
            setMeasuredDimension(measuredHeight, measuredWidth)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (horizontal) {
            super.onDraw(canvas)
            return
        }
        paint.color = currentTextColor
        paint.drawableState = drawableState
        canvas.save()
        // Moving the origin to the bottom before rotating makes the rotated x axis run up the
        // view.
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout?.draw(canvas)
        canvas.restore()
    }
}
