/*
 * Displays one applied promo code with a remove control. bindViewHolder only writes the code text,
 * and clickListener is assigned from outside. Tapping remove sends the displayed code to
 * deletePromotion, or logs a message when no listener is set.
 */
package com.dranelix.android.apps.ui.viewtag.bag

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.OnDeletePromotionClickListener
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.core.L

class BagPromoItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {

    companion object {
        fun bindViewHolder(viewHolder: BagPromoItemViewHolder, promoCode: String?) {
            viewHolder.promoCode.text = promoCode
        }
    }


    var clickListener: OnDeletePromotionClickListener? = null
    val promoCode by bind<TextView>(R.id.bag_promo_code)
    val promoRemove by bind<View>(R.id.bag_promo_remove)

    init {
        promoRemove.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        clickListener?.let {
            // The code is read back from the TextView, so a null promoCode passed to
            // bindViewHolder is sent as an empty string.
            it.deletePromotion(promoCode.text.toString())
        } ?: L.d(this, "Listener not set")
    }
}
