package com.dranelix.android.base.ui.productlist.presentation.model

import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.facets.Facet
import java.util.Date

/**
 * What a loaded page tells the product list screen about the list: its size and page, its facets
 * and sort options, where it redirects to (a search's category, the category's sale or full-price
 * twin), the selected category hierarchy, the labels and keyword the header shows, and who may see
 * it when (login, the dates it is shown between, the customer segments it is for).
 */
data class ListData(
    val count: Int = 0,
    val page: Int = 1,
    val title: String = "",
    val facets: List<Facet> = emptyList(),
    val orderByOptions: List<OrderBy> = emptyList(),
    val redirectURLKeyword: String = "",
    val toggleCategoryKeyword: String? = null,
    val selectedCategory: Category? = null,
    val forceLogin: Boolean? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val categoryLabel: String? = null,
    val parentCategoryLabel: String? = null,
    val parentCategoryKeyword: String? = null,
    val countryNewFlag: Boolean? = null,
    val segments: List<String> = emptyList()
)
