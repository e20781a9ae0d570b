/*
 * Shows the shipping method text on a checkout or order confirmation row. onBind formats the
 * method name from an order summary, and a null summary or name becomes an empty string.
 * onBindCheckout builds the text from the bag, adds a second line saying whether a signature is
 * required, and hides the whole row when the bag has no first order item.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.AddressUtils
import com.dranelix.android.base.utils.extensions.getShippingMethod
import com.dranelix.android.base.utils.extensions.orFalse
import com.obrario.sdk.account.order.model.OrderDetailsSummary
import com.obrario.sdk.bag.model.Bag

class ConfirmationShippingMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val shippingMethodDescriptionTextView: TextView by bind(R.id.confirmation_shipping_method_description)

    companion object {
        private const val NEW_LINE = "\n"
    }

    fun onBind(summary: OrderDetailsSummary?) {
        shippingMethodDescriptionTextView.text = AddressUtils.formatShippingMethodType(summary?.shippingMethodName.orEmpty())
    }

    /**
     * The let block ends in an assignment, so it returns Unit, which is non-null. The elvis
     * branch, which hides the row, therefore runs only when the bag, its orderItems or the first
     * item is null, or the list is empty.
     */
    fun onBindCheckout(bag: Bag?) = bag?.orderItems?.firstOrNull()
                ?.let {
                    // The row is set back to VISIBLE because a recycled holder may have been
                    // hidden by an earlier bind.
                    itemView.visibility = View.VISIBLE
                    // The let only runs when bag was non-null, so bag!! cannot throw here.
                    var shipping = AddressUtils.generateShippingMethod(bag!!.getShippingMethod())
                    // The signature line depends only on the first order item's flag, read through
                    // orFalse. The result is the method text, a newline, then one of the two
                    // signature strings.
                    shipping += if (it.signatureRequired.orFalse()) {
                        NEW_LINE + shippingMethodDescriptionTextView.context.getString(R.string.checkout_shipping_signature_required)
                    } else {
                        NEW_LINE + shippingMethodDescriptionTextView.context.getString(R.string.checkout_shipping_signature_not_required)
                    }

                    shippingMethodDescriptionTextView.text = shipping
                } ?: apply {
            itemView.visibility = View.GONE
        }
}
