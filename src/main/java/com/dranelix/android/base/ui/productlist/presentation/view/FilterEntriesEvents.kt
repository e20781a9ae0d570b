package com.dranelix.android.base.ui.productlist.presentation.view

import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry

/** What a row of one filter section's entries screen reports. */
sealed class FilterEntriesEvents {
    data class CategorySelectionChanged(val entry: CategoryFacetEntry) : FilterEntriesEvents()
    data class FacetSelectionChanged(val facet: Facet, val entry: FacetEntry) : FilterEntriesEvents()
    data class OrderBySelectionChanged(val orderBy: OrderBy) : FilterEntriesEvents()
    /** The favourite designers, all chosen at once. */
    data class FavouriteDesignersSelected(val facet: Facet, val entries: List<FacetEntry>) : FilterEntriesEvents()
    object ClearFilters : FilterEntriesEvents()
}
