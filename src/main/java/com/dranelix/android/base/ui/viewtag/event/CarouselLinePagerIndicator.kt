/*
 * Draws a page indicator under a horizontal RecyclerView as an item decoration. Each item gets
 * extra bottom space of indicatorHeight. After the children are drawn, a centred grey line with
 * one segment per item goes across that space, and then one segment in the active colour is drawn
 * over it. The active segment's place comes from the layout manager's first visible item plus the
 * share of that item scrolled off the left edge, so the segment slides between slots while
 * scrolling. setColorActive returns the decoration, so the call can be chained when the decoration
 * is created.
 */
package com.dranelix.android.base.ui.viewtag.event

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.ui.extension.getCompatColor

/**
 * A line under a horizontal carousel: one grey segment per item, and the segment of the first
 * visible item drawn in the active colour, sliding with the scroll.
 */
class CarouselLinePagerIndicator(context: Context) : RecyclerView.ItemDecoration() {
    companion object {
        /**
         * The sizes are in dp and are turned into pixels with the system display density.
         */
        private const val INDICATOR_BASE_HEIGHT = 32 //dp
        private const val INDICATOR_BASE_WIDTH = 8
        private val DENSITY = Resources.getSystem().displayMetrics.density
    }

    private var colorActive: Int = context.getCompatColor(R.color.button_black)
    private val colorInactive: Int = context.getCompatColor(R.color.border_grey)
    /**
     * At density 2 this gives 64 px of room under the items, and the line is drawn halfway down
     * that room.
     */
    val indicatorHeight = (INDICATOR_BASE_HEIGHT * DENSITY).toInt()
    private val indicatorItemLength = INDICATOR_BASE_WIDTH * DENSITY
    private val interpolator = AccelerateDecelerateInterpolator()
    private val paint = Paint().apply {
        strokeCap = Paint.Cap.BUTT
        strokeWidth = 2 * DENSITY
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    fun setColorActive(color: Int): CarouselLinePagerIndicator {
        colorActive = color
        return this
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every child gets this bottom offset, and that offset is the space the line is drawn in.
        outRect.bottom = indicatorHeight
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val itemCount = parent.adapter?.itemCount ?: 0
        // This centres the line. With a list 1080 px wide, 5 items and 16 px segments, the line is
        // 80 px long and starts at 500 px.
        val startX = (parent.width - indicatorItemLength * itemCount) / 2f
        val y = parent.height - indicatorHeight / 2f

        paint.color = colorInactive
        canvas.drawLine(startX, y, startX + indicatorItemLength * itemCount, y, paint)

        // Only linear layout managers can give the active segment, so other layouts get just the
        // grey line.
        val layoutManager = parent.layoutManager as? LinearLayoutManager ?: return
        val active = layoutManager.findFirstVisibleItemPosition()
        // With no items, or before layout, no item is visible, and only the grey line is drawn.
        if (active == RecyclerView.NO_POSITION) return
        val activeView = layoutManager.findViewByPosition(active) ?: return
        // The share of the first visible item scrolled past the left edge, eased.
        val progress = if (activeView.width > 0) interpolator.getInterpolation(-activeView.left / activeView.width.toFloat()) else 0f
        // If item 2 is half scrolled past the left edge, the raw share is 0.5 and the
        // accelerate-decelerate curve keeps it at 0.5, so the segment starts 2.5 segments after
        // startX.
        val left = startX + (active + progress) * indicatorItemLength
        paint.color = colorActive
        canvas.drawLine(left, y, left + indicatorItemLength, y, paint)
    }
}
