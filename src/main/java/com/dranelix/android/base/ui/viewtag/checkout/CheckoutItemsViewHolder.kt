package com.dranelix.android.base.ui.viewtag.checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagCheckoutItemsBinding
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter.Companion.Status
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.account.order.model.Amount

/**
 * The checkout row of the bag's items: how many pieces and what they cost in all. When the page
 * could not be loaded, the row shows the error with a retry button that calls [onRetry].
 */
class CheckoutItemsViewHolder(itemView: View, private val onRetry: () -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewtagCheckoutItemsBinding.bind(itemView)

    /** [isTon]: the brand the checkout is for. */
    fun onBindProductItems(quantity: Int, grandTotal: Amount?, status: Status, isTon: Boolean) {
        val context = itemView.context
        binding.checkoutMenuItemTitle.text = if (quantity > 1) {
            context.resources.getString(R.string.checkout_items_multiple, quantity)
        } else {
            val messageFormat = context.resources.getString(R.string.checkout_items_single)
            if (StringUtils.hasPlaceholders(messageFormat) > 0) String.format(messageFormat, quantity) else messageFormat
        }
        binding.checkoutMenuItemPrice.text = grandTotal?.let {
            PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency))
        }

        if (status is Status.PageLoadFailed) {
            binding.checkoutMenuItemErrorView.visibility = View.VISIBLE
            binding.checkoutMenuItemErrorMessage.text = context.getString(R.string.error_loading_data_top)
            binding.checkoutMenuItemErrorButton.showAction(R.string.try_again)
            binding.checkoutMenuItemErrorButton.setOnClickListener { onRetry() }
        } else {
            binding.checkoutMenuItemErrorView.visibility = View.GONE
        }
    }
}
