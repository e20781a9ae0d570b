/*
 * Singleton ProductDetailsEvent marking a bag transaction as completed successfully.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

object BagTransactionSuccess : ProductDetailsEvent()
