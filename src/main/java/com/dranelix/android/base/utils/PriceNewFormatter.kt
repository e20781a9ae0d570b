/*
 * Formats integer amounts scaled by a divisor as localized currency strings, and answers sale and
 * currency-conversion questions about prices. The public formatters go through
 * formatPriceWithCurrency or formatPriceWithEuroCurrency to getPrice, which hides decimals for
 * whole values unless isViewAllSettings is set. getNumberFormat builds a new currency format on
 * each call and uses the English locale under right-to-left layout. getCurrency falls back to the
 * currency of the app's language and country when the code is unusable.
 */
package com.dranelix.android.base.utils

import com.dranelix.analytics.TrackerFacade
import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.product.model.Price

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object PriceNewFormatter {

    private const val EURO_CURRENCY_SYMBOL = "€"

    fun formatPrice(amount: Int, divisor: Int, currency: Currency): String = formatPriceWithCurrency(amount, divisor, currency)

    fun formatPrice(amount: Int, divisor: Int, currency: Currency, isViewAllSettings: Boolean): String =
        formatPriceWithCurrency(amount, divisor, currency, isViewAllSettings)

    fun formatTotalPrice(entityTotal: Float, currency: Currency): String {
        val format = getNumberFormat(currency)

        // A nonzero remainder modulo 1 means a fractional part: 12.5 keeps up to two decimals,
        // while 12.0 is shown with none.
        if (entityTotal % 1 != 0f) {
            format.maximumFractionDigits = 2
        } else {
            format.maximumFractionDigits = 0
        }

        return format.format(entityTotal)
    }

    fun convertPrice(price: Price, exchangeRate: Float, currencyCode: String?): String {
        val amount = price.amount
        val roundedAmount = price.roundedAmount
        val divisor = price.divisor

        // roundedAmount wins when it is positive; zero or a negative value falls back to amount.
        val priceAmount = if (roundedAmount > 0) roundedAmount else amount

        // Divides by the rate and truncates toward zero: 1000 / 1.1 = 909.09 becomes 909, which is
        // then formatted with the price's own divisor. A zero rate gives a Float infinity, which
        // toInt clamps to Int.MAX_VALUE.
        return formatPrice(
            amount = (priceAmount / exchangeRate).toInt(),
            divisor = divisor,
            currency = getCurrency(currencyCode)
        )
    }

    fun getPriceBigDecimal(amount: Int, divisor: Int, appTracker: TrackerFacade): BigDecimal {
        val amountLong = amount.toLong()
        val divisorLong = divisor.toLong()

        return try {
            // Long division truncates before the BigDecimal is built, so 12345 / 100 gives 123,
            // not 123.45. A zero divisor throws ArithmeticException, which is reported and turned
            // into zero.
            BigDecimal.valueOf(amountLong / divisorLong)
        } catch (ex: Throwable) {
            appTracker.trackNonFatal(ex)
            BigDecimal.valueOf(0)
        }
    }

    fun formatAmount(amount: Amount): String {
        // An empty currency code gets a plain number format with a trailing euro sign. Otherwise
        // Currency.getInstance throws for an unknown code, and nothing here catches it. Both paths
        // pass isViewAllSettings = true, so getPrice always takes its two-digit branch.
        return if (amount.currency.isEmpty()) {
            formatPriceWithEuroCurrency(amount.amount, amount.divisor, isViewAllSettings = true)
        } else {
            formatPriceWithCurrency(amount.amount, amount.divisor, Currency.getInstance(amount.currency), isViewAllSettings = true)
        }
    }

    /**
     * A sale needs a strictly lower current amount; equal amounts or a missing was-price are not a
     * sale.
     */
    fun isSale(price: Price): Boolean = price.wasAmount != null && price.amount < price.wasAmount!!

    fun isSale(currentPrice: Amount, wasPrice: Amount?): Boolean = wasPrice != null && currentPrice.amount < wasPrice.amount

    private fun formatPriceWithCurrency(
        amount: Int,
        divisor: Int,
        currency: Currency,
        isViewAllSettings: Boolean = false
    ): String {
        val nf = getNumberFormat(currency)

        return getPrice(amount, divisor, nf, isViewAllSettings)
    }

    private fun formatPriceWithEuroCurrency(amount: Int, divisor: Int, isViewAllSettings: Boolean): String {
        val nf = NumberFormat.getNumberInstance()

        return "${getPrice(amount, divisor, nf, isViewAllSettings)} $EURO_CURRENCY_SYMBOL"
    }

    /**
     * Every call returns a new instance, so the fraction-digit changes made in getPrice and
     * formatTotalPrice do not carry over between calls.
     */
    private fun getNumberFormat(currency: Currency): NumberFormat {
        val locale = Locale.getDefault()
        val nf: NumberFormat = NumberFormat.getCurrencyInstance(
            if (ApplicationResourceUtils.isLayoutDirectionRtl()) Locale.ENGLISH
            else locale
        )
        nf.currency = currency

        return nf
    }

    private fun getPrice(amount: Int, divisor: Int, nf: NumberFormat, isViewAllSettings: Boolean): String {
        // Whole values drop decimals only when isViewAllSettings is false: 1200 / 100 shows as 12
        // rather than 12.00, while 1250 / 100 keeps 12.50. A zero divisor throws
        // ArithmeticException on the modulo.
        return if (amount % divisor == 0 && !isViewAllSettings) {
            nf.maximumFractionDigits = 0
            nf.format((amount.toFloat() / (divisor)).toDouble())
        } else {
            nf.maximumFractionDigits = 2
            nf.format((amount.toFloat() / (divisor)).toDouble())
        }
    }

    /**
     * runCatching covers a null or unrecognized code. The fallback locale lookup runs outside it,
     * so it throws if that country has no ISO currency.
     */
    fun getCurrency(currencyCode: String?): Currency {
        return runCatching {
            Currency.getInstance(currencyCode)
        }.getOrElse {
            Currency.getInstance(
                Locale(
                    LanguageUtils.getInstance().getLanguageIso(),
                    CountryUtils.getInstance().getCountryIso()
                )
            )
        }
    }
}
