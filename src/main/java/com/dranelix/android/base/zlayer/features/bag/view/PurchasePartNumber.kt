/*
 * Function object returning an order item's part number; its body matches LoginSuccessPartNumber
 * exactly.
 */
package com.dranelix.android.base.zlayer.features.bag.view

import com.obrario.sdk.bag.model.OrderItem

internal object PurchasePartNumber : (OrderItem) -> String {
    override fun invoke(orderItem: OrderItem): String {
        return orderItem.partNumber
    }
}
