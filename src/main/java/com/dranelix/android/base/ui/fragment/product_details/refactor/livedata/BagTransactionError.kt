/*
 * ProductDetailsEvent for a failed bag transaction, carrying its message text.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.livedata

data class BagTransactionError(val message: String) : ProductDetailsEvent()
