/*
 * In portrait, sets the layout's height to its width times HEIGHT_TO_WIDTH_PROPORTION; in
 * landscape, it measures as its parent asks.
 */
package com.dranelix.android.base.zlayer.features.productdetails.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

private const val HEIGHT_TO_WIDTH_PROPORTION = 1f

class ProportionalHeightFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            // With a proportion of 1, a 1080 px width gives an exact 1080 px height.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((width * HEIGHT_TO_WIDTH_PROPORTION).toInt(), View.MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
