package com.dranelix.android.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager for zoomable images: a pinch that ends on a lifted pointer makes ViewPager throw
 * IllegalArgumentException ("pointerIndex out of range"); the event is dropped instead.
 */
class HackyViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /** A locked pager keeps its page: swipes are not taken. */
    var isLocked = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !isLocked && try {
        super.onInterceptTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = !isLocked && try {
        super.onTouchEvent(ev)
    } catch (e: IllegalArgumentException) {
        false
    }
}
