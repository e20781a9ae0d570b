/*
 * Fills the checkout price summary row from a Bag: product subtotal, adjustments, delivery charge,
 * shipping and sales tax, and grand total. onBind reads each total from the bag once, then passes
 * each group to a private helper that sets text and visibility for its own views only. Each amount
 * is shown by getting a currency from its currency string and passing amount, divisor and currency
 * to PriceNewFormatter.formatPrice. Optional rows are hidden when their price is null, has no
 * currency or is zero. A missing subtotal, delivery charge or grand total is only logged, and its
 * view is left unchanged.
 */
package com.dranelix.android.apps.ui.viewtag.checkout

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.model.pojo.AdjustmentType
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.apps.utils.PriceUtils
import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.bag.model.Adjustment
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.product.model.Price

class CheckoutTotalPriceViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){

    /**
     * Every view is looked up once when the holder is created and then reused on every bind.
     */
    private val totalProductPriceTextView: TextView = itemView.findViewById<TextView>(R.id.checkout_total_product_price_value)
    //adjustments
    private val adjustmentWrapper: View = itemView.findViewById<View>(R.id.checkout_total_adjustment_wrapper)
    /**
     * Its color is red or black depending on the sign of the total adjustment, set in
     * formatAdjustments.
     */
    private val totalAdjustmentPriceTextView: TextView = itemView.findViewById<TextView>(R.id.checkout_total_adjustment_value)
    private val promotionTitle: TextView = itemView.findViewById<TextView>(R.id.checkout_discount_title)
    /**
     * This row shows the discount and the shipping adjustment added together, not the discount
     * alone.
     */
    private val promotionValue: TextView = itemView.findViewById<TextView>(R.id.checkout_discount_value)
    private val surchargeTitle: TextView = itemView.findViewById<TextView>(R.id.checkout_surcharge_title)
    private val surchargeValue: TextView = itemView.findViewById<TextView>(R.id.checkout_surcharge_value)

    //delivery price
    private val deliveryDescription: TextView = itemView.findViewById<TextView>(R.id.checkout_delivery_price_sub_title)
    private val deliveryPriceTextView: TextView = itemView.findViewById<TextView>(R.id.checkout_delivery_price_value)

    //tax
    private val shippingTaxWrapper: View = itemView.findViewById<View>(R.id.checkout_shipping_tax_wrapper)
    private val shippingTaxPriceTextView: TextView = itemView.findViewById<TextView>(R.id.checkout_shipping_tax_value)
    private val salesTaxWrapper: View = itemView.findViewById<View>(R.id.checkout_sales_tax_wrapper)
    private val salesTaxPriceTextView: TextView = itemView.findViewById<TextView>(R.id.checkout_sales_tax_value)
    //grand total
    private val grandTotalTextView: TextView = itemView.findViewById<TextView>(R.id.checkout_price_value_total)
    private val grandTotalDescription: TextView = itemView.findViewById<TextView>(R.id.checkout_price_sub_title_total)

    /**
     * A null bag leaves every view as it was. The helper calls can run in any order because each
     * one writes only its own views.
     */
    fun onBind(bag : Bag?){
        bag?.let { bag ->
            val totalProductPrice = bag.totalProductsPrice
            val priceShippingCharge = bag.totalShippingCharge
            val priceShippingTax = bag.totalShippingTax
            val priceSalesTax = bag.totalSalesTax
            val priceTotalAdjustment = bag.totalAdjustment
            val priceGrandTotal = bag.grandTotal

            // The subtotal is written only when it has a non-empty currency. Otherwise the view
            // keeps its previous text and only a log line is written.
            if (totalProductPrice != null && StringUtils.isNotNullOrEmpty(totalProductPrice.currency)) {
                var currency = PriceNewFormatter.getCurrency(totalProductPrice.currency)
                totalProductPriceTextView.text = PriceNewFormatter.formatPrice(totalProductPrice.amount, totalProductPrice.divisor, currency, true)
            } else {
                Log.e("BUREK", "BUREK Total Product Price NULL")
            }
            formatAdjustments(priceTotalAdjustment, bag.adjustment)
            formatShippingCharge(priceShippingCharge, bag.orderItems)
            formatTax(priceShippingTax, priceSalesTax)
            if (priceGrandTotal != null && StringUtils.isNotNullOrEmpty(priceGrandTotal.currency)) {
                var currency = PriceNewFormatter.getCurrency(priceGrandTotal.currency)
                grandTotalTextView.text = PriceNewFormatter.formatPrice(priceGrandTotal.amount, priceGrandTotal.divisor, currency, true)
            } else {
                Log.e("BUREK", "BUREK grand total NULL")
            }
        }
    }

    /**
     * The whole adjustment block is shown only for a non-zero total adjustment that has a
     * currency. Inside the block, the breakdown from PriceUtils.calculateAdjustments fills a
     * promotion row and a surcharge row, and each row is hidden on its own when empty.
     */
    private fun formatAdjustments(priceTotalAdjustment: Price?, adjustments: List<Adjustment>?){
        if(priceTotalAdjustment != null && StringUtils.isNotNullOrEmpty(priceTotalAdjustment.currency) && priceTotalAdjustment.amount != 0) {
            val context = itemView.context
            adjustmentWrapper.visibility = View.VISIBLE

            // This one currency, taken from the total, is used for the total and for both
            // breakdown rows.
            val currency = PriceNewFormatter.getCurrency(priceTotalAdjustment.currency)

            val adjustmentTypes = PriceUtils.calculateAdjustments(priceTotalAdjustment, adjustments);

            val discount = adjustmentTypes.get(AdjustmentType.DISCOUNT)
            val surcharge = adjustmentTypes.get(AdjustmentType.SURCHARGE)
            val shipping = adjustmentTypes.get(AdjustmentType.SHIPPING_ADJUSTMENT)
            //Discount plus shipping adjustment
            var promotion = (discount?.amount ?: 0) + (shipping?.amount ?: 0)
            // The divisor comes from the discount, or from the shipping adjustment when there is
            // no discount, and it is applied to the summed amount. Example: discount -500/100 and
            // shipping -200/100 give promotion -700 with divisor 100. With neither present, both
            // values are 0 and the row is hidden.
            var divisor = discount?.divisor ?: shipping?.divisor ?: 0

            // A zero divisor also hides the row, so formatPrice never gets divisor 0 from this
            // branch.
            if (promotion != 0 && divisor != 0) {
                promotionTitle.visibility = View.VISIBLE
                promotionValue.visibility = View.VISIBLE
                promotionValue.text = PriceNewFormatter.formatPrice(promotion, divisor, currency, true)
                promotionValue.setTextColor(ContextCompat.getColor(context, R.color.tab_sale_red))
            }else{
                promotionTitle.visibility = View.GONE
                promotionValue.visibility = View.GONE
            }

            // The surcharge uses its own divisor rather than the promotion's.
            if(surcharge != null && surcharge.amount != 0) {
                surchargeTitle.visibility = View.VISIBLE
                surchargeValue.visibility = View.VISIBLE
                surchargeValue.text = PriceNewFormatter.formatPrice(surcharge.amount, surcharge.divisor, currency, true)
            }else{
                surchargeTitle.visibility = View.GONE
                surchargeValue.visibility = View.GONE
            }

            var totalAdjustmentTextColor: Int
            // A zero total never reaches this branch because of the check above. Negative totals
            // are shown in red and positive totals in black.
            totalAdjustmentTextColor = if (priceTotalAdjustment.amount < 0) {
                context.resources.getColor(R.color.tab_sale_red)
            } else {
                Color.BLACK
            }
            totalAdjustmentPriceTextView.setTextColor(totalAdjustmentTextColor)
            totalAdjustmentPriceTextView.text = PriceNewFormatter.formatPrice(priceTotalAdjustment.amount, priceTotalAdjustment.divisor, currency, true)
        }else{
            // Hiding the wrapper also hides the promotion and surcharge rows, whatever their own
            // visibility was left at.
            adjustmentWrapper.visibility = View.GONE
        }
    }

    /**
     * A zero charge is shown as the free label instead of a formatted zero amount.
     */
    private fun formatShippingCharge(priceShippingCharge: Price?, orderItems: List<OrderItem>){
        if(priceShippingCharge != null && StringUtils.isNotNullOrEmpty(priceShippingCharge.currency)){
            val currency = PriceNewFormatter.getCurrency(priceShippingCharge.currency)
            // Only the first order item's shipping description is used, so orderItems must hold at
            // least one item here. A null description becomes an empty string.
            deliveryDescription.text = orderItems[0].shippingMethodDescription ?: ""
            if (priceShippingCharge.amount == 0) {
                deliveryPriceTextView.setText(R.string.checkout_price_free)
            } else {
                deliveryPriceTextView.text = PriceNewFormatter.formatPrice(priceShippingCharge.amount, priceShippingCharge.divisor, currency, true)
            }
        }else{
            Log.e("BUREK", "BUREK shipping charge NULL")
        }
    }

    /**
     * The shipping tax and sales tax rows are decided independently by the same rule: each is
     * shown only with a currency and a non-zero amount.
     */
    private fun formatTax(priceShippingTax: Price?, priceSalesTax: Price?){
        if(priceShippingTax != null && StringUtils.isNotNullOrEmpty(priceShippingTax.currency) && priceShippingTax.amount != 0){
            var currency = PriceNewFormatter.getCurrency(priceShippingTax.currency)
            shippingTaxWrapper.visibility = View.VISIBLE
            shippingTaxPriceTextView.text = PriceNewFormatter.formatPrice(priceShippingTax.amount, priceShippingTax.divisor, currency, true)
        }else{
            shippingTaxWrapper.visibility = View.GONE
        }
        if(priceSalesTax != null && StringUtils.isNotNullOrEmpty(priceSalesTax.currency) && priceSalesTax.amount != 0){
            var currency = PriceNewFormatter.getCurrency(priceSalesTax.currency)
            salesTaxWrapper.visibility = View.VISIBLE
            salesTaxPriceTextView.text = PriceNewFormatter.formatPrice(priceSalesTax.amount, priceSalesTax.divisor, currency, true)
        }else{
            salesTaxWrapper.visibility = View.GONE
        }
    }
}
