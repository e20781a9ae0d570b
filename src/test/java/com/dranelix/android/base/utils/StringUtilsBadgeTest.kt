package com.dranelix.android.base.utils

import com.dranelix.api.client.lad.client.Badge
import org.junit.Assert.assertEquals
import org.junit.Test

/** The legacy badge and stock labels: which badge wins, and the words each shows. */
class StringUtilsBadgeTest {

    @Test
    fun firstLabelledBadgeWinsAndInStockHasNoLabel() {
        // Unknown badge strings read as IN_STOCK, which must not show as a label.
        assertEquals("New season", StringUtils.getRightBadge(listOf(Badge.from("unknown"), Badge.PP_NEW_SEASON, Badge.LOW_STOCK)))
        assertEquals("25 off", StringUtils.getRightBadge(listOf(Badge.OFF_25)))
        assertEquals("", StringUtils.getRightBadge(listOf(Badge.IN_STOCK)))
        assertEquals("", StringUtils.getRightBadge(null))
    }

    @Test
    fun stockTextComesFromTheFirstStockBadge() {
        assertEquals("Back in stock", StringUtils.getStockLevelFromBadges(listOf(Badge.NEW_SEASON, Badge.BACK_IN_STOCK, Badge.LOW_STOCK)))
        assertEquals("", StringUtils.getStockLevelFromBadges(listOf(Badge.NEW_SEASON)))
    }
}
