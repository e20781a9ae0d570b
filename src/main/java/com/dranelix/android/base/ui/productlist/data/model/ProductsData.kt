package com.dranelix.android.base.ui.productlist.data.model

import com.obrario.sdk.product.model.Category
import com.obrario.sdk.product.model.OrderBy
import com.obrario.sdk.product.model.ProductList
import com.obrario.sdk.product.model.facets.Facet
import java.util.Date

/**
 * What a page of a product list tells about the list itself (its size, facets, sort options,
 * category, access, the page it is, and where the list redirects to: a search's category, or the
 * sale / full-price twin of its category).
 */
data class ProductsData(
    val count: Int = 0,
    val title: String = "",
    val facets: List<Facet> = emptyList(),
    val selectedCategory: Category? = null,
    val forceLogin: Boolean? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val segments: List<String> = emptyList(),
    val orderBy: List<OrderBy> = emptyList(),
    val page: Int = 1,
    val redirectURLKeyword: String = "",
    val toggleToSaleCategory: Category? = null,
    val toggleToFullPriceCategory: Category? = null
) {
    companion object {
        fun from(productList: ProductList) = ProductsData(
            count = productList.totalSize,
            title = productList.title,
            facets = productList.facets,
            selectedCategory = productList.selectedCategory,
            forceLogin = productList.forceLogin,
            startDate = productList.visibility?.startDate,
            endDate = productList.visibility?.endDate,
            segments = productList.segments,
            orderBy = productList.orderBy,
            page = productList.pageNumber,
            redirectURLKeyword = productList.redirectURLKeyword,
            toggleToSaleCategory = productList.toggleToSaleCategory,
            toggleToFullPriceCategory = productList.toggleToFullPriceCategory
        )
    }
}
