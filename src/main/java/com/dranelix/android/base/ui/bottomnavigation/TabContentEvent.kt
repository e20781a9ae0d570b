package com.dranelix.android.base.ui.bottomnavigation

import com.dranelix.android.base.utils.ViewType

/**
 * What the shell tells the screen of the current tab (a tab tapped again, content to refresh).
 */
sealed class TabContentEvent {
    object ScrollToTopHome : TabContentEvent()
    /** Loads the home content again, on the page of [viewType] (the first page when null). */
    data class RefreshHomeContent(val viewType: ViewType? = null) : TabContentEvent()
    object RefreshTabContent : TabContentEvent()
    object ScrollToTopWishList : TabContentEvent()
    /** Loads the wish list again: the one of [wishListId] (or the guest list of [guestToken]) when given. */
    data class RefreshWishListContent(val wishListId: Long? = null, val guestToken: String? = null) : TabContentEvent()
    object WishListTabSelected : TabContentEvent()
    object WishListTabUnselected : TabContentEvent()
}
