/*
 * Checks two rules on OrderMessageViewHolder. shouldShowMessage decides whether a message is shown
 * from its severity, its code and the checkout flag, and getOrderMessageText maps an exact code,
 * plus an exact "ERROR" severity where one applies, to a string resource.
 */
package com.dranelix.android.base.ui.viewtag.bag

import com.dranelix.android.base.R
import com.obrario.sdk.bag.model.OrderMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderMessageViewHolderTest {

    @Test
    fun onlyWarningsAndErrorsOnStockAndItemsShowAndPaymentCodesOnlyAtCheckout() {
        // The severity here is lower case and still counts as a warning, whereas codes must match
        // exactly, as the second test shows.
        val stock = OrderMessage(code = "ITEM_STOCK_SOLDOUT", severity = "warning")
        val payment = OrderMessage(code = "PAYMENT_METHOD_INVALID_COD_LIMIT", severity = "ERROR")
        val promotion = OrderMessage(code = "PROMOTION_REMOVED", severity = "WARNING")
        val info = OrderMessage(code = "ITEM_STOCK_SOLDOUT", severity = "INFO")

        // Stock messages show in both places and the payment code shows only when the flag is
        // true; the promotion code and the INFO severity never show.
        assertTrue(OrderMessageViewHolder.shouldShowMessage(stock, false))
        assertTrue(OrderMessageViewHolder.shouldShowMessage(stock, true))
        assertFalse(OrderMessageViewHolder.shouldShowMessage(payment, false))
        assertTrue(OrderMessageViewHolder.shouldShowMessage(payment, true))
        assertFalse(OrderMessageViewHolder.shouldShowMessage(promotion, true))
        assertFalse(OrderMessageViewHolder.shouldShowMessage(info, true))
    }

    @Test
    fun messageTextFollowsTheExactCodeAndOnlyAnExactErrorPicksTheErrorText() {
        assertEquals(R.string.bag_order_message_sold_out, OrderMessageViewHolder.getOrderMessageText(OrderMessage(code = "ITEM_STOCK_SOLDOUT")))
        // A lower-case code maps to no text, so code matching is case-sensitive.
        assertNull(OrderMessageViewHolder.getOrderMessageText(OrderMessage(code = "item_stock_soldout")))
        assertEquals(R.string.checkout_order_message_invalid_shipping_method_error,
            OrderMessageViewHolder.getOrderMessageText(OrderMessage(code = "SHIPPING_METHOD_INVALID", severity = "ERROR")))
        // Lower-case "error" gets the warning text, so only an exact "ERROR" severity selects the
        // error string.
        assertEquals(R.string.checkout_order_message_invalid_shipping_method_warning,
            OrderMessageViewHolder.getOrderMessageText(OrderMessage(code = "SHIPPING_METHOD_INVALID", severity = "error")))
    }
}
