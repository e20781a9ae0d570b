package com.dranelix.android.base.ui.viewmodel.providers.product_list

import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.utils.ViewType

/**
 * The request parameter of a product list screen, the same pairing ProductsRepositoryProvider
 * uses to pick its repository; any other view type has no product list.
 */
fun ViewType.toParameterType(): ParameterType = when (this) {
    ViewType.SEARCH_RESULTS -> ParameterType.SEARCH_TERM
    ViewType.CATEGORY_LIST -> ParameterType.CATEGORY_KEY
    ViewType.EIP_PREVIEW -> ParameterType.EIP_PREVIEW
    ViewType.FAVOURITE_DESIGNERS -> ParameterType.DESIGNER
    ViewType.WHATS_NEW -> ParameterType.WHATS_NEW
    else -> throw IllegalArgumentException("Invalid Provider Type")
}
