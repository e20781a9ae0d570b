/*
 * Builds the wish list's sort and filter rows with a WishListFilterFactory made from its three
 * option factories, then changes the rows through its update methods. The sections that appear
 * depend on the country and on whether the list has categories. Each update returns new rows and
 * leaves the sections it does not own unchanged.
 */
package com.dranelix.android.base.ui.wishlist.filter.item

import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterCatalogOptions
import com.dranelix.android.base.ui.wishlist.filter.model.WishListFilterListItem
import com.dranelix.persistence.models.WishListSortId
import com.dranelix.persistence.models.WishListSortOption
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.wishlist.model.WishListCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wish list's sort and filter rows: which sections appear, what is selected, and what a change touches. */
@RunWith(RobolectricTestRunner::class)
class WishListFilterFactoryTest {

    /**
     * Each option factory gets its own model mapper, so the factory can be built without any
     * dependency setup.
     */
    private val factory = WishListFilterFactory(
        WishListFilterSortOptionsFactory(WishListSortOptionsModelMapper()),
        WishListFilterCategoryOptionsFactory(WishListFilterCategoryOptionModelMapper()),
        WishListFilterCatalogOptionsFactory(WishListFilterCatalogOptionModelMapper())
    )
    private val categories = listOf(WishListCategory("shoes", "Shoes"), WishListCategory("bags", "Bags"))

    @Test
    fun sectionsFollowTheCountryAndTheListWithTheChosenRowsSelected() {
        // The arguments are: no sort chosen, the MEN catalog, "shoes" selected, two categories,
        // and country GB.
        val rows = factory.create(null, WishListFilterCatalogOptions(setOf(Catalog.MEN)), listOf("shoes"), categories, "GB")

        // With no sort given, RECENTLY_ADDED is the one selected.
        assertEquals(listOf(WishListSortId.RECENTLY_ADDED), rows.selectedSorts())
        assertEquals(listOf(Catalog.MEN), rows.filterIsInstance<WishListFilterListItem.CatalogOption>().filter { it.isSelected }.map { it.catalog })
        assertEquals(listOf("shoes"), rows.selectedCategories())
        // One title each for sort, catalog and category.
        assertEquals(3, rows.filterIsInstance<WishListFilterListItem.Title>().size)

        // No catalog choice in this country, and a list without categories gets no category section.
        val otherCountry = factory.create(WishListSortOption(WishListSortId.HIGH_TO_LOW), null, emptyList(), emptyList(), "DE")
        assertEquals(listOf(WishListSortId.HIGH_TO_LOW), otherCountry.selectedSorts())
        // A single title plus one row per sort id. For example, four sort ids give five rows, with
        // no catalog or category rows.
        assertEquals(1 + WishListSortId.values().size, otherCountry.size)
    }

    @Test
    fun eachUpdateChangesOnlyItsOwnRows() {
        val rows = factory.create(null, null, listOf("shoes"), categories, "GB")

        // Only the Sort rows may differ; every other row must stay equal.
        val sorted = factory.updateSortOption(rows, WishListSortOption(WishListSortId.AVAILABILITY))
        assertEquals(listOf(WishListSortId.AVAILABILITY), sorted.selectedSorts())
        assertEquals(rows.filterNot { it is WishListFilterListItem.Sort }, sorted.filterNot { it is WishListFilterListItem.Sort })

        // Selecting adds "bags" after "shoes" and keeps "shoes" selected.
        val categorised = factory.updateCategoryOption(sorted, "bags", true)
        assertEquals(listOf("shoes", "bags"), categorised.selectedCategories())
        assertEquals(listOf("bags"), factory.updateCategoryOption(categorised, "shoes", false).selectedCategories())

        val catalogued = factory.updateCatalogOption(categorised, WishListFilterCatalogOptions(setOf(Catalog.WOMEN)))
        assertEquals(
            listOf(Catalog.WOMEN),
            catalogued.filterIsInstance<WishListFilterListItem.CatalogOption>().filter { it.isSelected }.map { it.catalog }
        )
        // Changing the catalog leaves the category selection as it was.
        assertEquals(categorised.selectedCategories(), catalogued.selectedCategories())
    }

    /**
     * The sort ids whose option is selected, in row order.
     */
    private fun List<WishListFilterListItem>.selectedSorts() =
        filterIsInstance<WishListFilterListItem.Sort>().filter { it.option.isSelected }.map { it.option.sortId }

    /**
     * The identifiers of the selected categories, in row order.
     */
    private fun List<WishListFilterListItem>.selectedCategories() =
        filterIsInstance<WishListFilterListItem.CategoryOption>().filter { it.isSelected }.map { it.category.identifier }
}
