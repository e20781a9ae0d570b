package com.dranelix.android.base.ui.viewtag.checkout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.databinding.ViewtagOrderSummaryBinding
import com.dranelix.android.base.ui.adapter.checkout.CheckoutAdapter
import com.dranelix.android.base.utils.PriceNewFormatter
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.account.order.model.PaymentMethod
import com.obrario.sdk.bag.model.Bag

/**
 * The order summary of a bag at checkout: items, shipping, shipping tax, duties, store credit and
 * the total. The summary rows are added inside the wrapper view the holder is given. A row whose
 * amount the bag does not carry (or carries as zero, for taxes, duties and credit) is hidden; a
 * shipping charge of zero shows as free.
 */
class OrderSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewtagOrderSummaryBinding.inflate(LayoutInflater.from(itemView.context), itemView as ViewGroup, true)

    /** As [onBind]; while the page itself loads or has failed there is no bag to sum up, so the rows are hidden. */
    fun onBindCheckout(bag: Bag?, status: CheckoutAdapter.Companion.Status, isTon: Boolean, countryIso: String) {
        val pageReady = status !is CheckoutAdapter.Companion.Status.PageLoading && status !is CheckoutAdapter.Companion.Status.PageLoadFailed
        binding.root.visibility = if (pageReady) View.VISIBLE else View.INVISIBLE
        if (pageReady) onBind(bag, isTon, countryIso)
    }

    /** [isTon] and [countryIso] name the brand and the country the bag is priced for. */
    fun onBind(bag: Bag?, isTon: Boolean, countryIso: String) {
        bag ?: return
        val context = itemView.context
        binding.orderSummaryTitle.text = context.getString(R.string.checkout_order_summary_title)
        binding.orderSummarySubTotalTitle.text = context.getString(R.string.checkout_order_summary_subtotal)
        binding.orderSummarySubTotalValue.text = (bag.totalProductsPrice ?: bag.sumLineTotal)?.let { format(it) }

        binding.orderSummaryShippingTitle.text = context.getString(R.string.checkout_order_summary_shipping)
        val shipping = bag.totalShippingChargeWithAdjustment ?: bag.totalShippingCharge
        binding.orderSummaryShippingFinalValue.text = shipping?.let {
            if (it.amount == 0) context.getString(R.string.checkout_price_free) else format(it)
        }
        // The charge before a shipping promotion, shown only when the promotion lowered it.
        val shippingWas = bag.totalShippingCharge?.takeIf { shipping != null && it.amount > shipping.amount }
        showRow(binding.orderSummaryShippingWasValue, null, shippingWas)

        showRow(binding.orderSummaryShippingTaxValue, binding.orderSummaryShippingTaxTitle, bag.totalShippingTax)
        binding.orderSummaryShippingTaxTitle.text = context.getString(R.string.checkout_order_summary_shipping_tax)
        showRow(binding.orderSummaryShippingDutiesValue, binding.orderSummaryShippingDutiesTitle, bag.totalDdp)
        binding.orderSummaryShippingDutiesTitle.text = context.getString(R.string.checkout_order_summary_duties)

        // Store credit lowers what is left to pay, so it shows as a negative amount.
        val storeCredit = bag.paymentInstruction.firstOrNull { it.paymentMethod == PaymentMethod.STORE_CREDIT }?.amount
        showRow(binding.orderSummaryStoreCreditValue, binding.orderSummaryStoreCreditTitle, storeCredit?.copy(amount = -storeCredit.amount))
        binding.orderSummaryStoreCreditTitle.text = context.getString(R.string.checkout_payment_method_store_credit)

        // No cash-on-delivery fee or brokerage fee is carried by the bag.
        showRow(binding.orderSummaryCodValue, binding.orderSummaryCodTitle, null)
        showRow(binding.orderSummaryBrokerageFeeValue, binding.orderSummaryBrokerageFeeTitle, null)

        bag.grandTotal?.let {
            binding.orderSummaryTotalTitle.text = context.getString(R.string.order_total, PriceNewFormatter.getCurrency(it.currency).currencyCode)
            binding.orderSummaryTotalValue.text = format(it)
        }
    }

    private fun showRow(value: TextView, title: TextView?, amount: Amount?) {
        val visibility = if (amount != null && amount.amount != 0) View.VISIBLE else View.GONE
        value.visibility = visibility
        title?.visibility = visibility
        if (amount != null) value.text = format(amount)
    }

    private fun format(amount: Amount) =
            PriceNewFormatter.formatPrice(amount.amount, amount.divisor, PriceNewFormatter.getCurrency(amount.currency))

    companion object {
        fun fromParent(parent: ViewGroup) = OrderSummaryViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.viewtag_order_summary_wrapper, parent, false))
    }
}
