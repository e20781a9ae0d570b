/*
 * Turns an SDK ProductSummary into DisplaySummariesData for listing views: badge key and label,
 * HTML-cleaned designer and name, and formatted prices. convert never returns null, and a null
 * summary gives an empty object. formatDisplayPrice chooses between a single price and an
 * original/sale pair, and reads its discount templates from the application instance.
 */
package com.dranelix.android.apps.ui.model.converter;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.model.pojo.DisplaySummariesData;
import com.dranelix.android.apps.utils.BadgeUtils;
import com.dranelix.android.apps.utils.PriceNewFormatter;
import com.dranelix.android.apps.utils.StringUtils;
import com.obrario.sdk.product.model.Badge;
import com.obrario.sdk.product.model.Price;
import com.obrario.sdk.product.model.ProductSummary;

import java.util.Currency;

public class SummariesDataNewConverter {

    public static DisplaySummariesData convert(ProductSummary productSummaries) {
        DisplaySummariesData displaySummariesData;

        // A null summary yields a blank object with no fields set.
        if (productSummaries == null) {
            displaySummariesData = new DisplaySummariesData();
        } else {
            displaySummariesData = new DisplaySummariesData();
            Badge badge = BadgeUtils.getRightBadge(productSummaries.getBadges());
            // When no badge is chosen, the key and label become empty strings rather than null.
            displaySummariesData.setBadgeKey(badge != null ? badge.getKey() : "");
            displaySummariesData.setBadgeLabel(badge != null ? badge.getLabel() : "");


            displaySummariesData.setBrandDesigner(StringUtils.cleanHtml(productSummaries.getDesignerName(),
                    true));
            displaySummariesData.setName(StringUtils.cleanHtml(productSummaries.getName(), true));

            Price price = productSummaries.getPrice();
            formatDisplayPrice(price, displaySummariesData);
        }

        return displaySummariesData;
    }


    private static void formatDisplayPrice(Price price, DisplaySummariesData summariesData) {
        // With a null price, the price fields and the onSale flag keep their defaults.
        if (price != null) {

            boolean isSale = PriceNewFormatter.isSale(price);
            int currentGross = price.getAmount();
            int divisor = price.getDivisor();
            Currency currency = PriceNewFormatter.getCurrency(price.getCurrency());

            // The current amount is formatted before the sale check because both branches use it,
            // either as the sale price or as the only price.
            String formattedRetailPrice = PriceNewFormatter.formatPrice(currentGross, divisor, currency);

            summariesData.setOnSale(isSale);
            if (isSale) {
                // A missing original amount counts as 0.
                int originalGross = (price.getOriginalAmount() == null) ? 0 : price.getOriginalAmount();
                // The percent is divided by the divisor with integer division. For example, 3000
                // with divisor 100 gives 30, and 2999 gives 29. A divisor of 0 throws
                // ArithmeticException here, but only when a discount is present.
                int discountPercent = (price.getDiscountPercent() == null) ? 0 : price.getDiscountPercent().intValue() / divisor;
                String formattedPrice = PriceNewFormatter.formatPrice(originalGross, divisor, currency);

                // On sale, price holds the original amount and salePrice holds the current amount.
                summariesData.setPrice(formattedPrice);
                summariesData.setSalePrice(formattedRetailPrice);

                // A percent of 0, or one truncated to 0, leaves both discount strings unset.
                if (discountPercent > 0) {
                    // One template gets the percent as a String and the other as an int.
                    summariesData.setSaleDiscount(NapApplication.getInstance().getString(R.string.product_percentage_off,
                            String.valueOf(discountPercent)));
                    summariesData.setSaleDiscountPercent(NapApplication.getInstance().getString(R.string.product_percentage,
                            discountPercent));
                }
            } else {
                summariesData.setPrice(formattedRetailPrice);
            }
        }
    }
}
