package com.dranelix.android.base.ui.widget.model

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which widget layout a size the launcher reports gets: the responsive buckets and their bounds. */
class WidgetSizesTest {

    private val all = listOf(
        WidgetSizes.SmallSingleLine, WidgetSizes.MediumSingleLine, WidgetSizes.LargeSingleLine,
        WidgetSizes.SmallHorizontal, WidgetSizes.MediumHorizontal, WidgetSizes.LargeHorizontal
    )

    @Test
    fun eachResponsiveSizeGetsItsOwnLayout() {
        // Glance composes only for these sizes, so each must lead back to the layout it stands for.
        assertEquals(all.map { it.dpSize }.toSet(), WidgetSizes.get())
        all.forEach { assertEquals(it, WidgetSizes.from(it.dpSize)) }
    }

    @Test
    fun sizesBetweenTheBoundsFallInTheNextBucket() {
        assertEquals(WidgetSizes.MediumSingleLine, WidgetSizes.from(DpSize(100.dp, 72.dp)))
        assertEquals(WidgetSizes.LargeSingleLine, WidgetSizes.from(DpSize(400.dp, 72.dp)))
        assertEquals(WidgetSizes.MediumHorizontal, WidgetSizes.from(DpSize(150.dp, 100.dp)))
        assertEquals(WidgetSizes.LargeHorizontal, WidgetSizes.from(DpSize(400.dp, 146.dp)))
        assertEquals(WidgetSizes.SmallHorizontal, WidgetSizes.from(DpSize(60.dp, 300.dp)))
    }

    @Test(expected = IllegalArgumentException::class)
    fun aWideSizeShorterThanOneCellHasNoLayout() {
        WidgetSizes.from(DpSize(200.dp, 40.dp))
    }
}
