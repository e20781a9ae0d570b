package com.dranelix.core.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.ceil

/**
 * Formats the API's prices (an amount in minor units and its divisor) as money in a currency, the
 * way the locale writes it (a null locale: the device's).
 */
object PriceFormatter {

    /** The currency of an ISO 4217 code; with no code, the locale's own currency. */
    @JvmStatic
    fun getCurrency(iso: String?, locale: Locale?): Currency =
        if (iso != null) Currency.getInstance(iso) else Currency.getInstance(locale ?: Locale.getDefault())

    /**
     * value / divisor in the currency. Without decimals the price is rounded up to a whole unit
     * (129.50 shows as 130); with them it keeps two places.
     */
    @JvmStatic
    @JvmOverloads
    fun format(value: Int, divisor: Int, currency: Currency, locale: Locale?, showDecimals: Boolean = false): String {
        val numberFormat = NumberFormat.getCurrencyInstance(locale ?: Locale.getDefault())
        numberFormat.currency = currency
        val price = value.toDouble() / divisor.toDouble()
        return if (showDecimals) {
            numberFormat.minimumFractionDigits = 2
            numberFormat.maximumFractionDigits = 2
            numberFormat.format(price)
        } else {
            numberFormat.minimumFractionDigits = 0
            numberFormat.maximumFractionDigits = 0
            numberFormat.format(ceil(price))
        }
    }

    @JvmStatic
    @JvmOverloads
    fun format(value: Int, divisor: Int, currency: String?, locale: Locale?, showDecimals: Boolean = false): String =
        format(value, divisor, getCurrency(currency, locale), locale, showDecimals)

    /** The amount in major units (amount / divisor), to two places. */
    @JvmStatic
    fun getPriceBigDecimal(amount: Int, divisor: Int): BigDecimal =
        BigDecimal.valueOf(amount.toLong()).divide(BigDecimal.valueOf(divisor.toLong()), 2, RoundingMode.HALF_UP)

    /** A total already in major units, with two decimal places. */
    @JvmStatic
    fun formatTotalPrice(price: Float, currency: Currency, locale: Locale?): String {
        val numberFormat = NumberFormat.getCurrencyInstance(locale ?: Locale.getDefault())
        numberFormat.currency = currency
        numberFormat.minimumFractionDigits = 2
        numberFormat.maximumFractionDigits = 2
        return numberFormat.format(price)
    }
}
