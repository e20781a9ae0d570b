/*
 * Carries an optional action code and item id as wish list configuration.
 */
package com.dranelix.android.base.ui.viewmodel.providers.wishlist

data class WishListItemsConfiguration(
    val action: Int? = null,
    val itemId: String? = null,
) : WishListConfiguration()
