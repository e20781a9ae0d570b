/*
 * Fills the order-summary row of a RecyclerView from a Bag. It sets a title chosen by item count,
 * the formatted product total, and optional promotion, surcharge and shipping rows. The work is
 * done in bindViewHolder in the companion object, not by the holder itself. Every path through it
 * sets the visibility of all three optional wrappers, so a recycled holder does not keep a row
 * from an earlier bag. Adjustment figures are split by type through
 * PriceUtils.calculateAdjustments before they are shown.
 */
package com.dranelix.android.apps.ui.viewtag.bag

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.dranelix.android.apps.R
import com.dranelix.android.apps.ui.model.pojo.AdjustmentType
import com.dranelix.android.base.ui.view.extensions.bind
import com.dranelix.android.base.utils.PriceNewFormatter
import com.dranelix.android.apps.utils.PriceUtils
import com.dranelix.android.base.utils.StringUtils
import com.obrario.sdk.bag.model.Bag

@Suppress("NAME_SHADOWING")
class BagOrderSummaryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val orderTotalTitle by bind<TextView>(R.id.bag_order_summary_order_total_title)
    private val orderTotalPrice by bind<TextView>(R.id.bag_order_summary_order_total_price)
    /**
     * Each optional row is hidden or shown through its wrapper view, while its price is written to
     * the inner TextView.
     */
    private val promotionWrapper by bind<View>(R.id.bag_order_summary_promotion_wrapper)
    private val promotionPrice by bind<TextView>(R.id.bag_order_summary_item_promotion_price)
    private val surchargeWrapper by bind<View>(R.id.bag_order_summary_surcharge_wrapper)
    private val surchargePrice by bind<TextView>(R.id.bag_order_summary_surcharge_price)
    private val shippingWrapper by bind<View>(R.id.bag_order_summary_shipping_wrapper)
    private val shippingPrice by bind<TextView>(R.id.bag_order_summary_shipping_price)

    companion object {
        // Must run on every bind. It throws a NullPointerException if the bag has no product
        // total, or if the adjustment map lacks the entries it forces below.
        fun bindViewHolder(viewHolder: BagOrderSummaryViewHolder, bag: Bag) {
            val priceTotal = bag.totalProductsPrice
            val priceTotalAdjustment = bag.totalAdjustment
            val priceShippingCharge = bag.totalShippingCharge

            val context = viewHolder.itemView.context

            // Order Total
            if (bag.orderItems.size > 1) {
                // More than one order item selects the plural title, while one item, and also an
                // empty item list, falls to the singular title.
                viewHolder.orderTotalTitle.setText(R.string.bag_order_summary_items_title)
            } else {
                viewHolder.orderTotalTitle.setText(R.string.bag_order_summary_item_title)
            }

            val priceTotalCurrency = PriceNewFormatter.getCurrency(priceTotal?.currency)
            with(viewHolder.orderTotalPrice) {
                // The !! on priceTotal throws when the total is absent, and the smart cast that
                // follows lets divisor be read without a safe call.
                text = PriceNewFormatter.formatPrice(priceTotal!!.amount, priceTotal.divisor, priceTotalCurrency, true)
            }

            // Order Adjustments
            if (priceTotalAdjustment != null && StringUtils.isNotNullOrEmpty(priceTotalAdjustment.currency) && priceTotalAdjustment.amount != 0) {
                val priceAdjustmentsCurrency = PriceNewFormatter.getCurrency(priceTotalAdjustment.currency)

                // The map splits the overall adjustment, together with the bag's own adjustment
                // data, into entries keyed by AdjustmentType.
                val adjustmentTypeMap = PriceUtils.calculateAdjustments(priceTotalAdjustment, bag.adjustment)

                // The DISCOUNT and SHIPPING_ADJUSTMENT entries are force-unwrapped here, and
                // SURCHARGE is force-unwrapped at its first use.
                val discounts = adjustmentTypeMap[AdjustmentType.DISCOUNT]!!
                val surcharges = adjustmentTypeMap[AdjustmentType.SURCHARGE]
                val shippingDiscounts = adjustmentTypeMap[AdjustmentType.SHIPPING_ADJUSTMENT]!!

                // The discount and shipping adjustment are shown as a single promotion figure,
                // formatted with the discount entry's divisor. For example, amounts 500 and 200
                // give 700.
                val promotionAmount = discounts.amount + shippingDiscounts.amount
                // A zero sum hides the row, including when a discount and a shipping adjustment
                // cancel each other out.
                if (promotionAmount != 0) {
                    with(viewHolder.promotionWrapper) {
                        visibility = View.VISIBLE
                    }
                    with(viewHolder.promotionPrice) {
                        text = PriceNewFormatter.formatPrice(promotionAmount, discounts.divisor, priceAdjustmentsCurrency, true)
                        setTextColor(ContextCompat.getColor(context, R.color.tab_sale_red))
                    }
                } else {
                    with(viewHolder.promotionWrapper) {
                        visibility = View.GONE
                    }
                }

                // The surcharge row is shown only for a nonzero amount, using the adjustment
                // currency resolved above.
                if (surcharges!!.amount != 0) {
                    with(viewHolder.surchargeWrapper) {
                        visibility = View.VISIBLE
                    }
                    with(viewHolder.surchargePrice) {
                        text = PriceNewFormatter.formatPrice(surcharges.amount, surcharges.divisor, priceAdjustmentsCurrency, true)
                    }
                } else {
                    with(viewHolder.surchargeWrapper) {
                        visibility = View.GONE
                    }
                }
            } else {
                // With no adjustment, a blank currency or a zero amount, both rows are hidden and
                // calculateAdjustments is never called.
                with(viewHolder.promotionWrapper) {
                    visibility = View.GONE
                }
                with(viewHolder.surchargeWrapper) {
                    visibility = View.GONE
                }
            }

            // Shipping
            if (priceShippingCharge != null && StringUtils.isNotNullOrEmpty(priceShippingCharge.currency) && priceShippingCharge.amount != 0) {
                // Shipping shows only when the charge exists, has a non-empty currency and is
                // nonzero, and it is formatted in its own currency.
                with(viewHolder.shippingWrapper) {
                    visibility = View.VISIBLE
                }

                val priceShippingChargeCurrency = PriceNewFormatter.getCurrency(priceShippingCharge.currency)
                with(viewHolder.shippingPrice) {
                    text = PriceNewFormatter.formatPrice(priceShippingCharge.amount, priceShippingCharge.divisor, priceShippingChargeCurrency, true)
                }
            } else {
                with(viewHolder.shippingWrapper) {
                    visibility = View.GONE
                }
            }
        }
    }
}
