package com.dranelix.android.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Finds a [View] and calculates and notifies visibility changes of percentage hidden.
 *
 * @param viewId Id of [View] to calculate visibility of, will use root view if not provided.
 * @param visibilityChangedListener Callback for when visibility has changed.
 */
internal class PercentageScrollListenerImpl(
        private val viewId: Int? = null,
        private val percentageHiddenThreshold: Float,
        private val visibilityChangedListener: (Boolean) -> Unit,
        private val viewHolderProvider: () -> RecyclerView.ViewHolder,
) : PercentageScrollListener() {

    private var viewHolder: RecyclerView.ViewHolder? = null

    /**
     * Cached from the first non-zero measured height; later size changes of the view are not
     * picked up.
     */
    private var viewHeight = 0f

    private var isTargetViewVisible: Boolean? = null

    private fun calculatePercentageHidden(): Float {
        val view = when {
            // No view (no holder or no child with viewId) counts as fully hidden.
            viewId == null -> getViewHolder()?.itemView
            else -> getViewHolder()?.itemView?.findViewById(viewId)
        } ?: return 1f
        if (viewHeight == 0f) {
            viewHeight = view.measuredHeight.toFloat()
        }
        val bounds = Rect()
        val visible = view.getLocalVisibleRect(bounds)
        return when (visible) {
            false -> 1f
            else -> 1 - (bounds.height() / viewHeight)
        }
    }

    /**
     * Anything the provider throws is swallowed, so a holder that cannot be supplied reads as
     * fully hidden.
     */
    private fun getViewHolder(): RecyclerView.ViewHolder? = try {
        viewHolder ?: viewHolderProvider()
    } catch (e: Throwable) {
        null
    }

    private fun notifyTargetVisibilityChange() {
        // Strictly below the threshold: with a threshold of 0.5, exactly half hidden is reported
        // as not visible.
        val nowVisible = calculatePercentageHidden() < percentageHiddenThreshold
        // Starts as null, so the first calculation always notifies; after that only real changes
        // do.
        if (nowVisible != isTargetViewVisible) {
            isTargetViewVisible = nowVisible
            visibilityChangedListener(nowVisible)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dx == 0 && dy == 0) {
            // Scrolling done, but the last change might not have been given by scrolls. Post on next animation frame.
            recyclerView.postOnAnimation {
                notifyTargetVisibilityChange()
            }
        } else {
            // Still scrolling
            notifyTargetVisibilityChange()
        }
    }

    override fun restoreState() {
        // Re-sends the last known state; does nothing if no scroll has been processed yet.
        isTargetViewVisible?.let { visibilityChangedListener(it) }
    }
}
