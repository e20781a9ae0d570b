/*
 * Binds one order line in one of four states. Each public bind method ignores a null item and
 * leaves the row as it was. All four first fill the designer, name and size through bindProduct,
 * and then set the status text and the action button. The return action passes the whole item to
 * its callback, while the cancel actions pass only its part number.
 */
package com.dranelix.android.base.ui.viewtag.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagReturnOrderListItemBinding
import com.obrario.sdk.account.order.model.OrderDetailsItem

/**
 * One product of the order being returned: one that can't be returned, one kept (its button adds
 * it to the return), or one in the return or exchange (its button takes it out again).
 */
class ReturnOrderListItemViewHolder(
    private val onReturnOrderItemClick: (OrderDetailsItem) -> Unit,
    private val onCancelReturnItemClick: (String) -> Unit,
    private val binding: ViewtagReturnOrderListItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onBindNonReturnableOrder(item: OrderDetailsItem?) {
        item ?: return
        bindProduct(item)
        binding.returnOrderListItemStatus.setText(R.string.return_order_list_item_not_returnable)
        binding.returnOrderListItemStatus.visibility = View.VISIBLE
        // Other states show the button through bindAction, so it is hidden here so that a recycled
        // row does not keep a stale action.
        binding.returnOrderListItemAction.visibility = View.GONE
    }

    fun onBindKeepOrder(item: OrderDetailsItem?) {
        item ?: return
        bindProduct(item)
        binding.returnOrderListItemStatus.visibility = View.GONE
        bindAction(R.string.return_order_list_item_return) { onReturnOrderItemClick(item) }
    }

    fun onBindReturnOrder(item: OrderDetailsItem?) {
        item ?: return
        bindProduct(item)
        binding.returnOrderListItemStatus.setText(R.string.return_order_list_item_returning)
        binding.returnOrderListItemStatus.visibility = View.VISIBLE
        bindAction(R.string.return_order_list_item_cancel) { onCancelReturnItemClick(item.partNumber) }
    }

    fun onBindExchangeOrder(item: OrderDetailsItem?) {
        item ?: return
        bindProduct(item)
        binding.returnOrderListItemStatus.setText(R.string.return_order_list_item_exchanging)
        binding.returnOrderListItemStatus.visibility = View.VISIBLE
        bindAction(R.string.return_order_list_item_cancel) { onCancelReturnItemClick(item.partNumber) }
    }

    private fun bindProduct(item: OrderDetailsItem) {
        binding.returnOrderListItemDesigner.text = item.designerName
        binding.returnOrderListItemName.text = item.name
        // A null or empty size hides the line. The text is still formatted with an empty string,
        // so the view holds no size left from an earlier item.
        binding.returnOrderListItemSize.visibility = if (item.size.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.returnOrderListItemSize.text = itemView.context.getString(R.string.return_order_list_item_size, item.size.orEmpty())
    }

    private fun bindAction(title: Int, onClick: () -> Unit) {
        binding.returnOrderListItemAction.visibility = View.VISIBLE
        binding.returnOrderListItemAction.setText(title)
        // This replaces any listener from an earlier bind, so a tap runs only the current state's
        // action.
        binding.returnOrderListItemAction.setOnClickListener { onClick() }
    }
}
