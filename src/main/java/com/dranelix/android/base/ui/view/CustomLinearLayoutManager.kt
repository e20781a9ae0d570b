package com.dranelix.android.base.ui.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A LinearLayoutManager whose vertical scrolling can be switched off, e.g. while a section of the
 * list is expanded flat and scrolls on its own.
 */
class CustomLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    private var isVerticalScrollingEnabled = true

    fun setVerticalScrollingEnabled(enabled: Boolean) {
        isVerticalScrollingEnabled = enabled
    }

    override fun canScrollVertically(): Boolean = isVerticalScrollingEnabled && super.canScrollVertically()
}
