/*
 * An order row's remove button sends its part number and reservation id.
 */
package com.dranelix.android.base.zlayer.features.bag.model

data class OnRemoveItemClicked(val partNumber: String, val reservationId: String?) : BagSectionEvent()
