/*
 * Failed bag state, carrying the transaction and the API error, both nullable.
 */
package com.dranelix.android.base.zlayer.features.bag.model

import com.dranelix.common.models.errors.ApiError

data class BagError(
    override val transactionType: BagTransactionType? = null,
    val error: ApiError? = null
) : BagState(transactionType)
