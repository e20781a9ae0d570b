package com.dranelix.android.base.ui.productlist.presentation.request

import com.dranelix.android.base.ui.deeplink.ProductListArguments
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilter
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterCategory
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterFacets
import com.dranelix.android.base.ui.productlist.presentation.model.ListFilterOrderBy
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.entries.FacetEntry.CategoryFacetEntry
import com.obrario.sdk.product.model.facets.entries.FacetEntry.SimpleFacetEntry

/**
 * Collects a product list's filters from their plain forms (a link's facets, its category, the
 * chosen category ids, its sort key): every value given is a selected entry. The category ids
 * become the selected children of the category option.
 */
class ProductListFiltersBuilder {
    private val filters = mutableListOf<ListFilter>()
    private val facets = mutableListOf<Facet>()
    private var categoryKey: String? = null
    private val categoryIds = mutableListOf<String>()
    private var sortKey: String? = null

    fun addAll(filters: List<ListFilter>) {
        this.filters.addAll(filters)
    }

    /** Each facet's values, by facet identifier; the category ids are taken by [categoryIds]. */
    fun facets(facets: Map<String, List<String>>) {
        facets.filterKeys { it != ProductListArguments.CATEGORY_FACET }.forEach { (identifier, values) ->
            this.facets += Facet.SimpleFacet(
                identifier = identifier,
                entries = values.map { SimpleFacetEntry(identifier = it, value = it, isSelected = true) },
                isSelected = values.isNotEmpty()
            )
        }
    }

    fun categoryOption(urlKeyword: String) {
        categoryKey = urlKeyword
    }

    fun categoryIds(ids: List<String>) {
        categoryIds.addAll(ids)
    }

    fun sortOption(key: String?) {
        sortKey = key
    }

    fun build(): List<ListFilter> {
        val result = filters.toMutableList()
        if (facets.isNotEmpty()) result += ListFilterFacets(facets.toList())
        val children = categoryIds.map { CategoryFacetEntry(identifier = it, categoryId = it, isSelected = true) }
        val category = categoryKey?.takeIf { it.isNotEmpty() }
        if (category != null) {
            result += ListFilterCategory(listOf(CategoryFacetEntry(identifier = category, urlKeyword = category, isSelected = true, children = children)))
        } else if (children.isNotEmpty()) {
            result += ListFilterCategory(children)
        }
        sortKey?.takeIf { it.isNotEmpty() }?.let { result += ListFilterOrderBy(listOf(OrderBy(key = it, selected = true))) }
        return result
    }
}

/** A builder with [block] applied; [ProductListFiltersBuilder.build] gives the filters. */
fun buildFilters(block: ProductListFiltersBuilder.() -> Unit): ProductListFiltersBuilder =
    ProductListFiltersBuilder().apply(block)
