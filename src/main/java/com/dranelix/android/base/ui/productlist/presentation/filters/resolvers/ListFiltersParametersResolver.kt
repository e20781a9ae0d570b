package com.dranelix.android.base.ui.productlist.presentation.filters.resolvers

import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterCategory
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import javax.inject.Inject

/** Turns a list's filters into the category parameters of its product requests. */
class ListFiltersParametersResolver @Inject constructor() {

    /** The URL keyword of the deepest selected category, or "" when no category is selected. */
    fun selectedCategory(filters: List<ListFilter>): String =
        deepestSelected(filters)?.urlKeyword.orEmpty()

    /** The ids of the selected categories none of whose children is selected. */
    fun categoryIds(filters: List<ListFilter>): List<String> =
        filters.filterIsInstance<ListFilterCategory>().flatMap { leaves(it.categories) }.map { it.categoryId }

    private fun deepestSelected(filters: List<ListFilter>): CategoryFacetEntry? {
        var entries = filters.filterIsInstance<ListFilterCategory>().firstOrNull()?.categories ?: return null
        var selected: CategoryFacetEntry? = null
        while (true) {
            selected = entries.firstOrNull { it.isSelected } ?: return selected
            entries = selected.children
        }
    }

    private fun leaves(entries: List<CategoryFacetEntry>): List<CategoryFacetEntry> =
        entries.filter { it.isSelected }.flatMap { entry -> leaves(entry.children).ifEmpty { listOf(entry) } }
}
