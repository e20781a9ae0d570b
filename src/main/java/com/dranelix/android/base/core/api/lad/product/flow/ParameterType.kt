/*
 * Enumerates the five parameter types used by the product flow package.
 */
package com.dranelix.android.base.core.api.lad.product.flow

enum class ParameterType {
    CATEGORY_KEY,
    EIP_PREVIEW,
    SEARCH_TERM,
    WHATS_NEW,
    WISH_LIST
}
