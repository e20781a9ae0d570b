/*
 * Draws a line-style page indicator under a horizontal RecyclerView as an item decoration.
 * getItemOffsets reserves a band of indicatorHeight below each item, and onDrawOver paints inside
 * that band. It first draws a row of grey segments, one for each position that can be first
 * visible. It then draws a black bar whose place follows the first visible item and how far that
 * item has scrolled. Both drawing steps share one Paint, so each step sets its own colour before
 * it draws.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.extensions.orZero
import com.dranelix.android.ui.extension.getCompatColor

class WhatsNewCarouselLinePagerIndicator(context: Context) : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * Both base sizes are in dp and are multiplied by DENSITY to get pixels; at density 2 the
         * band is 64px high and each segment is 16px long.
         */
        private const val INDICATOR_BASE_HEIGHT = 32 //dp
        private const val INDICATOR_BASE_WIDTH = 8
        /**
         * Read from the system resources rather than the passed context, so this is the device
         * display density.
         */
        private val DENSITY = Resources.getSystem().displayMetrics.density
    }

    private val colorActive: Int = context.getCompatColor(R.color.button_black)
    private val colorInactive: Int = context.getCompatColor(R.color.border_grey)
    private val indicatorHeight = (INDICATOR_BASE_HEIGHT * DENSITY).toInt()
    private val indicatorStrokeWidth: Float = (2 * DENSITY)
    private val indicatorItemLength = INDICATOR_BASE_WIDTH * DENSITY
    /**
     * How many items one page shows; positions from itemCount minus this plus one onward can never
     * be first visible, so they get no segment.
     */
    private val visibleItemsPerPage: Int = ApplicationResourceUtils.resources.getInteger(R.integer.homepage_whats_new_carousel_visible_items)
    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val paint: Paint = Paint()

    init {
        paint.strokeCap = Paint.Cap.BUTT
        paint.strokeWidth = indicatorStrokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom is set, so every child gets the same gap below it, and the indicator is
        // drawn inside that gap.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val adapter = parent.adapter
        // One segment for each possible first-visible position; for example, 10 items with 3
        // visible per page gives 10 - 2 = 8 segments.
        val itemCount: Int = (adapter?.itemCount.orZero() - (visibleItemsPerPage - 1))
        val totalLength = indicatorItemLength * itemCount
        // Centres the segment row horizontally; 8 segments of 16px in a 400px-wide list give
        // startX = (400 - 128) / 2 = 136.
        val startX: Float = (parent.width - totalLength) / 2f
        // Vertical middle of the reserved bottom band, because indicatorHeight is also the offset
        // added in getItemOffsets.
        val startY: Float = parent.height - indicatorHeight / 2f

        // Inactive segments are drawn first so that the highlight bar paints over them.
        drawInactiveIndicators(canvas, startX, startY, itemCount)

        val linearLayoutManager = parent.layoutManager as LinearLayoutManager?
        val activeChildAdapterPosition: Int? = linearLayoutManager?.findFirstVisibleItemPosition()
        if (activeChildAdapterPosition != RecyclerView.NO_POSITION) {
            val activeChildView = linearLayoutManager?.findViewByPosition(activeChildAdapterPosition.orZero())
            val left: Int = activeChildView?.left.orZero()
            val width: Int = activeChildView?.width.orZero()
            // The first visible child's left edge goes negative as it scrolls off, so -left /
            // width is the fraction scrolled, from 0 to 1; left -150 with width 300 gives 0.5,
            // which the accelerate-decelerate curve then eases.
            val progress: Float = interpolator.getInterpolation(left * -1 / width.toFloat())
            drawHighlights(canvas, startX, startY, activeChildAdapterPosition.orZero(), progress, itemCount)
        }
    }

    private fun drawInactiveIndicators(c: Canvas, startX: Float, startY: Float, itemCount: Int) {
        paint.color = colorInactive

        for (i in 0 until itemCount) {
            c.drawLine(startX + (i * indicatorItemLength), startY, startX + ((i + 1) * indicatorItemLength), startY, paint)
        }
    }

    private fun drawHighlights(c: Canvas, startX: Float, startY: Float, activePosition: Int, progress: Float, itemCount: Int) {
        paint.color = colorActive
        // Highlight spans four item lengths, centred on the active item
        val center: Float = (activePosition + 1) * indicatorItemLength + progress * indicatorItemLength - indicatorItemLength / 2 + startX
        var left: Float = center - indicatorItemLength * 2
        var right: Float = center + indicatorItemLength * 2
        // If the bar would start before the first segment, both ends shift right by the overshoot
        // so the bar keeps its span; position 0 with progress 0 puts left at startX - 24 with 16px
        // segments, so both ends move right by 24.
        val leftOverDraw = startX - left
        if (leftOverDraw > 0) {
            left += leftOverDraw
            right += leftOverDraw
        }
        // The same clamp on the right, against the end of the last segment; because this check
        // runs second, the right edge wins when the row is shorter than the bar.
        val rightOverDraw = right - (startX + indicatorItemLength * itemCount)
        if (rightOverDraw > 0) {
            left -= rightOverDraw
            right -= rightOverDraw
        }
        c.drawLine(left, startY, right, startY, paint)
    }
}
