/*
 * Turns integer price amounts and their divisors into currency strings in the device's default
 * locale, and tells whether a price is on sale. The public formatting methods route through
 * formatPriceWithCurrency to getPrice. getPrice divides the amount by the divisor, then either
 * keeps up to two decimals or rounds up to a whole number.
 */
package com.dranelix.android.base.utils.legacy;

import com.dranelix.api.client.lad.pojo.product.Price;
import com.dranelix.persistence.database.ormlite.models.ProductItemPrice;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class PriceOldFormatter {

    private static final String COUNTRY_CODE_PT = "PT";
    private static final String EURO_CURRENCY_SYMBOL = "€";

    public static String convertPrice(Price originalPrice, float conversionRate, String currencyCode) {
        Currency localCurrency = getCurrency(currencyCode);
        // Converts to major units, divides by the rate and rounds to a whole number. For example,
        // amount 2500, divisor 100 and rate 0.5 give 25 / 0.5 = 50, which is then formatted with
        // divisor 1, so any fraction is lost before formatting.
        int exchangedAmount = Math.round(((float) originalPrice.getAmount() / originalPrice.getDivisor()) / conversionRate);
        return formatPrice(exchangedAmount, 1, localCurrency, false);
    }

    public static String formatPrice(int priceValue, int divisor, Currency currency){
        return formatPrice(priceValue, divisor, currency, false);
    }

    public static String formatPrice(int priceValue, int divisor, Currency currency, boolean showDotDecimal) {
        return formatPriceWithCurrency(priceValue, divisor, currency, showDotDecimal);
    }

    private static String formatPriceWithCurrency(int priceValue, int divisor, Currency currency, boolean showDotDecimal) {
        NumberFormat numberFormat = getNumberFormat(currency);
        return getPrice(priceValue, divisor, numberFormat, showDotDecimal);
    }

    private static String formatPriceWithEuroCurrency(int priceValue, int divisor, boolean showDotDecimal) {
        String euroPrice = getPrice(priceValue, divisor, getNumberFormat(), showDotDecimal);
        return euroPrice + " " + EURO_CURRENCY_SYMBOL;
    }

    public static boolean isSale(Price price){
        return calculateSale(price.getAmount(), price.getOriginalAmount());
    }

    public static boolean isSale(ProductItemPrice price){
        return calculateSale(price.getAmount(), price.getWasAmount());
    }

    private static boolean calculateSale(int price, int wasPrice){
        // The comparison is strictly greater, so a was-price equal to the current price is not a
        // sale.
        return wasPrice > price;
    }

    public static String formatTotalPrice(Float totalPrice, Currency currency) {
        NumberFormat numberFormat = getNumberFormat(currency);
        // Caps the output at two decimals, while the locale's currency format decides the symbol
        // placement and separators.
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(totalPrice);
    }

    private static String getPrice(int priceValue, int divisor, NumberFormat numberFormat, boolean showDotDecimal) {
        String price;
        // Float division avoids integer truncation: 1999 / 100 gives 19.99, not 19.
        float amountValue = priceValue / Float.valueOf(divisor);
        if (showDotDecimal) {
            numberFormat.setMaximumFractionDigits(2);
            price = numberFormat.format(amountValue);
        } else {
            numberFormat.setMaximumFractionDigits(0);
            // Rounds up, never down: 19.99 becomes 20 and 19.01 also becomes 20.
            price = numberFormat.format(Math.ceil(amountValue));
        }
        return price;
    }

    public static Currency getCurrency(String code) {
        // Throws IllegalArgumentException for a code that is not a supported ISO 4217 currency.
        return Currency.getInstance(code);
    }

    private static NumberFormat getNumberFormat(Currency currency) {
        // A new format is obtained on each call, so the fraction-digit limits set in getPrice and
        // formatTotalPrice do not carry over from one price to the next.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        format.setCurrency(currency);
        return format;
    }

    private static NumberFormat getNumberFormat() { return NumberFormat.getNumberInstance(); }
}
