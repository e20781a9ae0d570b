/*
 * Decides which server order messages are shown and turns their codes into string resources.
 * filterOrderMessages uses show to keep only error or warning messages with known codes, choosing
 * a checkout set or a bag set, then keeps the first message of each code. filterIdenticalMessages
 * and the ship-date check look for exact codes through contains or any. getMessage maps a code,
 * and for three codes also its severity, to the text to display.
 */
@file:JvmName("OrderMessageExtensions")

package com.dranelix.android.apps.utils.extensions

import com.dranelix.android.apps.R
import com.dranelix.core.resources.StringResource
import com.obrario.sdk.bag.model.OrderMessage

/**
 * These two codes are public, unlike the rest, so code outside this file can match on them.
 */
const val CART_ITEM_OUT_OF_STOCK = "CART_ITEM_OUT_OF_STOCK"
const val ITEM_STOCK_REDUCED = "ITEM_STOCK_REDUCED"

private const val TAX_SERVICE_UNAVAILABLE = "TAX_SERVICE_UNAVAILABLE"
private const val TAX_SERVICE_ESTIMATED = "TAX_SERVICE_ESTIMATED"
private const val PROMOTION_QUALIFIED = "PROMOTION_QUALIFIED"
private const val ITEM_STOCK_SOLDOUT = "ITEM_STOCK_SOLDOUT"
private const val ITEM_STOCK_INSUFFICIENT = "ITEM_STOCK_INSUFFICIENT"
private const val PAYMENT_METHOD_INVALID_PRE_ORDER = "PAYMENT_METHOD_INVALID_PRE_ORDER"
private const val SHIPPING_LOCATION_INVALID = "SHIPPING_LOCATION_INVALID"
private const val PAYMENT_METHOD_INVALID_COD_LIMIT = "PAYMENT_METHOD_INVALID_COD_LIMIT"
private const val PAYMENT_METHOD_COD_CASH_LIMIT = "PAYMENT_METHOD_COD_CASH_LIMIT"
private const val SHIPPING_METHOD_INVALID = "SHIPPING_METHOD_INVALID"
private const val PROMOTION_REMOVED = "PROMOTION_REMOVED"
private const val PAYMENT_METHOD_INVALID_COD_LOCATION = "PAYMENT_METHOD_INVALID_COD_LOCATION"
private const val PROMOTION_INVALID = "PROMOTION_INVALID"
private const val CART_ITEM_INVALID = "CART_ITEM_INVALID"
private const val INVALID_REQUESTED_DATE = "INVALID_REQUESTED_DATE"

/**
 * show compares these severities ignoring case, but getMessage compares ERROR exactly.
 */
private const val ORDER_MESSAGE_SEVERITY_ERROR = "ERROR"
private const val ORDER_MESSAGE_SEVERITY_WARNING = "WARNING"


/**
 * The filtering runs in two passes, and both keep the input order. For example, [STOCK_REDUCED
 * warning, OUT_OF_STOCK error, STOCK_REDUCED error] with shouldFilterCheckout false gives the
 * first two messages.
 */
fun filterOrderMessages(list: List<OrderMessage>, shouldFilterCheckout: Boolean): List<OrderMessage> {
    val listOfMessages = ArrayList<OrderMessage>()

    for (message in list) {
        if (show(message, shouldFilterCheckout)) {
            listOfMessages.add(message)
        }
    }

    // Keep only the first message for each code
    val messageCodes: MutableSet<String> = mutableSetOf()
    val codeUniqueMessages = mutableListOf<OrderMessage>()

    listOfMessages.forEach {
        // add returns false for a code already in the set, which drops later duplicates of that
        // code.
        if (messageCodes.add(it.code)) {
            codeUniqueMessages.add(it)
        }
    }

    return codeUniqueMessages
}

/**
 * Codes are matched exactly and case-sensitively here, unlike in show.
 */
fun List<OrderMessage>.isSelectedShipDateInvalid(): Boolean {
    if (isEmpty()) return false

    return any { it.code == INVALID_REQUESTED_DATE }
}

/**
 * In checkout mode, only the three payment-method codes can pass. Otherwise, only the five stock
 * and invalid-item codes can pass. Either way, severity must be ERROR or WARNING in any case, so
 * other severities are always hidden.
 */
fun show(message: OrderMessage, shouldFilterCheckout: Boolean): Boolean {
    if (shouldFilterCheckout) {
        return (message.severity.equals(ORDER_MESSAGE_SEVERITY_ERROR, ignoreCase = true)
                || message.severity.equals(ORDER_MESSAGE_SEVERITY_WARNING, ignoreCase = true))
                && !message.code.isNullOrEmpty()
                && (PAYMENT_METHOD_INVALID_PRE_ORDER.equals(message.code, ignoreCase = true)
                || PAYMENT_METHOD_INVALID_COD_LIMIT.equals(message.code, ignoreCase = true)
                || PAYMENT_METHOD_INVALID_COD_LOCATION.equals(message.code, ignoreCase = true))

    }
    // The code check here ignores case, so "item_stock_reduced" passes show even though getMessage
    // matches codes exactly.
    return (message.severity.equals(ORDER_MESSAGE_SEVERITY_ERROR, ignoreCase = true)
            || message.severity.equals(ORDER_MESSAGE_SEVERITY_WARNING, ignoreCase = true))
            && !message.code.isNullOrEmpty()
            && (ITEM_STOCK_REDUCED.equals(message.code, ignoreCase = true)
            || CART_ITEM_INVALID.equals(message.code, ignoreCase = true)
            || CART_ITEM_OUT_OF_STOCK.equals(message.code, ignoreCase = true)
            || ITEM_STOCK_INSUFFICIENT.equals(message.code, ignoreCase = true)
            || ITEM_STOCK_SOLDOUT.equals(message.code, ignoreCase = true)
            )
}

/**
 * The search is a linear scan with exact, case-sensitive matching, and an empty list gives false.
 */
fun contains(messages: List<OrderMessage>, code: String): Boolean {
    if (messages.isEmpty()) return false

    for (message in messages) {
        if (message.code == code) {
            return true
        }
    }
    return false
}

/**
 * Drops ITEM_STOCK_REDUCED messages when a CART_ITEM_OUT_OF_STOCK message is also present.
 */
fun filterIdenticalMessages(messages: List<OrderMessage>): List<OrderMessage> {
    // When both codes are not present, the same list instance is returned unchanged. Because
    // matching is case-sensitive, differently cased codes are not removed.
    return if (contains(messages, ITEM_STOCK_REDUCED) && contains(messages, CART_ITEM_OUT_OF_STOCK)) {
        val listOfMessages = mutableListOf<OrderMessage>()

        for (message in messages) {
            if (message.code != ITEM_STOCK_REDUCED) {
                listOfMessages.add(message)
            }
        }
        listOfMessages
    } else {
        messages
    }
}

/**
 * Codes are matched exactly, and any unknown code gives null, so callers must handle a message
 * with no text.
 */
fun OrderMessage.getMessage(): StringResource? =
        when (code) {
            TAX_SERVICE_UNAVAILABLE -> {
                StringResource.fromId(R.string.checkout_order_message_tax_service_unavailable)
            }
            TAX_SERVICE_ESTIMATED -> {
                StringResource.fromId(R.string.checkout_order_message_tax_service_estimated)
            }
            PROMOTION_QUALIFIED -> {
                StringResource.fromId(R.string.bag_order_message_promo_applied)
            }
            ITEM_STOCK_SOLDOUT -> {
                StringResource.fromId(R.string.bag_order_message_sold_out)
            }
            CART_ITEM_OUT_OF_STOCK -> {
                StringResource.fromId(R.string.bag_order_message_out_of_stock)
            }
            ITEM_STOCK_INSUFFICIENT -> {
                StringResource.fromId(R.string.bag_order_message_stock_insufficient)
            }
            ITEM_STOCK_REDUCED -> {
                StringResource.fromId(R.string.bag_order_message_stock_reduced)
            }
            PROMOTION_INVALID -> {
                StringResource.fromId(R.string.bag_order_message_promo_invalid)
            }
            PROMOTION_REMOVED -> {
                StringResource.fromId(R.string.bag_order_message_promo_removed)
            }
            CART_ITEM_INVALID -> {
                StringResource.fromId(R.string.bag_order_message_invalid_item)
            }
            PAYMENT_METHOD_INVALID_PRE_ORDER -> {
                StringResource.fromId(R.string.checkout_order_message_invalid_pre_order)
            }
            SHIPPING_LOCATION_INVALID -> {
                StringResource.fromId(R.string.checkout_order_message_invalid_shipping_location)
            }
            PAYMENT_METHOD_INVALID_COD_LIMIT -> {
                // The severity must be exactly "ERROR". Any other severity, including "error" in
                // lower case, gets the warning text.
                if (ORDER_MESSAGE_SEVERITY_ERROR == severity) {
                    StringResource.fromId(R.string.checkout_order_message_invalid_cod_limit_error)
                } else {
                    StringResource.fromId(R.string.checkout_order_message_invalid_cod_limit_warning)
                }
            }
            PAYMENT_METHOD_COD_CASH_LIMIT -> {
                StringResource.fromId(R.string.checkout_order_message_invalid_cod_cash_limit)
            }
            SHIPPING_METHOD_INVALID -> {
                // The same exact severity check picks between the error and warning
                // shipping-method text.
                if (ORDER_MESSAGE_SEVERITY_ERROR == severity) {
                    StringResource.fromId(R.string.checkout_order_message_invalid_shipping_method_error)
                } else {
                    StringResource.fromId(R.string.checkout_order_message_invalid_shipping_method_warning)
                }
            }
            PAYMENT_METHOD_INVALID_COD_LOCATION -> {
                if (ORDER_MESSAGE_SEVERITY_ERROR == severity) {
                    StringResource.fromId(R.string.checkout_order_message_invalid_cod_location_error)
                } else {
                    StringResource.fromId(R.string.checkout_order_message_invalid_cod_location_warning)
                }
            }
            else -> {
                // Null here also covers messages whose code is null.
                null
            }
        }
