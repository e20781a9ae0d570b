/*
 * Fills an order-history row either as a grey placeholder or with an order's number, price text,
 * status and placed date. When the enable_order_history_list_images flag is true, it also shows
 * the first item's image and a badge counting the remaining items. One holder can be bound both
 * ways, so each path resets what the other sets: the placeholder greys the text fields and a real
 * bind turns them white. Clicks report the row view and its current adapter position to itemClick.
 */
package com.dranelix.android.base.ui.viewtag.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagOrderItemBinding
import com.dranelix.android.base.ui.livedata.orders.placedDateOf
import com.dranelix.android.base.utils.ImageUtils
import com.dranelix.android.base.utils.LanguageUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.base.utils.getOrderStatus
import com.dranelix.android.ui.extension.getCompatColor
import com.obrario.sdk.account.order.model.Order
import java.text.SimpleDateFormat
import java.util.Locale

class OrderItemViewHolder(private val binding: ViewtagOrderItemBinding, private val itemClick: (view: View, position: Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
    companion object {
        private const val DATE_FORMAT = "MMM d, yyyy"
    }

    private val dateFormatter = LanguageUtils.getInstance().getCurrentLanguage().let {
        // The formatter is built once per holder from the current language, and a null language
        // gives empty language and country codes.
        SimpleDateFormat(DATE_FORMAT, Locale(it?.iso ?: "", it?.languageCountry ?: ""))
    }

    fun bindPlaceholderViewHolder(): View {
        if (itemView.context.resources.getBoolean(R.bool.enable_order_history_list_images)) {
            binding.orderImage.visibility = View.VISIBLE
            binding.orderImage.setBackgroundColor(itemView.context.getCompatColor(R.color.placeholder_grey))
        } else {
            binding.orderImage.visibility = View.GONE
        }
        // The count badge is hidden on placeholders because no item count is known.
        binding.orderCountCircle.visibility = View.GONE
        binding.orderId.setBackgroundColor(itemView.context.getCompatColor(R.color.placeholder_grey))
        binding.orderDate.setBackgroundColor(itemView.context.getCompatColor(R.color.placeholder_grey))
        binding.orderPrice.setBackgroundColor(itemView.context.getCompatColor(R.color.placeholder_grey))
        binding.orderStatus.setBackgroundColor(itemView.context.getCompatColor(R.color.placeholder_grey))
        return itemView
    }

    fun bindViewHolder(order: Order?): View {
        val context = itemView.context
        itemView.setOnClickListener {
            // The position is read at click time, so it follows moves; it can be NO_POSITION for a
            // holder that has been removed.
            itemClick(itemView, adapterPosition)
        }
        val enableImages = context.resources.getBoolean(R.bool.enable_order_history_list_images)

        // With a null order, only the click listener, the image visibility, the badge and the
        // white backgrounds are applied, and the text fields keep what they held.
        order?.let {
            binding.orderId.text = context.getString(R.string.orders_id, order.orderId)

            if (order.grandTotal != null) {
                binding.orderPrice.visibility = View.VISIBLE
                val orderPrice = order.grandTotal?.let {
                    PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency))
                }

                // The item count picks the string: 0 shows the bare price, 1 uses the single form,
                // and 3 uses orders_price_multiple with the price and 3.
                when (order.itemsNumber) {
                    0 -> binding.orderPrice.text = context.getString(R.string.orders_price, orderPrice)
                    1 -> {
                        val messageForSinglePrice = context.getString(R.string.orders_price_single)
                        // The single-item string may or may not contain a slot for the count, so
                        // the count is passed only when more than one placeholder is found.
                        binding.orderPrice.text = if (StringUtils.hasPlaceholders(messageForSinglePrice) > 1) {
                            String.format(messageForSinglePrice, orderPrice, order.itemsNumber)
                        } else {
                            String.format(messageForSinglePrice, orderPrice)
                        }
                    }
                    else -> binding.orderPrice.text = context.getString(R.string.orders_price_multiple, orderPrice, order.itemsNumber)
                }
            } else {
                binding.orderPrice.visibility = View.GONE
            }
            // The status text changes only when getOrderStatus returns a value.
            getOrderStatus(order.orderStatus)?.let {
                binding.orderStatus.text = context.getString(R.string.orders_status, it)
            }

            // A null placed date clears the date text.
            binding.orderDate.text = placedDateOf(order.placedDate)?.let { dateFormatter.format(it) }

            if (enableImages) {
                order.itemDetails.firstOrNull()?.let { item ->
                    val multiplier = itemView.resources.getString(R.string.product_image_ratio).toFloat()
                    val targetSize = (multiplier * context.resources.getDimensionPixelSize(R.dimen.bag_image_height)).toInt()
                    val images = ImageUtils.getFinalImages(item, item.partNumber ?: "", targetSize)
                    // legacyImageUrl is used when the final images are null or empty, or when the
                    // first one has no url.
                    val image = images?.firstOrNull()?.url ?: item.legacyImageUrl

                    image?.let {
                        ImageUtils.loadInto(binding.orderImage, it)
                    }
                }
            }
        }

        if (enableImages) {
            binding.orderImage.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            binding.orderImage.visibility = View.VISIBLE
            // The badge counts the other items, so 4 items show 3; a null order counts as 0 and
            // hides the badge.
            if (order?.itemsNumber ?: 0 > 1) {
                binding.orderCount.text = context.getString(R.string.order_history_count, order?.let { order.itemsNumber - 1 })
                binding.orderCountCircle.visibility = View.VISIBLE
            } else {
                binding.orderCountCircle.visibility = View.GONE
            }
        } else {
            binding.orderImage.visibility = View.GONE
            binding.orderCountCircle.visibility = View.GONE
        }

        // White backgrounds undo the grey that bindPlaceholderViewHolder may have left on a
        // recycled holder.
        binding.orderId.setBackgroundColor(context.getCompatColor(R.color.white))
        binding.orderDate.setBackgroundColor(context.getCompatColor(R.color.white))
        binding.orderPrice.setBackgroundColor(context.getCompatColor(R.color.white))
        binding.orderStatus.setBackgroundColor(context.getCompatColor(R.color.white))

        return itemView
    }
}
