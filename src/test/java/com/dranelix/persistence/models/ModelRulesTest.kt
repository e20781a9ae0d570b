/*
 * Checks three rule functions: how a wish list's type follows from its primary flag and type name,
 * which types may be removed, and how an ISO string maps to a Language.
 */
package com.dranelix.persistence.models

import com.dranelix.api.client.core.env.Language
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {

    @Test
    fun wishListTypeComesFromPrimaryFlagThenTypeName() {
        // The primary flag wins: a primary list whose name matches the personal shopper type is
        // still PRIMARY.
        assertEquals(WishListType.PRIMARY, WishListSummaryKt.getWishListType(true, "Personal Shopper"))
        // Without the flag, the name is matched regardless of case, and a name that matches no
        // type gives OTHER.
        assertEquals(WishListType.STANDARD, WishListSummaryKt.getWishListType(false, "standard"))
        assertEquals(WishListType.PERSONAL_SHOPPER, WishListSummaryKt.getWishListType(false, "PERSONAL SHOPPER"))
        assertEquals(WishListType.OTHER, WishListSummaryKt.getWishListType(false, "Closet"))
    }

    @Test
    fun onlyOwnListsCanBeRemoved() {
        // Of the five types checked, only PRIMARY and STANDARD can be removed.
        assertFalse(WishListSummaryKt.isRemoveDisabled(WishListType.PRIMARY))
        assertFalse(WishListSummaryKt.isRemoveDisabled(WishListType.STANDARD))
        assertTrue(WishListSummaryKt.isRemoveDisabled(WishListType.SHARED))
        assertTrue(WishListSummaryKt.isRemoveDisabled(WishListType.PERSONAL_SHOPPER))
        assertTrue(WishListSummaryKt.isRemoveDisabled(WishListType.OTHER))
    }

    @Test
    fun languageIsFoundByIsoInAnyCaseAndFallsBackToEnglish() {
        // ISO codes match in any case. An unknown code such as pt, and null, both give EN.
        assertEquals(Language.ZH, Language.getLanguage("ZH"))
        assertEquals(Language.DE, Language.getLanguage("de"))
        assertEquals(Language.EN, Language.getLanguage("pt"))
        assertEquals(Language.EN, Language.getLanguage(null))
    }
}
