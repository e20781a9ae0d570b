/*
 * Totals are created by naming only the figures at hand, since every property defaults to null.
 * getBundle copies each non-null value into a fresh Bundle as the given string, unchanged, under a
 * key spelled exactly like its property.
 */
package com.dranelix.analytics.models

import android.os.Bundle
import com.dranelix.analytics.GTMDataLayer

/**
 * The totals of a placed order for the tag manager's data layer: delivery, sub-total, shipping,
 * duty and discount figures as two-decimal strings. Only the parts that are set get a key.
 */
data class TransactionTotal(
    val deliveryMethod: String? = null,
    val country: String? = null,
    val currency: String? = null,
    val subTotal: String? = null,
    val shipping: String? = null,
    val shippingTax: String? = null,
    val shippingAdjustment: String? = null,
    val shippingWithTax: String? = null,
    val ddpTotal: String? = null,
    val ddpTariffFee: String? = null,
    val subTotalDDP: String? = null,
    val ddpDutyFee: String? = null,
    val giftCardAmount: String? = null,
    val totalDiscount: String? = null,
) : GTMDataLayer.GTMDataLayerItem {

    /**
     * A new Bundle is built on every call. A value that is null leaves its key absent rather than
     * empty, so a TransactionTotal() with no arguments gives an empty bundle.
     */
    override fun getBundle(): Bundle = Bundle().apply {
        deliveryMethod?.let { putString("deliveryMethod", it) }
        country?.let { putString("country", it) }
        currency?.let { putString("currency", it) }
        subTotal?.let { putString("subTotal", it) }
        shipping?.let { putString("shipping", it) }
        shippingTax?.let { putString("shippingTax", it) }
        shippingAdjustment?.let { putString("shippingAdjustment", it) }
        shippingWithTax?.let { putString("shippingWithTax", it) }
        ddpTotal?.let { putString("ddpTotal", it) }
        ddpTariffFee?.let { putString("ddpTariffFee", it) }
        subTotalDDP?.let { putString("subTotalDDP", it) }
        ddpDutyFee?.let { putString("ddpDutyFee", it) }
        giftCardAmount?.let { putString("giftCardAmount", it) }
        totalDiscount?.let { putString("totalDiscount", it) }
    }
}
