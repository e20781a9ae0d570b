/*
 * Binds a non-card payment option into a selectable row. The icon comes from the payment method,
 * and the description text is shown exactly as provided. A static companion method sets the views,
 * and the caller passes in the radio button state.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.model.pojo.PaymentType
import com.dranelix.android.base.ui.view.extensions.bind
import com.obrario.sdk.bag.model.PaymentInformation

class PaymentMethodsOtherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView by bind(R.id.payment_methods_other_item_icon)
    private val description: TextView by bind(R.id.payment_methods_other_item_text)
    private val checkButton: RadioButton by bind(R.id.payment_methods_other_item_select)

    companion object {
        fun bindViewHolder(viewHolder: PaymentMethodsOtherViewHolder,
                           usablePaymentInformation: PaymentInformation, isSelected: Boolean) = with(viewHolder)
        {
            // The icon is looked up from paymentMethod.method through the same PaymentType mapping
            // used for cards.
            icon.setImageDrawable(ContextCompat.getDrawable(icon.context, PaymentType.Companion.getPaymentTypeIcon(usablePaymentInformation.paymentMethod.method)))
            description.text = usablePaymentInformation.description
            // isSelected always overwrites the checked state, which clears any state left by a
            // recycled row.
            checkButton.isChecked = isSelected
            // The explicit Unit makes bindViewHolder return Unit.
            Unit
        }
    }
}
