/*
 * Binds the customer-care row: the email and phone texts are set from onBind's arguments, and each
 * button's tap calls its constructor callback, which receives no argument.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R

class CheckoutContactViewHolder(itemView: View,
                                private val onCustomerCareEmailClick: () -> Unit,
                                private val onCustomerCarePhoneClick: () -> Unit) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup uses !!, so a layout lacking any of these four ids throws when the holder is
     * constructed.
     */
    private val customerCareEmailButton = itemView.findViewById<View>(R.id.checkout_customer_care_email_button)!!
    private val customerCareEmailTextView = itemView.findViewById<TextView>(R.id.checkout_customer_care_email)!!

    private val customerCarePhoneButton = itemView.findViewById<View>(R.id.checkout_customer_care_number_button)!!
    private val customerCarePhoneTextView = itemView.findViewById<TextView>(R.id.checkout_customer_care_number)!!

    /**
     * Listeners are replaced on every bind; the displayed texts are not passed to the callbacks.
     */
    fun onBind(customareCareEmail: String?, customareCarePhone: String?) {
        customerCareEmailTextView.text = customareCareEmail
        customerCareEmailButton.setOnClickListener { onCustomerCareEmailClick.invoke() }

        customerCarePhoneTextView.text = customareCarePhone
        customerCarePhoneButton.setOnClickListener { onCustomerCarePhoneClick.invoke() }
    }
}
