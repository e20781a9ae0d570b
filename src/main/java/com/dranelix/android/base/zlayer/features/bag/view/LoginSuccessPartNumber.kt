/*
 * Function object that maps an order item to its part number and nothing else.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import com.obrario.sdk.bag.model.OrderItem

internal object LoginSuccessPartNumber : (OrderItem) -> String {
    override fun invoke(orderItem: OrderItem): String {
        return orderItem.partNumber
    }
}
