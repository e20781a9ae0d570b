/*
 * Immutable set of product-listing query parameters, matching the arguments of
 * ProductListRepository.products; only selectedCategory and selectedCategoryId lack defaults.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

data class ProductListConfiguration(
        val category: String = "",
        val facets: Map<String, List<String>> = mapOf(),
        val selectedCategory: String,
        val selectedCategoryId: String,
        val sortOrder: Int? = 0,
        val originalCategory: String = "",
        val addCategoryIds: List<String> = listOf(),
        val minPrice: Int? = null,
        val maxPrice: Int? = null
) : ListConfiguration()
