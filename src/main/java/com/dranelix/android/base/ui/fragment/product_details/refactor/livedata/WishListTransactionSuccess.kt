/*
 * Event for a successful wish list transaction, where wishListId may be null.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

data class WishListTransactionSuccess(val wishListId: Long?) : ProductDetailsEvent()
