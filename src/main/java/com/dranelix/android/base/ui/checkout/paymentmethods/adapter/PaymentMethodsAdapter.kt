/*
 * Shows PaymentMethodsListItem rows, and each item creates and binds its own view holder; the
 * adapter only passes the handler through.
 */
package com.dranelix.android.base.ui.checkout.paymentmethods.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.ui.base.adapter.BaseListItemAdapter
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentMethodsListItem
import com.dranelix.android.base.ui.checkout.paymentmethods.model.PaymentOptionType

/** The payment methods list; a tapped row reports its option to the registered handler. */
class PaymentMethodsAdapter : BaseListItemAdapter<PaymentMethodsListItem, RecyclerView.ViewHolder, PaymentOptionType>() {

    /**
     * getItemType maps the view type back to an item. That item builds the holder with whatever
     * handler is registered at that moment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getItemType(viewType).createViewHolder(parent, handlerReference.get())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item at this position binds itself into the holder.
        getItem(position).bind(holder)
    }
}
