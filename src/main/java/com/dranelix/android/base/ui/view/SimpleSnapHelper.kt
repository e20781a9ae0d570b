/*
 * Overrides both snap steps of LinearSnapHelper for horizontally scrolling layouts: findSnapView
 * picks the child whose decorated start lies closest to the start after padding, and
 * calculateDistanceToFinalSnap returns the x distance that brings it there. Both share one cached
 * OrientationHelper. Vertical layout managers fall back to the parent's snap view and get a zero
 * distance.
 */
package com.dranelix.android.base.ui.view

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal carousel so the item nearest its start edge lines up with that edge (a plain
 * LinearSnapHelper centres it instead).
 */
class SimpleSnapHelper : LinearSnapHelper() {

    private var helper: OrientationHelper? = null

    /**
     * The cached helper is rebuilt whenever a different layout manager is passed, since each
     * helper measures against one manager.
     */
    private fun helperFor(layoutManager: RecyclerView.LayoutManager): OrientationHelper =
        helper?.takeIf { it.layoutManager === layoutManager }
            ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val distance = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val orientation = helperFor(layoutManager)
            distance[0] = orientation.getDecoratedStart(targetView) - orientation.startAfterPadding
        }
        return distance
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (!layoutManager.canScrollHorizontally()) return super.findSnapView(layoutManager)
        val orientation = helperFor(layoutManager)
        val start = orientation.startAfterPadding
        return (0 until layoutManager.childCount)
            .mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { Math.abs(orientation.getDecoratedStart(it) - start) }
    }
}
