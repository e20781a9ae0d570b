package com.dranelix.analytics.constants

/**
 * The kinds of page the analytics events name (sent by their names).
 */
enum class PageTypes {
    Account,
    Basket,
    Checkout,
    DesignerProductListPage,
    EditorialPage,
    EmptyBasket,
    Homepage,
    HomepageCategories,
    Login,
    ProductDetailsPage,
    Register,
    Search,
    SearchProductListPage,
    ShopProductListPage,
    WishListProductListPage
}
