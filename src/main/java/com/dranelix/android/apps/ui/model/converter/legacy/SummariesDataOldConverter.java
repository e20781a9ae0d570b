/*
 * Converts legacy Summaries into DisplaySummariesData for listings, producing the same fields as
 * SummariesDataNewConverter but from the older API objects and price formatter. A null input gives
 * an empty object. Otherwise the badge label, cleaned designer and name, and prices are filled.
 */
package com.dranelix.android.apps.ui.model.converter.legacy;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.model.pojo.DisplaySummariesData;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.legacy.PriceOldFormatter;
import com.dranelix.api.client.lad.pojo.product.Price;
import com.dranelix.api.client.lad.pojo.product.Summaries;

import java.util.Currency;

public class SummariesDataOldConverter {

    public static DisplaySummariesData convert(Summaries summaries) {
        DisplaySummariesData displaySummariesData;

        if (summaries == null) {
            displaySummariesData = new DisplaySummariesData();
        } else {
            displaySummariesData = new DisplaySummariesData();
            displaySummariesData.setBadgeLabel(StringUtils.getRightBadge(summaries.getBadges()));
            displaySummariesData.setBrandDesigner(StringUtils.cleanHtml(summaries.getBrandDesigner().getName(), true));
            displaySummariesData.setName(StringUtils.cleanHtml(summaries.getName(), true));

            Price price = summaries.getPrice();
            formatDisplayPrice(price, displaySummariesData);
        }

        return displaySummariesData;
    }


    /**
     * Unlike the new converter, this reads the price without a null check and uses the discount
     * percent as given, without dividing by the divisor.
     */
    private static void formatDisplayPrice(Price price, DisplaySummariesData summariesData) {
        boolean isSale = PriceOldFormatter.isSale(price);
        int currentGross = price.getAmount();
        int divisor = price.getDivisor();
        Currency currency = PriceOldFormatter.getCurrency(price.getCurrency());

        String formattedRetailPrice = PriceOldFormatter.formatPrice(currentGross, divisor, currency);

        summariesData.setOnSale(isSale);
        // On sale, both discount strings are always set, even for a percent of 0, whereas the new
        // converter skips non-positive percents.
        if (isSale) {
            int originalGross = price.getOriginalAmount();
            int discountPercent = price.getDiscountPercent();
            String formattedPrice = PriceOldFormatter.formatPrice(originalGross, divisor, currency);

            // The field split matches the new converter: price holds the original amount and
            // salePrice holds the current amount.
            summariesData.setPrice(formattedPrice);
            summariesData.setSalePrice(formattedRetailPrice);
            summariesData.setSaleDiscount(NapApplication.getInstance().getString(R.string.product_percentage_off,
                    String.valueOf(discountPercent)));
            summariesData.setSaleDiscountPercent(NapApplication.getInstance().getString(R.string.product_percentage,
                    discountPercent));
        } else {
            // When not on sale, only price is set, and salePrice and the discounts keep their
            // defaults.
            summariesData.setPrice(formattedRetailPrice);
        }
    }
}
