package com.dranelix.analytics.constants

/**
 * The kinds of page the analytics events name (sent by their names). Each is an object of its
 * own type, so a screen can declare the one kind it is (e.g. `PageTypes.Account`).
 */
sealed class PageTypes(val name: String) {

    override fun toString(): String = name

    object Account : PageTypes("Account")
    object Basket : PageTypes("Basket")
    object Checkout : PageTypes("Checkout")
    object DesignerProductListPage : PageTypes("DesignerProductListPage")
    object EditorialPage : PageTypes("EditorialPage")
    object EmptyBasket : PageTypes("EmptyBasket")
    object Homepage : PageTypes("Homepage")
    object HomepageCategories : PageTypes("HomepageCategories")
    object Login : PageTypes("Login")
    object ProductDetailsPage : PageTypes("ProductDetailsPage")
    object Register : PageTypes("Register")
    object Search : PageTypes("Search")
    object SearchProductListPage : PageTypes("SearchProductListPage")
    object ShopProductListPage : PageTypes("ShopProductListPage")
    object WishListProductListPage : PageTypes("WishListProductListPage")
}
