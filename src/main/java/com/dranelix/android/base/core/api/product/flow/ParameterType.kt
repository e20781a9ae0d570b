package com.dranelix.android.base.core.api.product.flow

/**
 * What a product list is built from: a category key, a designer, an early-access preview, a search
 * term or the new arrivals.
 */
enum class ParameterType {
    CATEGORY_KEY,
    DESIGNER,
    EIP_PREVIEW,
    SEARCH_TERM,
    WHATS_NEW
}
