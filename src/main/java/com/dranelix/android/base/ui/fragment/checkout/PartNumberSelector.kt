/*
 * Exposes reading an order item's part number as a reusable function object.
 */
package com.dranelix.android.base.ui.fragment.checkout

import com.obrario.sdk.bag.model.OrderItem

internal object PartNumberSelector : (OrderItem) -> String {

    override fun invoke(orderItem: OrderItem) = orderItem.partNumber
}
