/*
 * Binds one row of a redirect choice list, either a bank entry labelled from
 * PayEaseBankRedirectUrl or the fixed pay-with-card entry, and marks the selected row with a bold
 * left border. Both bind methods share setBackground, which sets or clears the row background on
 * every call.
 */
package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind
import com.obrario.sdk.bag.model.PayEaseBankRedirectUrl

class PayEaseRedirectUrlOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val payEaseRedirectUrlCheckbox: TextView by bind(R.id.payease_redirect_url_checkbox)

    fun onBindBankRedirectUrl(redirectUrl: PayEaseBankRedirectUrl, selected: Boolean): View {
        itemView.apply {
            setBackground(this, selected)
            payEaseRedirectUrlCheckbox.text = redirectUrl.label
        }
        return itemView
    }

    fun onBindCardRedirectUrl(selected: Boolean): View {
        itemView.apply {
            setBackground(this, selected)
            payEaseRedirectUrlCheckbox.text = context.getString(R.string.checkout_confirmation_payease_pay_with_card)
        }
        return itemView
    }

    /**
     * Setting the background to null for unselected rows removes a border left over from an
     * earlier selected bind of a recycled view.
     */
    private fun setBackground(itemView: View, selected: Boolean) {
        if (selected)
            itemView.background = itemView.context.getDrawable(R.drawable.border_black_left_bold)
        else
            itemView.background = null
    }
}
