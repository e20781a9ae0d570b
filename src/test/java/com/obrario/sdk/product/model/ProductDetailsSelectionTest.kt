/*
 * Checks that setSelected moves the selection to one colour and to one size within it, clearing
 * every other flag.
 */
package com.obrario.sdk.product.model

import org.junit.Assert.assertEquals
import org.junit.Test

class ProductDetailsSelectionTest {

    @Test
    fun `only the chosen colour and, within it, the chosen size are selected`() {
        // Both colours hold skus with the same part numbers, so the size must be matched inside
        // the chosen colour.
        val details = ProductDetails(
            colours = listOf(
                Colour(partNumber = "red", isSelected = true, skus = listOf(Sku(partNumber = "a", isSelected = true), Sku(partNumber = "b"))),
                Colour(partNumber = "blue", skus = listOf(Sku(partNumber = "a"), Sku(partNumber = "b")))
            )
        )

        val selected = details.setSelected("blue", "b")

        assertEquals(listOf(false, true), selected.colours.map { it.isSelected })
        // The red sku that was selected before is cleared too.
        assertEquals(listOf(false, false), selected.colours[0].skus.map { it.isSelected })
        assertEquals(listOf(false, true), selected.colours[1].skus.map { it.isSelected })
    }
}
