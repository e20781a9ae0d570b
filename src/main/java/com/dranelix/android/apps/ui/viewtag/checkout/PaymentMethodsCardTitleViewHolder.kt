/*
 * Holds the title view of a payment-methods card section header; the companion's bindViewHolder
 * writes the given string into it.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.base.ui.view.extensions.bind

class PaymentMethodsCardTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val title: TextView by bind(R.id.payment_methods_card_title)

    companion object {
        fun bindViewHolder(viewHolder: PaymentMethodsCardTitleViewHolder, title: String) {
            viewHolder.title.text = title
        }
    }

}
