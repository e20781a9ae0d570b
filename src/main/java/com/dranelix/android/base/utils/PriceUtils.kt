package com.dranelix.android.base.utils

import android.content.Context
import android.graphics.Paint
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.model.PriceInformation
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.Omnibus
import java.util.Date

/** Prices as the product page, the pricing card and the offline bag show them. */
object PriceUtils {

    private const val MINUTE = 60 * 1000L
    private const val MINUTES_IN_HOUR = 60
    private const val MINUTES_IN_DAY = 24 * MINUTES_IN_HOUR

    @JvmStatic
    fun setCurrentPrice(context: Context, information: PriceInformation, textView: TextView) {
        textView.text = information.price
    }

    /** The lowest price of the last days (omnibus rule) under its label, with its discount. */
    @JvmStatic
    fun setOmnibusPriceAndDiscount(context: Context, omnibus: Omnibus, label: TextView, value: TextView) {
        label.text = context.getString(R.string.pricing_information_lowest_price_title)
        value.text = withDiscount(omnibus.price, omnibus.discount)
        value.visibility = TextView.VISIBLE
    }

    /**
     * The former price under its label, struck through, with the discount; a private label's or a
     * US reference price is a comparison, not a former price, and is not struck through.
     */
    @JvmStatic
    fun setWasPrice(
        context: Context,
        isPrivateLabel: Boolean,
        wasPrice: String?,
        discount: Int?,
        wasPriceLabel: TextView,
        wasPriceValue: TextView,
        isUSPricingInfo: Boolean,
    ) {
        wasPriceLabel.text = context.getString(R.string.pricing_information_retail_price_title)
        wasPriceValue.text = withDiscount(wasPrice.orEmpty(), discount)
        wasPriceValue.paintFlags = if (isPrivateLabel || isUSPricingInfo) {
            wasPriceValue.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        } else {
            wasPriceValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /** How long ago the bag's prices were last brought up to date, in the coarsest fitting unit. */
    @JvmStatic
    fun showLastRefreshDate(lastSynced: Date): String {
        val minutes = (Date().time - lastSynced.time) / MINUTE
        val resources = ApplicationResourceUtils.resources
        return when {
            minutes < 1 -> resources.getString(R.string.bag_last_refresh_date_seconds)
            minutes < MINUTES_IN_HOUR -> resources.getString(R.string.bag_last_refresh_date_minutes)
            minutes < MINUTES_IN_DAY -> resources.getString(R.string.bag_last_refresh_date_hours)
            else -> resources.getString(R.string.bag_last_refresh_date_days)
        }
    }

    private fun withDiscount(price: String, discount: Int?): String =
        if (discount != null && discount > 0) "$price (-$discount%)" else price
}
