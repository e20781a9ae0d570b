package com.dranelix.android.base.ui.designer.model

/**
 * State for a designer favourite transaction that is still in progress.
 */
data class TransactionLoading(override val transaction: DesignerFavouriteTransaction) : DesignerFavouritesTransactionState(transaction)
