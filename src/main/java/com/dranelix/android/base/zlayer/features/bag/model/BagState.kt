package com.dranelix.android.base.zlayer.features.bag.model

import com.dranelix.common.models.errors.ApiError

/**
 * A state of the bag screen: each bag operation gives BagLoading, then BagSuccess or BagError,
 * all carrying the transaction that caused them (null for a plain load).
 */
sealed class BagState(open val transactionType: BagTransactionType?)

data class BagLoading(override val transactionType: BagTransactionType? = null) : BagState(transactionType)

data class BagSuccess(override val transactionType: BagTransactionType? = null) : BagState(transactionType)

data class BagError(
    override val transactionType: BagTransactionType? = null,
    val error: ApiError? = null
) : BagState(transactionType)
