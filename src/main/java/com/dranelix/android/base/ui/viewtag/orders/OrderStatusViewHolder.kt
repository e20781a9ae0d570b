/*
 * Fills one order-status row of a RecyclerView from an OrderDetailsSummary: the order id, the
 * grand total with an item-count phrase, the status label, the placed date, the tracking number
 * and a track-order button. bindViewHolder does all the work and hands the price text to
 * displayPrice only when the total is non-zero. Dates are formatted by one formatter in the
 * companion object, shared by every holder. Each bind sets the visibility of every optional view,
 * so a recycled row does not show anything from its previous order. A null summary leaves the row
 * untouched.
 */
package com.dranelix.android.base.ui.viewtag.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.livedata.orders.placedDateOf
import com.dranelix.android.base.databinding.ViewtagOrderStatusItemBinding
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.android.base.utils.getOrderStatus
import com.obrario.sdk.account.order.model.OrderDetailsSummary
import java.text.SimpleDateFormat
import java.util.Locale

class OrderStatusViewHolder(private val binding: ViewtagOrderStatusItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindViewHolder(orderSummary: OrderDetailsSummary?, hideDate: Boolean, trackingUrl: String? = "", trackingNumber: String? = "", openWebView:((selectedUrl: String) -> Unit)?=null) {
        orderSummary?.let {
            binding.orderDetailsId.text = itemView.context.getString(R.string.orders_id, orderSummary.externalOrderID)

            // A missing grandTotal or a missing amount counts as 0. For example, an amount of 0
            // hides the price view and displayPrice is never called.
            if ((orderSummary.grandTotal?.amount ?: 0) == 0) {
                binding.orderDetailsPrice.visibility = View.GONE
            } else {
                displayPrice(orderSummary)
            }

            // Cleared first so that a recycled row shows an empty status when orderStatus is null
            // or getOrderStatus returns null.
            binding.orderDetailsStatus.text = ""
            orderSummary.orderStatus?.let {
                getOrderStatus(it)?.let {
                    binding.orderDetailsStatus.text = itemView.context.getString(R.string.orders_status, it)
                }
            }

            if (!hideDate) {
                // Hidden by default and made visible only when placedDateOf yields a date for
                // placedDate.
                binding.orderDetailsDate.visibility = View.GONE
                placedDateOf(orderSummary.placedDate)?.let {
                    binding.orderDetailsDate.visibility = View.VISIBLE
                    binding.orderDetailsDate.text = dateFormatter.format(it)
                }
            } else {
                binding.orderDetailsDate.visibility = View.GONE
            }

            binding.orderDetailsTrackingNumber.visibility = if (trackingNumber.isNotNullOrEmpty()) View.VISIBLE else View.GONE
            if (trackingNumber.isNotNullOrEmpty()) {
                binding.orderDetailsTrackingNumber.text = itemView.context.getString(R.string.orders_tracking_number, trackingNumber)
            }

            binding.productTrackMyOrderButton.visibility = if (trackingUrl.isNotNullOrEmpty()) View.VISIBLE else View.GONE
            if (trackingUrl.isNotNullOrEmpty()) {
                // The listener is set only for a non-empty URL. Rows without a URL keep the button
                // GONE, and a null openWebView makes a tap do nothing.
                binding.productTrackMyOrderButton.setOnClickListener {
                    openWebView?.invoke(trackingUrl.orEmpty())
                }
            }
        }
    }

    /**
     * Chooses the wording by itemsNumber: 0 uses orders_price with the price only, 1 uses the
     * singular string, and any other count uses the plural string with both price and count.
     */
    private fun displayPrice(orderSummary: OrderDetailsSummary) {
        val prices = orderSummary.grandTotal
        binding.orderDetailsPrice.visibility = View.VISIBLE
        val priceString: String? = prices?.let { PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency)) }

        if (orderSummary.itemsNumber == 0) {
            binding.orderDetailsPrice.text = itemView.context.getString(R.string.orders_price, priceString)
        } else if (orderSummary.itemsNumber == 1) {
            // The singular string's placeholder count decides the arguments. With more than one
            // placeholder it gets priceString and 1; otherwise it gets only priceString.
            val priceSingleString = itemView.context.getString(R.string.orders_status_price_single)
            // Some translations also show the item count, others only the price
            if (StringUtils.hasPlaceholders(priceSingleString) > 1) binding.orderDetailsPrice.text = String.format(priceSingleString, priceString, orderSummary.itemsNumber)
            else binding.orderDetailsPrice.text = String.format(priceSingleString, priceString)
        } else {
            binding.orderDetailsPrice.text = itemView.context.getString(R.string.orders_status_price_multiple, priceString, orderSummary.itemsNumber)
        }
    }

    companion object {
        /**
         * Created once with the locale in effect when the class loads, and reused by every holder.
         * SimpleDateFormat keeps internal state, so calls must stay on one thread, as binding on
         * the main thread does.
         */
        val dateFormatter = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
    }
}
