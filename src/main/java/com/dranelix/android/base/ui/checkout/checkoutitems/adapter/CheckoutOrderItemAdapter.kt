/*
 * Fills a list of checkout order rows using the bag item layout. Every position shares one view
 * type and one kind of holder. Each bind either blanks the texts for a placeholder row or hands
 * the order item to the bag holder's shared checkout binder.
 */
package com.dranelix.android.base.ui.checkout.checkoutitems.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.adapter.ListItemRecyclerAdapter
import com.dranelix.android.base.ui.checkout.checkoutitems.model.CheckoutItemsListItem
import com.dranelix.android.base.ui.checkout.checkoutitems.model.CheckoutOrderItem
import com.dranelix.android.base.ui.viewtag.bag.BagItemNewViewHolder

/**
 * The order items of the checkout's bottom sheet, each in the bag item layout; a placeholder row
 * keeps the layout with its texts empty.
 */
class CheckoutOrderItemAdapter : ListItemRecyclerAdapter<CheckoutItemsListItem, BagItemNewViewHolder>() {

    /**
     * One view type for all rows, because every row inflates the same bag item layout.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BagItemNewViewHolder =
        BagItemNewViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewtag_bag_item, parent, false))

    override fun onBindViewHolder(holder: BagItemNewViewHolder, position: Int) {
        // A row of any other CheckoutItemsListItem kind returns here without being bound.
        val item = getItem(position) as? CheckoutOrderItem ?: return
        val orderItem = item.orderItem
        // A row with no order item is handled as a placeholder too. Blanking each text and hiding
        // the quantity stops a recycled holder from showing an earlier item's content.
        if (item.isPlaceholder || orderItem == null) {
            with(holder.binding) {
                bagItemDesigner.text = ""
                bagItemDescription.text = ""
                bagItemQuantity.visibility = View.GONE
                bagPriceWrapper.productCurrentPrice.text = ""
            }
        } else {
            // The tax type and isTon go along with the order item to the shared binder.
            BagItemNewViewHolder.bindCheckoutViewHolder(holder, orderItem, item.taxType, item.isTon)
        }
    }
}
