/*
 * Turns integer price amounts into display strings with a currency symbol. The public entry points
 * divide an amount by its divisor, optionally convert it with an exchange rate, and pass the
 * result through getPrice, which either keeps up to two decimals or rounds up to a whole unit. The
 * NumberFormat comes from getNumberFormat, which picks the locale and sets the currency. isSale
 * separately decides from a Price whether it is discounted.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.NapApplication;
import com.obrario.sdk.product.model.Price;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class PriceNewFormatter {

    private static final String EURO_CURRENCY_SYMBOL = "€";
    private static final String COUNTRY_CODE_PT = "PT";

    /**
     * Throws IllegalArgumentException when iso is not a known ISO 4217 code.
     */
    public static Currency getCurrency(String iso) {
        return Currency.getInstance(iso);
    }

    public static String convertPrice(Price price, float exchangeRate, String iso) {
        float valPrice = (float) price.getAmount() / (float) price.getDivisor();
        // Dividing by the rate converts the price; for example, amount 12345 with divisor 100 is
        // 123.45, and a rate of 0.5 gives 246.9, which rounds to 247.
        int grossPrice = Math.round(valPrice / exchangeRate);
        // The rounded value is already in whole units, hence divisor 1 and no decimals.
        return formatPrice(grossPrice, 1, getCurrency(iso), false);
    }

    public static String formatPrice(int grossPrice, int divisor, Currency currency) {
        return formatPrice(grossPrice, divisor, currency, false);
    }

    public static String formatPrice(int grossPrice, int divisor, Currency currency, boolean showDecimal) {
            return formatPriceWithCurrency(grossPrice, divisor, currency, showDecimal);
    }

    private static String getPrice(int grossPrice, int divisor, NumberFormat numberFormat, boolean showDecimal) {
        // For example, 1999 with divisor 100 gives 19.99.
        float valPrice = (float) grossPrice / (float) divisor;
        String formattedPrice;
        if (showDecimal) {
            numberFormat.setMaximumFractionDigits(2);
            formattedPrice = numberFormat.format(valPrice);
        } else {
            numberFormat.setMaximumFractionDigits(0);
            // Without decimals the value is rounded up, never down: both 19.99 and 19.01 show as
            // 20.
            formattedPrice = numberFormat.format(Math.ceil(valPrice));
        }
        return formattedPrice;
    }

    private static String formatPriceWithCurrency(int grossPrice, int divisor, Currency currency, boolean showDecimal) {
        NumberFormat nf = getNumberFormat(currency);
        return getPrice(grossPrice, divisor, nf, showDecimal);
    }

    private static String formatPriceWithEuroCurrency(int grossPrice, int divisor, boolean showDecimal) {
        NumberFormat nf = getNumberFormat();
        return getPrice(grossPrice, divisor, nf, showDecimal) + " " + EURO_CURRENCY_SYMBOL;
    }

    /**
     * Takes an already scaled value and shows at most two decimals, rounded by the format's own
     * rule rather than the rounding up used in getPrice.
     */
    public static String formatTotalPrice(Float totalPrice, Currency currency) {
        NumberFormat numberFormat = getNumberFormat(currency);
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat.format(totalPrice);
    }

    private static NumberFormat getNumberFormat(Currency currency) {
        Locale locale = Locale.getDefault();
        // In a right-to-left layout the English locale is used for number layout instead of the
        // device default; the currency is still set explicitly below.
        if (NapApplication.getInstance().isLayoutDirectionRtl()) {
            locale = Locale.ENGLISH;
        }

        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(locale);

        numberFormat.setCurrency(currency);
        return numberFormat;
    }

    private static NumberFormat getNumberFormat() {
        return NumberFormat.getNumberInstance();
    }

    /**
     * A sale needs an original amount higher than the current one and a discount percent; if
     * either value is missing, the price is not on sale.
     */
    public static boolean isSale(Price price) {
        return price.getOriginalAmount() != null
                && price.getAmount() < price.getOriginalAmount()
                && price.getDiscountPercent() != null;
    }
}
