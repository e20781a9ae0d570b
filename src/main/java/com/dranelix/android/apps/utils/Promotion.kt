package com.dranelix.android.apps.utils

/**
 * Declaration order fixes ordinal values, so reordering changes any stored or compared ordinal.
 */
enum class Promotion {
    HOME,
    CATEGORY_LIST_BY_ID,
    CATEGORY_LIST_BY_KEY,
    SEARCH_TERM_LIST,
    PRODUCT_PAGE,
    PRODUCT_PAGE_CORE_MEDIA,
    BAG,
    PORTER,
    PORTER_ARTICLE,
    RECOVER_PASSWORD,
    UNKNOWN,
    WISHLIST
}
