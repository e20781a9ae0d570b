package com.dranelix.analytics.constants

/**
 * The page categories of the product lists the analytics events name (sent by their names).
 */
enum class PageCategories {
    CategoryList,
    CustomList,
    DesignerList,
    SearchList,
    WishList
}
