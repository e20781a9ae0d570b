/*
 * Shows a checkout screen in a RecyclerView, built from one Bag. updateData turns the bag into
 * itemList, an ordered list of row view-type ints, and getItemViewType reads each row's type from
 * that list. onCreateViewHolder picks a holder class for each type, and onBind fills the holder
 * from the bag and currentStatus. updateAdapter swaps the bag and status and then notifies the
 * list. When the purchase row is bound, its holder is kept in checkoutButton, so
 * setCheckoutProgress and validateCheckout do nothing until that row has been bound at least once.
 */
package com.dranelix.android.base.ui.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.OnShowButtonProgress
import com.dranelix.android.base.ui.viewtag.bag.BagOrderMessageClearViewHolder
import com.dranelix.android.base.ui.viewtag.bag.OrderMessageViewHolder
import com.dranelix.android.base.ui.viewtag.bag.UsablePaymentMethodsViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutCompleteOrderViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutGuestEmailViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutItemsViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutMenuItemViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.OrderSummaryViewHolder
import com.dranelix.android.base.utils.AddressUtils
import com.dranelix.android.base.utils.extensions.getBillingAddress
import com.dranelix.android.base.utils.extensions.getOrderItem
import com.dranelix.android.base.utils.extensions.getPackagingOption
import com.dranelix.android.base.utils.extensions.getPaymentDescription
import com.dranelix.android.base.utils.extensions.getPaymentMethod
import com.dranelix.android.base.utils.extensions.getShippingAddress
import com.dranelix.android.base.utils.extensions.getShippingMethod
import com.dranelix.android.base.utils.extensions.getShippingMethodId
import com.dranelix.android.base.utils.extensions.getSignatureRequired
import com.dranelix.android.base.utils.extensions.getWalletItem
import com.dranelix.android.base.utils.extensions.hasStoreCredit
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isPackagingAndGiftOptionsEnabled
import com.dranelix.android.base.utils.extensions.isPaymentMethodEnabled
import com.dranelix.android.base.utils.extensions.isPaymentMethodSelected
import com.dranelix.android.base.utils.extensions.isSelectedShipDateInvalid
import com.dranelix.android.base.utils.extensions.isShippingMethodEnabled
import com.dranelix.android.base.utils.extensions.orFalse
import com.dranelix.android.base.utils.extensions.orZero
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderMessage
import com.obrario.sdk.bag.model.TaxType

/**
 * The bag argument is not stored directly; init passes it through updateData, so the fields are
 * set before the first itemCount query. isTon and isGuest stay fixed for the adapter's life and
 * decide which rows exist. The lambdas are handed to holders or called while binding.
 */
class CheckoutAdapter(
    bag: Bag?,
    private val onCompleteOrderClick: (String?, String?) -> Unit,
    private val onRetryGetBag: () -> Unit,
    private val dduAccepted: () -> Boolean,
    private val onDduAcceptanceChecked: (Boolean) -> Unit,
    private val onPrivacyPolicyClicked: () -> Unit,
    private val countryIso: String,
    private val isTon: Boolean,
    private val isGuest: Boolean,
    private val guestEmail: String? = null,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned only in updateData. It stays null when the adapter was built with a null bag.
     */
    private var bag: Bag? = null
    /**
     * Holds one entry per row, each a view-type constant. Its size is itemCount, and its order is
     * the on-screen order.
     */
    private var itemList = emptyList<Int>()
    /**
     * The filtered messages, in the same order as the leading message rows of itemList. Null
     * whenever the bag is null.
     */
    private var orderMessages: List<OrderMessage>? = mutableListOf()
    /**
     * The most recently bound purchase holder. It stays null until the CHECKOUT_PURCHASE row has
     * been bound.
     */
    private var checkoutButton: OnShowButtonProgress? = null

    /**
     * Handed to every holder on bind. Setting it directly does not rebind anything; updateAdapter
     * sets it and then notifies.
     */
    var currentStatus: Status = Status.PageLoadSuccess

    init {
        updateData(bag)
    }

    /**
     * Indexes orderMessages by adapter position. This works because updateData adds one row per
     * message, clear rows included, before any other row. So positions 0 to n-1 map to messages 0
     * to n-1, and the position must stay below the message count.
     */
    private fun getOrderMessage(position: Int): OrderMessage? {
        return orderMessages?.let {
            return it[position]
        }
    }
    
    /**
     * For TON the readiness is worked out here: it needs a shipping address, a non-empty shipping
     * method id and a selected payment method. A billing address is also required unless the
     * payment method is COD. Any other bag uses its own readyToOrder flag. A null bag gives false
     * on both paths.
     */
    private fun isReadyToOrder(): Boolean {
        return if (isTon) {
            bag?.let {
                (it.getShippingAddress() != null &&
                        it.getShippingMethodId().orEmpty().isNotNullOrEmpty() &&
                        it.isPaymentMethodSelected() &&
                        (it.getBillingAddress() != null || bag?.getPaymentMethod() == PaymentMethod.COD))
            }.orFalse()
        } else {
            bag?.readyToOrder.orFalse()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBind(holder, position)
    }

    /**
     * Each cast relies on onCreateViewHolder having built the matching holder class for the same
     * view type.
     */
    private fun onBind(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The second argument is true only for the row at position 0, the first message row.
            CHECKOUT_ORDER_MESSAGE -> {
                (viewHolder as OrderMessageViewHolder).bindViewHolder(getOrderMessage(position), position == 0)
            }

            CHECKOUT_ORDER_MESSAGE_CLEAR -> {
                (viewHolder as BagOrderMessageClearViewHolder).bindViewHolder()
            }

            // Prefers the bag's stored guest address, then the constructor's guestEmail, then an
            // empty string.
            CHECKOUT_GUEST_EMAIL -> {
                (viewHolder as CheckoutGuestEmailViewHolder).onBind(
                    bag?.guestEmailAddress ?: guestEmail.orEmpty()
                )
            }

            CHECKOUT_ORDER_ITEMS -> {
                (viewHolder as CheckoutItemsViewHolder).onBindProductItems(
                    bag?.orderQuantity.orZero(),
                    bag?.grandTotal,
                    currentStatus,
                    isTon
                )
            }

            // The shipping address, shipping method, packaging and payment rows all share
            // CheckoutMenuItemViewHolder and differ only in which bind method is called.
            CHECKOUT_SHIPPING_ADDRESS -> {
                (viewHolder as CheckoutMenuItemViewHolder).onBindShippingAddress(
                    bag.getShippingAddress(),
                    currentStatus
                )
            }

            CHECKOUT_SHIPPING_METHOD -> {
                val isShippingMethodEnabled = bag.isShippingMethodEnabled()
                (viewHolder as CheckoutMenuItemViewHolder).onBindShippingMethod(
                    bag.getShippingMethod(),
                    bag.getSignatureRequired(),
                    currentStatus,
                    isShippingMethodEnabled
                )
            }

            // isNotEnoughBalance and isCodDisabled are always passed as false here, and the bag's
            // payment-enabled flag is passed as initialLoad.
            CHECKOUT_PAYMENT_METHOD -> {
                val isPaymentMethodEnabled = bag.isPaymentMethodEnabled()
                (viewHolder as CheckoutMenuItemViewHolder).onBindPaymentMethod(
                    bag.getWalletItem(),
                    bag.getPaymentMethod(),
                    bag.getPaymentDescription(),
                    isNotEnoughBalance = false,
                    address = bag.getBillingAddress(),
                    hasStoreCredit = bag.hasStoreCredit(),
                    isCodDisabled = false,
                    status = currentStatus,
                    initialLoad = isPaymentMethodEnabled
                )
            }

            // The gift option is built from isGift, which is false when the bag is null, and from
            // giftLabel.
            CHECKOUT_PACKAGING_AND_GIFT_ITEM -> {
                val isPackagingAndGiftOptionsEnabled = bag.isPackagingAndGiftOptionsEnabled()
                (viewHolder as CheckoutMenuItemViewHolder).onBindPackagingAndGiftingOptions(
                    bag.getPackagingOption(),
                    PackagingAndGiftingAdapter.getGiftOption(bag?.isGift.orFalse(), bag?.giftLabel),
                    currentStatus,
                    isPackagingAndGiftOptionsEnabled
                )
            }

            CHECKOUT_ORDER_SUMMARY -> {
                (viewHolder as OrderSummaryViewHolder).onBindCheckout(
                    bag = bag,
                    status = currentStatus,
                    isTon = isTon,
                    countryIso = countryIso
                )
            }

            // When paymentInformation is null the holder is not bound at all.
            CHECKOUT_USABLE_PAYMENT_METHODS -> {
                bag?.paymentInformation?.let {
                    (viewHolder as UsablePaymentMethodsViewHolder).onBind(it)
                }
            }

            // dduConsentRequired is true unless dduAcceptance is true; a null value counts as not
            // accepted, because !null.orFalse() is !false. orderEnabled uses the same check as
            // validateCheckout.
            CHECKOUT_PURCHASE -> {
                (viewHolder as CheckoutCompleteOrderViewHolder).onBind(
                    dduCountry = bag?.taxType == TaxType.DDU,
                    dduConsentRequired = !bag?.dduAcceptance.orFalse(),
                    hasUserAccepted = dduAccepted.invoke(),
                    shippingMethodDescription = AddressUtils.formatShippingMethodType(
                        bag.getOrderItem()?.shippingMethodType.orEmpty()
                    ),
                    newShipDate = bag.getOrderItem()?.requestedShipDate,
                    showInvalidShipDateMessage = bag.isSelectedShipDateInvalid(),
                    orderEnabled = validateCheckoutSteps(),
                    status = currentStatus
                )
                // Kept so that later progress and enable calls can reach this button without a
                // rebind.
                checkoutButton = viewHolder
            }
        }
    }

    /**
     * The else branch builds the purchase holder. So CHECKOUT_PURCHASE and any unknown type get
     * that holder, which matches the fallback in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHECKOUT_ORDER_MESSAGE -> {
                OrderMessageViewHolder.fromParent(parent)
            }

            CHECKOUT_ORDER_MESSAGE_CLEAR -> {
                BagOrderMessageClearViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.viewtag_bag_order_message_clear, parent, false)
                )
            }

            CHECKOUT_GUEST_EMAIL -> {
                CheckoutGuestEmailViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.viewtag_checkout_guest_email, parent, false)
                )
            }

            CHECKOUT_ORDER_ITEMS -> {
                CheckoutItemsViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.viewtag_checkout_items, parent, false)
                ) {
                    // A retry from the items row asks the owner to fetch the bag again.
                    onRetryGetBag.invoke()
                }
            }

            // These four types create the same holder class; only onBind tells them apart.
            CHECKOUT_SHIPPING_ADDRESS -> {
                CheckoutMenuItemViewHolder.fromParent(parent)
            }

            CHECKOUT_SHIPPING_METHOD -> {
                CheckoutMenuItemViewHolder.fromParent(parent)
            }

            CHECKOUT_PAYMENT_METHOD -> {
                CheckoutMenuItemViewHolder.fromParent(parent)
            }

            CHECKOUT_PACKAGING_AND_GIFT_ITEM -> {
                CheckoutMenuItemViewHolder.fromParent(parent)
            }

            CHECKOUT_ORDER_SUMMARY -> {
                OrderSummaryViewHolder.fromParent(parent)
            }

            CHECKOUT_USABLE_PAYMENT_METHODS -> {
                UsablePaymentMethodsViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.viewtag_usable_payment_methods, parent, false)
                )
            }

            else -> {
                // Wires the order-completion, DDU-checkbox and privacy-policy callbacks into the
                // purchase row.
                CheckoutCompleteOrderViewHolder.fromParent(
                    parent = parent,
                    onClick = onCompleteOrderClick,
                    onCheckedChanged = onDduAcceptanceChecked,
                    onPrivacyPolicyClick = onPrivacyPolicyClicked
                )
            }
        }
    }

    fun updateAdapter(bag: Bag? = null, status: Status) {
        // A null bag keeps the previous bag and message rows, so only the status changes and every
        // row rebinds. A new bag whose row count differs is reported as a new data set.
        val count = itemCount
        bag?.let { updateData(it) }
        currentStatus = status
        // count is taken before updateData. Example: a non-guest, non-TON bag with 2 messages has
        // 9 rows (2 messages plus 7 fixed rows). If the new bag has 1 message, that gives 8 rows,
        // so notifyDataSetChanged runs.
        if (count == itemCount) notifyItemRangeChanged(0, itemCount) else notifyDataSetChanged()
    }

    /**
     * Rows are added in this order: messages, guest email, items, shipping address, shipping
     * method, packaging (not TON), payment, summary, purchase, then usable payment methods (TON
     * with payment information). A null bag still gets the fixed rows but no message rows.
     * Example: a TON guest with no messages and with payment information gets 8 rows.
     */
    private fun updateData(bag: Bag?) {
        this.bag = bag
        orderMessages = bag?.let {
            OrderMessageViewHolder.filterOrderMessages(
                context = context,
                showHazmat = true,
                bag = it
            )
        }
        itemList = mutableListOf<Int>().apply {
            if (orderMessages?.isNotEmpty().orFalse()) {
                orderMessages?.forEach { orderMessage ->
                    if (orderMessage.code == "ORDER_MESSAGES_CLEAR_ITEM") {
                        // Messages with this code get the clear row type instead of the normal
                        // message row.
                        add(CHECKOUT_ORDER_MESSAGE_CLEAR)
                    } else {
                        add(CHECKOUT_ORDER_MESSAGE)
                    }
                }
            }
            if (isGuest) add(CHECKOUT_GUEST_EMAIL)
            add(CHECKOUT_ORDER_ITEMS)
            add(CHECKOUT_SHIPPING_ADDRESS)
            add(CHECKOUT_SHIPPING_METHOD)
            if (!isTon) {
                add(CHECKOUT_PACKAGING_AND_GIFT_ITEM)
            }
            add(CHECKOUT_PAYMENT_METHOD)
            add(CHECKOUT_ORDER_SUMMARY)
            add(CHECKOUT_PURCHASE)
            // This row is placed after the purchase row, so it is the last item.
            if (isTon && bag?.paymentInformation.isNotNullOrEmpty()) {
                add(CHECKOUT_USABLE_PAYMENT_METHODS)
            }
        }.toList()
    }

    /**
     * Both the order readiness and the DDU rule must pass before the order button is enabled.
     */
    private fun validateCheckoutSteps() = isReadyToOrder() && validateDdu()

    /**
     * Returns null and does nothing while no purchase row has been bound.
     */
    fun setCheckoutProgress(show: Boolean) = checkoutButton?.showProgress(show)

    /**
     * Re-checks the order button without rebinding, for example after the DDU checkbox changes.
     */
    fun validateCheckout() {
        checkoutButton?.enable(validateCheckoutSteps())
    }

    /**
     * A bag that is not DDU, including a null bag, passes. A DDU bag passes if the bag already
     * records acceptance, or if dduAcceptance is false and the user has checked consent. Every
     * other DDU bag fails.
     */
    private fun validateDdu(): Boolean {
        return when {
            bag?.taxType == TaxType.DDU && bag?.dduAcceptance?.not() == true && dduAccepted.invoke() -> {
                true
            }

            bag?.taxType == TaxType.DDU && bag?.dduAcceptance == true -> true
            bag?.taxType == TaxType.DDU -> false
            else -> true
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * A position outside itemList is treated as the purchase row rather than throwing.
     */
    override fun getItemViewType(position: Int): Int {
        val pos = if (position in itemList.indices) {
            itemList[position]
        } else {
            CHECKOUT_PURCHASE
        }
        return pos
    }

    /**
     * Returns the index of the CHECKOUT_SHIPPING_ADDRESS row. updateData always adds that row, so
     * the result is not -1 after init.
     */
    fun getShippingMethodPosition() = itemList.indexOf(CHECKOUT_SHIPPING_ADDRESS)

    /**
     * Names the first unfinished step in a fixed order: address, shipping method, packaging, then
     * payment. Packaging is checked even for TON. Example: with address, method and packaging set,
     * a selected payment with no billing address gives "payment options".
     */
    fun getAnalyticsNextCheckoutStep(): String {
        return when {
            bag.getShippingAddress() == null -> "shipping address"
            bag.getShippingMethodId().isNullOrEmpty() -> "shipping options"
            bag.getPackagingOption() == null -> "packaging options"
            bag.isPaymentMethodSelected() && bag.getBillingAddress() != null -> "order review"
            else -> "payment options"
        }
    }

    /**
     * Row view-type ids. Row order comes from updateData, not from these numbers, but each must be
     * distinct because both onBind and onCreateViewHolder dispatch on them.
     */
    companion object {
        private const val CHECKOUT_GUEST_EMAIL = 3

        const val CHECKOUT_SHIPPING_ADDRESS = 6
        const val CHECKOUT_SHIPPING_METHOD = 7
        const val CHECKOUT_ORDER_ITEMS = 4
        const val CHECKOUT_PACKAGING_AND_GIFT_ITEM = 5
        const val CHECKOUT_PAYMENT_METHOD = 8
        const val CHECKOUT_ORDER_SUMMARY = 9
        const val CHECKOUT_PURCHASE = 10
        private const val CHECKOUT_ORDER_MESSAGE = 1
        const val CHECKOUT_ORDER_MESSAGE_CLEAR = 2
        const val CHECKOUT_USABLE_PAYMENT_METHODS = 11

        /**
         * A Status is passed unchanged to holders at bind time. The section variants carry a
         * viewType Int and optional error text.
         */
        sealed class Status {
            object PageLoading : Status()
            object PageLoadSuccess : Status()
            object PageLoadFailed : Status()

            data class SectionLoading(val viewType: Int) : Status()
            data class SectionLoadingFailed(
                val viewType: Int? = null,
                val errorMessage: String? = null
            ) : Status()

            object SectionLoadingSuccess : Status()

            object CheckoutLoading : Status()
            data class CheckoutFailed(val errorMessage: String? = null) : Status()

            object Hazmat : Status()
            object EmptyBag : Status()
        }
    }
}
