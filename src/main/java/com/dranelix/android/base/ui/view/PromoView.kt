/*
 * Image view that derives one side from the other using a ratio for its size category, read from
 * string resources. In vertical layout it keeps the measured width and forces an exact height; in
 * horizontal layout it keeps the height and forces an exact width. The size category and
 * orientation come from XML attributes read once at construction. After measuring, it falls back
 * to a placeholder background colour when there is no usable image.
 */
package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R

class PromoView(context: Context, attrs: AttributeSet) : PlaceholderImageView(context, attrs) {

    /**
     * Should hold one of the PROMO_VIEW_SIZE constants, and any other value measures with the
     * normal ratio. It is public, so a change after inflation takes effect at the next measure
     * pass.
     */
    var promoSize: Int = 0
    private var layoutHorizontal: Boolean = false

    init {
       init(attrs)
    }

    private fun init(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PromoView)

        promoSize = typedArray.getInt(R.styleable.PromoView_promoSize, PROMO_VIEW_SIZE_NORMAL)
        layoutHorizontal = typedArray.getBoolean(R.styleable.PromoView_layoutHorizontal, false)

        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var localWidthSpec = widthMeasureSpec
        var localHeightSpec = heightMeasureSpec
        if (!layoutHorizontal) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // The ratio strings are parsed on every measure pass, and a string that is not a
            // number throws NumberFormatException.
            val scaleFactor: Float = when (promoSize) {
                PROMO_VIEW_SIZE_SMALL -> context.getString(R.string.event_height_small_ratio).toFloat()
                PROMO_VIEW_SIZE_NORMAL -> context.getString(R.string.event_height_normal_ratio).toFloat()
                PROMO_VIEW_SIZE_MEDIUM -> context.getString(R.string.event_height_medium_ratio).toFloat()
                PROMO_VIEW_SIZE_LARGE -> context.getString(R.string.event_height_large_ratio).toFloat()
                else -> context.getString(R.string.event_height_normal_ratio).toFloat()
            }

            // For example, a width of 1000 px with a ratio of 0.5 gives an exact height of 500,
            // and toInt() drops any fraction.
            val height = width * scaleFactor
            localHeightSpec = MeasureSpec.makeMeasureSpec(height.toInt(), MeasureSpec.EXACTLY)
        } else {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            val scaleFactor: Float = when (promoSize) {
                PROMO_VIEW_SIZE_SMALL -> context.getString(R.string.event_width_small_ratio).toFloat()
                PROMO_VIEW_SIZE_NORMAL -> context.getString(R.string.event_width_normal_ratio).toFloat()
                PROMO_VIEW_SIZE_MEDIUM -> context.getString(R.string.event_width_medium_ratio).toFloat()
                PROMO_VIEW_SIZE_LARGE -> context.getString(R.string.event_width_large_ratio).toFloat()
                else -> context.getString(R.string.event_width_normal_ratio).toFloat()
            }

            val width = height * scaleFactor
            localWidthSpec = MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY)
        }

        // Only the dependent side is replaced, and the other spec passes through with its original
        // size and mode.
        super.onMeasure(localWidthSpec, localHeightSpec)
        // Fall back to the placeholder colour when there is no usable drawable
        if (drawable == null || isInvalidResource()) {
            updateBackgroundColor(ContextCompat.getColor(context, placeholderColor))
        }
    }

    companion object {

        const val PROMO_VIEW_SIZE_SMALL = 0
        const val PROMO_VIEW_SIZE_NORMAL = 1
        const val PROMO_VIEW_SIZE_MEDIUM = 2
        const val PROMO_VIEW_SIZE_LARGE = 3
    }
}
