/*
 * Feeds a checkout payment screen's RecyclerView from one Bag. A header row comes first, then
 * payment-related rows, then billing-address rows. setData flattens the bag into two mixed-type
 * lists (paymentMethods and billingAddresses) and derives the selected payment and billing
 * positions. getItemViewType maps each adapter position back to one list entry by its runtime
 * type, and onCreateViewHolder and onBindViewHolder then choose layouts and wire clicks. Both
 * selections are stored as adapter positions, not list indices, and row clicks change them.
 * Callers must call setData before any rows appear, because getItemCount is zero while
 * paymentMethods is empty.
 */
package com.dranelix.android.base.ui.adapter.bag

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.OnSetPromotionListener
import com.dranelix.android.base.ui.viewtag.account.AddressBookViewHolder
import com.dranelix.android.base.ui.viewtag.bag.BagPromoMessageViewHolder
import com.dranelix.android.base.ui.viewtag.bag.PromoItemViewHolder
import com.dranelix.android.base.ui.viewtag.bag.PromoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.PaymentMethodCreditViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.PaymentMethodsAddCardViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.PaymentMethodsAddressesTitleViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.PaymentMethodsCardViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.PaymentMethodsInfoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.PaymentMethodsOtherViewHolder
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.RecyclerViewUtil
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.extensions.isOdd
import com.obrario.sdk.account.address.model.Address
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.wcs.wallet.model.WalletItem

/**
 * isTon set to true leaves the promo rows out of setData. The lambdas are forwarded to view
 * holders or invoked on row clicks. onPaymentMethodClick receives the selected method's method
 * string, or an empty string when no method applies.
 */
class PaymentMethodsAdapter(
        private val onAddCardClick: () -> Unit,
        private val onAddBillingAddress: () -> Unit,
        private val onCustomerCarePhoneClick: (phoneNumber: String?) -> Unit,
        private val customerCarePhone: String?,
        private val onPaymentMethodClick: (card: String) -> Unit,
        private val onSetPromotion: (promoCode: String) -> Unit,
        private val onDeletePromotion: (promoCode: String) -> Unit,
        private val onFocusChange: (view: View, hasFocus: Boolean) -> Unit,
        private val isTon: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mixed entries in display order: PaymentInstruction for store credit, String promo codes,
     * PaymentInformation, WalletItem and bare Int view-type markers (PROMO_CODE, PROMO_MESSAGE,
     * PAYMENT_METHODS_ADD_CARD_ITEM). Entry i is shown at adapter position i + 1.
     */
    private var paymentMethods: MutableList<Any> = mutableListOf()
    private var bag: Bag? = null
    private var giftCards: List<PaymentInstruction>? = null

    /**
     * Number of bag promotion codes at the last setData, used by setHasPromotion and
     * getPromoCodesThreshold.
     */
    private var promoCodesCount: Int = 0

    var validate: Boolean = false
    /**
     * Adapter position of the chosen payment row, so it is offset by INFO_OFFSET from its
     * paymentMethods index. setData does not reset it, so it keeps its previous value when nothing
     * in the new bag matches.
     */
    var selectedPaymentMethod = RecyclerView.NO_POSITION
    /**
     * saveCard and cvvEntered are reset to null whenever a card or other payment row is clicked.
     */
    var saveCard: Boolean? = null
    var cvvEntered: Boolean? = null
    var storeCredit: PaymentInstruction? = null

    /**
     * Adapter position of the chosen billing row, or NO_POSITION.
     */
    var selectedBillingAddress = RecyclerView.NO_POSITION
    /**
     * Captured from the PromoViewHolder when the PROMO_CODE row is bound, so promo calls do
     * nothing until that row has been bound once.
     */
    private var onSetPromotionListener: OnSetPromotionListener? = null

    /**
     * Index 0 is always the title string, followed by Address entries. Entry i is shown at adapter
     * position getBillingAddressThreshold() + i.
     */
    private var billingAddresses: MutableList<Any> = mutableListOf()
    /**
     * When non-null, setData appends it as the last card and selects it.
     */
    var addedCard: WalletItem? = null

    /**
     * Position 0 is the header. The next paymentMethods.size positions follow entry types, and the
     * billing range after them follows billingAddresses types. Anything else yields INVALID_VIEW.
     */
    override fun getItemViewType(position: Int): Int {

        return when {
            position == 0 -> PAYMENT_METHODS_INFO
            isPositionPaymentMethodsType(position) -> {
                when (paymentMethods[position - 1]) {
                    is PaymentInformation -> PAYMENT_METHODS_OTHER_ITEM
                    is WalletItem -> PAYMENT_METHODS_CARD_ITEM
                    is PaymentInstruction -> PAYMENT_METHODS_STORE_CREDIT_ITEM
                    is Int -> {
                        // A stored Int marker is its own view type. For example, PROMO_MESSAGE
                        // (11) stored in the list comes back as view type 11.
                        paymentMethods[position - 1] as Int
                    }
                    is String -> PROMO_CODE_ITEM
                    else -> PAYMENT_METHODS_ADD_CARD_ITEM
                }
            }
            isPositionBillingAddressType(position) -> {
                // getBillingAddress gives null past the list start, which maps to INVALID_VIEW.
                getBillingAddress(position)?.run {
                    when (this) {
                        is String -> BILLING_ADDRESS_TITLE
                        is Address -> BILLING_ADDRESS_ITEM
                        is Int -> BILLING_ADDRESS_ADD_ITEM
                        else -> BILLING_ADDRESS_ADD_ITEM
                    }
                } ?: INVALID_VIEW
            }
            else -> INVALID_VIEW
        }
    }

    /**
     * BILLING_ADDRESS_ADD_ITEM, INVALID_VIEW and any other type without a branch fall to the else
     * branch and inflate a card-item holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            PAYMENT_METHODS_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_info, parent, false)
                PaymentMethodsInfoViewHolder(view) { onCustomerCarePhoneClick(it) }
            }
            PAYMENT_METHODS_CARD_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_card_item, parent, false)
                PaymentMethodsCardViewHolder(view)
            }
            PAYMENT_METHODS_ADD_CARD_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_add_card, parent, false)
                PaymentMethodsAddCardViewHolder(view)
            }
            PAYMENT_METHODS_OTHER_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_other_item, parent, false)
                PaymentMethodsOtherViewHolder(view)
            }
            PAYMENT_METHODS_STORE_CREDIT_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_credit_item, parent, false)
                PaymentMethodCreditViewHolder(view)
            }
            BILLING_ADDRESS_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_addresses_title, parent, false)
                PaymentMethodsAddressesTitleViewHolder(view, onAddBillingAddress)
            }
            BILLING_ADDRESS_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_address_item, parent, false)
                AddressBookViewHolder(view)
            }
            PROMO_CODE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_promo, parent, false)
                PromoViewHolder(view, onSetPromotion, onFocusChange)
            }
            PROMO_CODE_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_promo_item, parent, false)
                PromoItemViewHolder(view, onDeletePromotion)
            }
            PROMO_MESSAGE -> {
                BagPromoMessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_promo_message, parent, false))
            }
            else -> {
                // Fallback shared by every view type not matched above.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_card_item, parent, false)
                PaymentMethodsCardViewHolder(view)
            }
        }
    }

    /**
     * The billing rows are counted only while isBillingAddressRequired holds. Example: 5 payment
     * entries and 4 billing entries give 1 + 5 + 4 = 10 rows, or 6 rows once COD is selected.
     */
    override fun getItemCount(): Int {

        if (paymentMethods.isNotEmpty()) {
            val billingAddressesCount = if (isBillingAddressRequired()) {
                billingAddresses.size
            } else {
                0
            }
            return paymentMethods.size + 1 + billingAddressesCount
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            PAYMENT_METHODS_INFO -> {
                (holder as PaymentMethodsInfoViewHolder).onBind(customerCarePhone)
            }

            PAYMENT_METHODS_STORE_CREDIT_ITEM -> {
                holder as PaymentMethodCreditViewHolder

                holder.onBind(getPaymentMethod(position) as PaymentInstruction)
            }

            PAYMENT_METHODS_OTHER_ITEM -> {
                PaymentMethodsOtherViewHolder.bindViewHolder(holder as PaymentMethodsOtherViewHolder, getPaymentMethod(position) as PaymentInformation, isSelectedPaymentMethod(position))

                // Clearing card state before selecting makes a new choice start without the
                // previous card's save and CVV flags.
                holder.itemView.setOnClickListener {
                    saveCard = null
                    cvvEntered = null
                    setSelectedPaymentMethodPosition(position)
                }
            }

            PAYMENT_METHODS_CARD_ITEM -> {
                val item = getPaymentMethod(position) as WalletItem

                PaymentMethodsCardViewHolder.bindViewHolder(holder as PaymentMethodsCardViewHolder, item, isSelectedPaymentMethod(position))

                // Expired cards get no click listener, so they cannot be selected by tapping.
                if (!item.expired) {
                    holder.itemView.setOnClickListener {
                        saveCard = null
                        cvvEntered = null
                        setSelectedPaymentMethodPosition(position)
                    }
                }
            }

            PAYMENT_METHODS_ADD_CARD_ITEM -> {
                (holder as PaymentMethodsAddCardViewHolder).itemView.setOnClickListener {
                    onAddCardClick()
                }
            }

            BILLING_ADDRESS_TITLE -> {
                holder as PaymentMethodsAddressesTitleViewHolder

                holder.bindViewHolder(getBillingAddress(position) as String)

                // Adds extra top spacing only when the row above is a card, add-card or other
                // payment row. After any other row type, the existing layout params are kept.
                when (getItemViewType(position - 1)) {
                    PAYMENT_METHODS_ADD_CARD_ITEM, PAYMENT_METHODS_OTHER_ITEM, PAYMENT_METHODS_CARD_ITEM -> {
                        val layoutParams: GridLayoutManager.LayoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
                        layoutParams.topMargin = holder.itemView.context.resources.getDimensionPixelSize(R.dimen.standard_double_margin)
                        holder.itemView.layoutParams = layoutParams
                    }
                }
            }

            BILLING_ADDRESS_ITEM -> {
                holder as AddressBookViewHolder

                // The shipping address of the first order item is used to label the matching
                // billing card.
                val deliveryAddressId = bag?.orderItems?.firstOrNull()?.shippingAddress

                val billingAddress = (getBillingAddress(position) as Address)
                val defaultBillingAddressText = billingAddress.run {
                    if (id == deliveryAddressId?.id) {
                        holder.itemView.resources.getString(R.string.payment_methods_same_as_shipping_address)
                    } else {
                        null
                    }
                }

                // An empty id is passed when the selected billing position does not hold an
                // Address, for example NO_POSITION.
                val selectedAddressId = (getBillingAddress(selectedBillingAddress) as? Address)?.id ?: ""
                holder.onBindCheckout(billingAddress, defaultBillingAddressText, position, selectedAddressId)


                // The already selected address gets no new listener, so tapping it again does
                // nothing.
                if (selectedBillingAddress != position) {
                    holder.itemView.setOnClickListener {
                        setSelectedBillingAddressPosition(position)
                    }
                }

            }

            PROMO_CODE -> {
                // Stores the holder for later setHasPromotion and showAddPromoProgress calls, and
                // clears the top margin before reporting whether any codes exist.
                onSetPromotionListener = holder as PromoViewHolder
                val layoutParams: GridLayoutManager.LayoutParams = holder.itemView.layoutParams as GridLayoutManager.LayoutParams
                layoutParams.topMargin = 0
                holder.itemView.layoutParams = layoutParams

                setHasPromotion()
            }

            PROMO_CODE_ITEM -> {
                // position - INFO_OFFSET is the paymentMethods index of this promo code string.
                PromoItemViewHolder.bindViewHolder(holder as PromoItemViewHolder, paymentMethods[position - INFO_OFFSET] as? String)
            }
        }
    }

    /**
     * Billing is needed unless the selected row is a PaymentInformation whose method is COD. With
     * nothing selected (NO_POSITION), getPaymentMethod yields null, so the answer is true.
     */
    fun isBillingAddressRequired(): Boolean {
        val paymentMethod = getPaymentMethod(selectedPaymentMethod)
        return paymentMethod !is PaymentInformation || paymentMethod.paymentMethod != PaymentMethod.COD
    }

    /**
     * True for the closed range from threshold to threshold + size - 1. With 5 payment entries and
     * 4 billing entries, that is positions 6 to 9.
     */
    private fun isPositionBillingAddressType(position: Int): Boolean {
        return getBillingAddressThreshold() <= position && getBillingAddressThreshold() + (billingAddresses.size - 1) >= position
    }

    /**
     * True for positions 1 to paymentMethods.size, which map to indices 0 to size - 1.
     */
    private fun isPositionPaymentMethodsType(position: Int): Boolean {
        return INFO_OFFSET <= position && position <= paymentMethods.size
    }

    /**
     * Every type except BILLING_ADDRESS_ITEM spans all spanCount columns. Address cards take one
     * column each and form a grid.
     */
    fun getColumnSpan(position: Int, spanCount: Int): Int = when (getItemViewType(position)) {
        // INVALID_VIEW also reaches the else branch below and takes one column.
        PAYMENT_METHODS_INFO,
        PAYMENT_METHODS_STORE_CREDIT_ITEM,
        PAYMENT_METHODS_CARD_ITEM,
        PAYMENT_METHODS_ADD_CARD_ITEM,
        PAYMENT_METHODS_OTHER_ITEM,
        BILLING_ADDRESS_TITLE,
        BILLING_ADDRESS_ADD_ITEM,
        PROMO_CODE,
        PROMO_MESSAGE,
        PROMO_CODE_ITEM -> spanCount
        else -> 1
    }

    /**
     * Only address cards get the grid decoration.
     */
    fun decorationNeeded(position: Int): Boolean {
        return getItemViewType(position) == BILLING_ADDRESS_ITEM
    }

    /**
     * position - paymentMethods.size - 1 is the index within billingAddresses, where index 0 is
     * the title. With 5 payment entries, position 7 gives index 1.
     */
    fun decorationOdd(position: Int): Boolean {
        return (position - paymentMethods.size - 1).isOdd()
    }

    /**
     * Picks the first credit-card instruction that carries card details. Returns null for a null
     * list or when none matches.
     */
    private fun getSelectedCreditCardPaymentInstruction(paymentInstructions: List<PaymentInstruction>?) =
            paymentInstructions?.firstOrNull { it.paymentMethod == PaymentMethod.CREDIT_CARD && it.creditCardDetails != null }

    /**
     * A card counts as transient when such an instruction exists but no saved wallet item has a
     * cardToken equal to its apiToken.
     */
    private fun isTransientCard(walletItems: List<WalletItem>, selectedCreditCardPaymentInstruction: PaymentInstruction?) =
            walletItems.find { it.cardToken == selectedCreditCardPaymentInstruction?.apiToken } == null && selectedCreditCardPaymentInstruction != null

    /**
     * Rebuilds both lists from scratch and recomputes the selections, then redraws everything.
     * addedCard and isTon are read here, so they must be set before the call.
     */
    fun setData(bag: Bag) {
        this.bag = bag
        paymentMethods = mutableListOf()
        billingAddresses = mutableListOf()
        // Store credit is the first STORE_CREDIT instruction in the bag, or null.
        storeCredit = bag.paymentInstruction.run {
            find { it.paymentMethod == PaymentMethod.STORE_CREDIT }
        }

        val paymentInformation = bag.paymentInformation
        val walletItems = bag.savedCardPayments?.items ?: emptyList()
        val deliveryAddress = bag.orderItems.firstOrNull()?.shippingAddress
        val selectedPaymentInstruction = bag.paymentInstruction.firstOrNull()
        val billingAddressInBag = selectedPaymentInstruction?.billingAddress
        val savedAddresses = bag.addresses





        // When payment is required, the order is: store credit, promo block, add-card marker,
        // selectable methods, transient card, wallet cards, addedCard. Selection positions are
        // taken after each add, so later matches override earlier ones.
        if (bag.paymentRequired) {
            storeCredit?.run {
                paymentMethods.add(this)
            }

            // Promo block layout: the PROMO_CODE marker, each code string, then the PROMO_MESSAGE
            // marker. With two codes it adds four entries.
            if (!isTon) {
                paymentMethods.add(PROMO_CODE)
                promoCodesCount = bag.promotionCodes.size
                paymentMethods.addAll(bag.promotionCodes)
                paymentMethods.add(PROMO_MESSAGE)
            }

            // The add-card row appears only if the bag offers a CREDIT_CARD payment method.
            if (paymentInformation.isNotNullOrEmpty()) {
                if (paymentInformation.any { PaymentMethod.CREDIT_CARD == it.paymentMethod }) {
                    paymentMethods.add(PAYMENT_METHODS_ADD_CARD_ITEM)
                }
            }

            // Only methods accepted by isSelectablePaymentMethod become rows. One is selected when
            // any bag instruction shares its method.
            paymentInformation.filter { isSelectablePaymentMethod(it) }.forEach {
                paymentMethods.add(it)
                bag.paymentInstruction.forEach { instruction ->
                    if (instruction.paymentMethod == it.paymentMethod) {
                        // Converts the list index to an adapter position. Example: store credit at
                        // 0, promo entries at 1 to 4, add card at 5, then PayPal at index 6 gives
                        // position 7.
                        selectedPaymentMethod = paymentMethods.indexOf(it) + INFO_OFFSET
                    }
                }
            }

            val selectedCreditCardPaymentInstruction = getSelectedCreditCardPaymentInstruction(bag.paymentInstruction)
            val isTransientCard = isTransientCard(walletItems, selectedCreditCardPaymentInstruction)

            // The card section is built only if some card exists: a saved card, a transient card,
            // or addedCard.
            if (walletItems.isNotEmpty() || isTransientCard || addedCard != null) {
                // The transient card's details are shown ahead of the saved cards and selected.
                if (isTransientCard && selectedCreditCardPaymentInstruction?.creditCardDetails != null) {
                    paymentMethods.add(selectedCreditCardPaymentInstruction.creditCardDetails!!)
                    selectedPaymentMethod = paymentMethods.indexOf(selectedCreditCardPaymentInstruction.creditCardDetails!!) + INFO_OFFSET
                }
                // A saved card whose token matches the credit-card instruction's apiToken becomes
                // the selection.
                walletItems.forEach {
                    paymentMethods.add(it)
                    if (selectedCreditCardPaymentInstruction?.apiToken == it.cardToken) {
                        selectedPaymentMethod = paymentMethods.indexOf(it) + INFO_OFFSET
                    }
                }
                // addedCard is appended last, so it overrides any selection made earlier.
                addedCard?.run {
                    paymentMethods.add(this)
                    selectedPaymentMethod = paymentMethods.indexOf(this) + INFO_OFFSET
                }
            }
        } else {
            // Without a payment requirement, only store credit and the promo block are listed.
            storeCredit?.run {
                paymentMethods.add(this)
            }

            if (!isTon) {
                paymentMethods.add(PROMO_CODE)
                promoCodesCount = bag.promotionCodes.size
                paymentMethods.addAll(bag.promotionCodes)
                paymentMethods.add(PROMO_MESSAGE)
            }
        }


        /**
         * Billing Addresses
         */
        billingAddresses.add(ApplicationResourceUtils.resources.getString(R.string.payment_methods_saved_addresses))

        // The delivery address comes first after the title. A transient billing address from the
        // first instruction is added only if its id differs from the delivery address. Saved
        // addresses exclude the delivery id so it is not listed twice.
        deliveryAddress?.run {
            billingAddresses.add(this)
        }
        selectedPaymentInstruction?.billingAddress?.run {
            if (transient && id != deliveryAddress?.id) {
                billingAddresses.add(this)
            }
        }
        savedAddresses.filter { it.id != deliveryAddress?.id }.run {
            if (isNotEmpty()) {
                billingAddresses.addAll(this)
            }
        }


        // If there is no selected address from bag, this means that the address is same as shipping.
        if (billingAddressInBag == null && deliveryAddress == null) {
            selectedBillingAddress = RecyclerView.NO_POSITION
        } else {
            // The bag's billing id wins over the delivery id. The threshold plus the first Address
            // index with that id gives the position.
            val selectedBillingOffset = getBillingAddressThreshold()
            val billingAddressId = billingAddressInBag?.id
                    ?: deliveryAddress?.id
            selectedBillingAddress =
                    selectedBillingOffset + billingAddresses.indexOfFirst { (it as? Address)?.id == billingAddressId }
        }

        // A full refresh is needed because both lists and the item count may have changed.
        notifyDataSetChanged()
    }

    private fun isSelectedPaymentMethod(position: Int) = selectedPaymentMethod == position

    /**
     * Only these methods appear as standalone rows. CREDIT_CARD is represented by the card rows
     * and the add-card row instead.
     */
    private fun isSelectablePaymentMethod(paymentInformation: PaymentInformation) =
            when (paymentInformation.paymentMethod) {
                PaymentMethod.PAYPAL, PaymentMethod.PAYPAL_EXPRESS, PaymentMethod.COD,
                PaymentMethod.PAYEASE, PaymentMethod.PAYEASE_INTERNATIONAL,
                PaymentMethod.ALIPAY, PaymentMethod.WIRE_TRANSFER -> true
                else -> false
            }

    private fun setSelectedBillingAddressPosition(position: Int) {
        if (selectedBillingAddress != position) {
            selectedBillingAddress = position
            // Only the billing rows are redrawn, which is enough to move the selection highlight.
            notifyItemRangeChanged(getBillingAddressThreshold(), billingAddresses.size)
        }
    }

    private fun setSelectedPaymentMethodPosition(position: Int) {
        if (selectedPaymentMethod != position) {
            selectedPaymentMethod = position
            // A full refresh is required because switching to or from COD changes
            // isBillingAddressRequired and therefore getItemCount.
            notifyDataSetChanged()
            // The callback receives the method string of the new selection, or an empty string for
            // rows with no payment method, such as store credit.
            onPaymentMethodClick(getSelectedPaymentMethod(selectedPaymentMethod)?.method ?: "")
        }
    }

    /**
     * Tells the promo holder whether the last setData carried at least one code. This has no
     * effect before the PROMO_CODE row is bound.
     */
    fun setHasPromotion() = onSetPromotionListener?.
                setHasPromotion(promoCodesCount > 0)

    fun showAddPromoProgress(showLoader: Boolean) = onSetPromotionListener?.showAddPromoProgress(showLoader)

    /**
     * Position 0 is the header and returns null. Other positions are shifted down by one into
     * paymentMethods.
     */
    private fun getPaymentMethod(position: Int): Any? = if (position > 0) RecyclerViewUtil.getItem(paymentMethods, position - 1) else null

    /**
     * Positions before the threshold return null. Later positions are shifted down by the
     * threshold into billingAddresses.
     */
    fun getBillingAddress(position: Int): Any? = if (position >= getBillingAddressThreshold()) RecyclerViewUtil.getItem(billingAddresses, position - getBillingAddressThreshold()) else null

    /**
     * The first billing position equals the header plus all payment entries. With 5 entries, that
     * is 6.
     */
    fun getBillingAddressThreshold() = paymentMethods.size + 1

    /**
     * Computed as codes + 1 + PROMO_CODES_OFFSET. With 2 codes it returns 5.
     */
    fun getPromoCodesThreshold() = promoCodesCount + 1 + PROMO_CODES_OFFSET

    /**
     * Returns the WalletItem only for card rows, and null for every other row type.
     */
    fun getCurrentSelectedItemCardDetails(position: Int): WalletItem? = when (getItemViewType(position)) {
        PAYMENT_METHODS_CARD_ITEM -> getPaymentMethod(position) as WalletItem
        else -> null
    }

    /**
     * Both card rows and the add-card row report CREDIT_CARD. Rows of other types, including store
     * credit, return null.
     */
    fun getSelectedPaymentMethod(position: Int) = when (getItemViewType(position)) {
        PAYMENT_METHODS_OTHER_ITEM -> (getPaymentMethod(position) as PaymentInformation).paymentMethod
        PAYMENT_METHODS_CARD_ITEM, PAYMENT_METHODS_ADD_CARD_ITEM -> PaymentMethod.CREDIT_CARD
        else -> null
    }

    /**
     * PROMO_CODE, PROMO_MESSAGE and PAYMENT_METHODS_ADD_CARD_ITEM are both view types and the Int
     * markers stored in paymentMethods. For that reason, all these values must stay distinct.
     */
    companion object {
        /**
         * NO_POSITION has the same value as RecyclerView.NO_POSITION.
         */
        const val NO_POSITION = -1
        private const val INFO_OFFSET = 1
        private const val PAYMENT_METHODS_INFO = 1
        private const val PAYMENT_METHODS_STORE_CREDIT_ITEM = 2
        const val PAYMENT_METHODS_OTHER_ITEM = 3
        const val PAYMENT_METHODS_CARD_ITEM = 4
        const val PAYMENT_METHODS_ADD_CARD_ITEM = 5

        const val BILLING_ADDRESS_TITLE = 6

        const val BILLING_ADDRESS_ITEM = 7
        const val BILLING_ADDRESS_ADD_ITEM = 8

        private const val PROMO_CODE = 9
        private const val PROMO_CODE_ITEM = 10
        private const val PROMO_MESSAGE = 11
        private const val PROMO_CODES_OFFSET = 2

        /**
         * A negative value, so it cannot collide with the positive view types above.
         */
        private const val INVALID_VIEW = -4
    }
}
