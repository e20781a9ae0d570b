/*
 * Shows a progress timeline of up to five status dots joined by four lines, all taken from the
 * inflated layout. XML attributes set the dot sizes, the normal and selected drawables and two
 * colours, with defaults from resources. setTimeline walks every position and shows the first size
 * dots and the lines between them. It tints entries up to the current status with the primary
 * colour and later ones with the secondary colour, and enlarges the current dot when a separate
 * selected drawable was given. Each tint is applied, in a posted task, to a fresh copy of the
 * drawable.
 */
package com.dranelix.android.ui.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dranelix.android.ui.R
import com.dranelix.android.ui.databinding.ViewTimelineBinding

class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * MAX_SIZE is the number of dots in the layout, and MAX_POSITION is the last index.
         * MAX_POSITION is the default current status, so by default every shown entry is primary
         * and the last one is selected.
         */
        private const val MAX_SIZE = 5
        private const val MAX_POSITION = 4
        const val PREMIER_ORDER_TIMELINE_SIZE = 3
        const val ORDER_TIMELINE_SIZE = 5
        const val RETURN_ORDER_TIMELINE_SIZE = 4
        /**
         * These are zero-based indices for the dot and line lookups below.
         */
        const val POSITION_ONE = 0
        const val POSITION_TWO = 1
        const val POSITION_THREE = 2
        const val POSITION_FOUR = 3
        const val POSITION_FIVE = 4
    }

    private val binding: ViewTimelineBinding = ViewTimelineBinding.inflate(LayoutInflater.from(context), this, true)

    private var iconWidth: Float = 0.0F
    private var iconHeight: Float = 0.0F
    private var iconSelectedWidth: Float = 0.0F
    private var iconSelectedHeight: Float = 0.0F
    private lateinit var iconDrawable: Drawable
    private lateinit var iconDrawableSelected: Drawable

    private var timelinePrimaryColour: Int = 0
    private var timelineSecondaryColour: Int = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TimelineView).apply {
            // Both width and height fall back to the standard icon height, so unset attributes
            // give square icons.
            val standardIconSizeHeight = context.resources.getDimension(R.dimen.standard_icon_height)
            iconWidth = getDimension(R.styleable.TimelineView_iconWidth, standardIconSizeHeight)
            iconHeight = getDimension(R.styleable.TimelineView_iconHeight, standardIconSizeHeight)

            iconSelectedWidth = getDimension(R.styleable.TimelineView_iconSelectedWidth, standardIconSizeHeight)
            iconSelectedHeight = getDimension(R.styleable.TimelineView_iconSelectedHeight, standardIconSizeHeight)

            // When neither drawable attribute is set, both fields hold this same instance, and
            // bindDotView uses that to tell that no selected icon was given.
            val defaultDrawable = ContextCompat.getDrawable(context, R.drawable.ic_oval)
            iconDrawable = getDrawable(R.styleable.TimelineView_iconDrawable) ?: defaultDrawable!!
            iconDrawableSelected = getDrawable(R.styleable.TimelineView_iconDrawableSelected) ?: defaultDrawable!!

            timelinePrimaryColour = getColor(
                R.styleable.TimelineView_timelinePrimaryColour,
                context.getColor(R.color.delivery_tracking_status_background)
            )
            timelineSecondaryColour = getColor(
                R.styleable.TimelineView_timelineSecondaryColour,
                context.getColor(R.color.brand_dark_muted)
            )
            recycle()
        }
    }

    fun setTimeline(size: Int = MAX_SIZE, currentStatusIndex: Int = MAX_POSITION) {
        for (position in 0 until MAX_SIZE) {
            val imageView = getStatusDot(position)
            val statusLine = getStatusLine(position)
            bindDotView(imageView, position < size, position, currentStatusIndex)
            // Lines sit between dots, so one fewer is shown; at position 4 the line lookup returns
            // null and nothing is bound.
            bindLineView(statusLine, position < size - 1, position, currentStatusIndex)
        }
    }

    private fun getBackgroundColour(isPrimary: Boolean): Int {
        return if (isPrimary) timelinePrimaryColour else timelineSecondaryColour
    }

    private fun bindDotView(view: ImageView?, visible: Boolean, position: Int, currentStatusIndex: Int): Unit? {
        return view?.run {
            isVisible = visible
            if (visible) {
                val isSelected = position == currentStatusIndex
                // Dots at or before the current index use the primary colour.
                val currentBackgroundColour = getBackgroundColour(position <= currentStatusIndex)
                // This compares references, so it is false only when both fields hold the shared
                // default instance.
                val isSelectedIconSet = iconDrawable != iconDrawableSelected
                if (isSelected && isSelectedIconSet) {
                    layoutParams?.width = iconSelectedWidth.toInt()
                    layoutParams?.height = iconSelectedHeight.toInt()
                    setImageDrawable(iconDrawableSelected, currentBackgroundColour, this)
                } else {
                    layoutParams?.width = iconWidth.toInt()
                    layoutParams?.height = iconHeight.toInt()
                    setImageDrawable(iconDrawable, currentBackgroundColour, this)
                }
            }
        }
    }

    private fun bindLineView(view: View?, visible: Boolean, position: Int, currentStatusIndex: Int): Unit? {
        return view?.run {
            isVisible = visible
            if (visible) {
                // Line i joins dot i and dot i+1, so it is primary only when i is strictly below
                // the current index.
                setBackgroundColor(getBackgroundColour(position < currentStatusIndex))
            }
        }
    }

    /**
     * Indices outside 0..4 give null, which the bind methods skip.
     */
    private fun getStatusDot(index: Int): ImageView? = when (index) {
        POSITION_ONE -> binding.statusDotOne
        POSITION_TWO -> binding.statusDotTwo
        POSITION_THREE -> binding.statusDotThree
        POSITION_FOUR -> binding.statusDotFour
        POSITION_FIVE -> binding.statusDotFive
        else -> null
    }

    private fun getStatusLine(index: Int): View? = when (index) {
        POSITION_ONE -> binding.statusLineOne
        POSITION_TWO -> binding.statusLineTwo
        POSITION_THREE -> binding.statusLineThree
        POSITION_FOUR -> binding.statusLineFour
        else -> null
    }

    /**
     * The tint goes on a copy made from the constant state, so it changes only this view's image
     * and not the shared drawable. SRC_ATOP paints the colour over the drawable's drawn pixels,
     * and post runs the work after the current message on the UI thread.
     */
    private fun setImageDrawable(drawable: Drawable, @ColorInt colour: Int, view: ImageView) {
        post {
            drawable.constantState?.newDrawable()?.apply {
                colorFilter = PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP)
            }.also {
                view.setImageDrawable(it)
            }
        }
    }
}
