/*
 * Checks how a product list's filter sections decide two things: the category its requests use,
 * and the selected entries shown as chips. A fixed category tree is shared by both tests, with
 * Shoes selected and its child Boots selected. The first test reads that tree through
 * ListFiltersParametersResolver and the tree's own lookups. It then moves the selection with
 * FiltersListFactory. The second test passes brand facets and the same tree through
 * ListFiltersSelectedResolver, which keeps only the entries marked selected.
 */
package com.dranelix.android.base.ui.productlist

import com.dranelix.android.base.ui.productlist.presentation.filters.resolvers.ListFiltersParametersResolver
import com.dranelix.android.base.ui.productlist.presentation.filters.resolvers.ListFiltersSelectedResolver
import com.dranelix.android.base.ui.productlist.presentation.model.FiltersListFactory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterCategory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry.BrandFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import org.junit.Assert.assertEquals
import org.junit.Test

/** What a product list's filters select: the category its requests use and the chips shown above it. */
class ListFiltersResolversTest {

    /**
     * Both Shoes and its child Boots are selected, so the deepest selection is Boots ("21"); Flats
     * stays unselected.
     */
    private val shoes = CategoryFacetEntry(label = "Shoes", categoryId = "2", urlKeyword = "/shoes", isSelected = true,
        children = listOf(
            CategoryFacetEntry(label = "Boots", categoryId = "21", urlKeyword = "/shoes/boots", isSelected = true),
            CategoryFacetEntry(label = "Flats", categoryId = "22", urlKeyword = "/shoes/flats")
        ))
    private val bags = CategoryFacetEntry(label = "Bags", categoryId = "3", urlKeyword = "/bags")
    /**
     * Bags comes first and is unselected, so a resolver has to look past it to reach Shoes.
     */
    private val categories = ListFilterCategory(listOf(bags, shoes))

    @Test
    fun theDeepestSelectedCategoryDrivesTheRequestAndItsPathTheChips() {
        val resolver = ListFiltersParametersResolver()

        // The result is the urlKeyword of the deepest selected entry, not its parent's "/shoes".
        assertEquals("/shoes/boots", resolver.selectedCategory(listOf(categories)))
        // Only the deepest id, "21", is sent; the selected parent "2" is not.
        assertEquals(listOf("21"), resolver.categoryIds(listOf(categories)))
        // A tree with nothing selected gives an empty string, not null.
        assertEquals("", resolver.selectedCategory(listOf(ListFilterCategory(listOf(bags)))))
        assertEquals("21", categories.getLowestSelectedCategoryId())
        // The path runs from the root down and includes the category itself.
        assertEquals(listOf("Shoes", "Boots"), categories.getParentCategories("21").map { it.label })

        // Choosing another category moves the selection; choosing the selected one again clears it.
        val flats = FiltersListFactory.applyCategorySelection(categories, shoes.children[1])
        assertEquals("/shoes/flats", resolver.selectedCategory(listOf(flats)))
        // This starts again from the original tree, where Boots is still selected, so it is the
        // re-select case rather than a change from Flats.
        val cleared = FiltersListFactory.applyCategorySelection(categories, shoes.children[0])
        assertEquals("/shoes", resolver.selectedCategory(listOf(cleared)))
    }

    @Test
    fun onlySelectedEntriesCountAndFacetsWithNoneAreLeftOut() {
        val brands = Facet.BrandFacet(identifier = "brand", entries = listOf(
            BrandFacetEntry(identifier = "a", label = "A", isSelected = true),
            BrandFacetEntry(identifier = "b", label = "B")
        ))
        // This facet has no selected entry, so the resolver is expected to drop the whole facet.
        val noneSelected = Facet.BrandFacet(identifier = "other", entries = listOf(BrandFacetEntry(identifier = "c", label = "C")))
        val selected = ListFiltersSelectedResolver().of(listOf(ListFilterFacets(listOf(brands, noneSelected)), categories))

        // One brand facet survives, holding only the selected entry A; B is dropped.
        assertEquals(listOf(listOf("A")), selected.selectedBrand().map { facet -> facet.entries.map { it.label } })
        // No colour facet was given, so the colour list is empty.
        assertEquals(emptyList<Facet.ColourFacet>(), selected.selectedColours())
        // Leaf facets hold only Boots, not its selected parent Shoes.
        assertEquals(listOf("Boots"), selected.selectedCategoryLeafFacets().map { it.label })
    }
}
