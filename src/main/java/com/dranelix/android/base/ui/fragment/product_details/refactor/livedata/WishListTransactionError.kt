/*
 * Singleton ProductDetailsEvent for a failed wish list transaction, carrying no details.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

object WishListTransactionError : ProductDetailsEvent()
