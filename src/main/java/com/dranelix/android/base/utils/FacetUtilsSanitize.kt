package com.dranelix.android.base.utils

import com.dranelix.android.base.ui.fragment.product_list.CategoryList
import com.dranelix.android.base.ui.fragment.product_list.ProductListHelper
import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.facets.Facet
import com.obrario.sdk.product.model.facets.Facet.CategoryFacet

/**
 * The facets a legacy list shows: a refinement clears the category selections unless filters
 * persist or a category is selected; a locked category list keeps its category facet only when
 * one of its entries is selected (all of them when showAllCategories, else without the list's
 * original category), every other list passes through unchanged.
 */
fun sanitizeFacets(facets: List<Facet>,
                   listHelper: ProductListHelper,
                   originalCategory: String,
                   isRefinement: Boolean,
                   selectedCategoryFacet: Category?,
                   showAllCategories: Boolean): List<Facet> {
    val isCategoryLocked = (listHelper as? CategoryList)?.isCategoryLocked ?: false
    if (isRefinement) {
        if (ApplicationUtils.enablePersistingFiltering() || selectedCategoryFacet != null) return facets
        return facets.map { facet ->
            if (facet is CategoryFacet) facet.copy(entries = facet.entries.map { it.copy(isSelected = false) }) else facet
        }
    }
    if (!isCategoryLocked) return facets
    val hasSelectedCategory = facets.filterIsInstance<CategoryFacet>().any { facet -> facet.entries.any { it.isSelected } }
    if (!hasSelectedCategory) return facets.filter { it !is CategoryFacet }
    return facets.map { facet ->
        when {
            facet !is CategoryFacet -> facet
            showAllCategories -> facet.copy(isSelected = facet.entries.any { it.isSelected })
            else -> facet.copy(entries = facet.entries.filter { originalCategory != it.urlKeyword })
        }
    }
}
