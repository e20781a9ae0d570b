package com.dranelix.android.base.ui.designer.model

/**
 * Base for favourite transaction states, each carrying the transaction it describes.
 */
sealed class DesignerFavouritesTransactionState(open val transaction: DesignerFavouriteTransaction)
