/*
 * Fills the order totals block: the item total, shipping, store credit, taxes and duties, payment
 * surcharge, grand total and an optional amount-saved line. Each amount is turned into text by
 * PriceNewFormatter.formatPrice using its own divisor and currency. Optional rows are shown or
 * hidden on every bind, based on whether the amount exists and, for most rows, whether it is
 * non-zero; a zero shipping charge stays visible with the free label instead. The saved amount
 * appears only when ApplicationUtils.showBagAmountSaved() allows it, is shown without its sign,
 * and in right-to-left layouts has its parts reordered by FORMAT_REGEX.
 */
package com.dranelix.android.base.ui.viewtag.orders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagOrderSummaryItemBinding
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.base.utils.extensions.isZero
import com.obrario.sdk.account.order.model.OrderDetailsSummary
import com.obrario.sdk.account.order.model.PaymentMethod
import kotlin.math.abs

class OrderSummaryViewHolder(private val binding: ViewtagOrderSummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bindViewHolder(orderSummary: OrderDetailsSummary?) {
        orderSummary?.apply {
            orderSummary.grandTotal?.let {
                val currencyCode = PriceNewFormatter.getCurrency(it.currency).currencyCode
                // The title shows the currency code in capitals, whatever case getCurrency
                // returns.
                val code = currencyCode.toUpperCase()
                binding.totalTitle.text = itemView.context.getString(R.string.order_total, code)
            }

            orderSummary.totalProductPrice?.let {
                binding.itemTotal.text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency))
            }

            // Visibility depends only on whether the charge exists. A charge of 0 stays visible
            // and reads as free.
            binding.shipping.visibility = if (orderSummary.totalShippingCharge != null) View.VISIBLE else View.GONE
            orderSummary.totalShippingCharge?.let {
                if (it.amount == 0) binding.shipping.text = itemView.context.getString(R.string.checkout_price_free)
                else binding.shipping.text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency))
            }

            // Only the first STORE_CREDIT payment instruction is used. Its amount is negated so
            // the credit reads as a deduction; for example, 500 is formatted from -500. The run
            // block hides both title and value when there is no such instruction or its amount is
            // null.
            orderSummary.paymentInstruction.firstOrNull { it.paymentMethod == PaymentMethod.STORE_CREDIT }?.amount?.let {
                binding.storeCreditTitle.visibility = View.VISIBLE
                binding.storeCredit.visibility = binding.storeCreditTitle.visibility
                binding.storeCredit.text = PriceNewFormatter.formatPrice(-it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency))
            } ?: kotlin.run {
                binding.storeCreditTitle.visibility = View.GONE
                binding.storeCredit.visibility = binding.storeCreditTitle.visibility
            }

            // The grand total text is set only when grandTotal exists; otherwise it keeps whatever
            // text it already had.
            orderSummary?.grandTotal?.let {
                binding.total.text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency))
            }

            orderSummary.shippingDuties.let {
                // The title and value share one visibility. Both are visible only when the duty
                // exists and its amount is not 0.
                binding.taxesDutiesTitle.visibility = if (it != null && it.amount != 0) View.VISIBLE else View.GONE
                binding.taxesDuties.visibility = binding.taxesDutiesTitle.visibility
                if (it != null) {
                    if (it.amount.isZero()) {
                        binding.taxesDuties.text = itemView.context.getString(R.string.checkout_price_free)
                    } else {
                        binding.taxesDuties.text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency))
                    }
                }
            }

            orderSummary.paymentMethodSurcharge.let {
                // Follows the same rule as taxes and duties, here applied to the payment method
                // surcharge.
                binding.paymentMethodTitle.visibility = if (it != null && it.amount != 0) View.VISIBLE else View.GONE
                binding.paymentMethod.visibility = binding.paymentMethodTitle.visibility
                if (it != null) {
                    if (it.amount.isZero()) {
                        binding.paymentMethod.text = itemView.context.getString(R.string.checkout_price_free)
                    } else {
                        binding.paymentMethod.text = PriceNewFormatter.formatPrice(it.amount, it.divisor, PriceNewFormatter.getCurrency(it.currency))
                    }
                }
            }

            if (ApplicationUtils.showBagAmountSaved()) {
                // Visible when totalAdjustment exists with a non-zero amount. Because abs is
                // applied below, an adjustment of -250 shows as 250 saved.
                binding.amountSaved.visibility = if (orderSummary.totalAdjustment != null && orderSummary.totalAdjustment?.amount != 0) View.VISIBLE else View.GONE

                orderSummary.totalAdjustment?.let {
                    var formatPrice = PriceNewFormatter.formatPrice(abs(it.amount), it.divisor, PriceNewFormatter.getCurrency(it.currency))

                    val config = binding.amountSaved.resources.configuration
                    // In RTL layouts the currency symbol is moved after the number
                    if (config.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        // The prefix and the number swap places, so "$12.50" becomes "12.50$". Any
                        // successful match has four groupValues (the whole match plus three
                        // groups), so the else branch is never taken. Text with no digit, dot or
                        // comma does not match and stays unchanged.
                        formatPrice = FORMAT_REGEX.toRegex()
                                .find(formatPrice)
                                ?.let { result ->
                                    if (result.groupValues.size > 1) {
                                        result.groupValues[2] + result.groupValues[1] + result.groupValues[3]
                                    } else {
                                        formatPrice
                                    }
                                }
                                ?: formatPrice
                    }

                    binding.amountSaved.text = itemView.context.getString(R.string.order_you_saved, formatPrice)
                }
            } else {
                binding.amountSaved.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Group 1 is any leading text without digits, dots or commas, such as a currency symbol.
         * Group 2 is the first run of digits, dots and commas, and group 3 is everything after it.
         */
        private const val FORMAT_REGEX = "([^0-9.,]*)([0-9.,]+)(.*)"
    }
}
