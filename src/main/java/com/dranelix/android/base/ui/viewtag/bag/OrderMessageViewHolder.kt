/*
 * Shows one order message row in the bag and checkout lists, and holds the rules for which message
 * codes are listed and which string each one shows. filterOrderMessages picks a bag's messages
 * through shouldShowMessage, drops repeated codes and appends a clear entry. bindViewHolder then
 * resolves each message's text through getOrderMessageText and hides the row when no string
 * matches. Codes are compared ignoring case when filtering but with exact case when choosing text.
 */
package com.dranelix.android.base.ui.viewtag.bag

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderMessage
import dagger.hilt.android.internal.managers.ViewComponentManager

class OrderMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val image: ImageView by bind(R.id.info_image_view)
    private val message: TextView by bind(R.id.bag_message_text_view)

    /**
     * A null message skips the whole let block, so the row's visibility and text stay as an
     * earlier bind left them; only the image visibility is always set.
     */
    fun bindViewHolder(message: OrderMessage?, showImage: Boolean) {
        message?.let {
            val messageRef = getOrderMessageText(message)
            // The row is made visible first because a recycled holder may have been hidden by an
            // earlier message that had no text.
            itemView.visibility = View.VISIBLE
            when {
                // When the item view's context is Hilt's fragment context wrapper, the string is
                // read from that wrapper's base context; any other context reads it directly.
                messageRef != null -> when (itemView.context) {
                    is ViewComponentManager.FragmentContextWrapper -> this.message.text = (itemView.context as ViewComponentManager.FragmentContextWrapper).baseContext.getString(messageRef)
                    else -> this.message.text = itemView.context.getString(messageRef)
                }
                else -> itemView.visibility = View.GONE
            }
        }

        when {
            // INVISIBLE keeps the image's layout space, so the text sits in the same place whether
            // or not the image shows.
            showImage -> image.visibility = View.VISIBLE
            else -> image.visibility = View.INVISIBLE
        }
    }

    companion object {
        /** Inflates one order message row. */
        fun fromParent(parent: ViewGroup) = OrderMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_order_message, parent, false))

        /**
         * These codes are matched against OrderMessage.code: ignoring case in shouldShowMessage,
         * and with exact case in getOrderMessageText.
         */
        private const val TAX_SERVICE_UNAVAILABLE = "TAX_SERVICE_UNAVAILABLE"
        private const val TAX_SERVICE_ESTIMATED = "TAX_SERVICE_ESTIMATED"
        private const val PAYMENT_METHOD_INVALID_COD_LOCATION = "PAYMENT_METHOD_INVALID_COD_LOCATION"
        private const val PAYMENT_METHOD_COD_CASH_LIMIT = "PAYMENT_METHOD_COD_CASH_LIMIT"
        private const val PAYMENT_METHOD_INVALID_COD_LIMIT = "PAYMENT_METHOD_INVALID_COD_LIMIT"
        private const val PAYMENT_METHOD_INVALID_PRE_ORDER = "PAYMENT_METHOD_INVALID_PRE_ORDER"
        private const val SHIPPING_LOCATION_INVALID = "SHIPPING_LOCATION_INVALID"
        private const val SHIPPING_METHOD_INVALID = "SHIPPING_METHOD_INVALID"
        private const val PROMOTION_QUALIFIED = "PROMOTION_QUALIFIED"
        private const val PROMOTION_REMOVED = "PROMOTION_REMOVED"
        private const val PROMOTION_INVALID = "PROMOTION_INVALID"
        private const val ITEM_STOCK_REDUCED = "ITEM_STOCK_REDUCED"
        private const val CART_ITEM_INVALID = "CART_ITEM_INVALID"
        private const val CART_ITEM_OUT_OF_STOCK = "CART_ITEM_OUT_OF_STOCK"
        private const val ITEM_STOCK_INSUFFICIENT = "ITEM_STOCK_INSUFFICIENT"
        private const val ITEM_STOCK_SOLDOUT = "ITEM_STOCK_SOLDOUT"

        /**
         * Severity values; shouldShowMessage accepts either one in any case, and
         * getOrderMessageText treats only exact "ERROR" as an error.
         */
        private const val ORDER_MESSAGE_SEVERITY_WARNING = "WARNING"
        private const val ORDER_MESSAGE_SEVERITY_ERROR = "ERROR"

        /**
         * Code of the trailing entry filterOrderMessages appends; getOrderMessageText has no
         * branch for it and returns null.
         */
        const val ORDER_MESSAGES_CLEAR_ITEM = "ORDER_MESSAGES_CLEAR_ITEM"

        /**
         * The order messages checkout lists for [bag]: those [shouldShowMessage] lets through with
         * the payment-method codes, each code once; when any is listed, a last
         * [ORDER_MESSAGES_CLEAR_ITEM] entry offers to clear them. [context] and [showHazmat] come
         * from the checkout adapter; none of these messages depends on them.
         */
        fun filterOrderMessages(context: Context, showHazmat: Boolean, bag: Bag): List<OrderMessage> = filterOrderMessages(bag)

        /** The order messages of [bag] as [filterOrderMessages] above lists them. */
        fun filterOrderMessages(bag: Bag): List<OrderMessage> {
            // Messages are kept in their original order, and distinctBy keeps the first of each
            // code by exact string. For example, ITEM_STOCK_SOLDOUT/ERROR,
            // item_stock_soldout/WARNING and PROMOTION_QUALIFIED/WARNING keep both stock entries,
            // because their codes differ in case, and drop the promotion entry.
            val messages = bag.orderMessages.filter { shouldShowMessage(it, true) }.distinctBy { it.code }
            // An empty result gets no clear entry; otherwise the clear entry is last, so the
            // example above returns three entries.
            return if (messages.isEmpty()) messages else messages + OrderMessage(code = ORDER_MESSAGES_CLEAR_ITEM)
        }

        /**
         * Both branches require an ERROR or WARNING severity, a non-empty code and one of the five
         * stock or item codes. The flag adds three payment-method codes, so
         * "payment_method_invalid_pre_order" with "error" passes only when it is true. Promotion,
         * shipping, tax and cash-limit codes never pass.
         */
        fun shouldShowMessage(orderMessage: OrderMessage, includePaymentMethodCodes: Boolean): Boolean {
            return when {
                includePaymentMethodCodes -> {
                    (orderMessage.severity.equals(ORDER_MESSAGE_SEVERITY_ERROR, true) || orderMessage.severity.equals(ORDER_MESSAGE_SEVERITY_WARNING, true))
                            && StringUtils.isNotNullOrEmpty(orderMessage.code)
                            && (ITEM_STOCK_REDUCED.equals(orderMessage.code, true)
                            || CART_ITEM_INVALID.equals(orderMessage.code, true)
                            || CART_ITEM_OUT_OF_STOCK.equals(orderMessage.code, true)
                            || ITEM_STOCK_INSUFFICIENT.equals(orderMessage.code, true)
                            || ITEM_STOCK_SOLDOUT.equals(orderMessage.code, true)
                            || PAYMENT_METHOD_INVALID_PRE_ORDER.equals(orderMessage.code, true)
                            || PAYMENT_METHOD_INVALID_COD_LIMIT.equals(orderMessage.code, true)
                            || PAYMENT_METHOD_INVALID_COD_LOCATION.equals(orderMessage.code, true))
                }
                else -> (orderMessage.severity.equals(ORDER_MESSAGE_SEVERITY_ERROR, true) || orderMessage.severity.equals(ORDER_MESSAGE_SEVERITY_WARNING, true)) && StringUtils.isNotNullOrEmpty(orderMessage.code) && (ITEM_STOCK_REDUCED.equals(orderMessage.code, true) || CART_ITEM_INVALID.equals(orderMessage.code, true) || CART_ITEM_OUT_OF_STOCK.equals(orderMessage.code, true) || ITEM_STOCK_INSUFFICIENT.equals(orderMessage.code, true) || ITEM_STOCK_SOLDOUT.equals(orderMessage.code, true))
            }
        }

        /**
         * Returns the string resource for the first exact-case code that matches, or null for any
         * other code, including a code that differs only in case.
         */
        @StringRes
        fun getOrderMessageText(orderMessage: OrderMessage): Int? {
            val code = orderMessage.code
            val severity = orderMessage.severity
            return when {
                PROMOTION_QUALIFIED.equals(code, false) -> R.string.bag_order_message_promo_applied
                PROMOTION_REMOVED.equals(code, false) -> R.string.bag_order_message_promo_removed
                PROMOTION_INVALID.equals(code, false) -> R.string.bag_order_message_promo_invalid
                ITEM_STOCK_REDUCED.equals(code, false) -> R.string.bag_order_message_stock_reduced
                CART_ITEM_INVALID.equals(code, false) -> R.string.bag_order_message_invalid_item
                CART_ITEM_OUT_OF_STOCK.equals(code, false) -> R.string.bag_order_message_out_of_stock
                ITEM_STOCK_INSUFFICIENT.equals(code, false) -> R.string.bag_order_message_stock_insufficient
                ITEM_STOCK_SOLDOUT.equals(code, false) -> R.string.bag_order_message_sold_out

            //checkout order messages
                SHIPPING_METHOD_INVALID.equals(code, false) -> {
                    // For the shipping-method, COD-limit and COD-location codes, only a severity
                    // of exactly "ERROR" selects the error text. Any other severity, including
                    // "error" or null, selects the warning text.
                    when {
                        ORDER_MESSAGE_SEVERITY_ERROR.equals(severity, false) -> R.string.checkout_order_message_invalid_shipping_method_error
                        else -> R.string.checkout_order_message_invalid_shipping_method_warning
                    }
                }
                SHIPPING_LOCATION_INVALID.equals(code, false) -> R.string.checkout_order_message_invalid_shipping_location
                PAYMENT_METHOD_INVALID_PRE_ORDER.equals(code, false) -> R.string.checkout_order_message_invalid_pre_order
                PAYMENT_METHOD_INVALID_COD_LIMIT.equals(code, false) -> {
                    when {
                        ORDER_MESSAGE_SEVERITY_ERROR.equals(severity, false) -> R.string.checkout_order_message_invalid_cod_limit_error
                        else -> R.string.checkout_order_message_invalid_cod_limit_warning
                    }
                }
                PAYMENT_METHOD_COD_CASH_LIMIT.equals(code, false) -> R.string.checkout_order_message_invalid_cod_cash_limit
                PAYMENT_METHOD_INVALID_COD_LOCATION.equals(code, false) -> when {
                    ORDER_MESSAGE_SEVERITY_ERROR.equals(severity, false) -> R.string.checkout_order_message_invalid_cod_location_error
                    else -> R.string.checkout_order_message_invalid_cod_location_warning
                }
                TAX_SERVICE_UNAVAILABLE.equals(code, false) -> R.string.checkout_order_message_tax_service_unavailable
                TAX_SERVICE_ESTIMATED.equals(code, false) -> R.string.checkout_order_message_tax_service_estimated
                else -> null
            }
        }
    }
}
