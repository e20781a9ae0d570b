package com.dranelix.android.base.ui.viewmodel.providers.wishlist

/**
 * A request for the wish list items, made through its builder from a configuration. The
 * configuration holds nothing yet: the items are always those of the primary list.
 */
class WishListRequest private constructor(val config: WishListRequestBuilder.WishListRequestConfig) {

    class WishListRequestBuilder(private val config: WishListRequestConfig) {

        fun build() = WishListRequest(config)

        class WishListRequestConfig private constructor() {

            class Builder {
                fun build() = WishListRequestConfig()
            }
        }
    }
}
