/*
 * Turns product summaries into DisplaySummariesData for list display, from either the product
 * API's Summaries or a visual-search product. Both convert overloads return an empty
 * DisplaySummariesData for null input. Otherwise they clean the designer and name of HTML, choose
 * a badge label, and pass a Price to the shared formatDisplayPrice, which writes the price fields
 * into the object being built. The visual-search path first reshapes its string badges and its
 * price into the types that shared step expects.
 */
package com.dranelix.android.base.ui.model.converter.legacy;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.model.pojo.DisplaySummariesData;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.legacy.PriceOldFormatter;
import com.dranelix.api.client.lad.client.Badge;
import com.dranelix.api.client.lad.pojo.product.Price;
import com.dranelix.api.client.lad.pojo.product.Summaries;
import com.dranelix.api.client.recommendation.pojo.VisualSearchProductLad;
import com.dranelix.api.client.recommendation.pojo.VisualSearchProductLadPrice;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class SummariesDataOldConverter {

    public static DisplaySummariesData convert(Summaries summaries) {
        if (summaries != null) {
            DisplaySummariesData displaySummaries = new DisplaySummariesData();
            displaySummaries.setBadgeLabel(StringUtils.getRightBadge(summaries.getBadges()));
            displaySummaries.setBrandDesigner(StringUtils.cleanHtml(summaries.getBrandDesigner().getName(), true));
            displaySummaries.setName(StringUtils.cleanHtml(summaries.getName(), true));
            formatDisplayPrice(summaries.getPrice(), displaySummaries);
            return displaySummaries;
        }
        return new DisplaySummariesData();
    }

    /**
     * Always sets the on-sale flag and the current price; when on sale it also sets the was-price
     * from the original amount and both discount texts, without comparing the original to the
     * current amount.
     */
    private static void formatDisplayPrice(Price price, DisplaySummariesData displaySummaries) {

        boolean onSale = PriceOldFormatter.isSale(price);
        int currentPrice = price.getAmount();
        int divisor = price.getDivisor();
        Currency currency = PriceOldFormatter.getCurrency(price.getCurrency());
        String displayPrice = PriceOldFormatter.formatPrice(currentPrice, divisor, currency);

        displaySummaries.setOnSale(onSale);
        displaySummaries.setPrice(displayPrice);

        if (onSale) {
            String wasPrice = PriceOldFormatter.formatPrice(price.getOriginalAmount(), divisor, currency);
            displaySummaries.setWasPrice(wasPrice);

            int discountPercentagePrice = price.getDiscountPercent();
            // The same discount percent feeds both texts: as a string for the off text and as an
            // int for the percent text.
            displaySummaries.setSaleDiscount(NapApplication.getInstance().getString(R.string.product_percentage_off, String.valueOf(discountPercentagePrice)));
            displaySummaries.setSaleDiscountPercent(NapApplication.getInstance().getString(R.string.product_percentage, discountPercentagePrice));
        }
    }

    public static DisplaySummariesData convert(VisualSearchProductLad visualSearchProductLad) {
        if (visualSearchProductLad != null) {
            DisplaySummariesData displaySummaries = new DisplaySummariesData();

            // Badges
            final List<Badge> displayBadges = new ArrayList<>();
            final List<String> originalBadges = visualSearchProductLad.getBadges();
            // Each badge string is turned into a Badge with Badge.from, so the same
            // badge-selection helper used for Summaries can pick the label.
            for (final String originalBadge : originalBadges) {
                displayBadges.add(Badge.from(originalBadge));
            }
            displaySummaries.setBadgeLabel(StringUtils.getRightBadge(displayBadges));

            displaySummaries.setBrandDesigner(StringUtils.cleanHtml(visualSearchProductLad.getDesignerName(), true));
            displaySummaries.setName(StringUtils.cleanHtml(visualSearchProductLad.getName(), true));

            // A fresh Price is filled from the visual-search price; each field is copied only when
            // present, so a missing one keeps whatever value a new Price holds.
            final Price displayPrice = new Price();
            final VisualSearchProductLadPrice originalPrice = visualSearchProductLad.getPrice();
            if (originalPrice.getAmount() != null) {
                displayPrice.setAmount(originalPrice.getAmount());
            }

            if (originalPrice.getCurrency() != null) {
                displayPrice.setCurrency(originalPrice.getCurrency());
            }

            if (originalPrice.getDiscountPercent() != null) {
                displayPrice.setDiscountPercent(originalPrice.getDiscountPercent());
            }

            if (originalPrice.getDivisor() != null) {
                displayPrice.setDivisor(originalPrice.getDivisor());
            }

            if (originalPrice.getOriginalAmount() != null) {
                displayPrice.setOriginalAmount(originalPrice.getOriginalAmount());
            }

            formatDisplayPrice(displayPrice, displaySummaries);

            return displaySummaries;
        }

        return new DisplaySummariesData();
    }
}
