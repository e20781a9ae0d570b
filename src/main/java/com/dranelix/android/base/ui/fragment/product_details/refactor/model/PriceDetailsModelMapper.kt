/*
 * Turns product details into one price entry per colour, in colour order, plus the index of the
 * selected colour. For each colour, get chooses raw or rounded amounts by the unrounded flag. It
 * formats the current and was prices with that colour's divisor and currency, and formats an
 * approximate price only when conversion data is given. It adds an omnibus price only when the
 * country's toggle allows it. Locale, currency locale and country are read from the managers on
 * each access.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.dranelix.android.base.ui.base.item.PricingInformationMapper
import com.dranelix.android.base.ui.base.model.PriceInformation
import com.dranelix.android.base.utils.OmnibusPriceUtils
import com.dranelix.core.extensions.orFalse
import com.dranelix.core.extensions.orOne
import com.dranelix.core.extensions.orZero
import com.dranelix.core.utils.FeatureToggleUtils
import com.dranelix.core.utils.PriceFormatter
import com.dranelix.domain.LocaleManager
import com.dranelix.domain.country.CountryManager
import com.dranelix.android.base.utils.extensions.getSelectedColour
import com.dranelix.android.base.utils.extensions.getSelectedColourPosition
import com.obrario.sdk.product.model.Price
import com.obrario.sdk.product.model.ProductDetails
import java.util.Currency
import java.util.Locale

class PriceDetailsModelMapper @Inject constructor(
    private val localeManager: LocaleManager,
    private val countryManager: CountryManager,
    private val pricingInformationMapper: PricingInformationMapper,
) : ModelMapper {

    fun get(
        details: ProductDetails,
        unrounded: Boolean = false,
        convertCurrency: String? = null,
        conversionRate: Float? = null
    ): ProductDetailsPrices {
        // The returned list follows details.colours order one to one, so this index points at the
        // selected colour's entry.
        val selectedIndex = details.getSelectedColourPosition()
        val priceInformationList = arrayListOf<PriceInformation>()
        details.colours.forEach {
            val price = it.price
            val hasMarketingPrice = price != null

            // A colour without a price still yields an entry through these fallbacks, flagged not
            // displayable via hasMarketingPrice.
            val divisor = price?.divisor.orOne()
            val amount = price?.amount?.toInt().orZero()
            // A missing or zero rounded amount falls back to amount, so amount 1999 with rounded 0
            // gives 1999.
            val amountRounded = price?.roundedAmount?.toInt().getRoundedAmount(amount)

            val wasAmount = price?.wasAmount?.toInt().orZero()
            val wasAmountRounded = price?.roundedWasAmount?.toInt().getRoundedAmount(wasAmount)
            val roundedAmount: Int = if (unrounded) amount else amountRounded
            val roundedWasAmount: Int = if (unrounded) wasAmount else wasAmountRounded

            // The two omnibus inputs shift with the flag: unrounded passes minPrice and
            // minPriceDiscount, otherwise minPriceDiscount and roundedMinPriceDiscount.
            val minPrice: Int? = if (unrounded) price?.minPrice else price?.minPriceDiscount
            val minPriceDiscount: Int? = if (unrounded) price?.minPriceDiscount else price?.roundedMinPriceDiscount
            // Reduced only when the amount is positive and strictly below the was amount: 8000
            // against 10000 is true, while 0 or an equal amount is false.
            val isReducedPrice = amount in 1..<wasAmount
            val currency = PriceFormatter.getCurrency(price?.currency, currencyLocale)
            val formattedPrice = PriceFormatter.format(
                value = roundedAmount,
                divisor = divisor,
                currency = currency,
                locale = locale
            )
            // Without a positive was amount the was price stays an empty string instead of a
            // formatted zero.
            val formattedWasPrice: String = if (roundedWasAmount > 0) {
                PriceFormatter.format(
                    value = roundedWasAmount,
                    divisor = divisor,
                    currency = currency,
                    locale = locale
                )
            } else {
                ""
            }
            // All three inputs are needed; if the price, target currency or rate is missing, the
            // approximate price is empty.
            val formattedConversionPrice: String = if (price != null && convertCurrency != null && conversionRate != null) {
                convertPrice(price, conversionRate, convertCurrency)
            } else {
                ""
            }
            // False when no target currency is given; true only when it matches the colour's
            // currency code.
            val isSameCurrency = convertCurrency?.equals(currency.currencyCode).orFalse()

            // Brand, badges and saleExclusive come from the selected colour, so every colour's
            // entry gets the same marketing information.
            val marketingPricingInformation = pricingInformationMapper.get(
                brand = details.designerIdentifier ?: String(),
                badges = details.getSelectedColour()?.badges ?: emptyList(),
                saleExclusive = details.getSelectedColour()?.saleExclusive.orFalse()
            )

            priceInformationList.add(
                PriceInformation(
                    isDisplayable = hasMarketingPrice,
                    fromPrice = price?.fromPrice == true,
                    isReducedPrice = isReducedPrice,
                    price = formattedPrice,
                    wasPrice = formattedWasPrice,
                    discountPercent = price?.discountPercent.orZero(),
                    approximatePrice = formattedConversionPrice,
                    isApproximatePriceCurrencyEqual = isSameCurrency,
                    pricingInformation = marketingPricingInformation,
                    omnibus = getOmnibusPrice(price, minPrice, minPriceDiscount, divisor, currency)
                )
            )
        }
        return ProductDetailsPrices(priceInformationList, selectedIndex)
    }

    private fun getOmnibusPrice(
        price: Price?,
        minPrice: Int?,
        minPriceDiscount: Int?,
        divisor: Int,
        currency: Currency
    ): Omnibus? {
        // The selling price is always the raw amount, whatever the unrounded flag says, and with
        // the toggle off omnibus is null.
        return if (isOmnibusEnabled()) OmnibusPriceUtils.getOmnibusPriceInformation(
            sellingPrice = price?.amount?.toInt().orZero(),
            omnibusPrice = minPrice,
            currencyOmnibusPriceId = minPriceDiscount,
            setDecimalPlaces = divisor,
            currency = currency.currencyCode,
            locale = locale
        ) else null
    }

    private fun convertPrice(price: Price, conversionRate: Float, convertCurrency: String): String {
        // The amount is divided by the rate and truncated, so 10000 at rate 1.25 becomes 8000,
        // formatted in the target currency with the product's divisor.
        val roundedAmount = if (price.roundedAmount > 0) price.roundedAmount else price.amount
        return PriceFormatter.format(
            value = (roundedAmount / conversionRate).toInt(),
            divisor = price.divisor,
            currency = convertCurrency,
            locale = locale
        )
    }

    // Uses the rounded value when it is positive, otherwise the plain amount
    private fun Int?.getRoundedAmount(amount: Int): Int = if (this != null && this > 0) this else amount

    /**
     * Not cached, so a locale change takes effect on the next call to get.
     */
    private val locale: Locale
        get() = localeManager.locale

    private val currencyLocale: Locale
        get() = localeManager.currencyLocale

    private val countryIso: String
        get() = countryManager.countryIso

    private fun isOmnibusEnabled() = FeatureToggleUtils.isOmnibusEnabled(countryIso)
}
