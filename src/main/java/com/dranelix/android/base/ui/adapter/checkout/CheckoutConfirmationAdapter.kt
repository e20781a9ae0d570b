/*
 * Builds the rows of an order confirmation screen from a single Checkout, deciding once at
 * construction which sections appear and in what order. setItems fills a mixed list: Int markers
 * stand for fixed sections, and OrderItem objects stand for individual bag lines. getItemViewType
 * returns an Int entry as its own view type and maps every other entry to the order-item type.
 * onCreateViewHolder builds the matching holder and hands it the constructor callbacks, while
 * onBindViewHolder reads that section's data from the checkout again at bind time.
 */
package com.dranelix.android.base.ui.adapter.checkout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.viewtag.bag.BagItemNewViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutConfirmationOrderDetailsInfoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutContactViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutFinishViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutOrderConfirmationViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutPayNowViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.CheckoutRegisterViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.ConfirmationBillingInfoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.ConfirmationShippingInfoViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.ConfirmationShippingMethodViewHolder
import com.dranelix.android.base.ui.viewtag.checkout.OrderSummaryViewHolder
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.obrario.sdk.bag.model.Checkout
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl
import com.obrario.wcs.user.model.User

/**
 * The click callbacks are never called here; each one is passed to the holder of its section in
 * onCreateViewHolder. isTon and countryIso only affect how order items and the summary are bound.
 */
class CheckoutConfirmationAdapter(
        private val checkout: Checkout,
        private val customerCareEmail: String?,
        private val customerCarePhone: String?,
        private val user: User?,
        private val onFinishClick: () -> Unit,
        private val onPayNowClick: (redirectUrl: String, redirectUrls: List<PayEaseBankRedirectUrl>?) -> Unit,
        private val onCustomerCareEmailClick: () -> Unit,
        private val onCustomerCarePhoneClick: () -> Unit,
        private val onRegisterUser: (email: String) -> Unit,
        private val isTon: Boolean,
        private val countryIso: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each constant is both an entry in itemsList and a RecyclerView view type, so the values must
     * stay distinct. Their numeric order does not matter, because setItems alone fixes the display
     * order.
     */
    companion object {
        private const val CHECKOUT_SHIPPING_INFO = 5
        private const val CHECKOUT_PAY_NOW = 8
        private const val CHECKOUT_BILLING_INFO = 6
        private const val CHECKOUT_ORDER_CONFIRMATION = 1
        private const val CHECKOUT_ORDER_DETAILS_ITEM = 3
        private const val CHECKOUT_ORDER_SUMMARY = 4
        private const val CHECKOUT_CONTACT = 10
        private const val CHECKOUT_REGISTER = 9
        private const val CHECKOUT_ORDER_DETAILS_INFO = 2
        private const val CHECKOUT_FINISH = 7
        private const val CHECKOUT_SHIPPING_METHOD = 11

        /**
         * Compared against the bag's userStatus in isGuestUser.
         */
        private const val REGISTERED_USER = "REGISTERED"
    }

    /**
     * Holds Int section markers and OrderItem entries in display order and is filled only by
     * setItems.
     */
    private var itemsList: MutableList<Any> = mutableListOf()

    /**
     * itemsList must be declared above this block, because property initializers and init blocks
     * run in source order and setItems would otherwise find it uninitialized.
     */
    init {
        setItems()
    }

    /**
     * Returns true if there are order items contained in a checkout
     */
    private fun areOrderItemsAvailable() = checkout.bag?.orderItems.isNullOrEmpty().not()

    /**
     * Returns email address used to receive confirmation of placing an order.
     * The email is taken from bag's guestEmailAddress field if available,
     * or from the first order item's shipping address if the guestEmailAddress field of the bag is not available.
     */
    private fun getShippingInfoEmail() = checkout.bag?.guestEmailAddress
            ?: checkout.bag?.orderItems?.firstOrNull()?.shippingAddress?.email

    /**
     * Returns true if the billing information is available
     */
    private fun isBillingInfoAvailable() = checkout.bag?.paymentInstruction?.firstOrNull()?.billingAddress != null

    /**
     * Returns true if the customer care info is available
     */
    private fun isContactCareAvailable() = customerCareEmail.isNotNullOrEmpty() && customerCarePhone.isNotNullOrEmpty()

    /**
     * Returns true if there is no user and the bag's user status is not registered
     */
    private fun isGuestUser() = user == null && checkout.bag?.userStatus != REGISTERED_USER

    /**
     * Returns true if the checkout has a redirect URL
     */
    private fun isOrderCompleted() = checkout.redirectUrl.isNotNullOrEmpty()

    /**
     * Returns true if the shipping information is available
     */
    private fun isShippingInfoAvailable() = checkout.bag?.orderItems?.firstOrNull()?.shippingAddress != null

    /**
     * Returns true if the shipping method id is included in the checkout
     */
    private fun isShippingMethodAvailable() = checkout.bag?.orderItems?.firstOrNull()?.shippingMethodId != null

    /**
     * Handles click on the order number. Copies it to the clipboard
     */
    private fun onOrderNumberClick(orderNumber: String, context: Context) {
        // Reached through the click lambda that onCreateViewHolder gives the confirmation holder,
        // using the parent view's context.
        ApplicationUtils.copyToClipboard(context.getString(R.string.checkout_confirmation_number), orderNumber, context.getString(R.string.checkout_confirmation_number_copied))
    }

    /**
     * Adds all the items of the summary to the local list.
     */
    private fun setItems() {
        // Example: a guest checkout has a redirect URL, two order items whose first has a shipping
        // address but no shipping method id, a billing address, and both care contacts. That gives
        // [1, 8, item, item, 5, 6, 4, 10, 9], which is nine rows.
        itemsList.add(CHECKOUT_ORDER_CONFIRMATION)

        // Exactly one of the pay-now and finish rows is always present, and a non-empty
        // redirectUrl selects pay-now.
        if (isOrderCompleted()) {
            itemsList.add(CHECKOUT_PAY_NOW)
        } else {
            itemsList.add(CHECKOUT_FINISH)

        }

        if (areOrderItemsAvailable()) {
            // Each OrderItem becomes its own row. The elvis only satisfies the nullable type,
            // since areOrderItemsAvailable has already checked the list.
            itemsList.addAll(checkout.bag?.orderItems ?: emptyList())
        }

        // The shipping info and shipping method checks look only at the first order item, whatever
        // the others hold.
        if (isShippingInfoAvailable()) {
            itemsList.add(CHECKOUT_SHIPPING_INFO)
        }

        if (isShippingMethodAvailable()) {
            itemsList.add(CHECKOUT_SHIPPING_METHOD)
        }

        if (isBillingInfoAvailable()) {
            itemsList.add(CHECKOUT_BILLING_INFO)
        }

        // The summary row is added even when the bag is null or empty, and OrderSummaryViewHolder
        // then receives a null bag.
        itemsList.add(CHECKOUT_ORDER_SUMMARY)

        if (isContactCareAvailable()) {
            itemsList.add(CHECKOUT_CONTACT)
        }

        // A guest gets this row even when no email can be found; onBindViewHolder then skips
        // binding and the row keeps its inflated layout.
        if (isGuestUser()) {
            itemsList.add(CHECKOUT_REGISTER)
        }
    }

    /**
     * Counts both section markers and order items.
     */
    override fun getItemCount() = itemsList.size

    override fun getItemViewType(position: Int): Int {
        val item = itemsList[position]
        // Because Int entries are returned unchanged, the markers double as view types. Any
        // non-Int entry maps to the order-item type and is cast to OrderItem when bound.
        return when (item) {
            is Int -> item
            else -> CHECKOUT_ORDER_DETAILS_ITEM
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts to the holder class that onCreateViewHolder creates for the same type.
        // The two when blocks must stay in step, or the cast throws ClassCastException.
        when (getItemViewType(position)) {
            CHECKOUT_ORDER_CONFIRMATION -> (viewHolder as CheckoutOrderConfirmationViewHolder).onBind(checkout, user, getShippingInfoEmail())
            CHECKOUT_ORDER_DETAILS_INFO -> (viewHolder as CheckoutConfirmationOrderDetailsInfoViewHolder).onBind(checkout.bag?.orderItems?.firstOrNull(), checkout.bag?.deliveryTimeFrame)
            // The entry at this position is an OrderItem, because only non-Int entries receive
            // this view type.
            CHECKOUT_ORDER_DETAILS_ITEM -> BagItemNewViewHolder.bindCheckoutViewHolder(
                        itemHolder = viewHolder as BagItemNewViewHolder, item = itemsList[position] as OrderItem,
                        taxType = checkout.bag?.taxType, isTon = isTon)
            CHECKOUT_ORDER_SUMMARY -> (viewHolder as OrderSummaryViewHolder).apply {
                itemView.background =
                itemView.context.getDrawable(R.color.checkout_item_background)
                onBind(checkout.bag, isTon, countryIso)
            }
            CHECKOUT_SHIPPING_INFO -> (viewHolder as ConfirmationShippingInfoViewHolder).apply {
                // get(0) does not throw here, because this row is added only when the first order
                // item exists and has a shipping address.
                val shippingAddress = checkout.bag?.orderItems?.get(0)?.shippingAddress
                if (shippingAddress != null) {
                    // VISIBLE is set explicitly because a recycled holder of this type may have
                    // been set to GONE by an earlier bind.
                    itemView.visibility = View.VISIBLE
                    onBind(shippingAddress)
                } else {
                    itemView.visibility = View.GONE
                }
            }
            CHECKOUT_CONTACT -> (viewHolder as CheckoutContactViewHolder).onBind(customerCareEmail, customerCarePhone)
            CHECKOUT_BILLING_INFO -> (viewHolder as ConfirmationBillingInfoViewHolder).apply {
                // The whole instruction list is passed, although the row's presence was decided by
                // the first instruction's billing address alone.
                val paymentInstruction = checkout.bag?.paymentInstruction
                if (paymentInstruction != null) {
                    itemView.visibility = View.VISIBLE
                    onBindOrderDetailsBillingInfo(paymentInstruction)
                } else {
                    itemView.visibility = View.GONE
                }
            }
            CHECKOUT_REGISTER -> {
                // Uses the bag's guestEmailAddress, falling back to the first order item's
                // shipping email; if both are null, the holder is left unbound.
                val shippingInfoEmail = getShippingInfoEmail()

                if (shippingInfoEmail != null) {
                    (viewHolder as CheckoutRegisterViewHolder).onBind(shippingInfoEmail, user, getShippingInfoEmail())
                }
            }
            // The holder receives the redirect URL and bank URLs and hands them to onPayNowClick.
            CHECKOUT_PAY_NOW -> (viewHolder as CheckoutPayNowViewHolder).onBind(checkout.redirectUrl, checkout.payEaseBankRedirectUrls)
            CHECKOUT_FINISH -> (viewHolder as CheckoutFinishViewHolder).onBind()
            CHECKOUT_SHIPPING_METHOD -> (viewHolder as ConfirmationShippingMethodViewHolder).onBindCheckout(checkout.bag)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every layout is inflated with attachToRoot false because RecyclerView attaches the view
        // itself. Unknown view types fall back to the confirmation holder.
        return when (viewType) {
            // The lambda captures parent.context so the clipboard copy in onOrderNumberClick has a
            // context.
            CHECKOUT_ORDER_CONFIRMATION -> CheckoutOrderConfirmationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_order_confirmation_item, parent, false)) { orderNumber ->
                onOrderNumberClick(orderNumber, parent.context)
            }
            CHECKOUT_ORDER_DETAILS_ITEM -> BagItemNewViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_item, parent, false)
            )
            CHECKOUT_ORDER_SUMMARY -> OrderSummaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_order_summary_wrapper, parent, false))
            CHECKOUT_SHIPPING_INFO -> ConfirmationShippingInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_confirmation_shipping_info, parent, false))
            CHECKOUT_CONTACT -> CheckoutContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_contact_item, parent, false), onCustomerCareEmailClick, onCustomerCarePhoneClick)
            CHECKOUT_BILLING_INFO -> ConfirmationBillingInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_confirmation_billing_info, parent, false))
            CHECKOUT_REGISTER -> CheckoutRegisterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_register_item, parent, false), onRegisterUser)
            CHECKOUT_PAY_NOW -> CheckoutPayNowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_pay_now_item, parent, false), onPayNowClick)
            CHECKOUT_ORDER_DETAILS_INFO -> CheckoutConfirmationOrderDetailsInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_confirmation_order_details_info, parent, false))
            CHECKOUT_FINISH -> CheckoutFinishViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_finish_item, parent, false), onFinishClick)
            CHECKOUT_SHIPPING_METHOD -> ConfirmationShippingMethodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_confirmation_shipping_method, parent, false))
            else -> CheckoutOrderConfirmationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_order_confirmation_item, parent, false)) { orderNumber -> onOrderNumberClick(orderNumber, parent.context) }
        }
    }
}
