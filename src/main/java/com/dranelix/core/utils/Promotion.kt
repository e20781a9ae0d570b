package com.dranelix.core.utils

/**
 * The page a shop URL or a deep link opens. Stored by name (URL schemes), so a value may be added
 * but not renamed.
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
    WISHLIST,
    HARD_LUXURY
}
