package com.dranelix.android.base.ui.adapter.bag

import com.dranelix.persistence.database.ormlite.models.ProductItem

/** Told which bag line the user chose to move to the wish list. */
interface OnMoveBagItemClickListener {
    fun setItemToMove(item: ProductItem)
}
