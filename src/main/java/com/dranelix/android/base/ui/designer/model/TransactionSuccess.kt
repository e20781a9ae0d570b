package com.dranelix.android.base.ui.designer.model

/**
 * State for a designer favourite transaction that completed successfully.
 */
data class TransactionSuccess(override val transaction: DesignerFavouriteTransaction) : DesignerFavouritesTransactionState(transaction)
