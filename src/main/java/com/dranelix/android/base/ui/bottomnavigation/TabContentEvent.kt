package com.dranelix.android.base.ui.bottomnavigation

/**
 * What the shell tells the screen of the current tab (a tab tapped again, content to refresh).
 */
sealed class TabContentEvent {
    object ScrollToTopHome : TabContentEvent()
    object RefreshHomeContent : TabContentEvent()
    object RefreshTabContent : TabContentEvent()
    object ScrollToTopWishList : TabContentEvent()
    object RefreshWishListContent : TabContentEvent()
    object WishListTabSelected : TabContentEvent()
    object WishListTabUnselected : TabContentEvent()
}
