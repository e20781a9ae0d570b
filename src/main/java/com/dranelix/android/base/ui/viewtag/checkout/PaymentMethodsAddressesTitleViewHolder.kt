/*
 * Shows a title for the billing address section and forwards taps on the add-billing-address area
 * to the callback given at construction.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind

class PaymentMethodsAddressesTitleViewHolder(itemView: View,
                                              private val onAddBillingAddressClick: () -> Unit)
    : RecyclerView.ViewHolder(itemView) {

    private val billingAddressTitle: TextView
            by bind(R.id.payment_methods_addresses_title)
    private val addBillingWrapper: View
            by bind(R.id.payment_methods_add_billing_address_wrapper)

    /**
     * Each bind sets a new click listener, replacing the previous one, and returns itemView.
     */
    fun bindViewHolder(title: String) = itemView.apply {
        billingAddressTitle.text = title
        addBillingWrapper.setOnClickListener {
            onAddBillingAddressClick.invoke()
        }
    }
}
