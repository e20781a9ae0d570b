/*
 * Checks that BadgeUtils recognises badge keys whatever their case, separators or BADGE_ prefix,
 * and rejects other, empty or null keys.
 */
package com.dranelix.android.base.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Badge keys match however the API spells them: case, spaces, hyphens, underscores, BADGE prefix. */
class BadgeUtilsKeyTest {

    @Test
    fun keysMatchWhateverTheirSpelling() {
        assertTrue(BadgeUtils.isPreorder("pre-order"))
        assertTrue(BadgeUtils.isPreorder("BADGE_PRE_ORDER"))
        assertTrue(BadgeUtils.isExclusivePrice("Exclusive Price"))
        assertTrue(BadgeUtils.isLowStockColour("only one left"))
        assertTrue(BadgeUtils.isSpecialBadge("final_sale"))
    }

    @Test
    fun otherOrMissingKeysDoNotMatch() {
        // "preorders" is rejected, so a key must match as a whole and not just begin like one.
        assertFalse(BadgeUtils.isPreorder("preorders"))
        assertFalse(BadgeUtils.isPreorder(""))
        assertFalse(BadgeUtils.isPreorder(null))
        assertFalse(BadgeUtils.isSpecialBadge("BADGE_SOLD_OUT"))
    }
}
