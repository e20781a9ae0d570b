/*
 * Converts bag and wish list ProductItems into DisplayBagAndWishListData. Both convert overloads
 * fill name, designer, badge, size and quantity from one item and then format a price. The
 * two-item overload takes those details from the second item and uses a price summed over both
 * items, with the discount recomputed for the pair. The application instance is cached in a static
 * field at the start of each convert call, and formatPrice later reads its discount template from
 * it.
 */
package com.dranelix.android.apps.ui.model.converter.legacy;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItemPrice;
import com.dranelix.android.apps.ui.model.pojo.DisplayBagAndWishListData;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.legacy.PriceOldFormatter;

import java.util.Currency;

public class BagAndWishListDataConverter {

    /**
     * Assigned at the start of every convert call. formatPrice depends on this order, because it
     * reads the field when building the discount text.
     */
    private static NapApplication instance;

    public static DisplayBagAndWishListData convert(ProductItem productItemObject) {
        instance = NapApplication.getInstance();

        DisplayBagAndWishListData displayData = getBaseData(productItemObject);
        // Decimals are shown for every item type except wish list items.
        formatPrice(productItemObject.getPrice(), displayData, productItemObject.getType() != ProductItem.ItemType.WISH_LIST);

        return displayData;
    }

    // Builds display data for an item sold as a set, using the combined price of both items
    public static DisplayBagAndWishListData convert(ProductItem productItemObject, ProductItem productItemPair) {
        instance = NapApplication.getInstance();

        // Name, size, quantity and badge come from the pair item, not the first item.
        DisplayBagAndWishListData displayData = getBaseData(productItemPair);
        // The combined set price always shows decimals.
        formatPrice(getSetPrice(productItemObject, productItemPair), displayData, true);

        return displayData;
    }

    private static DisplayBagAndWishListData getBaseData(ProductItem productItemObject) {
        DisplayBagAndWishListData displayData = new DisplayBagAndWishListData();

        displayData.setName(productItemObject.getName());
        displayData.setDesignerName(productItemObject.getDesignerName());
        displayData.setBadgeLabel(StringUtils.getRightBadge(productItemObject.getBadges()));
        displayData.setDisplaySize(StringUtils.displayCorrectSkuSize(productItemObject.getDisplaySize()));
        // A null quantity would throw NullPointerException here.
        displayData.setQuantity(productItemObject.getQuantity().toString());

        return displayData;
    }

    private static ProductItemPrice getSetPrice(ProductItem productItem, ProductItem productItemFreeItem) {
        // Currency and divisor come from the first item only, so both items must share them for
        // the summed amounts to make sense.
        return new ProductItemPrice(
                productItem.getPrice().getCurrency(),
                productItem.getPrice().getDivisor(),
                (productItem.getPrice().getAmount() + productItemFreeItem.getPrice().getAmount()),
                getCombinedDiscount(productItem.getPrice(), productItemFreeItem.getPrice()),
                (productItem.getPrice().getOriginalAmount() + productItemFreeItem.getPrice().getOriginalAmount())
        );

    }

    /**
     * Example: current prices 8000 + 2000 = 10000 and originals 10000 + 5000 = 15000 give (5000 *
     * 100) / 15000 = 33, truncated. When the pair is not cheaper than its original price, the
     * result is 0.
     */
    private static int getCombinedDiscount(ProductItemPrice price1, ProductItemPrice price2) {
        int currentPairPrice = price1.getAmount() + price2.getAmount();
        int originalPairPrice = price1.getOriginalAmount() + price2.getOriginalAmount();
        return ((currentPairPrice < originalPairPrice) ? (((originalPairPrice - currentPairPrice)* 100) / originalPairPrice) : 0);
    }

    private static void formatPrice(ProductItemPrice priceObject, DisplayBagAndWishListData displayData, boolean showDecimal) {
        if (priceObject != null) {
            // The current price is always set. The original price and discount are added only on
            // sale.
            boolean isSale = PriceOldFormatter.isSale(priceObject);
            displayData.setOnSale(isSale);
            int divisor = priceObject.getDivisor();
            int amount = priceObject.getAmount();
            Currency currency = PriceOldFormatter.getCurrency(priceObject.getCurrency());

            String formattedPrice = PriceOldFormatter.formatPrice(amount, divisor, currency, showDecimal);
            displayData.setPrice(formattedPrice);
            if (isSale) {
                int originalPrice = priceObject.getOriginalAmount();

                // The original price and discount show only when the current amount is strictly
                // below the original amount.
                if (amount < originalPrice) {
                    formattedPrice = PriceOldFormatter.formatPrice(originalPrice, divisor, currency, showDecimal);
                    displayData.setOriginalPrice(formattedPrice);
                    // Uses the stored percent. For a set, that is the value produced by
                    // getCombinedDiscount.
                    int discountPercent = priceObject.getDiscountPercent();
                    displayData.setDiscount(instance.getString(R.string.product_percentage_off, String.valueOf(discountPercent)));
                }
            }
        }
    }
}
