package com.dranelix.android.apps.utils

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

/**
 * A pager scroller whose scrolls last a set time; as the default scroller it keeps the durations
 * it is asked for (so a user's swipe settles as usual).
 */
class CustomDurationScroller(context: Context, interpolator: Interpolator) : Scroller(context, interpolator) {

    private var scrollerDuration = 0
    private var defaultScroller = true

    fun setScrollerDuration(duration: Int) {
        scrollerDuration = duration
    }

    fun setDefaultScroller(defaultScroller: Boolean) {
        this.defaultScroller = defaultScroller
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, if (defaultScroller) duration else scrollerDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, if (defaultScroller) DEFAULT_DURATION else scrollerDuration)
    }

    private companion object {
        /** Scroller's own duration when none is given. */
        const val DEFAULT_DURATION = 250
    }
}
