/*
 * Builds the rows of an order details screen from one OrderDetailsSummary, in a fixed order. The
 * order is status, then optional returns and exchanges rows, an optional create-return row, one
 * row per product, and then optional summary, pay-now, shipping, shipping-method and billing rows.
 * Each optional row has a count helper that yields 0 or 1, and a position helper that either sums
 * the counts of every row before it or returns INVALID_VIEW when the row is absent. getItemCount,
 * getItemViewType and onBindViewHolder all derive from these helpers, so adding or moving a row
 * means changing its count, the position chain and the type check together. Data arrives through
 * setItems, which redraws the whole list.
 */
package com.dranelix.android.base.ui.adapter.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagOrderProductItemBinding
import com.dranelix.android.base.databinding.ViewtagOrderReturnItemBinding
import com.dranelix.android.base.databinding.ViewtagOrderStatusItemBinding
import com.dranelix.android.base.databinding.ViewtagOrderSummaryItemBinding
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutPayNowViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.ConfirmationBillingInfoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.ConfirmationShippingInfoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.ConfirmationShippingMethodViewHolder
import com.dranelix.android.base.ui.viewtag.orders.OrderProductViewHolder
import com.dranelix.android.base.ui.viewtag.orders.OrderReturnViewHolder
import com.dranelix.android.base.ui.viewtag.orders.OrderStatusViewHolder
import com.dranelix.android.base.ui.viewtag.orders.OrderSummaryViewHolder
import com.dranelix.android.base.ui.viewtag.orders.ReturnsAndExchangesViewHolder
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.account.order.model.OrderDetails
import com.obrario.sdk.account.order.model.OrderDetailsSummary
import com.obrario.sdk.account.order.model.OrderDetailsSummaryItem
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl
import com.obrario.sdk.product.model.SkuSummary

/**
 * Click callbacks are handed to the view holders built in onCreateViewHolder, and isReturnOrder is
 * only passed on to the status row.
 */
class OrderDetailsAdapter(private val onProductClick: (SkuSummary?) -> Unit,
                          private val onCreateReturnClick: (OrderDetailsSummary?) -> Unit,
                          private val onReturnClick: (String) -> Unit,
                          private val onExchangeClick: (String) -> Unit,
                          private val onPayNowClick: (String, List<PayEaseBankRedirectUrl>?) -> Unit,
                          private val onOpenTrackingClick: (String) -> Unit,
                          private val isReturnOrder: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setItems is called. While it is null, every optional count is 0 except the
     * shipping row, so the list shows only a status row at 0 and a shipping row at 1.
     */
    private var orderDetails: OrderDetailsSummary? = null
    private var orderReturnDetails: OrderDetails? = null

    /**
     * Row type ids, all distinct. ORDER_STATUS_VIEW is also compared directly with the position,
     * because the status row is always at 0. INVALID_VIEW marks an absent row, and it stays
     * distinct from real positions while the list has at most 1000 rows.
     */
    companion object {
        private const val INVALID_VIEW = 1000
        private const val ORDER_RETURN_VIEW = 6
        private const val ORDER_PAY_NOW_VIEW = 7
        private const val ORDER_BILLING_VIEW = 8
        private const val ORDER_SHIPPING_METHOD_VIEW = 9
        private const val ORDER_STATUS_VIEW = 0
        private const val ORDER_SHIPPING_VIEW = 1
        private const val ORDER_RETURNS_VIEW = 2
        private const val ORDER_EXCHANGES_VIEW = 3
        private const val ORDER_PRODUCT_VIEW = 4
        private const val ORDER_SUMMARY_VIEW = 5

        private const val ORDER_CANCELLED = "Cancelled"

        /**
         * Number of rows ahead of the returns row, which is the status row alone.
         * getShippingViewCount also returns it as the count 1.
         */
        private const val ORDER_STATUS_THRESHOLD = 1
    }

    private fun getBillingViewCount() = if (isBillingAvailable()) 1 else 0

    /**
     * Billing comes last, after the products and the summary, pay-now, shipping and
     * shipping-method rows.
     */
    private fun getBillingViewPosition() = if (getBillingViewCount() == 1) getProductsThreshold() + getOrderSummaryCount() + getPayNowCount() + getShippingViewCount() + getShippingMethodViewCount() else INVALID_VIEW

    private fun getExchangesCount() = if (orderDetails?.exchanges.isNullOrEmpty().not()) 1 else 0

    /**
     * The exchanges row sits right after the returns row when both exist (position 2), and
     * otherwise directly after status (position 1).
     */
    private fun getExchangesViewPosition() = when (getExchangesCount()) {
        1 -> if (getReturnsCount() == 1) 2 else 1
        else -> INVALID_VIEW
    }

    // Products follow the status row, the returns and exchanges rows and the create-return row
    private fun getFirstProductPosition() = ORDER_STATUS_THRESHOLD + getReturnsCount() + getExchangesCount() + if (isReturnable()) 1 else 0

    private fun getOrderSummaryCount() = if (isSummaryAvailable()) 1 else 0

    private fun getPayNowCount() = if (isPayNowAvailable()) 1 else 0

    /**
     * Pay-now follows the summary row. With 2 products starting at 1 and a summary at 3, it lands
     * at 4.
     */
    private fun getPayNowPosition() = if (isPayNowAvailable()) getProductsThreshold() + getOrderSummaryCount() else INVALID_VIEW

    /**
     * Maps an adapter position to an index in orderDetailsItem by subtracting the first product
     * position. The result is only meaningful for positions inside the product range.
     */
    private fun getProductAtPosition(position: Int) = orderDetails?.orderDetailsItem?.get(position.minus(getFirstProductPosition()))

    private fun getProductsCount() = orderDetails?.orderDetailsItem?.size.orZero()

    private fun getProductsThreshold() = getFirstProductPosition() + getProductsCount()

    private fun getReturnViewPosition() = if (isReturnable()) ORDER_STATUS_THRESHOLD + getReturnsCount() + getExchangesCount() else INVALID_VIEW

    private fun getReturnsCount() = if (orderDetails?.returns.isNullOrEmpty().not()) 1 else 0

    private fun getReturnsViewPosition() = if (getReturnsCount() == 1) ORDER_STATUS_THRESHOLD else INVALID_VIEW

    private fun getShippingMethodPosition() = if (getShippingMethodViewCount() == 1) getProductsThreshold() + getOrderSummaryCount() + getPayNowCount() + getShippingViewCount() else INVALID_VIEW

    private fun getShippingMethodViewCount() = if (isShippingMethodAvailable()) 1 else 0

    /**
     * The shipping row is dropped only for an order that has a derivedFromOrderNo and no shipping
     * address. Otherwise it is shown, even when the address is null.
     */
    private fun getShippingViewCount() = if (orderDetails?.derivedFromOrderNo != null && !isShippingAddressAvailable()) 0 else ORDER_STATUS_THRESHOLD

    private fun getShippingViewPosition() = if (getShippingViewCount() == 1) getProductsThreshold() + getOrderSummaryCount() + getPayNowCount() else INVALID_VIEW

    private fun getSummaryPosition() = if (isSummaryAvailable()) getProductsThreshold() else INVALID_VIEW

    /**
     * Billing shows when the first payment instruction whose method is neither STORE_CREDIT nor
     * UNKNOWN has a non-null method. Instructions made only of store credit give no billing row.
     */
    private fun isBillingAvailable() = orderDetails?.paymentInstruction?.find { it.paymentMethod != PaymentMethod.STORE_CREDIT && it.paymentMethod != PaymentMethod.UNKNOWN }?.paymentMethod != null

    /**
     * The status is compared case-sensitively with ORDER_CANCELLED, and a null or empty payment
     * URL hides the row whatever the status.
     */
    private fun isPayNowAvailable() = orderDetails?.chinaPaymentUrl.isNotNullOrEmpty() && orderDetails?.orderStatus != ORDER_CANCELLED

    private fun isReturnable() = orderDetails?.isReturnable == true

    private fun isShippingAddressAvailable() = orderDetails?.shippingAddress != null

    private fun isShippingMethodAvailable() = orderDetails?.shippingMethodName != null

    /**
     * A grand total with amount 0 hides the summary row just as a missing total does.
     */
    private fun isSummaryAvailable() = orderDetails?.grandTotal != null && orderDetails?.grandTotal?.amount != 0

    /**
     * Must equal the number of positions the helpers produce. Take an order with returns, no
     * exchanges, a return option, 3 products, a summary, shipping, a shipping method, billing and
     * no pay-now. The count is 1+1+0+1+1+1+3, plus 1 for the summary and 1 for create-return,
     * which gives 10. That matches 0 status, 1 returns, 2 create-return, 3 to 5 products, 6
     * summary, 7 shipping, 8 shipping method and 9 billing.
     */
    override fun getItemCount(): Int {
        var items: Int = ORDER_STATUS_THRESHOLD + getReturnsCount() + getExchangesCount() + getShippingViewCount() + getShippingMethodViewCount() + getBillingViewCount() + getProductsCount()

        if (isSummaryAvailable()) {
            items = items.plus(1)
        }

        if (isReturnable()) {
            items = items.plus(1)
        }

        if (isPayNowAvailable()) {
            items = items.plus(1)
        }

        return items
    }

    /**
     * Checks run in layout order, and absent rows sit at INVALID_VIEW so they never match. A
     * position that no check claims yields INVALID_VIEW.
     */
    override fun getItemViewType(position: Int) = when {
        position == ORDER_STATUS_VIEW -> ORDER_STATUS_VIEW
        position == getReturnsViewPosition() -> ORDER_RETURNS_VIEW
        position == getExchangesViewPosition() -> ORDER_EXCHANGES_VIEW
        position == getReturnViewPosition() -> ORDER_RETURN_VIEW
        // Products fill the half-open range from getFirstProductPosition up to
        // getProductsThreshold.
        getFirstProductPosition() <= position && getProductsThreshold() > position -> ORDER_PRODUCT_VIEW
        position == getSummaryPosition() -> ORDER_SUMMARY_VIEW
        position == getPayNowPosition() -> ORDER_PAY_NOW_VIEW
        position == getShippingViewPosition() -> ORDER_SHIPPING_VIEW
        position == getShippingMethodPosition() -> ORDER_SHIPPING_METHOD_VIEW
        position == getBillingViewPosition() -> ORDER_BILLING_VIEW
        else -> INVALID_VIEW
    }

    /**
     * Each holder is cast with as?, so a holder of another class is left unbound rather than
     * throwing. INVALID_VIEW matches no branch and binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The tracking lambda forwards to onOpenTrackingClick only when the id it receives is
            // non-null.
            ORDER_STATUS_VIEW -> (holder as? OrderStatusViewHolder)?.bindViewHolder(
                orderDetails,
                isReturnOrder,
                orderDetails?.trackingURL,
                orderDetails?.courierTrackingId
            ) { trackingId -> trackingId?.let { onOpenTrackingClick(trackingId) } }
            ORDER_PRODUCT_VIEW -> {
                val product = getProductAtPosition(position)
                (holder as? OrderProductViewHolder)?.bindViewHolder(product)
            }
            ORDER_SUMMARY_VIEW -> (holder as? OrderSummaryViewHolder)?.bindViewHolder(orderDetails)
            ORDER_SHIPPING_VIEW -> (holder as? ConfirmationShippingInfoViewHolder)?.onBind(orderDetails?.shippingAddress)
            ORDER_SHIPPING_METHOD_VIEW -> (holder as? ConfirmationShippingMethodViewHolder)?.onBind(orderDetails)
            ORDER_RETURNS_VIEW -> (holder as? ReturnsAndExchangesViewHolder)?.onBindReturns(orderDetails?.returns)
            ORDER_EXCHANGES_VIEW -> (holder as? ReturnsAndExchangesViewHolder)?.onBindExchanges(orderDetails?.exchanges)
            ORDER_RETURN_VIEW -> (holder as? OrderReturnViewHolder)?.bindViewHolder()
            ORDER_BILLING_VIEW -> (holder as? ConfirmationBillingInfoViewHolder)?.onBindOrderDetailsBillingInfo(orderDetails?.paymentInstruction)
            ORDER_PAY_NOW_VIEW -> (holder as? CheckoutPayNowViewHolder)?.onBind(orderDetails?.chinaPaymentUrl, null)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemInflater = LayoutInflater.from(parent.context)

        // Returns and exchanges share one holder class and are told apart only by which bind
        // method onBindViewHolder calls. Any other type, including INVALID_VIEW, gets a status
        // holder.
        return when (viewType) {
            ORDER_STATUS_VIEW -> OrderStatusViewHolder(ViewtagOrderStatusItemBinding.inflate(itemInflater, parent, false))

            ORDER_SHIPPING_VIEW -> ConfirmationShippingInfoViewHolder(itemInflater.inflate(R.layout.viewtag_confirmation_shipping_info, parent, false))

            ORDER_RETURNS_VIEW, ORDER_EXCHANGES_VIEW -> ReturnsAndExchangesViewHolder(itemInflater.inflate(R.layout.viewtag_returns_and_exchanges_item, parent, false), onReturnClick, onExchangeClick)

            // The holder reports a position on click, and it is mapped back to a product at that
            // moment, so it reflects the current orderDetails.
            ORDER_PRODUCT_VIEW -> OrderProductViewHolder(ViewtagOrderProductItemBinding.inflate(itemInflater, parent, false)) { position ->
                val product = getProductAtPosition(position)
                onProductClick(product?.skuSummary)
            }

            ORDER_SUMMARY_VIEW -> OrderSummaryViewHolder(ViewtagOrderSummaryItemBinding.inflate(itemInflater, parent, false))

            // The create-return callback reads orderDetails when tapped, not when the row was
            // created.
            ORDER_RETURN_VIEW -> OrderReturnViewHolder(ViewtagOrderReturnItemBinding.inflate(itemInflater, parent, false), {
                onCreateReturnClick(orderDetails)
            })

            ORDER_PAY_NOW_VIEW -> CheckoutPayNowViewHolder(itemInflater.inflate(R.layout.viewtag_checkout_pay_now_item, parent, false), onPayNowClick)

            ORDER_BILLING_VIEW -> ConfirmationBillingInfoViewHolder(itemInflater.inflate(R.layout.viewtag_confirmation_billing_info, parent, false))

            ORDER_SHIPPING_METHOD_VIEW -> ConfirmationShippingMethodViewHolder(itemInflater.inflate(R.layout.viewtag_confirmation_shipping_method, parent, false))

            else -> OrderStatusViewHolder(ViewtagOrderStatusItemBinding.inflate(itemInflater, parent, false))
        }
    }

    /**
     * Replaces the order and redraws everything, because one optional row appearing or
     * disappearing shifts the position of every row after it.
     */
    fun setItems(orderDetails: OrderDetailsSummary) {
        this.orderDetails = orderDetails
        notifyDataSetChanged()
    }

    fun setReturnItems(orderDetails: OrderDetails) {
        this.orderReturnDetails = orderDetails
        notifyDataSetChanged()
    }
}
