package com.dranelix.android.base.zlayer.features.bag.model

/**
 * A state of the bag screen: each bag operation gives BagLoading, then BagSuccess or BagError,
 * all carrying the transaction that caused them (null for a plain load).
 */
sealed class BagState(open val transactionType: BagTransactionType?)
