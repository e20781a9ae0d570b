/*
 * Like OnRemoveItemClicked with a quantity added, and routed to onRemoveItems().
 */
package com.dranelix.android.base.zlayer.features.bag.model

data class OnRemoveItemsClicked(val partNumber: String, val reservationId: String?, val quantity: Int) : BagSectionEvent()
