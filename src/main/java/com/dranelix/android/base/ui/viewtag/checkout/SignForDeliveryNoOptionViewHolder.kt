/*
 * Binds a checkout row that shows a signature message chosen from a sign-for-delivery option code,
 * then returns the item view for the caller.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.MessageView
import com.dranelix.android.base.ui.view.extensions.bind

class SignForDeliveryNoOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val signForDeliveryNoOptionTextView: MessageView by bind(R.id.sign_for_delivery_no_option)

    fun onBind(signForDeliveryOption: String): View {
        itemView.apply {
            // Only the exact, case-sensitive value "Y" selects the signature-required text. Any
            // other string, including "y" or an empty string, shows the signature-not-possible
            // text.
            signForDeliveryNoOptionTextView.setText(when (signForDeliveryOption) {
                "Y" -> context.getString(R.string.checkout_shipping_options_signature_required)
                else -> context.getString(R.string.checkout_shipping_options_signature_not_possible)
            })
        }

        return itemView
    }
}
