package com.dranelix.android.base.utils

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.Omnibus
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.OmnibusState
import com.dranelix.core.utils.PriceFormatter
import java.util.Currency
import java.util.Locale

/**
 * The two overloads are identical except that the currency reaches PriceFormatter as a Currency or
 * as a code string.
 */
object OmnibusPriceUtils {

    /**
     * Return the state of the omnibus price against the selling price.
     */
    private fun getState(
        omnibusPrice: Int,
        sellingPrice: Int
    ): OmnibusState =
        when {
            // Compares the raw integers, so both prices must be in the same unit. For example,
            // omnibus 12000 against selling 10000 gives GREATER_THAN_SELLING_PRICE.
            omnibusPrice > sellingPrice -> OmnibusState.GREATER_THAN_SELLING_PRICE
            omnibusPrice < sellingPrice -> OmnibusState.LESS_THAN_SELLING_PRICE
            else -> OmnibusState.EQUAL_TO_SELLING_PRICE
        }

    /**
     * Get the [Omnibus] price details for a product.
     *
     * @param price The price for which the product is offered.
     * @param historyPrice The lowest price an item costed
     *              during the defined period during which the item was offered
     *              at a reduced price prior to the start of the promotion.
     * @param discount the discount against the lowest price
     * @param divisor the divisor of the price's minor units
     * @param currency The ISO 4217 currency code
     *          (commonly GBP, USD, EUR, etc)
     * @param locale The locale to use for price formatting
     * @return A [Omnibus] for the product or null if omnibus price is null.
     */
    fun getOmnibusPriceInformation(
        price: Int,
        historyPrice: Int?,
        discount: Int?,
        divisor: Int,
        currency: Currency,
        locale: Locale
    ): Omnibus? {
        // Without an omnibus price there is nothing to show, and the result is null whatever the
        // selling price.
        if (historyPrice != null) {
            return Omnibus(
                state = getState(omnibusPrice = historyPrice, sellingPrice = price),
                price = PriceFormatter.format(
                    historyPrice,
                    divisor,
                    currency,
                    locale
                ),
                discount = discount
            )
        }
        return null
    }

    /**
     * Get the [Omnibus] price details for a product.
     *
     * @param sellingPrice The price for which the product is offered.
     * @param omnibusPrice The omnibus price of the specific product.
     * @param currencyOmnibusPriceId currency option id for omnibus price
     * @param setDecimalPlaces The desired number of decimal places
     * @param currency The ISO 4217 currency code (eg. EUR, GBP)
     * @param locale The locale to use for price formatting
     * @return A [Omnibus] for the product or null if omnibus price is null.
     */
    fun getOmnibusPriceInformation(
        sellingPrice: Int,
        omnibusPrice: Int?,
        currencyOmnibusPriceId: Int?,
        setDecimalPlaces: Int,
        currency: String,
        locale: Locale
    ): Omnibus? {
        // Same rule as the Currency overload: null omnibus price gives null, otherwise state plus
        // the formatted omnibus price.
        if (omnibusPrice != null) {
            return Omnibus(
                state = getState(omnibusPrice = omnibusPrice, sellingPrice = sellingPrice),
                price = PriceFormatter.format(
                    omnibusPrice,
                    setDecimalPlaces,
                    currency,
                    locale
                ),
                discount = currencyOmnibusPriceId
            )
        }
        return null
    }
}
