package com.dranelix.android.base.zlayer.features.bag.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.dranelix.android.base.utils.RecyclerViewPositionHelper
import com.dranelix.android.ui.R

/**
 * Custom RecyclerView that handles nested scrolling within the shopping bag bottom sheet.
 *
 * This view manages the interaction between the RecyclerView's scrolling behavior and the parent
 * AppBarLayout. It uses a scroll listener to detect the scroll direction and position and updates
 * the AppBarLayout's scroll flags to enable or disable scrolling based on the current RecyclerView state.
 *
 *
 * Functionality:
 * - Detects the position of the first visible item within the RecyclerView.
 * - Enables or disables scrolling of the AppBarLayout depending on whether the user is scrolling up or down.
 * - Ensures that scrolling behavior in the parent layout responds appropriately to the RecyclerView's scroll direction and position.
 *
 */
class BottomSheetRecyclerView : RecyclerView {
    // Layout and scrolling behavior constants
    companion object {
        private const val INDEX_ZERO = 0
        private const val VERTICAL_SCROLL_INIT = 0
    }

    private val appBarLayoutId: Int
    private lateinit var appBarLayout: AppBarLayout

    constructor(context: Context) : this(context, null)

    /**
     * A defStyle of 0 means no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, INDEX_ZERO)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetRecyclerView)
        // Falls back to -1 when the layout does not set appBarLayoutId.
        appBarLayoutId = arr.getResourceId(R.styleable.BottomSheetRecyclerView_appBarLayoutId, -1)
        arr.recycle()
    }

    /**
     * Controls whether the AppBarLayout allows scrolling or remains fixed.
     * @param allowScroll true to enable scrolling; false to fix scrolling.
     */
    private fun setScrollable(allowScroll: Boolean) {
        // Only the app bar's first child gets the scroll flags.
        val appBarLayoutChild = appBarLayout.getChildAt(INDEX_ZERO)
        val appBarLayoutChildLayoutParams = appBarLayoutChild.layoutParams as AppBarLayout.LayoutParams
        // ENTER_ALWAYS has no effect without SCROLL, so the else branch pins the bar in place.
        appBarLayoutChildLayoutParams.scrollFlags = if (allowScroll) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        } else {
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        }
        // Assigning the params back requests a layout, so the new flags take effect.
        appBarLayoutChild.layoutParams = appBarLayoutChildLayoutParams
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent exists only once attached, so the app bar must be a descendant of this view's
        // parent.
        appBarLayout = (this.parent as View).findViewById(appBarLayoutId)!!
        // Added on every attach and removed on detach, so a re-attached view never holds two
        // listeners.
        addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnScrollListener(scrollListener)
    }

    private val scrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A result of -1 (no items) also passes the check below.
            val firstVisibleItemPosition = RecyclerViewPositionHelper(recyclerView).findFirstVisibleItemPosition()
            // If in initial window of recycler view
            if (firstVisibleItemPosition <= INDEX_ZERO) {
                // On vertical scroll, allow the app bar to scroll when moving down the list and fix it when moving up
                if (dy != VERTICAL_SCROLL_INIT) {
                    // A positive dy lets the bar scroll away and a negative dy pins it. Zero-dy
                    // callbacks after layout are skipped, so they cannot change the flags.
                    setScrollable(dy >= VERTICAL_SCROLL_INIT)
                }
            }
        }
    }
}
