/*
 * Checks filterOrderMessages, which keeps the order messages a bag shows and drops repeats of a
 * code already kept. It appends a clear row only when at least one message was kept.
 */
package com.dranelix.android.base.ui.viewtag.bag

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class BagOrderMessagesTest {

    @Test
    fun bagListsItemAndPaymentProblemsOnceEachThenTheClearRow() {
        val outOfStock = OrderMessage(severity = "ERROR", code = "CART_ITEM_OUT_OF_STOCK")
        val preOrder = OrderMessage(severity = "warning", code = "PAYMENT_METHOD_INVALID_PRE_ORDER")
        // Of these six, the first out-of-stock message is kept over its WARNING repeat. The INFO,
        // promotion and blank-code messages are dropped, and the lower-case "warning" pre-order
        // payment message is kept.
        val bag = Bag(orderMessages = listOf(
            outOfStock,
            OrderMessage(severity = "WARNING", code = "CART_ITEM_OUT_OF_STOCK"),
            OrderMessage(severity = "INFO", code = "ITEM_STOCK_SOLDOUT"),
            OrderMessage(severity = "ERROR", code = "PROMOTION_INVALID"),
            OrderMessage(severity = "ERROR", code = ""),
            preOrder
        ))

        assertEquals(
            listOf(outOfStock, preOrder, OrderMessage(code = OrderMessageViewHolder.ORDER_MESSAGES_CLEAR_ITEM)),
            OrderMessageViewHolder.filterOrderMessages(bag)
        )
    }

    @Test
    fun noListedMessageMeansNoClearRow() {
        val bag = Bag(orderMessages = listOf(
            OrderMessage(severity = "ERROR", code = "SHIPPING_METHOD_INVALID"),
            OrderMessage(severity = "INFO", code = "CART_ITEM_INVALID")
        ))

        // Shipping errors and INFO item messages are both filtered out, and with nothing kept no
        // clear row is added.
        assertEquals(emptyList<OrderMessage>(), OrderMessageViewHolder.filterOrderMessages(bag))
    }
}
