/*
 * Fills an order confirmation's billing card from a list of payment instructions, handled in list
 * order. A store credit instruction writes the credit line. Every other instruction overwrites the
 * shared payment text and icon, so with several of them the last one's values remain. A credit
 * card shows a masked number and a sub-type icon only when its protocol data passes the two-entry
 * check; other methods get a text label. The first instruction's billing address fills the address
 * view.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.utils.AddressUtils
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.domain.bag.extensions.PaymentMethodExtensions
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.account.order.model.PaymentMethod

class ConfirmationBillingInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val paymentDetailsImageView: ImageView
        get() = itemView.requireViewById(R.id.paymentDetailsImageView)
    private val paymentDetailsTextView: TextView
        get() = itemView.requireViewById(R.id.paymentDetailsTextView)
    private val storeCreditTextView: TextView
        get() = itemView.requireViewById(R.id.creditNoteTextView)
    /**
     * This view shows the billing address produced at the end of onBindOrderDetailsBillingInfo.
     */
    private val shippingAddressTextView: TextView
        get() = itemView.requireViewById(R.id.shippingAddressTextView)

    /**
     * The icon is chosen from the method's own name; only UNKNOWN hides the image.
     */
    private fun displayIcon(method: PaymentMethod) {
        if (method != PaymentMethod.UNKNOWN) {
            paymentDetailsImageView.setImageResource(PaymentType.getPaymentTypeIcon(method.method))
        } else {
            paymentDetailsImageView.visibility = View.GONE
        }
    }

    fun onBindOrderDetailsBillingInfo(list: List<PaymentInstruction>?): View {
        list?.forEach {
            when (it.paymentMethod) {
                PaymentMethod.STORE_CREDIT -> {
                    storeCreditTextView.visibility = View.VISIBLE
                    val stringId = PaymentMethodExtensions.getLabel(it.paymentMethod)
                    // A method with no label resource shows an empty string instead of a looked-up
                    // text.
                    val text = stringId?.let { itemView.context.getString(stringId) } ?: ""
                    storeCreditTextView.text = text
                }
                PaymentMethod.CREDIT_CARD -> {
                    val filterExternalData = it.protocolData.filter { it.name == MASKED_CARD || it.name == SUB_TYPE }
                    // This counts entries named maskedCard or subType; any count other than two
                    // takes the plain label path in the else branch.
                    if (filterExternalData.size == 2) {
                        val protocolDataString = itemView.context.resources.getString(R.string.payment_method_mask)
                        val maskedCard = it.protocolData.firstOrNull { it.name == MASKED_CARD }?.value ?: ""
                        // Only the masked number goes into the format string; a missing value
                        // becomes an empty string.
                        paymentDetailsTextView.text = String.format(protocolDataString, maskedCard)
                        val attributeValue = TypedValue()
                        // The raw float of the letter-spacing resource is read into
                        // attributeValue. applyDimension with COMPLEX_UNIT_PX returns that number
                        // unchanged, so letterSpacing receives it as is.
                        itemView.resources.getValue(R.dimen.tight_text_letter_spacing, attributeValue, true)
                        paymentDetailsTextView.letterSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, attributeValue.float, itemView.resources.displayMetrics)
                        it.protocolData.firstOrNull { it.name == SUB_TYPE }?.let {
                            // A sub-type entry whose value is null is looked up as an empty
                            // string.
                            paymentDetailsImageView.setImageResource(PaymentType.getPaymentTypeIcon(it.value ?: ""))
                        }
                    } else {
                        paymentDetailsImageView.visibility = View.GONE
                        val stringId = PaymentMethodExtensions.getLabel(it.paymentMethod)
                        val text = stringId?.let { itemView.context.getString(stringId) } ?: ""
                        paymentDetailsTextView.text = text
                    }
                }
                else -> {
                    displayIcon(it.paymentMethod)
                    val stringId = PaymentMethodExtensions.getLabel(it.paymentMethod)
                    val text = stringId?.let { itemView.context.getString(stringId) } ?: ""
                    paymentDetailsTextView.text = text
                }
            }
        }
        // Only the first instruction's billing address is used; a null or empty list, or a missing
        // address, hides the view.
        val billingAddress = list?.firstOrNull()?.billingAddress
        billingAddress?.let {
            shippingAddressTextView.text = AddressUtils.generateAddress(it)
        } ?: run { shippingAddressTextView.visibility = View.GONE }
        return itemView
    }

    companion object {
        /**
         * These are the names of the protocol data entries that hold the masked card number and
         * the card sub-type.
         */
        private const val MASKED_CARD = "maskedCard"
        private const val SUB_TYPE = "subType"
    }
}
