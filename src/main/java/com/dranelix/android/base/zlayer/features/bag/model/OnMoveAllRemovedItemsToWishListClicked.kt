/*
 * Sent by the removed-items title row and routed to onMoveRemovedItemsToWishList().
 */
package com.dranelix.android.base.zlayer.features.bag.model

object OnMoveAllRemovedItemsToWishListClicked : BagSectionEvent()
