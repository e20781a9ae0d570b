/*
 * Declares the operations a host activity implements so callers can set the title, show or hide
 * the bottom navigation, flag a data-loading failure, query the bag drawer and move between
 * screens. The interface holds no state and fixes no call order.
 */
package com.dranelix.android.base.ui.activity.base

import androidx.fragment.app.Fragment

import com.dranelix.android.base.ui.adapter.gallery.base.ItemIdentifier
import com.obrario.sdk.bag.model.Bag

interface ActionBarActivityCallbacks {

    fun setTitle(title: String?)

    fun hideBottomNav()
    fun showBottomNav()

    fun toggleFailedLoadingData(hasFailed: Boolean)

    fun navigateHome()
    /**
     * Callers may pass only a product id, because the colour and item position default to null.
     */
    fun navigateToDetailsFragment(productId: String, colourId: String? = null, itemPosition: ItemIdentifier? = null)
    fun navigateToCheckout(fragment: Fragment?, bag: Bag?, isLoggedIn: Boolean, categoryId: String?, categoryName: String?, isFromDeepLink: Boolean)
    fun navigateToSearch()
    fun openSearchTermProductList(searchTerm: String, title: String?)
    fun navigateToBag()
    fun navigateToProductList(categoryId: String, categoryName: String, title: String)
    fun navigateToCategory(categoryId: String?, categoryName: String?, fitsSale: Boolean, fitSearchTerm: Boolean)
    /**
     * The flag defaults to true, so a call with no argument counts as coming from the bottom
     * navigation.
     */
    fun navigateToWishList(isClickedFromBottomNav: Boolean = true)
    fun navigateToAddressBook()
    fun navigateToHelpPage()
    fun navigateToSizeHelp()
    fun navigateToWhatsNew()

    //Debugging navigation only
    fun debugNavigateToCategoriesList()
    fun debugLaunchDeepLinkList()
    fun debugLaunchTrackingLoggers()
    /**
     * This is the only query in the interface; every other member returns Unit.
     */
    fun isBagDrawerOpen(): Boolean
}
