/*
 * Checks the two-digit day and month display helpers, and isBetween with both bounds excluded. All
 * dates are built at noon in the default time zone.
 */
package com.dranelix.android.base.utils.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

class DateExtensionsTest {

    /**
     * Calendar months are zero-based, hence month - 1. clear() zeroes every other field, leaving
     * exactly noon on the given date.
     */
    private fun date(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.time

    @Test
    fun dayAndMonthAreShownWithTwoDigits() {
        assertEquals("07", date(2024, 3, 7).getDisplayDay())
        assertEquals("03", date(2024, 3, 7).getDisplayMonth())
        assertEquals("25", date(2024, 12, 25).getDisplayDay())
        assertEquals("12", date(2024, 12, 25).getDisplayMonth())
    }

    @Test
    fun betweenExcludesBothBounds() {
        val start = date(2024, 1, 1)
        val end = date(2024, 1, 31)
        assertTrue(date(2024, 1, 15).isBetween(start, end))
        // A date equal to either bound is outside, so both comparisons are strict.
        assertFalse(start.isBetween(start, end))
        assertFalse(end.isBetween(start, end))
    }
}
