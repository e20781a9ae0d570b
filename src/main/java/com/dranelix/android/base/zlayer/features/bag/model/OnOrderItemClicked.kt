/*
 * Sent when an order item row is tapped, carrying that item.
 */
package com.dranelix.android.base.zlayer.features.bag.model

import com.obrario.sdk.bag.model.OrderItem

data class OnOrderItemClicked(val orderItem: OrderItem) : BagSectionEvent()
