/*
 * Checks CategoryUtils on category chains, where each level has a single child: flattening,
 * finding the lowest level, joining levels back into a chain, and splitting or shortening URL
 * keys. It also checks which categories count as related to a product.
 */
package com.dranelix.android.base.utils

import com.obrario.sdk.product.model.Attribute
import com.obrario.sdk.product.model.AttributeValue
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.ProductDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CategoryUtilsTest {

    /**
     * A three-level chain in which each level's key extends its parent's key.
     */
    private val chain = Category(
        urlKeyword = "/clothing",
        children = listOf(
            Category(
                urlKeyword = "/clothing/dresses",
                children = listOf(Category(urlKeyword = "/clothing/dresses/midi")),
            ),
        ),
    )

    @Test
    fun aChainIsFlattenedTopDownAndJoinedBackFromAnyOfItsLevels() {
        val levels = CategoryUtils.flattenCategory(chain)
        // Levels come out from the top down, and the last one is also the lowest category.
        assertEquals(listOf("/clothing", "/clothing/dresses", "/clothing/dresses/midi"), levels.map { it.urlKeyword })
        assertEquals("/clothing/dresses/midi", CategoryUtils.getLowestCategory(chain).urlKeyword)

        // Dropping the lowest level leaves a two-level chain that ends at dresses.
        val shorter = CategoryUtils.joinCategories(levels.take(2))!!
        assertEquals(listOf("/clothing", "/clothing/dresses"), CategoryUtils.flattenCategory(shorter).map { it.urlKeyword })
        // With no levels there is no chain, so the result is null.
        assertNull(CategoryUtils.joinCategories(emptyList()))
    }

    @Test
    fun categoryKeysSplitIntoTheKeysOfTheirLevels() {
        // Each prefix of the key up to a "/" becomes one level: "/clothing/dresses" gives
        // "/clothing" and then "/clothing/dresses".
        assertEquals(listOf("/clothing", "/clothing/dresses"), CategoryUtils.splitCategoryKey("/clothing/dresses"))
        assertEquals(emptyList<String>(), CategoryUtils.splitCategoryKey(null))
        assertEquals("/clothing", CategoryUtils.getParentCategoryUrlKey("/clothing/dresses"))
        // A top-level key has no parent.
        assertNull(CategoryUtils.getParentCategoryUrlKey("/clothing"))
    }

    @Test
    fun relatedCategoriesAreTheLowestLevelOfEachChainOnceWithoutNamedPages() {
        val dresses = Category(identifier = "dresses", label = "Dresses")
        // Sale carries CAT_ATTR_PAGE_TYPE with the value MARK_DOWN, which keeps it out of the
        // related categories.
        val sale = Category(
            identifier = "sale", label = "Sale",
            attributes = listOf(Attribute(identifier = "CAT_ATTR_PAGE_TYPE", values = listOf(AttributeValue(identifier = "MARK_DOWN")))),
        )
        val product = ProductDetails(categories = listOf(
            Category(identifier = "clothing", label = "Clothing", children = listOf(dresses)),
            Category(identifier = "new", label = "New", children = listOf(dresses)),
            Category(identifier = "offers", label = "Offers", children = listOf(sale)),
        ))
        // Dresses ends two chains but is listed once, and the chain ending in sale adds nothing.
        assertEquals(listOf("dresses"), CategoryUtils.filterRelatedCategories(product).map { it.identifier })
    }
}
