/*
 * Checks that a screen name joins its kind and each given part with " - ", and skips null or blank
 * parts.
 */
package com.dranelix.analytics.constants

import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenNamesTest {

    @Test
    fun pagesThatShowSomethingAreNamedByTheirKindAndEachNonBlankPart() {
        assertEquals("Homepage", ScreenNames.Homepage.name)
        assertEquals("ProductDetails - Silk dress - 1647597", ScreenNames.ProductDetails("Silk dress", "1647597").name)
        // Missing or blank parts leave no empty " - " pieces behind.
        assertEquals("CategoriesProductList - clothing", ScreenNames.CategoriesProductList("clothing", null).name)
        // The blank middle part " " is skipped, so "acme" and "shoes" follow the kind directly.
        assertEquals("DesignerProductList - acme - shoes", ScreenNames.DesignerProductList("acme", " ", "shoes").name)
        // An empty search term leaves only the bare kind.
        assertEquals("SearchProductList", ScreenNames.SearchProductList("").name)
    }
}
