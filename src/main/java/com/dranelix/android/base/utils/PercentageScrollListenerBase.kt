package com.dranelix.android.base.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * A scroll listener that reports when a view inside the list crosses a hidden-percentage
 * threshold; restoreState re-sends the last state, e.g. after the screen comes back.
 */
abstract class PercentageScrollListener : RecyclerView.OnScrollListener() {
    abstract fun restoreState()
}
