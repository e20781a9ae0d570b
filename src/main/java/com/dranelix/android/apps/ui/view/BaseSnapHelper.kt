/*
 * Snap logic for a horizontal RecyclerView that limits each fling to one item, or two on tablets.
 * Near either end it lines the edge item up with the padded start or end instead of the centre.
 * calculateTargetPosition sets snapToStart and snapToEnd, which findSnapView and
 * calculateDistanceToFinalSnap read afterwards, so it must run first for edge snapping to apply;
 * otherwise both defer to LinearSnapHelper's centre snapping. snapTo smooth-scrolls to a position
 * using the scroller from createSnapScroller.
 */
package com.dranelix.android.apps.ui.view

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Only isTablet == true widens the fling limit to two items and enables the final clamp and edge
 * marking; null acts like false.
 */
abstract class BaseSnapHelper(val recyclerView: RecyclerView, val isTablet: Boolean? = false) : LinearSnapHelper() {

    /**
     * Built once from the layout manager attached at construction and used for every edge
     * measurement below.
     */
    val helper: OrientationHelper = OrientationHelper.createHorizontalHelper(recyclerView.layoutManager)

    /**
     * Both flags are null until the first calculateTargetPosition call, which resets them to
     * false; null and false behave the same in every check.
     */
    var snapToStart: Boolean? = null
    var snapToEnd: Boolean? = null

    private val isRTL = recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL

    fun calculateTargetPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, currentPosition: Int): Int {
        snapToStart = false
        snapToEnd = false
        val adapter = recyclerView.adapter
        val totalItems = adapter.itemCount
        // A backward fling within the first two items snaps to the start edge. A forward fling
        // within the last two snaps to the end edge. In RTL the velocity sign is inverted.
        if ((currentPosition in 0..1) && (if (isRTL) velocityX > 0 else velocityX < 0)) {
            snapToStart = true

        } else if ((totalItems - 1 == currentPosition || totalItems - 2 == currentPosition) && (if (isRTL) velocityX < 0 else velocityX > 0)) {
            snapToEnd = true
        }

        var targetPosition: Int = RecyclerView.NO_POSITION

        if (layoutManager != null) {
            // When an edge flag was just set, this returns the edge view rather than the centred
            // one; with no view, currentPosition is used instead.
            val currentView = findSnapView(layoutManager)
            val currentViewPosition = if (currentView != null) layoutManager.getPosition(currentView) else currentPosition
            val fling = if (isTablet == true) 2 else 1
            val forwardDirection = velocityX > 0
            if (layoutManager.canScrollHorizontally()) {
                if (isRTL) {
                    if (forwardDirection) {
                        targetPosition = currentViewPosition - 1
                    } else {
                        targetPosition = currentViewPosition + 1
                    }
                } else {
                    if (velocityX < 0) {
                        targetPosition = currentViewPosition - 1
                    } else {
                        targetPosition = currentViewPosition + 1
                    }
                }
            }

            // Clamps into the layout manager's range; with no items, min(-1, ...) gives -1, equal
            // to NO_POSITION.
            targetPosition = min(layoutManager.itemCount - 1, max(targetPosition, 0))

            if (isRTL) {
                if (velocityX > 0) {
                    if (abs(targetPosition - currentPosition) > fling) {
                        targetPosition = currentPosition - fling
                    }
                } else {
                    if (abs(targetPosition - currentPosition) > fling) {
                        targetPosition = currentPosition + fling
                    }
                }
            } else {

                // The limit is measured from currentPosition, not from the snap view. On an LTR
                // phone with currentPosition 5, snap view 8 and negative velocity, the target is
                // 7, and since |7 - 5| > 1 it becomes 4.
                if (velocityX < 0) {
                    if (abs(targetPosition - currentPosition) > fling) {
                        targetPosition = currentPosition - fling
                    }
                } else {
                    if (abs(targetPosition - currentPosition) > fling) {
                        targetPosition = currentPosition + fling
                    }

                }
            }

            // On tablets the target is clamped again using the adapter count, and landing on the
            // first or last item turns on edge snapping. With one item, 0 matches first, so
            // snapToStart wins.
            if (isTablet == true) {
                when {
                    targetPosition > totalItems - 1 -> targetPosition = totalItems - 1
                    targetPosition < 0 -> targetPosition = 0
                }
                when (targetPosition) {
                    0 -> snapToStart = true
                    totalItems - 1 -> snapToEnd = true
                }
            }
        }
        return targetPosition
    }

    /**
     * Returns true whenever the layout manager provides scroll vectors, even if no scroller was
     * created; returns false with no layout manager or one without vectors.
     */
    fun snapTo(targetPosition: Int): Boolean {
        val layoutManager = recyclerView.layoutManager ?: return false
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            val smoothScroller = createSnapScroller(layoutManager)
            if (smoothScroller != null) {
                smoothScroller.targetPosition = targetPosition
                layoutManager.startSmoothScroll(smoothScroller)
            }
            return true
        }
        return false
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)
        if (snapToStart == true) {
            // Scrolls the target's decorated start onto the padded start; for example, start 40
            // with padding 16 gives 24. The y distance is always 0.
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
            out[1] = 0
        } else if (snapToEnd == true) {
            out[0] = helper.getDecoratedEnd(targetView) - helper.endAfterPadding
            out[1] = 0
        } else {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView)
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (snapToStart == true) {
            return findStartView(layoutManager)
        } else if (snapToEnd == true) {
            return findEndView(layoutManager)
        } else {
            return super.findSnapView(layoutManager)
        }
    }

    private fun findStartView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            val firstChild = layoutManager.findFirstVisibleItemPosition()
            val isLastItem = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
            if (firstChild == RecyclerView.NO_POSITION) {
                return null
            }
            val child = layoutManager.findViewByPosition(firstChild)
            // Keeps the first visible item if at least half its width is on screen; for example,
            // width 200 ending at 120 qualifies since 120 >= 100. Otherwise it takes the next
            // item, or returns no snap view when the last item is already fully visible.
            if (helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                return child
            } else {
                if (isLastItem) {
                    return null
                } else {
                    return layoutManager.findViewByPosition(firstChild + 1)
                }
            }
        } else {
            return super.findSnapView(layoutManager)
        }
    }

    private fun findEndView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            val lastChild = layoutManager.findLastVisibleItemPosition()
            val isFirstItem = layoutManager.findFirstCompletelyVisibleItemPosition() == 0
            if (lastChild == RecyclerView.NO_POSITION) {
                return null
            }
            val child = layoutManager.findViewByPosition(lastChild)
            // Keeps the last visible item if its midpoint lies within totalSpace. For example,
            // start 920 and width 200 give 1020 > 1000, so the previous item is used instead, or
            // no snap view when the first item is fully visible.
            if (helper.getDecoratedStart(child) + helper.getDecoratedMeasurement(child) / 2 <= helper.totalSpace) {
                return child
            } else {
                if (isFirstItem) {
                    return null
                } else {
                    return layoutManager.findViewByPosition(lastChild - 1)
                }
            }
        } else {
            return super.findSnapView(layoutManager)
        }
    }

    companion object {
        const val INVALID_POSITION = -1
    }
}
