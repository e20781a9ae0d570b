/*
 * Singleton ProductDetailsEvent marking a bag transaction as in progress.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

object BagTransactionLoading : ProductDetailsEvent()
