/*
 * Binds one selectable row in the other-payment-methods list: an icon chosen from the payment
 * method, the option's description and a radio button. The companion's bindViewHolder sets all
 * three on each call and takes the checked state from the currently selected payment instruction.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.PaymentType
import com.dranelix.android.apps.ui.view.extensions.bind
import com.obrario.sdk.account.order.model.PaymentInstruction
import com.obrario.sdk.bag.model.PaymentInformation

class PaymentMethodsOtherViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {

    private val icon by bind<ImageView>(R.id.payment_methods_other_item_icon)
    private val description by bind<TextView>(R.id.payment_methods_other_item_text)
    private val checkButton by bind<RadioButton>(R.id.payment_methods_other_item_select)

    companion object {

        fun bindViewHolder(
                viewHolder: PaymentMethodsOtherViewHolder,
                usablePaymentInformation: PaymentInformation,
                paymentInstruction: PaymentInstruction?) {

            // PaymentType maps the method's value to a drawable resource, which is loaded with the
            // icon view's own context.
            viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(viewHolder.icon.context, PaymentType.getPaymentTypeIcon(usablePaymentInformation.paymentMethod.method)))
            viewHolder.description.text = usablePaymentInformation.description

            // The row is checked only when the selected instruction uses this same payment method.
            // With no instruction it is cleared explicitly, so a recycled row never keeps an
            // earlier check.
            if (paymentInstruction != null) {
                viewHolder.checkButton.isChecked = paymentInstruction.paymentMethod == usablePaymentInformation.paymentMethod
            } else {
                viewHolder.checkButton.isChecked = false
            }
        }
    }
}
