package com.dranelix.analytics.constants

/**
 * The screens the analytics events name (sent by their names).
 */
enum class ScreenNames {
    AccountChooseCountry,
    AccountFeedback,
    AccountLegal,
    AccountLogin,
    AccountOrders,
    AccountPasswordRecovery,
    AccountRegistration,
    Basket,
    BasketEmpty,
    CategoriesProductList,
    CheckoutHomepage,
    CheckoutSignIn,
    DesignerProductList,
    EditorialArticle,
    EditorialHomepage,
    Filters,
    Homepage,
    HomepageCategories,
    HomepageFeatured,
    ProductDetails,
    SearchNavigation,
    SearchProductList,
    WishlistAlert,
    WishlistCustom,
    WishlistSelector
}
