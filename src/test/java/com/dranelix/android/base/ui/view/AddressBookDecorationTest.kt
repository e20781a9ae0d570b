/*
 * Checks the horizontal insets that AddressBookDecoration gives each row of a vertical
 * RecyclerView, for one column and for two. A helper lays out a real list under Robolectric so
 * getItemOffsets sees attached children with adapter positions. It then collects one Rect per
 * item, and the test compares them with insets built from the single-margin dimension.
 */
package com.dranelix.android.base.ui.view

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.dranelix.android.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressBookDecorationTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Read from resources so the expected insets follow the dimension's value rather than a fixed
     * pixel count.
     */
    private val spacing = context.resources.getDimensionPixelSize(R.dimen.standard_single_margin)

    /** The offsets the decoration gives the first [count] items of a laid-out list. */
    private fun offsets(columns: Int, count: Int): List<Rect> {
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 10) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = count
        }
        // Each row is 10 pixels high, so a 1000-pixel list lays out every requested item;
        // getChildAt(i) is then non-null and is item i.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 1000, 1000)
        // The decoration is never added to the list, so the layout is undecorated and offsets come
        // only from the direct calls below.
        val decoration = AddressBookDecoration(context, columns)
        // Each Rect starts at zero, so an empty Rect means the decoration set no offset for that
        // item.
        return (0 until count).map { i ->
            Rect().also { decoration.getItemOffsets(it, recyclerView.getChildAt(i), recyclerView, RecyclerView.State()) }
        }
    }

    @Test
    fun headerHasNoSpacingAndItemsAreSpacedByColumn() {
        // One column: every item after the header is inset on both sides.
        assertEquals(listOf(Rect(), Rect(spacing, 0, spacing, 0), Rect(spacing, 0, spacing, 0)), offsets(1, 3))
        // Two columns: odd positions sit on the left (left inset), even ones on the right.
        assertEquals(listOf(Rect(), Rect(spacing, 0, 0, 0), Rect(0, 0, spacing, 0), Rect(spacing, 0, 0, 0)), offsets(2, 4))
    }
}
