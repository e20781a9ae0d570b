/*
 * Checks the outer gaps that EventCarouselSpacingDecoration adds to a horizontal carousel. Only
 * the leading edge of the first item and the trailing edge of the last item get an inset, scaled
 * by the multiplier passed to the decoration. A helper lays out a horizontal RecyclerView of
 * fixed-size items and asks the decoration for each laid-out child's offsets.
 */
package com.dranelix.android.base.ui.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.dranelix.android.apps.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventCarouselSpacingDecorationTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Plain 100 by 100 views, so three items fit well inside the 1000-pixel width and are all laid
     * out.
     */
    private class Items(private val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

        override fun getItemCount() = count
    }

    private fun offsets(itemCount: Int, multiplier: Int): List<Rect> {
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = Items(itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 100)
        val decoration = EventCarouselSpacingDecoration(context, multiplier)
        // Walks the attached children rather than the item count, so each Rect belongs to a view
        // the layout actually placed.
        return (0 until list.childCount).map { index ->
            Rect().also { decoration.getItemOffsets(it, list.getChildAt(index), list, RecyclerView.State()) }
        }
    }

    @Test
    fun onlyTheFirstAndLastItemsGetAnOuterGap() {
        // The expected gap is the single margin times the multiplier, so a multiplier of 2 doubles
        // it.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin) * 2

        val rects = offsets(itemCount = 3, multiplier = 2)

        assertEquals(listOf(Rect(spacing, 0, 0, 0), Rect(0, 0, 0, 0), Rect(0, 0, spacing, 0)), rects)
    }

    @Test
    fun aSingleItemGetsOnlyTheLeadingGap() {
        // A lone item is both first and last, yet only the leading gap is expected for it.
        val spacing = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin)

        assertEquals(listOf(Rect(spacing, 0, 0, 0)), offsets(itemCount = 1, multiplier = 1))
    }
}
