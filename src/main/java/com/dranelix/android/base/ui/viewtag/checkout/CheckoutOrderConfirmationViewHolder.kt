package com.dranelix.android.base.ui.viewtag.checkout

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.base.R
import com.obrario.sdk.bag.model.Checkout
import com.obrario.wcs.user.model.User

class CheckoutOrderConfirmationViewHolder(itemView: View, private val onOrderNumberClick: (String) -> Unit): RecyclerView.ViewHolder(itemView) {

    private val orderInfoTextView: TextView = itemView.requireViewById<TextView>(R.id.checkout_order_info)
    private val emailConfirmationTextView: TextView = itemView.requireViewById<TextView>(R.id.checkout_email_confirmation)

    /** [email]: where a guest's confirmation goes; the order number copies on a tap. */
    fun onBind(checkout: Checkout, user: User?, email: String? = null) {
        // The order id fills the placeholder in checkout_order_info.
        orderInfoTextView.text = itemView.resources.getString(R.string.checkout_order_info, checkout.orderId)
        orderInfoTextView.setOnClickListener { onOrderNumberClick(checkout.orderId) }

        // Without a user, the guest's email (or the literal "guest") fills the email placeholder.
        if (user != null) {
            emailConfirmationTextView.text = itemView.resources.getString(R.string.checkout_email_confirmation, user.email)
        } else {
            emailConfirmationTextView.text = itemView.resources.getString(R.string.checkout_email_confirmation, email ?: "guest")
        }
    }
}
