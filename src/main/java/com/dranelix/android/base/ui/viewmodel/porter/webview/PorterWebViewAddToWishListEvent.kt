package com.dranelix.android.base.ui.viewmodel.porter.webview

abstract class PorterWebViewAddToWishListEvent : PorterEvent {
    object AddToWishListLoading : PorterWebViewAddToWishListEvent()
    object AddToWishListSuccess : PorterWebViewAddToWishListEvent()
    object AddToWishListErrorFailed : PorterWebViewAddToWishListEvent()
    object AddToWishListErrorSelectSize : PorterWebViewAddToWishListEvent()

    /** Saving to the wish list needs a signed-in user; the part number is kept for after sign-in. */
    data class AddToWishListRequiresSession(val partNumber: String) : PorterWebViewAddToWishListEvent()
}
