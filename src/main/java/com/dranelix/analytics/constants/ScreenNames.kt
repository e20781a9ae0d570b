package com.dranelix.analytics.constants

/**
 * The screens the analytics events name (sent by their names). Most screens are named by their
 * kind alone; a product page and the product lists also carry what they show, and their name
 * is the kind followed by each non-blank part, joined by " - " (e.g. "ProductDetails - Silk dress - 123").
 */
sealed class ScreenNames(screen: String, vararg parts: String?) {

    val name: String = (listOf(screen) + parts.filterNot { it.isNullOrBlank() }).joinToString(" - ")

    override fun toString(): String = name

    object AccountChooseCountry : ScreenNames("AccountChooseCountry")
    object AccountFeedback : ScreenNames("AccountFeedback")
    object AccountLegal : ScreenNames("AccountLegal")
    object AccountLogin : ScreenNames("AccountLogin")
    object AccountOrders : ScreenNames("AccountOrders")
    object AccountPasswordRecovery : ScreenNames("AccountPasswordRecovery")
    object AccountRegistration : ScreenNames("AccountRegistration")
    object Basket : ScreenNames("Basket")
    object BasketEmpty : ScreenNames("BasketEmpty")
    object CheckoutHomepage : ScreenNames("CheckoutHomepage")
    object CheckoutSignIn : ScreenNames("CheckoutSignIn")
    object EditorialArticle : ScreenNames("EditorialArticle")
    object EditorialHomepage : ScreenNames("EditorialHomepage")
    object Filters : ScreenNames("Filters")
    object Homepage : ScreenNames("Homepage")
    object HomepageCategories : ScreenNames("HomepageCategories")
    object HomepageFeatured : ScreenNames("HomepageFeatured")
    object SearchNavigation : ScreenNames("SearchNavigation")
    object WishlistAlert : ScreenNames("WishlistAlert")
    object WishlistCustom : ScreenNames("WishlistCustom")
    object WishlistSelector : ScreenNames("WishlistSelector")

    class ProductDetails(val productName: String, val productPartNumber: String) :
        ScreenNames("ProductDetails", productName, productPartNumber)

    class CategoriesProductList(val category: String, val subCategory: String?) :
        ScreenNames("CategoriesProductList", category, subCategory)

    class DesignerProductList(val designer: String, val category: String?, val subCategory: String?) :
        ScreenNames("DesignerProductList", designer, category, subCategory)

    class SearchProductList(val searchTerm: String) : ScreenNames("SearchProductList", searchTerm)
}
