package com.dranelix.android.base.ui.designer.model

/**
 * State for a designer favourite transaction that ended in error.
 */
data class TransactionError(override val transaction: DesignerFavouriteTransaction) : DesignerFavouritesTransactionState(transaction)
