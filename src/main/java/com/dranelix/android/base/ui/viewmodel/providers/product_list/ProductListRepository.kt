/*
 * Contract for a product source that turns query parameters into a ProductsListing of T and
 * reports the ParameterType it works with.
 */
package com.dranelix.android.base.ui.viewmodel.providers.product_list

import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.livedata.products.ProductsListing

interface ProductListRepository<out T : Any> {
    fun products(category: String = "",
                 facets: Map<String, List<String>> = mapOf(),
                 selectedCategory: String,
                 selectedCategoryId: String,
                 sortOrder: Int? = 0,
                 originalCategory: String = "",
                 addCategoryIds: List<String> = listOf(),
                 minPrice: Int? = null,
                 maxPrice: Int? = null): ProductsListing<@UnsafeVariance T>

    fun parameterType(): ParameterType
}
