package com.dranelix.android.base.core.viewfactory

import com.dranelix.android.base.ui.wishlist.fragment.WishListFragment

/** Builds the wish list screen: the primary list, or the list [wishListId] when one is given. */
object WishListViewFactory {

    @JvmStatic
    @JvmOverloads
    fun newInstance(wishListId: Long? = null): WishListFragment = WishListFragment.newInstance(wishListId)
}
