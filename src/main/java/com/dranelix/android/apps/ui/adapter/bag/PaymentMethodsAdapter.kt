/*
 * Builds a checkout list of payment choices with a fixed info header at position 0, followed by a
 * flat list of mixed objects. setItems fills that list in a set order: allowed non-card methods
 * first, then a card section. The card section is either a title string followed by the transient
 * card and the saved cards, or a title string followed by a placeholder. getItemViewType maps each
 * object's runtime type to a row type, and onCreateViewHolder and onBindViewHolder dispatch on
 * that type. The selection getters use the same type mapping to read a card token, brand or
 * payment method for a tapped position.
 */
package com.dranelix.android.apps.ui.adapter.bag

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.InfoViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.PaymentMethodsCardTitleViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.PaymentMethodsCardViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.PaymentMethodsEmptyViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.PaymentMethodsOtherViewHolder
import com.dranelix.android.apps.utils.RecyclerViewUtil
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.PaymentInformation
import com.obrario.wcs.wallet.model.WalletItem

class PaymentMethodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Accounts for the header row: adapter position p reads paymentMethods[p - 1].
         */
        private const val ITEMS_OFFSET = 1
        /**
         * A plain Int matches none of the typed branches in getItemViewType, so it falls through
         * to PAYMENT_METHODS_CARD_EMPTY.
         */
        private const val NO_CARDS_PLACEHOLDER = -1

        const val PAYMENT_METHODS_INFO = 1
        const val PAYMENT_METHODS_OTHER_ITEM = 2
        const val PAYMENT_METHODS_CARD_TITLE = 3
        const val PAYMENT_METHODS_CARD_ITEM = 4
        const val PAYMENT_METHODS_CARD_EMPTY = 5

    }

    private var paymentInstruction: PaymentInstruction? = null
    private var paymentInformation: List<PaymentInformation> =  emptyList()
    /**
     * Holds PaymentInformation entries, String section titles, WalletItem cards, the card details
     * object and the Int placeholder, in display order.
     */
    private var paymentMethods: MutableList<Any> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PAYMENT_METHODS_INFO -> {
                InfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_info_item, parent, false))
            }
            PAYMENT_METHODS_OTHER_ITEM -> {
                PaymentMethodsOtherViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_other_item, parent, false))
            }
            PAYMENT_METHODS_CARD_TITLE -> {
                PaymentMethodsCardTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_card_title, parent, false))
            }

            PAYMENT_METHODS_CARD_ITEM -> {
                PaymentMethodsCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_card_item, parent, false))
            }
            PAYMENT_METHODS_CARD_EMPTY -> {
                PaymentMethodsEmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_empty, parent, false))
            }
            else -> {
                PaymentMethodsCardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_payment_methods_card_item, parent, false))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            PAYMENT_METHODS_INFO -> InfoViewHolder.onBind(holder as InfoViewHolder, R.string.checkout_shipping_methods_info)
            PAYMENT_METHODS_OTHER_ITEM -> PaymentMethodsOtherViewHolder.bindViewHolder(holder as PaymentMethodsOtherViewHolder,
                        getPaymentMethod(position) as PaymentInformation, paymentInstruction)
            PAYMENT_METHODS_CARD_TITLE ->  PaymentMethodsCardTitleViewHolder.bindViewHolder(holder as PaymentMethodsCardTitleViewHolder,
                    getPaymentMethod(position) as String)
            PAYMENT_METHODS_CARD_ITEM -> {
                PaymentMethodsCardViewHolder.bindViewHolder(holder as PaymentMethodsCardViewHolder, getPaymentMethod(position) as WalletItem, paymentInstruction)
            }
            // The empty-card row is bound with the full paymentInformation list, not with its own
            // item, which is only the placeholder.
            PAYMENT_METHODS_CARD_EMPTY -> PaymentMethodsEmptyViewHolder.bindViewHolder(holder as PaymentMethodsEmptyViewHolder, paymentInformation)
        }
    }

    /**
     * An empty list yields zero rows, so the header never shows alone; three entries yield four
     * rows.
     */
    override fun getItemCount() = if (paymentMethods.isNotEmpty()) paymentMethods.size + ITEMS_OFFSET else 0

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> PAYMENT_METHODS_INFO
            else -> {
                // position is above 0 here, so getPaymentMethod does not take its null branch.
                val item = getPaymentMethod(position)!!
                when (item) {
                    is PaymentInformation -> PAYMENT_METHODS_OTHER_ITEM
                    is WalletItem -> PAYMENT_METHODS_CARD_ITEM
                    is String -> PAYMENT_METHODS_CARD_TITLE
                    else -> PAYMENT_METHODS_CARD_EMPTY
                }
            }
        }
    }

    fun getPaymentMethod(position: Int) =
            if (position > 0)
                RecyclerViewUtil.getItem(paymentMethods, position - ITEMS_OFFSET)
            else
                null

    /**
     * Rows that are not saved cards give an empty token instead of failing on the cast.
     */
    fun getCurrentSelectedItemApiToken(position: Int) = when (getItemViewType(position)) {
        PAYMENT_METHODS_CARD_ITEM -> (getPaymentMethod(position) as WalletItem).cardToken
        else -> ""
    }

    fun getCurrentSelectedItemBrand(position: Int) = when (getItemViewType(position)) {
        PAYMENT_METHODS_CARD_ITEM -> (getPaymentMethod(position) as WalletItem).card.type
        else -> ""
    }

    /**
     * Returns null for the header, title and empty rows, so a caller can tell that no method is
     * selected.
     */
    fun getSelectedPaymentMethod(position: Int) = when (getItemViewType(position)) {
        PAYMENT_METHODS_OTHER_ITEM -> (getPaymentMethod(position) as PaymentInformation).paymentMethod
        PAYMENT_METHODS_CARD_ITEM -> PaymentMethod.CREDIT_CARD
        else -> null
    }

    fun setItems(paymentInformation: List<PaymentInformation>, creditCardsList: List<WalletItem>, paymentInstruction: PaymentInstruction?) {
        this.paymentInformation = paymentInformation
        this.paymentInstruction = paymentInstruction
        // Clearing first lets setItems be called again without duplicating rows.
        paymentMethods.clear()

        if (paymentInformation.isNotEmpty()) {
            // Credit card entries are skipped here because cards get their own section below; the
            // others must also pass the allow-list.
            paymentInformation.filter { it.paymentMethod != PaymentMethod.CREDIT_CARD }.forEach {
                if (isValidPaymentMethod(it)) {
                    paymentMethods.add(it)
                }
            }
        }

        val isTransientCard = isTransientCard(creditCardsList, paymentInstruction)

        when {
            // With two saved cards and no transient card, the card section is the title followed
            // by both cards.
            creditCardsList.isNotEmpty() || isTransientCard -> {
                val string = NapApplication.getInstance().getString(R.string.checkout_payment_methods_select_saved_card_title)
                paymentMethods.add(string)

                // The transient card goes right after the title, ahead of the saved cards.
                if (isTransientCard && paymentInstruction != null) {
                    val creditCardDetails = paymentInstruction.creditCardDetails

                    if (creditCardDetails != null) {
                        paymentMethods.add(creditCardDetails)
                    }
                }
                creditCardsList.forEach {
                    paymentMethods.add(it)
                }
            }
            // This branch runs only when there are no saved cards and no transient card but credit
            // card payment is offered. It adds a title and the placeholder, which renders as the
            // empty-card row.
            paymentInformation.isNotEmpty() && paymentInformation.any { it.paymentMethod == PaymentMethod.CREDIT_CARD } -> {
                val string = NapApplication.getInstance().getString(R.string.checkout_payment_methods_card_empty_title)
                paymentMethods.add(string)
                paymentMethods.add(NO_CARDS_PLACEHOLDER)
            }
        }
        // The whole list can change shape, so a full refresh is used rather than item-level
        // notifications.
        notifyDataSetChanged()
    }

    // True when the instruction holds a credit card that is not among the saved wallet cards
    private fun isTransientCard(wallet: List<WalletItem>, paymentInstruction: PaymentInstruction?): Boolean {
        // Requires a credit card instruction that has card details. With wallet tokens "a" and "b"
        // and an instruction token "c", no entry matches and the result is true; a token of "a"
        // gives false.
        if (paymentInstruction != null && paymentInstruction.paymentMethod == PaymentMethod.CREDIT_CARD && paymentInstruction.creditCardDetails != null) {
            val cardToken = paymentInstruction.apiToken
            var isTransient = true
            wallet.forEach {
                if (it.cardToken == cardToken) isTransient = false
            }
            return isTransient
        }
        return false
    }

    /**
     * An allow-list; any other PaymentMethod value is left out of the rows.
     */
    private fun isValidPaymentMethod(usablePaymentInformation: PaymentInformation): Boolean {
        return usablePaymentInformation.paymentMethod in listOf(PaymentMethod.PAYPAL,
                PaymentMethod.PAYPAL_EXPRESS,
                PaymentMethod.COD,
                PaymentMethod.PAYEASE,
                PaymentMethod.PAYEASE_INTERNATIONAL,
                PaymentMethod.ALIPAY,
                PaymentMethod.WIRE_TRANSFER)
    }
}
