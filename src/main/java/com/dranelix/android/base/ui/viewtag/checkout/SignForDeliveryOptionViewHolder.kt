/*
 * Binds one sign-for-delivery choice row in a checkout list. onBind shows or hides the radio
 * button and its label based on the option value, sets the checked state, and sends a row tap back
 * through the constructor callback. setSelected later changes only the checked state.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind

class SignForDeliveryOptionViewHolder(itemView: View,
                                      private val onSignForDeliveryOptionClicked: (signforDeliveryOption: String?) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val signForDeliveryOptionRadioButton: RadioButton by bind(R.id.sign_for_delivery_option)

    private val signatureRequiredTextView by bind<TextView>(R.id.sign_for_delivery_option_one_text)

    fun onBind(signForDeliveryOption: String?, selectedDefault: Boolean? = false): View {
        // Only the exact value "Y" counts as signature required; any other string, or null, gives
        // false.
        val isSelectedForDelivery = (signForDeliveryOption == "Y")
        // A null option hides the radio button and label, but the row still gets a click listener
        // below.
        if (signForDeliveryOption != null) {
            signForDeliveryOptionRadioButton.visibility = View.VISIBLE
            signatureRequiredTextView.visibility = View.VISIBLE
            signatureRequiredTextView.text = if (isSelectedForDelivery) {
                itemView.context.getString(R.string.checkout_shipping_options_sign_for_delivery)
            } else {
                itemView.context.getString(R.string.checkout_shipping_options_do_not_sign_for_delivery)
            }
        } else {
            signForDeliveryOptionRadioButton.visibility = View.GONE
            signatureRequiredTextView.visibility = View.GONE
        }
        // With selectedDefault true the box mirrors the option ("Y" checked), with false it is
        // inverted ("Y" unchecked, anything else checked), and null behaves like true.
        signForDeliveryOptionRadioButton.isChecked = if (selectedDefault == true) isSelectedForDelivery else if (selectedDefault == false) !isSelectedForDelivery else isSelectedForDelivery
        itemView.setOnClickListener { onSignForDeliveryOptionClicked(signForDeliveryOption) }
        return itemView
    }


    /**
     * A null argument unchecks the button, the same as false.
     */
    fun setSelected(selected: Boolean?) {
        if (selected == true) {
            signForDeliveryOptionRadioButton.isChecked = true
        } else {
            signForDeliveryOptionRadioButton.isChecked = false
        }
    }
}
