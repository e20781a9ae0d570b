/*
 * Binds the customer-care email and phone texts. Taps on their separate button views go to
 * callbacks given at construction. The callbacks take no arguments, so the caller must already
 * know which address or number to act on.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R

class CheckoutContactViewHolder(itemView: View, private val onCustomerCareEmailClick: () -> Unit, private val onCustomerCarePhoneClick: () -> Unit) : RecyclerView.ViewHolder(itemView) {
    private val customerCareEmailButton: View = itemView.findViewById<View>(R.id.checkout_customer_care_email_button)
    private val customerCareEmailTextView: TextView = itemView.findViewById<TextView>(R.id.checkout_customer_care_email)

    private val customerCarePhoneButton: View = itemView.findViewById<View>(R.id.checkout_customer_care_number_button)
    private val customerCarePhoneTextView: TextView = itemView.findViewById<TextView>(R.id.checkout_customer_care_number)

    /**
     * A null email or phone is passed straight to the TextView, which then shows empty text. The
     * buttons stay clickable either way, and each bind replaces their listeners.
     */
    fun onBind(customerCareEmail: String?, customerCarePhone: String?) {
        customerCareEmailTextView.text=customerCareEmail;
        customerCareEmailButton.setOnClickListener {  onCustomerCareEmailClick() }

        customerCarePhoneTextView.text=customerCarePhone;
        customerCarePhoneButton.setOnClickListener { onCustomerCarePhoneClick() }
    }
}
