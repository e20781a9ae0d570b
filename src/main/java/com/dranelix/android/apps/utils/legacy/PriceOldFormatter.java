/*
 * Formats integer price amounts as currency strings in the device's default locale, and tests
 * whether a price is on sale. Public entry points divide an amount by its divisor, then getPrice
 * either keeps up to two decimals or rounds up to whole units. getNumberFormat builds a new
 * NumberFormat on every call, so the fraction-digit settings made in getPrice never carry over
 * between calls.
 */
package com.dranelix.android.apps.utils.legacy;

import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItemPrice;
import com.dranelix.api.client.lad.pojo.product.Price;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class PriceOldFormatter {

    private static final String EURO_CURRENCY_SYMBOL = "\u20ac";
    private static final String COUNTRY_CODE_PT = "PT";

    public static Currency getCurrency(String currencyCode) {
        // Throws IllegalArgumentException for a code that is not a supported ISO 4217 currency
        // code.
        return Currency.getInstance(currencyCode);
    }

    public static String convertPrice(Price price, float rate, String currencyCode) {
        // Example: amount 1999, divisor 100 and rate 2 give 19.99 / 2 = 9.995, which is rounded to
        // 10 and then formatted with divisor 1 and no decimals.
        float convertedPrice = ((float) price.getAmount() / price.getDivisor()) / rate;
        int roundedPrice = Math.round(convertedPrice);
        Currency currency = getCurrency(currencyCode);
        return formatPrice(roundedPrice, 1, currency, false);
    }

    public static String formatPrice(int original, int divisor, Currency currency) {
        return formatPrice(original, divisor, currency, false);
    }

    public static String formatPrice(int original, int divisor, Currency currency, boolean basket) {
        return formatPriceWithCurrency(original, divisor, currency, basket);
    }

    private static String getPrice(int original, int divisor, NumberFormat numberFormat, boolean useDecimalDigits) {
        float rawPrice = (float) original / divisor;
        String price;
        // With decimals, 1950 / 100 = 19.5 is formatted with at most two fraction digits.
        if (useDecimalDigits) {
            numberFormat.setMaximumFractionDigits(2);
            price = numberFormat.format(rawPrice);

        } else {
            // Setting the maximum to 0 also lowers the currency's minimum fraction digits, so no
            // decimals appear.
            numberFormat.setMaximumFractionDigits(0);
            // Rounds up, not to the nearest unit: 1901 / 100 = 19.01 becomes 20.
            price = numberFormat.format(Math.ceil(rawPrice));
        }
        return price;
    }

    private static String formatPriceWithCurrency(int original, int divisor, Currency currency, boolean useDecimalDigits) {
        NumberFormat numberFormat = getNumberFormat(currency);
        return getPrice(original, divisor, numberFormat, useDecimalDigits);
    }

    private static String formatPriceWithEuroCurrency(int original, int divisor, boolean useDecimalDigits) {
        NumberFormat numberFormat = getNumberFormat();
        return getPrice(original, divisor, numberFormat, useDecimalDigits) + " " + EURO_CURRENCY_SYMBOL;
    }

    public static String formatTotalPrice(Float totalPrice, Currency currency) {
        NumberFormat numberFormat = getNumberFormat(currency);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(totalPrice);
    }

    private static NumberFormat getNumberFormat(Currency currency) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        numberFormat.setCurrency(currency);
        return numberFormat;
    }

    private static NumberFormat getNumberFormat() {
        return NumberFormat.getNumberInstance();
    }

    public static boolean isSale(Price price) {
        return calculateSale(price.getAmount(), price.getOriginalAmount());
    }

    public static boolean isSale(ProductItemPrice price) {
        return calculateSale(price.getAmount(), price.getOriginalAmount());
    }

    private static boolean calculateSale(int currentAmount, int originalAmount) {
        // The comparison is strict: original 2000 against current 1500 is a sale, but 2000 against
        // 2000 is not.
        return originalAmount > currentAmount;
    }

}
