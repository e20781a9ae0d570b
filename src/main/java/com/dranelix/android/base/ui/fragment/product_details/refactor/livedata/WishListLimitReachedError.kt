/*
 * Singleton ProductDetailsEvent signalling that the wish list limit was reached.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

object WishListLimitReachedError : ProductDetailsEvent()
