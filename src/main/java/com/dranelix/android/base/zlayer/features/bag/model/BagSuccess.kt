/*
 * Bag state after an operation completes, tagged with its transaction if any.
 */
package com.dranelix.android.base.zlayer.features.bag.model

data class BagSuccess(override val transactionType: BagTransactionType? = null) : BagState(transactionType)
