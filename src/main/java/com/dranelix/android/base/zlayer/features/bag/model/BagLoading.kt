/*
 * Bag state while an operation is in flight, tagged with its transaction.
 */
package com.dranelix.android.base.zlayer.features.bag.model

data class BagLoading(override val transactionType: BagTransactionType? = null) : BagState(transactionType)
