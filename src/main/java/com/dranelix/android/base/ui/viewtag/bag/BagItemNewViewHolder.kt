package com.dranelix.android.base.ui.viewtag.bag

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagBagItemBinding
import com.dranelix.android.base.ui.model.converter.BagAndWishListDataNewConverter
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.android.ui.view.ActionButton
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.account.reservations.model.ReservationSku
import com.obrario.sdk.bag.model.BagItemPreview
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.TaxType
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * One product row of the bag layout, as the bag preview (country change), the reservations list
 * and the checkout item lists show it. The row's buttons are hidden unless a list uses them.
 */
class BagItemNewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ViewtagBagItemBinding = ViewtagBagItemBinding.bind(itemView)

    val addToBagButton: ActionButton get() = binding.bagItemAddToBag

    companion object {

        /** A bag line as it would move to the new country: its part number and quantity. */
        fun bindBagPreviewViewHolder(holder: BagItemNewViewHolder, item: BagItemPreview) = with(holder.binding) {
            hideOptionalViews(holder)
            bagItemDescription.text = item.partNumber
            bagItemQuantity.text = root.context.getString(R.string.bag_item_quantity, item.quantity)
            bagItemQuantity.visibility = View.VISIBLE
        }

        /**
         * A reserved product, with the button that adds it to the bag. The button shows progress
         * on the row being added (positionItemTransaction), is disabled while another row is being
         * added, and reads "added" once the reservation is in the bag. Without changePayload only
         * the button state is refreshed.
         */
        fun bindReservationsViewHolder(
            holder: BagItemNewViewHolder,
            reservationSku: ReservationSku,
            position: Int,
            positionItemTransaction: Int,
            isEnabled: Boolean?,
            changePayload: Boolean,
            addedToBag: Boolean
        ) = with(holder.binding) {
            if (changePayload) {
                hideOptionalViews(holder)
                val sku = reservationSku.skuSummary
                bagItemDesigner.text = sku?.designerName.orEmpty()
                bagItemDescription.text = sku?.name ?: reservationSku.partNumber
                bagItemSize.text = sku?.size.orEmpty()
                bagItemSize.visibility = if (sku?.size.isNullOrEmpty()) View.GONE else View.VISIBLE
                bagItemColour.text = sku?.colour.orEmpty()
                bagItemColour.visibility = if (sku?.colour.isNullOrEmpty()) View.GONE else View.VISIBLE
                bagButtonsWrapper.visibility = View.VISIBLE
                bagItemAddToBag.visibility = View.VISIBLE
            }
            when {
                addedToBag -> {
                    bagItemAddToBag.showAction(R.string.reservation_added_to_bag)
                    bagItemAddToBag.isEnabled = false
                }
                position == positionItemTransaction -> bagItemAddToBag.showLoading()
                else -> {
                    bagItemAddToBag.showAction(R.string.reservation_add_to_bag)
                    bagItemAddToBag.isEnabled = isEnabled == true
                }
            }
        }

        /**
         * A line of the order at checkout: product, colour, size, quantity and line price, with the note on
         * duties and taxes that the order's tax type calls for.
         */
        fun bindCheckoutViewHolder(itemHolder: BagItemNewViewHolder, item: OrderItem, taxType: TaxType?, isTon: Boolean) = with(itemHolder.binding) {
            hideOptionalViews(itemHolder)
            val product = item.productDetails
            bagItemDesigner.text = product?.designerName.orEmpty()
            bagItemDescription.text = product?.name ?: item.partNumber
            val colour = product?.colours?.firstOrNull()
            bagItemColour.text = colour?.label.orEmpty()
            bagItemColour.visibility = if (colour?.label.isNullOrEmpty()) View.GONE else View.VISIBLE
            val size = BagAndWishListDataNewConverter.convertOrderItem(item).displaySize
            bagItemSize.text = StringUtils.fromHtml(root.context.getString(R.string.bag_item_size, size))
            bagItemSize.visibility = if (size.isEmpty()) View.GONE else View.VISIBLE
            bagItemQuantity.text = root.context.getString(R.string.bag_item_quantity, item.quantity)
            bagItemQuantity.visibility = View.VISIBLE
            bagPriceWrapper.productCurrentPrice.text = (item.orderItemPrice ?: item.unitPrice)?.let { format(it) }.orEmpty()
            val taxNote = when (taxType) {
                TaxType.DDP_INCLUDED -> root.context.getString(R.string.bag_local_ddp_tax_info)
                TaxType.DDU -> root.context.getString(R.string.checkout_ddu_info)
                else -> null
            }
            bagPriceWrapper.productTax.text = taxNote.orEmpty()
            bagPriceWrapper.productTax.visibility = if (taxNote == null) View.GONE else View.VISIBLE
        }

        private fun hideOptionalViews(holder: BagItemNewViewHolder) = with(holder.binding) {
            listOf(bagButtonsWrapper, bagButtonsDivider, bagItemAddToBag, bagItemAddToWishList, bagItemRemove, bagItemBadge,
                bagItemError, bagItemFinalSaleWarning, bagItemLoading, bagItemMessageView, bagItemVoucherFrom,
                bagItemVoucherRecipient, bagItemVoucherTo, bagItemSize, bagItemColour, bagItemQuantity,
                bagAddToBagMessage.root, bagConsideredBadge.root)
                .forEach { it.visibility = View.GONE }
        }

        /** An amount in minor units (amount / divisor) in its currency. */
        private fun format(amount: Amount): String {
            val value = if (amount.divisor > 0) amount.amount.toDouble() / amount.divisor else amount.amount.toDouble()
            return NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
                runCatching { currency = Currency.getInstance(amount.currency) }
            }.format(value)
        }
    }
}
