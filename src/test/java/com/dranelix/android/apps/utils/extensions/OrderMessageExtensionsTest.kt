/*
 * Checks filterOrderMessages, which picks bag or checkout messages by a boolean, and
 * filterIdenticalMessages, which thins a list of messages. Each message is built with only a code
 * and a severity, which defaults to ERROR.
 */
package com.dranelix.android.apps.utils.extensions

import com.obrario.sdk.bag.model.OrderMessage
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which bag and checkout order messages are listed, and how duplicates are dropped. */
class OrderMessageExtensionsTest {

    private fun message(code: String, severity: String = "ERROR") = OrderMessage(code = code, severity = severity)

    @Test
    fun bagListsStockMessagesOncePerCodeCheckoutOnlyPaymentMessages() {
        val messages = listOf(
            message("ITEM_STOCK_SOLDOUT"),
            message("ITEM_STOCK_SOLDOUT", "warning"),
            message("PROMOTION_QUALIFIED"),
            message("CART_ITEM_INVALID", "INFO"),
            message("PAYMENT_METHOD_INVALID_PRE_ORDER")
        )

        // For the bag (false) only the first sold-out message stays. The repeated code with
        // warning severity, the promotion, the INFO cart message and the payment message are all
        // left out.
        assertEquals(listOf(messages[0]), filterOrderMessages(messages, false))
        // For checkout (true) only the payment message is kept.
        assertEquals(listOf(messages[4]), filterOrderMessages(messages, true))
    }

    @Test
    fun stockReducedGivesWayToOutOfStock() {
        val reduced = message(ITEM_STOCK_REDUCED)
        val outOfStock = message(CART_ITEM_OUT_OF_STOCK)

        // When both stock codes are present, the reduced one is dropped; on its own it is kept.
        assertEquals(listOf(outOfStock), filterIdenticalMessages(listOf(reduced, outOfStock)))
        assertEquals(listOf(reduced), filterIdenticalMessages(listOf(reduced)))
    }
}
