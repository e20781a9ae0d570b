/*
 * Checks RecyclerViewPositionHelper on real RecyclerViews that Robolectric measures and lays out.
 * It covers which item is first visible after a scroll in each orientation, and the item count.
 * With no layout manager or no items, it must give NO_POSITION and 0.
 */
package com.dranelix.android.base.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RecyclerViewPositionHelperTest {

    /**
     * Builds a 300×300 list of 100×100 items, so three items fit along either scroll axis.
     */
    private fun list(itemCount: Int, orientation: Int): RecyclerView {
        val context = RuntimeEnvironment.getApplication()
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, orientation, false)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = itemCount
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(100, 100)
                    }) {}
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
            }
            // The list is measured and laid out by hand, since it is attached to no window. The
            // scroll positions below depend on this layout.
            measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
            layout(0, 0, 300, 300)
        }
    }

    @Test
    fun firstPartlyVisibleItemCountsInEitherOrientation() {
        val vertical = list(20, RecyclerView.VERTICAL)
        // After a 250 px scroll, items 0 and 1 (0–200 px) are gone and item 2 (200–300) shows 50
        // px, so a partly visible item counts as first.
        vertical.scrollBy(0, 250)
        assertEquals(2, RecyclerViewPositionHelper.createHelper(vertical).findFirstVisibleItemPosition())

        val horizontal = list(20, RecyclerView.HORIZONTAL)
        // After a 120 px scroll, item 0 is gone and item 1 (100–200) shows 80 px, giving position
        // 1.
        horizontal.scrollBy(120, 0)
        val helper = RecyclerViewPositionHelper.createHelper(horizontal)
        assertEquals(1, helper.findFirstVisibleItemPosition())
        // The count is the adapter's 20, not the three laid-out children.
        assertEquals(20, helper.getItemCount())
    }

    @Test
    fun noLayoutManagerOrNoItemsGivesNoPosition() {
        val bare = RecyclerView(RuntimeEnvironment.getApplication())
        // The constructor is called directly on a list that has neither adapter nor layout
        // manager.
        val helper = RecyclerViewPositionHelper(bare)
        assertEquals(RecyclerView.NO_POSITION, helper.findFirstVisibleItemPosition())
        assertEquals(0, helper.getItemCount())
        // A laid-out list with no items also gives NO_POSITION.
        assertEquals(RecyclerView.NO_POSITION,
            RecyclerViewPositionHelper.createHelper(list(0, RecyclerView.VERTICAL)).findFirstVisibleItemPosition())
    }
}
