/*
 * Sizes an image view so that one side follows the other through a ratio, and paints a placeholder
 * background color when there is no usable drawable. The init block reads ratio, invert and
 * constraint from XML attributes before any measure pass. onMeasure then replaces one of the two
 * incoming specs with an EXACTLY spec and passes both to super.onMeasure.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R
import kotlin.math.roundToInt

open class CustomRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlaceholderImageView(context, attrs, defStyleAttr) {

    init {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomRatioImageView)
            // The attribute is stored as a string and parsed with toFloat; when it is missing,
            // ratio is 1f.
            ratio = styledAttributes.getString(R.styleable.CustomRatioImageView_ratio)?.toFloat() ?: 1f
            invert = styledAttributes.getBoolean(R.styleable.CustomRatioImageView_invert, false)
            constraint = styledAttributes.getInt(R.styleable.CustomRatioImageView_constraint, 0)
            styledAttributes.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        // When constraint is 0 the width is kept and the height is derived from it. For a width of
        // 300 and a ratio of 0.5, the height is 150 with invert false and 600 with invert true.
        if (constraint == 0) {
            heightSpec = if (invert) {
                // Only the size part of the parent's spec is used, and the derived side is always
                // forced to EXACTLY whatever the parent's mode was.
                MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) / ratio).roundToInt(), MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(widthMeasureSpec) * ratio).roundToInt(), MeasureSpec.EXACTLY)
            }
        } else {
            // Here invert multiplies and non-invert divides, the reverse of the width-driven
            // branch. For a height of 200 and a ratio of 0.5, the width is 400 with invert false.
            widthSpec = if (invert) {
                MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(heightMeasureSpec) * ratio).roundToInt(), MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(heightMeasureSpec) / ratio).roundToInt(), MeasureSpec.EXACTLY)
            }
        }

        super.onMeasure(widthSpec, heightSpec)

        // This runs after super.onMeasure, so the placeholder color is reapplied on every measure
        // pass while there is no drawable.
        if (drawable == null || isInvalidResource()) {
            val placeholderColor = ContextCompat.getColor(context, placeholderColor)
            updateBackgroundColor(placeholderColor)
        }
    }
}
