package com.dranelix.android.base.ui.viewmodel.providers.wishlist

/**
 * What a wish list listing is asked to do with its items.
 */
abstract class WishListConfiguration
