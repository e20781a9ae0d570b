/*
 * An order row's wish-list button sends its part number, reservation id and quantity.
 */
package com.dranelix.android.base.zlayer.features.bag.model

data class OnMoveItemToWishListClicked(val partNumber: String, val reservationId: String?, val quantity: Int) : BagSectionEvent()
