/*
 * The payment icons are drawn by a UsablePaymentMethodsViewHolder that is given this row's own
 * itemView. This holder sets the returns text and the view-more link itself. Clicks are wired
 * through setClickListener and data through the static bindViewHolder, so a rebind leaves the
 * listener in place.
 */
package com.dranelix.android.apps.ui.viewtag.bag

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.view.OnViewMoreClickListener
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.ui.viewtag.bag.UsablePaymentMethodsViewHolder
import com.obrario.sdk.bag.model.PaymentInformation

/** The bag's last row: the accepted payment methods' icons, the returns period and a view-more link. */
class BagItemOtherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * It is created with the holder and works on the same itemView, not on a row of its own.
     */
    private val paymentMethods = UsablePaymentMethodsViewHolder(itemView)
    private val returnsText by bind<TextView>(R.id.bag_other_item_returns)
    private val viewMore by bind<View>(R.id.bag_other_item_view_more)

    fun setClickListener(listener: OnViewMoreClickListener) {
        viewMore.setOnClickListener { listener.viewMoreClicked() }
    }

    companion object {
        /**
         * The payment list is passed on unchanged, so how an empty list looks depends on the
         * payment holder. A null returnsPeriodMessage leaves the returns text empty.
         */
        fun bindViewHolder(viewHolder: BagItemOtherViewHolder, paymentOptions: List<PaymentInformation>, returnsPeriodMessage: String?) {
            viewHolder.paymentMethods.onBind(paymentOptions)
            viewHolder.returnsText.text = returnsPeriodMessage
        }
    }
}
