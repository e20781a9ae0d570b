/*
 * Shows one applied promotion code with a remove control. The click listener is set once at
 * construction.
 */
package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.view.extensions.bind

class PromoItemViewHolder(itemView: View, onDeletePromotion: (String) -> Unit) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * Restores the enabled state and full opacity, which undoes the dimming left by an earlier
         * removal click on a recycled holder.
         */
        fun bindViewHolder(viewHolder: PromoItemViewHolder, promoCode: String?) {
            viewHolder.promoCode.text = promoCode
            viewHolder.promoRemove.isEnabled = true
            viewHolder.promoRemove.alpha = 1f
        }
    }

    val promoCode: TextView by bind(R.id.bag_promo_code)
    val promoRemove: View by bind(R.id.bag_promo_remove)

    init {
        // The control is dimmed and disabled after it reports the code, so repeated taps send
        // nothing more until the next bind.
        promoRemove.setOnClickListener {
            onDeletePromotion(promoCode.text.toString())
            promoRemove.isEnabled = false
            promoRemove.alpha = 0.5f
        }
    }
}
