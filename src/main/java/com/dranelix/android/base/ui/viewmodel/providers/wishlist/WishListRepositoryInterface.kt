/*
 * Declares what a wish list repository offers the UI: placeholder items, paged item listings for a
 * chosen wish list with optional sort and guest key, and the current user account as a Flow.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

import com.dranelix.android.base.ui.livedata.products.PlaceholderListing
import com.dranelix.android.base.ui.livedata.wishlist.WishListItems
import com.dranelix.persistence.models.WishListSortOption
import kotlinx.coroutines.flow.Flow

interface WishListRepositoryInterface<T : Any, D> {

    fun placeholders(): PlaceholderListing<T>

    fun items(
        wishListId: Long?,
        option: WishListSortOption? = null,
        filterOptions : List<String>,
        guestAccessKey: String? = null
    ): WishListItems<T>

    fun userAccount(): Flow<D?>
}
