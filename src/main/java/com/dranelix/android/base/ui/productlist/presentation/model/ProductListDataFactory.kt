package com.dranelix.android.base.ui.productlist.presentation.model

import com.dranelix.android.base.ui.productlist.data.model.ProductsData
import com.obrario.sdk.product.model.Category
import javax.inject.Inject

/**
 * A page's [ProductsData] as the screen uses it: the parent category is the first level under the
 * selected hierarchy's root, the list's category its deepest level (the title when there is none);
 * the category's twin (sale or full price) is the one the page names.
 */
class ProductListDataFactory @Inject constructor() {

    fun products(data: ProductsData): ListData {
        val parent = data.selectedCategory?.children?.firstOrNull()
        return ListData(
            count = data.count,
            page = data.page,
            title = data.title,
            facets = data.facets,
            orderByOptions = data.orderBy,
            redirectURLKeyword = data.redirectURLKeyword,
            toggleCategoryKeyword = (data.toggleToSaleCategory ?: data.toggleToFullPriceCategory)?.seo?.seoURLKeyword,
            selectedCategory = data.selectedCategory,
            forceLogin = data.forceLogin,
            startDate = data.startDate,
            endDate = data.endDate,
            categoryLabel = data.selectedCategory?.let { deepest(it).label }?.takeIf { it.isNotEmpty() } ?: data.title,
            parentCategoryLabel = parent?.label,
            parentCategoryKeyword = parent?.urlKeyword,
            segments = data.segments
        )
    }

    private fun deepest(category: Category): Category =
        category.children.firstOrNull()?.let { deepest(it) } ?: category
}
