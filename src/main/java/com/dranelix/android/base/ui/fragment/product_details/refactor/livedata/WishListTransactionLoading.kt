/*
 * Singleton ProductDetailsEvent marking a wish list transaction as in progress.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

object WishListTransactionLoading : ProductDetailsEvent()
