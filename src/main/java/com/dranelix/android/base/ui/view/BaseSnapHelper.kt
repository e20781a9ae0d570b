/*
 * Horizontal snap helper for a RecyclerView that normally centres an item, as LinearSnapHelper
 * does, but can align the first or last item to the list's padded edge. calculateTargetPosition
 * takes a fling's velocity and the position the fling would reach, and sets the snapToStart and
 * snapToEnd flags. findSnapView and calculateDistanceToFinalSnap then read those flags, so for a
 * fling that method must run first. It caps how many items one fling moves, one or two on tablets,
 * and mirrors direction for right-to-left layouts.
 */
package com.dranelix.android.base.ui.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Snaps to the centre of the screen, or to the start or end when flinging near the edges of the list.
 */
abstract class BaseSnapHelper(
        val recyclerView: RecyclerView,
        val isTablet: Boolean? = false
) : LinearSnapHelper() {

    val helper: OrientationHelper = OrientationHelper.createHorizontalHelper(recyclerView.layoutManager)

    /**
     * These flags are null until calculateTargetPosition first runs, which resets both to false;
     * only a true value changes behaviour.
     */
    var snapToStart: Boolean? = null
    var snapToEnd: Boolean? = null

    /**
     * Read once at construction, so a later layout-direction change is not seen.
     */
    private val isRTL: Boolean = recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Returns the last visible item if its centre lies within the visible end. Otherwise it
     * returns the item before it. It returns null when item 0 is already fully visible.
     */
    private fun findEndView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            var lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            if (lastVisiblePosition == RecyclerView.NO_POSITION) return null
            val lastView = layoutManager.findViewByPosition(lastVisiblePosition)

            if (helper.getDecoratedStart(lastView) + (helper.getDecoratedMeasurement(lastView) / 2) <= helper.end) {
                return lastView
            }

            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) return null
            else lastVisiblePosition--
            return layoutManager.findViewByPosition(lastVisiblePosition)
        } else return super.findSnapView(layoutManager)

    }

    /**
     * Mirror of findEndView. It keeps the first visible item when its decorated end is past half
     * its width; for example, a 200px item ending at 120 is kept, and one ending at 80 gives way
     * to the next. It returns null when the last item is fully visible.
     */
    private fun findStartView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()

            if (firstVisiblePosition == RecyclerView.NO_POSITION) return null
            val firstView = layoutManager.findViewByPosition(firstVisiblePosition)

            if (helper.getDecoratedEnd(firstView) >= helper.getDecoratedMeasurement(firstView) / 2 && helper.getDecoratedEnd(firstView) > 0) {
                return firstView
            }

            if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
            else firstVisiblePosition++
            return layoutManager.findViewByPosition(firstVisiblePosition)
        } else return super.findSnapView(layoutManager)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (snapToStart == true) return findStartView(layoutManager)
        if (snapToEnd == true) return findEndView(layoutManager)

        return super.findSnapView(layoutManager)
    }

    override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
    ): IntArray? {
        // Aligns the target's decorated start with the start after padding; for example, a start
        // of 40 with padding 16 scrolls 24.
        if (snapToStart == true) {
            return intArrayOf(helper.getDecoratedStart(targetView) - helper.startAfterPadding, 0)
        }

        if (snapToEnd == true) {
            return intArrayOf(helper.getDecoratedEnd(targetView) - helper.endAfterPadding, 0)
        }

        return super.calculateDistanceToFinalSnap(layoutManager, targetView)
    }

    fun calculateTargetPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, targetSnapPosition: Int): Int {
        snapToStart = false
        snapToEnd = false

        val itemCount = recyclerView.adapter?.itemCount ?: 0

        // A fling toward the start that lands on position 0 or 1 aligns to the start edge. In RTL,
        // a positive velocity is what points toward the start.
        if ((targetSnapPosition == 0 || targetSnapPosition == 1) && (if (isRTL) velocityX > 0 else velocityX < 0)) {
            snapToStart = true
        } else if ((targetSnapPosition == itemCount - 1 || targetSnapPosition == itemCount - 2) && (if (isRTL) velocityX < 0 else velocityX > 0)) {
            snapToEnd = true
        }

        if (layoutManager == null) return RecyclerView.NO_POSITION

        val currentSnapView: View? = findSnapView(layoutManager)
        // The most items one fling may move away from targetSnapPosition.
        val maxSnap = if (isTablet == true) 2 else 1

        // Calculate the snap position post velocity scroll.
        var targetPosition = when {
            // Steps one item past the current snap view in the fling direction; a zero velocity
            // counts as forward.
            layoutManager.canScrollHorizontally() && currentSnapView != null -> {
                val position = layoutManager.getPosition(currentSnapView)
                if (isRTL) {
                    if (velocityX <= 0) position + 1 else position - 1
                } else {
                    if (velocityX >= 0) position + 1 else position - 1
                }
            }
            else -> RecyclerView.NO_POSITION
        }

        // Clamp the position to the item range.
        targetPosition = min(layoutManager.itemCount - 1, max(targetPosition, 0))

        // Limit how far a single fling may move; RTL layouts invert the direction.
        if (isRTL) {
            targetPosition = when {
                velocityX <= 0 -> if (abs(targetPosition - targetSnapPosition) > maxSnap) targetSnapPosition + maxSnap else targetPosition
                else -> if (abs(targetPosition - targetSnapPosition) > maxSnap) targetSnapPosition - maxSnap else targetPosition
            }
        } else {
            targetPosition = when {
                // Caps the jump at maxSnap. For example, with maxSnap 1, a target of 7 against a
                // targetSnapPosition of 4 becomes 5.
                velocityX >= 0 -> if (abs(targetPosition - targetSnapPosition) > maxSnap) targetSnapPosition + maxSnap else targetPosition
                else -> if (abs(targetPosition - targetSnapPosition) > maxSnap) targetSnapPosition - maxSnap else targetPosition
            }
        }

        // On tablets the result is clamped again, because the cap can step outside the item range.
        // Landing on the first or last item then forces edge alignment.
        if (isTablet == true) {
            targetPosition = when {
                targetPosition > (itemCount - 1) -> itemCount - 1
                targetPosition >= 0 -> targetPosition
                else -> 0
            }

            when {
                targetPosition == 0 -> snapToStart = true
                targetPosition == (itemCount - 1) -> snapToEnd = true
            }
        }

        return targetPosition
    }

    fun snapTo(position: Int): Boolean {
        val layoutManager = recyclerView.layoutManager
        // Returns true whenever the layout manager provides scroll vectors, even when
        // createScroller gives null and nothing scrolls.
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {

            val smoothScroller = createScroller(layoutManager)
            if (smoothScroller != null) {
                smoothScroller.targetPosition = position
                layoutManager.startSmoothScroll(smoothScroller)
            }

            return true
        }
        return false
    }

    companion object {
        const val INVALID_POSITION: Int = -1
    }
}
