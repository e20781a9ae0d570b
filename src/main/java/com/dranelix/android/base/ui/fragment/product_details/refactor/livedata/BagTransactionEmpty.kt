/*
 * Singleton ProductDetailsEvent for a bag transaction reported as empty.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

object BagTransactionEmpty : ProductDetailsEvent()
