/*
 * Copies the product-list arguments carried by a deeplink interpreter result into a filters
 * builder, setting facets, category option, category ids and sort order in that order.
 */
package com.dranelix.android.base.ui.productlist.presentation.viewmodel

import com.dranelix.android.base.ui.fragment.base.AbstractBaseFragment
import com.dranelix.android.base.ui.fragment.webview.result.InterpreterResult
import com.dranelix.android.base.ui.productlist.presentation.request.ProductListFiltersBuilder

internal class DeeplinkFiltersApplier(
    private val deeplinkResult: InterpreterResult<out AbstractBaseFragment>,
) : (ProductListFiltersBuilder) -> Unit {
    override fun invoke(builder: ProductListFiltersBuilder) {
        // The stored result must be a ProductListResult; any other subtype makes this first cast
        // throw ClassCastException before the builder is changed.
        builder.facets((deeplinkResult as InterpreterResult.ProductListResult).arguments.facets)
        builder.categoryOption((deeplinkResult as InterpreterResult.ProductListResult).arguments.key)
        builder.categoryIds((deeplinkResult as InterpreterResult.ProductListResult).arguments.categoryFacets)
        builder.sortOption((deeplinkResult as InterpreterResult.ProductListResult).arguments.orderBy)
    }
}
