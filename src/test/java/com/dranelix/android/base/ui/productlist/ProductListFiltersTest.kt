/*
 * Covers a product list's filter sections piece by piece: the sections built from a link's
 * parameters, the facet and sort changes made by FiltersStateFactory, and the rows
 * FilterEntriesMapper lists for the category section. It also covers a section's round trip
 * through a parcelled Bundle and the price facet's view holder. The model tests use plain values.
 * Robolectric supplies the real Parcel, Bundle and layout inflation that the last two tests need.
 */
package com.dranelix.android.base.ui.productlist

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagPriceSliderFacetBinding
import com.dranelix.android.base.ui.deeplink.ProductListArguments
import com.dranelix.android.base.ui.productlist.presentation.filters.FiltersStateFactory
import com.dranelix.android.base.ui.productlist.presentation.filters.resolvers.ListFiltersParametersResolver
import com.dranelix.android.base.ui.productlist.presentation.model.FilterEntriesMapper
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterCategory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterOrderBy
import com.dranelix.android.base.ui.productlist.presentation.request.buildFilters
import com.dranelix.android.base.ui.productlist.presentation.viewholder.CategoryEntryItem
import com.dranelix.android.base.ui.productlist.presentation.viewholder.FilterEntriesAllItem
import com.dranelix.android.base.ui.viewtag.filter.PriceSliderFacetViewHolder
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.SimpleFacetEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A product list's filters: as a link gives them, as one change leaves them, as a section's rows
 * list them, as one screen hands a section to another.
 */
@RunWith(RobolectricTestRunner::class)
class ProductListFiltersTest {

    /**
     * Reads the category ids that requests use from a list of filter sections.
     */
    private val resolver = ListFiltersParametersResolver()

    @Test
    fun linkFiltersSelectItsFacetsCategoryIdsAndSort() {
        // The builder takes the link's facets, category, category ids and sort key. build() turns
        // them into a list of ListFilter sections, at most one of each kind.
        val filters = buildFilters {
            facets(mapOf("colour" to listOf("red"), ProductListArguments.CATEGORY_FACET to listOf("c1")))
            categoryOption("clothing")
            categoryIds(listOf("c1"))
            sortOption("price-asc")
        }.build()

        val facets = filters.filterIsInstance<ListFilterFacets>().single().facets
        assertEquals(listOf("colour"), facets.map { it.identifier })
        // Values that come from a link arrive already selected.
        assertTrue(facets.single().entries.single().isSelected)
        assertEquals(listOf("c1"), resolver.categoryIds(filters))
        // categoryOption becomes a single category entry whose urlKeyword is the given text.
        assertEquals("clothing", filters.filterIsInstance<ListFilterCategory>().single().categories.single().urlKeyword)
        // The sort key becomes the only OrderBy option, and it is marked selected.
        assertEquals(listOf(OrderBy(key = "price-asc", selected = true)), filters.filterIsInstance<ListFilterOrderBy>().single().orderByOptions)
    }

    @Test
    fun oneFacetChangedOrClearedLeavesTheOthers() {
        // Colour starts with Red selected; Size starts with S unselected.
        val colour = Facet.SimpleFacet("colour", "Colour", listOf(SimpleFacetEntry("red", "red", "Red", isSelected = true)))
        val size = Facet.SimpleFacet("size", "Size", listOf(SimpleFacetEntry("s", "s", "S")))
        val sort = ListFilterOrderBy(listOf(OrderBy("new", selected = true), OrderBy("price")))
        val filters = listOf(ListFilterFacets(listOf(colour, size)), sort)
        val factory = FiltersStateFactory()

        val sizeChosen = size.copy(entries = listOf(SimpleFacetEntry("s", "s", "S", isSelected = true)))
        // The incoming section holds only the changed facet. It replaces the facet with the same
        // identifier and keeps the list order, so colour stays first and unchanged.
        val changed = factory.applyFilter(filters, ListFilterFacets(listOf(sizeChosen)))
        assertEquals(listOf(colour, sizeChosen), changed.filterIsInstance<ListFilterFacets>().single().facets)

        // Unselecting is applied to the result of the change above. Only colour's selection is
        // cleared and size keeps S selected.
        val cleared = factory.unselectFilter(changed, ListFilterFacets(listOf(colour)))
        val facets = cleared.filterIsInstance<ListFilterFacets>().single().facets
        assertFalse(facets.first { it.identifier == "colour" }.entries.single().isSelected)
        assertTrue(facets.first { it.identifier == "size" }.entries.single().isSelected)

        // Starts from the original filters, where "new" was selected; afterwards "price" is the
        // only selected option.
        val sorted = factory.applySortOrder(filters, OrderBy("price"))
        assertEquals(listOf("price"), sorted.filterIsInstance<ListFilterOrderBy>().single().orderByOptions.filter { it.selected }.map { it.key })
    }

    @Test
    fun categoryRowsShowTheSelectedCategorysChildren() {
        // Clothing is selected and has the child Dresses; Shoes is unselected and has the child
        // Boots.
        val dresses = CategoryFacetEntry(identifier = "d", label = "Dresses", categoryId = "d")
        val clothing = CategoryFacetEntry(identifier = "c", label = "Clothing", categoryId = "c", isSelected = true, children = listOf(dresses))
        val shoes = CategoryFacetEntry(identifier = "s", label = "Shoes", categoryId = "s",
            children = listOf(CategoryFacetEntry(identifier = "b", label = "Boots", categoryId = "b")))

        val rows = FilterEntriesMapper().entries(ListFilterCategory(listOf(clothing, shoes)))

        // The leading "all" row is unselected because a category is selected.
        assertEquals(FilterEntriesAllItem(isSelected = false), rows.first())
        // Only the selected category's children are listed beneath it, so Boots under the
        // unselected Shoes does not appear.
        assertEquals(listOf("Clothing", "Dresses", "Shoes"), rows.drop(1).map { (it as CategoryEntryItem).entry.label })
    }

    @Test
    fun aSectionReachesTheNextScreenThroughAParcelledBundle() {
        // Typed as ListFilter so that bundleOf stores it as a Parcelable.
        val section: ListFilter = ListFilterOrderBy(listOf(OrderBy("new", selected = true), OrderBy("price")))
        val parcel = Parcel.obtain()
        bundleOf("LIST_FILTERS" to section).writeToParcel(parcel, 0)
        // Rewinds the parcel so that reading starts from the bundle's first byte.
        parcel.setDataPosition(0)
        // The class loader is set before any value is read, so the Bundle can find the section's
        // class when it unparcels it.
        val received = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = ListFilter::class.java.classLoader }
        parcel.recycle()

        // The received object is a new one, so this passes only if sections compare by value.
        assertEquals(section, received.getParcelable<Parcelable>("LIST_FILTERS"))
    }

    @Test
    fun collapsingThePriceFacetHidesItsSlider() {
        // A context themed with AppTheme, so the layout's theme attributes resolve on inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = ViewtagPriceSliderFacetBinding.inflate(LayoutInflater.from(context))
        val holder = PriceSliderFacetViewHolder(binding)
        // Made visible first, so the assertion shows what hide() changes.
        binding.priceSlider.isVisible = true

        holder.hide()

        assertFalse(binding.priceSlider.isVisible)
    }
}
