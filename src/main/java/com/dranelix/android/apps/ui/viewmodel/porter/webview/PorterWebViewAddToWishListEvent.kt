/*
 * Outcomes of adding an item to the wish list from the web view, sent as PorterEvent values; only
 * the session-required case carries data, the part number.
 */
package com.dranelix.android.apps.ui.viewmodel.porter.webview

sealed class PorterWebViewAddToWishListEvent: PorterEvent {

    object AddToWishListLoading: PorterWebViewAddToWishListEvent()

    object AddToWishListSuccess: PorterWebViewAddToWishListEvent()

    object AddToWishListErrorSelectSize: PorterWebViewAddToWishListEvent()

    object AddToWishListErrorFailed: PorterWebViewAddToWishListEvent()

    data class AddToWishListRequiresSession(val partNumber: String): PorterWebViewAddToWishListEvent()
}
