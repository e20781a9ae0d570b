/*
 * Builds the order confirmation list from a checkout, the optional user and the customer care
 * contacts, with rows always in the order confirmation, pay now, register (only without a user)
 * and contact (only with both email and phone). getItemCount and getItemViewType derive the rows
 * from the same count helpers, and onBindViewHolder recomputes each position's type and casts the
 * holder that onCreateViewHolder built for it.
 */
package com.dranelix.android.apps.ui.adapter.checkout

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.viewtag.checkout.CheckoutContactViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.CheckoutOrderConfirmationViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.CheckoutPayNowViewHolder
import com.dranelix.android.apps.ui.viewtag.checkout.CheckoutRegisterViewHolder
import com.obrario.sdk.bag.model.Checkout
import com.obrario.wcs.user.model.User

/**
 * Adapter for all the order confirmation items
 */

class CheckoutConfirmationAdapter(private val checkout: Checkout,
                                  private val customerCareEmail: String?,
                                  private val customerCarePhone: String?,
                                  private val user: User?,
                                  private val onCustomerCareEmailClick: () -> Unit,
                                  private val onCustomerCarePhoneClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Upper bound on contact row positions; with all four rows present the contact row is at
         * position 3.
         */
        private const val MAX_NUMBER_OF_ITEMS = 4

        private const val CHECKOUT_ORDER_CONFIRMATION = 1
        private const val CHECKOUT_PAY_NOW = 2
        private const val CHECKOUT_REGISTER = 3
        private const val CHECKOUT_CONTACT = 4
        /**
         * Count of the always-present confirmation row, used as an offset in getItemCount and
         * getItemViewType rather than as a view type.
         */
        private const val ORDER_CONFIRMATION = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CHECKOUT_ORDER_CONFIRMATION -> CheckoutOrderConfirmationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_order_confirmation_item, parent, false))
            CHECKOUT_PAY_NOW -> CheckoutPayNowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_pay_now_item, parent, false))
            CHECKOUT_REGISTER -> CheckoutRegisterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_register_item, parent, false))
            // Only the contact holder gets the click callbacks, so email and phone taps reach the
            // caller from that row.
            CHECKOUT_CONTACT -> CheckoutContactViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_contact_item, parent, false), onCustomerCareEmailClick, onCustomerCarePhoneClick)
            else -> CheckoutOrderConfirmationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_checkout_order_confirmation_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            CHECKOUT_ORDER_CONFIRMATION -> (holder as CheckoutOrderConfirmationViewHolder).onBind(checkout, user)
            CHECKOUT_PAY_NOW -> (holder as CheckoutPayNowViewHolder).onBind()
            CHECKOUT_REGISTER -> (holder as CheckoutRegisterViewHolder).onBind()
            CHECKOUT_CONTACT -> (holder as CheckoutContactViewHolder).onBind(customerCareEmail, customerCarePhone)
        }
    }

    /**
     * Example: no user and both contacts give 1 + 1 + 1 + 1 = 4 rows; a signed-in user without a
     * phone gives 1 + 1 + 0 + 0 = 2.
     */
    override fun getItemCount() = ORDER_CONFIRMATION + getOrderCompletedCount() + getRegisterCount() + getContactCount()

    /**
     * Branches are tested in order, so position 1 goes to pay now before the register range is
     * checked; for a signed-in user with both contacts, position 2 skips register (count 0) and
     * becomes contact because 2 >= 1 + 1 + 0 and 2 < 4.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> CHECKOUT_ORDER_CONFIRMATION
        getOrderCompletedCount() > 0 && position == 1 -> CHECKOUT_PAY_NOW
        getRegisterCount() > 0 && position >= 1 && position <= getOrderCompletedCount() + getRegisterCount() -> CHECKOUT_REGISTER
        getContactCount() > 0 && position >= ORDER_CONFIRMATION + getOrderCompletedCount() + getRegisterCount() && position < MAX_NUMBER_OF_ITEMS -> CHECKOUT_CONTACT
        else -> CHECKOUT_ORDER_CONFIRMATION // Unreachable code
    }

    private fun getOrderCompletedCount() = 1

    private fun getRegisterCount() = if (user == null) 1 else 0

    /**
     * Either contact value being null hides the contact row.
     */
    private fun getContactCount() = if (customerCareEmail != null && customerCarePhone != null) 1 else 0
}
