/*
 * Checks three facet extensions. The first cuts the selected filter chips down to a limit with a
 * "more" label. The second finds which category id a set of category facets stands for. The third
 * decides which price ranges count as selected between two bounds.
 */
package com.dranelix.domain.bag

import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.bag.extensions.getSelectedCategoryId
import com.dranelix.domain.bag.extensions.rebuildRangeSelection
import com.dranelix.domain.bag.extensions.selectedEntriesList
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.PriceFacetEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class FacetEntryExtensionsTest {

    private fun chips(count: Int) = (1..count).map { StringResource.fromText("chip $it") }

    @Test
    fun selectedChipsShowAllWhenOnlyOneWouldHideElseAMoreLabelCountingTheRest() {
        // Four chips with a limit of 3 are all shown: cutting to three would hide only one chip,
        // so no label is added.
        assertEquals(chips(4), chips(4).selectedEntriesList(3))
        // Five chips with a limit of 3 keep the first three, then add the
        // facet_filter_label_more_items string with the hidden count, 5 − 3 = 2, as its argument.
        assertEquals(chips(3) + StringResource.fromId(R.string.facet_filter_label_more_items, listOf(2)),
            chips(5).selectedEntriesList(3))
    }

    @Test
    fun selectedCategoryIdFollowsSelectedChildrenAndFallsBackToTheMainCategory() {
        val leaf = CategoryFacetEntry(categoryId = "shoes-boots", isSelected = true)
        val parentWithSelectedLeaf = CategoryFacetEntry(categoryId = "shoes", isSelected = true, children = listOf(leaf))
        val parentWithoutSelection = CategoryFacetEntry(categoryId = "bags", isSelected = true,
            children = listOf(CategoryFacetEntry(categoryId = "bags-totes")))

        // With nothing selected, the fallback id is returned.
        assertEquals("main", listOf(CategoryFacetEntry(categoryId = "shoes")).getSelectedCategoryId("main"))
        // A selected top-level entry with no children still yields the fallback, not its own id.
        assertEquals("main", listOf(leaf).getSelectedCategoryId("main"))
        // A selected parent with a selected child yields the parent's id, shoes, not the leaf's.
        assertEquals("shoes", listOf(parentWithSelectedLeaf).getSelectedCategoryId("main"))
        // A selected parent whose children are all unselected also yields its own id.
        assertEquals("bags", listOf(parentWithoutSelection).getSelectedCategoryId("main"))
    }

    @Test
    fun priceRangesInsideTheChosenBoundsAreSelected() {
        val ranges = listOf(
            PriceFacetEntry(lower = "0", upper = "100", count = 3),
            PriceFacetEntry(lower = "100", upper = "200", count = 3),
            PriceFacetEntry(lower = "200", upper = "500", count = 0)
        )

        // Bounds 0 to 200 select the two ranges that lie inside them. 200–500 reaches past 200 and
        // stays unselected.
        assertEquals(listOf(true, true, false), ranges.rebuildRangeSelection(0f, 200f).map { it.isSelected })
        // Bounds 100 to 300 select only 100–200: 0–100 starts below the lower bound and 200–500
        // ends above the upper one.
        assertEquals(listOf(false, true, false), ranges.rebuildRangeSelection(100f, 300f).map { it.isSelected })
    }
}
