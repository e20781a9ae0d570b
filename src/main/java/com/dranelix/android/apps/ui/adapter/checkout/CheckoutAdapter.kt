/*
 * Builds the checkout screen as a RecyclerView adapter with these rows in order: a block of order
 * messages whose last slot shows a clear row, the ordered products, four checkout menu rows
 * (shipping address, shipping method, payment method, billing address), a total price row and a
 * complete order row. updateData stores the bag and refilters its messages, and every row position
 * is computed from the current message count, so all rows below the messages shift when that count
 * changes. getItemViewType turns a position into a view type constant, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills that holder with values read from the first
 * order item or first payment instruction of the bag. Callers push new bags through setItems,
 * setItemsInRange or setItem, which differ only in how much of the list they refresh.
 */
package com.dranelix.android.apps.ui.adapter.checkout

import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.OnShowButtonProgress
import com.dranelix.android.apps.ui.viewtag.bag.BagOrderMessageClearViewHolder
import com.dranelix.android.apps.ui.viewtag.bag.OrderMessageViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.CheckoutCompleteOrderViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.CheckoutItemsViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.CheckoutMenuItemViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.CheckoutTotalPriceViewHolder
import com.dranelix.android.apps.utils.ListUtils
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderMessage
import com.obrario.sdk.shippingdetails.model.ShippingMethod

/**
 * @param bag - Users bag
 * @param onCheckoutMenuItemClick - returns the currently selected checkout menu item
 */
class CheckoutAdapter(bag: Bag?,
                      private val currentCountry: String,
                      private val onCheckoutMenuItemClick: () -> Int,
                      private val onCompleteOrderClick: (termsSet: String?, genericTermsSet: String?) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Refilled from the bag by updateData; its size is the offset every later row position is
     * built on, and a null list counts as zero messages.
     */
    private var orderMessages: List<OrderMessage>? = arrayListOf()
    private var bag: Bag? = null
    /**
     * Holds the complete order holder once that row is bound, so setCheckoutProgress can reach it;
     * it stays null until then.
     */
    private var onSetPromotionListener: OnShowButtonProgress? = null

    /**
     * View types are compared with the value returned by onCheckoutMenuItemClick, and each
     * THRESHOLD is an offset from the message count. MENU_ITEMS shares the value 5 with
     * CHECKOUT_SHIPPING_ADDRESS, but it is only a row count (order items row plus four menu rows)
     * used in getItemCount.
     */
    companion object {
        const val CHECKOUT_ITEM_LOADED = -1
        private const val PRICE_AND_COMPLETE_ORDER_ITEMS = 2
        private const val CHECKOUT_ORDER_MESSAGE_CLEAR_THRESHOLD = 1
        private const val CHECKOUT_ORDER_MESSAGE = 1
        const val CHECKOUT_ORDER_MESSAGE_CLEAR = 2
        const val CHECKOUT_ORDER_ITEMS = 3
        const val CHECKOUT_GIFT_ITEM = 4
        private const val MENU_ITEMS = 5
        const val CHECKOUT_SHIPPING_ADDRESS = 5
        private const val CHECKOUT_SHIPPING_ADDRESS_THRESHOLD = 1
        const val CHECKOUT_SHIPPING_METHOD = 6
        private const val CHECKOUT_SHIPPING_METHOD_THRESHOLD = 2
        const val CHECKOUT_PAYMENT_METHOD = 7
        private const val CHECKOUT_PAYMENT_METHOD_THRESHOLD = 3
        const val CHECKOUT_BILLING_ADDRESS = 8
        private const val CHECKOUT_BILLING_ADDRESS_THRESHOLD = 4
        const val CHECKOUT_PRICE_TOTAL = 9
        private const val CHECKOUT_PRICE_TOTAL_THRESHOLD = 2
        const val CHECKOUT_COMPLETE_ORDER_ITEM = 10

        /**
         * These helpers read only the first order item or the first payment instruction, so values
         * on later entries never reach the menu rows.
         */
        fun getShippingAddress(bag: Bag?) = ListUtils.doIfNotEmpty(bag?.orderItems) { it[0].shippingAddress }

        fun getBillingAddress(bag: Bag?) = ListUtils.doIfNotEmpty(bag?.paymentInstruction) { it[0].billingAddress }

        fun getShippingMethodId(bag: Bag?) = ListUtils.doIfNotEmpty(bag?.orderItems) { it[0].shippingMethodId }

        fun getPaymentMethodId(bag: Bag?) = ListUtils.doIfNotEmpty(bag?.paymentInstruction) { it[0].paymentMethod.method }

        fun getCardToken(bag: Bag?) = ListUtils.doIfNotEmpty(bag?.paymentInstruction) { it[0].creditCardDetails?.cardToken }

        /**
         * Returns the first instruction's card details, or null when there is no bag or no payment
         * instruction.
         */
        fun getWalletItem(bag: Bag?) = if (bag != null && bag.paymentInstruction.isNotEmpty()) bag.paymentInstruction[0].creditCardDetails else null

        /**
         * All three enable checks test whether the first order item has a shipping address, and
         * the elvis fallback makes a null result count as disabled.
         */
        fun isShippingMethodEnabled(bag: Bag?) = ListUtils.doIfNotEmpty(bag?.orderItems) { it[0].shippingAddress != null } ?: false

        fun isPaymentMethodEnabled(bag: Bag?) = ListUtils.doIfNotEmpty(bag?.orderItems) { it[0].shippingAddress != null } ?: false

        fun isBillingAddressEnabled(bag: Bag?) = ListUtils.doIfNotEmpty(bag?.orderItems) { it[0].shippingAddress != null } ?: false
    }

    init {
        if (bag != null) {
            updateData(bag)
            notifyDataSetChanged()
        }
    }

    private fun getOrderMessagesCount() = orderMessages?.size ?: 0

    /**
     * The last slot of the message range becomes the clear row, e.g. with 3 messages, positions 0
     * and 1 are messages and position 2 is the clear row.
     */
    private fun getOrderMessagesClearPosition() = getOrderMessagesCount() - CHECKOUT_ORDER_MESSAGE_CLEAR_THRESHOLD

    /**
     * Offsets from the message count: with 3 messages the order items row is at 3 and shipping
     * address, shipping method, payment method and billing address sit at 4, 5, 6 and 7.
     */
    fun getShippingAddressPosition() = getOrderMessagesCount() + CHECKOUT_SHIPPING_ADDRESS_THRESHOLD

    fun getShippingMethodPosition() = getOrderMessagesCount() + CHECKOUT_SHIPPING_METHOD_THRESHOLD

    fun getPaymentMethodPosition() = getOrderMessagesCount() + CHECKOUT_PAYMENT_METHOD_THRESHOLD

    fun getBillingAddressPosition() = getOrderMessagesCount() + CHECKOUT_BILLING_ADDRESS_THRESHOLD

    /**
     * Always the second-to-last row, which equals the message count plus 5, e.g. 8 with 3
     * messages.
     */
    private fun getTotalPricePosition() = itemCount - CHECKOUT_PRICE_TOTAL_THRESHOLD

    //  Extend this method in case of adding any new view types to adapter to handle them properly
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHECKOUT_ORDER_MESSAGE -> {
                OrderMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_order_message, parent, false))
            }
            CHECKOUT_ORDER_MESSAGE_CLEAR -> {
                BagOrderMessageClearViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_order_message_clear, parent, false))
            }
            CHECKOUT_ORDER_ITEMS -> {
                CheckoutItemsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_items, parent, false))
            }
            // The four menu rows share one layout; onBindViewHolder picks the bind method for each
            // type.
            CHECKOUT_SHIPPING_ADDRESS, CHECKOUT_SHIPPING_METHOD, CHECKOUT_PAYMENT_METHOD, CHECKOUT_BILLING_ADDRESS -> {
                CheckoutMenuItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_menu_item, parent, false))
            }
            CHECKOUT_PRICE_TOTAL -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_price_item, parent, false)
                CheckoutTotalPriceViewHolder(itemView)
            }
            CHECKOUT_COMPLETE_ORDER_ITEM -> {
                CheckoutCompleteOrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_complete_order_item, parent, false), onCompleteOrderClick)
            }
            else -> {
                // Any view type the when does not list is built as a complete order row.
                CheckoutCompleteOrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_complete_order_item, parent, false), onCompleteOrderClick)
            }
        }
    }

    //  Extend this method in case of adding any new view types to adapter to handle them properly
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            CHECKOUT_ORDER_MESSAGE -> {
                OrderMessageViewHolder.bindViewHolder((holder as OrderMessageViewHolder), getOrderMessage(position))
            }
            CHECKOUT_ORDER_ITEMS -> {
                bag?.let { (holder as CheckoutItemsViewHolder).onBindProductItems(it.orderQuantity) }
            }
            CHECKOUT_SHIPPING_ADDRESS -> {
                // A row is highlighted when the caller reports its view type as the selected menu
                // item; the callback runs again on each bind.
                val isActive = onCheckoutMenuItemClick() == CHECKOUT_SHIPPING_ADDRESS
                (holder as CheckoutMenuItemViewHolder).onBindShippingAddress(getShippingAddress(bag), isActive)
            }
            CHECKOUT_SHIPPING_METHOD -> {
                // Resolves the bag's chosen shipping method id against the first order item's
                // method list; a missing id or no match gives null.
                val shippingMethod = getShippingMethod(getShippingMethodId(bag), getShippingMethods(bag))
                val isEnabled = isShippingMethodEnabled(bag)
                val isActive = onCheckoutMenuItemClick() == CHECKOUT_SHIPPING_METHOD
                (holder as CheckoutMenuItemViewHolder).onBindShippingMethod(shippingMethod, isEnabled, isActive)
            }
            CHECKOUT_PAYMENT_METHOD -> {
                val isEnabled = isPaymentMethodEnabled(bag)
                val isActive = onCheckoutMenuItemClick() == CHECKOUT_PAYMENT_METHOD
                (holder as CheckoutMenuItemViewHolder).onBindPaymentMethod(getWalletItem(bag), getPaymentMethod(bag), isEnabled, isActive)
            }
            CHECKOUT_BILLING_ADDRESS -> {
                val isEnabled = isBillingAddressEnabled(bag)
                val isActive = onCheckoutMenuItemClick() == CHECKOUT_BILLING_ADDRESS
                (holder as CheckoutMenuItemViewHolder).onBindBillingAddress(getBillingAddress(bag), isEnabled, isActive)
            }
            CHECKOUT_PRICE_TOTAL -> {
                (holder as CheckoutTotalPriceViewHolder).onBind(bag)
            }
            CHECKOUT_COMPLETE_ORDER_ITEM -> {
                // Smart-casts holder so the next lines can call its members and store it as the
                // progress listener.
                holder as CheckoutCompleteOrderViewHolder
                holder.onBind(currentCountry)
                // Rebinding replaces the stored listener with the newest complete order holder.
                onSetPromotionListener = holder
            }
            else -> {
                // Other view types need no binding
            }
        }
    }

    /**
     * Message count plus five menu-area rows plus total price and complete order, e.g. 3 messages
     * give 10 rows and no messages give 7.
     */
    override fun getItemCount() = getOrderMessagesCount() + MENU_ITEMS + PRICE_AND_COMPLETE_ORDER_ITEMS

    override fun getItemViewType(position: Int): Int {
        val orderMessagesCount = getOrderMessagesCount()
        return when {
            // The clear check must come before the message check, because the clear position is
            // also below the message count and would otherwise be treated as a message.
            orderMessagesCount > 0 && position == getOrderMessagesClearPosition() -> CHECKOUT_ORDER_MESSAGE_CLEAR
            orderMessagesCount > 0 && position < orderMessagesCount -> CHECKOUT_ORDER_MESSAGE
            position == orderMessagesCount -> CHECKOUT_ORDER_ITEMS
            position == getShippingAddressPosition() -> CHECKOUT_SHIPPING_ADDRESS
            position == getShippingMethodPosition() -> CHECKOUT_SHIPPING_METHOD
            position == getPaymentMethodPosition() -> CHECKOUT_PAYMENT_METHOD
            position == getBillingAddressPosition() -> CHECKOUT_BILLING_ADDRESS
            position == getTotalPricePosition() -> CHECKOUT_PRICE_TOTAL
            else -> CHECKOUT_COMPLETE_ORDER_ITEM
        }
    }

    private fun getOrderMessage(position: Int): OrderMessage? {
        // Positions of the message rows equal list indexes because the messages start at position
        // 0.
        return orderMessages?.get(position)
    }

    private fun updateData(bag: Bag) {
        this.bag = bag
        // Messages are refiltered from each new bag, so a change in their number moves every row
        // below them.
        this.orderMessages = OrderMessageViewHolder.filterOrderMessages(bag)
    }

    fun setItems(bag: Bag) {
        updateData(bag)
        notifyDataSetChanged()
    }

    /**
     * Only notifies the given range; rows outside it keep old content even though the bag changed,
     * so callers must pass the rows affected.
     */
    fun setItemsInRange(bag: Bag, positionStart: Int, itemCount: Int) {
        updateData(bag)
        notifyItemRangeChanged(positionStart, itemCount)
    }

    fun setItem(bag: Bag, position: Int) {
        updateData(bag)
        notifyItemChanged(position)
        // The type is read after updateData, so it reflects the new message count, e.g. with 2
        // messages position 4 is the shipping method and the total row at 7 is also refreshed.
        val itemViewType = getItemViewType(position)
        if (itemViewType == CHECKOUT_PAYMENT_METHOD || itemViewType == CHECKOUT_SHIPPING_METHOD) {
            notifyItemChanged(getTotalPricePosition())
        }
    }

    /**
     * First method whose id equals the given id; a null id matches only a method whose id is null.
     */
    private fun getShippingMethod(shippingMethodId: String?, shippingMethods: List<ShippingMethod>) = shippingMethods.find { it.id == shippingMethodId }

    /**
     * Falls back to an empty list, so getShippingMethod then finds nothing and returns null.
     */
    private fun getShippingMethods(bag: Bag?) = ListUtils.doIfNotEmpty(bag?.orderItems) { it[0].shippingMethods } ?: listOf()

    /**
     * First instruction's payment method, or null when there is no bag or no payment instruction.
     */
    private fun getPaymentMethod(bag: Bag?) = if (bag != null && bag.paymentInstruction.isNotEmpty()) bag.paymentInstruction[0].paymentMethod else null

    fun setCheckoutProgress(checkoutProgress: Boolean) {
        Log.e("BUREK", "BUREK checkoutProgress - " + checkoutProgress)
        // Does nothing until the complete order row has been bound and stored in
        // onSetPromotionListener.
        onSetPromotionListener?.showProgress(checkoutProgress)
    }

}
