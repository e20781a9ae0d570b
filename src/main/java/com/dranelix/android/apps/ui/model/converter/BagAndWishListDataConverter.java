/*
 * Turns a bag or wish-list ProductItem, or a pair of items sold as a set, into
 * DisplayBagAndWishListData ready for display. Both convert methods copy the text fields through
 * getBaseData, and then formatPrice fills in the price, the sale flag, the original price and the
 * discount text. For a set, getSetPrice first sums the two items' amounts into one
 * ProductItemPrice. Each convert call refreshes the static application reference that formatPrice
 * later reads for string resources.
 */
package com.dranelix.android.apps.ui.model.converter;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItemPrice;
import com.dranelix.android.apps.ui.model.pojo.DisplayBagAndWishListData;
import com.dranelix.android.apps.utils.PriceFormatter;
import com.dranelix.android.apps.utils.StringUtils;

import java.util.Currency;

public class BagAndWishListDataConverter {

    /**
     * Application reference used for string resources. It is assigned at the start of each convert
     * so that formatPrice can use it.
     */
    private static NapApplication instance;

    public static DisplayBagAndWishListData convert(ProductItem productItem) {
        instance = NapApplication.getInstance();

        DisplayBagAndWishListData displayBagAndWishListData = getBaseData(productItem);
        // Wish-list items are formatted without decimals, and every other item type shows them.
        formatPrice(productItem.getPrice(), displayBagAndWishListData, productItem.getType() != ProductItem.ItemType.WISH_LIST);
        return displayBagAndWishListData;
    }

    public static DisplayBagAndWishListData convert(ProductItem productItem, ProductItem productItemPair) {
        instance = NapApplication.getInstance();

        // The name, designer, badge, size and quantity come from the second item of the pair,
        // while the price covers both items.
        DisplayBagAndWishListData displayBagSetData = getBaseData(productItemPair);
        // Set prices are always formatted with decimals.
        formatPrice(getSetPrice(productItem, productItemPair), displayBagSetData, true);
        return displayBagSetData;
    }

    private static DisplayBagAndWishListData getBaseData(ProductItem productItem) {
        DisplayBagAndWishListData displayBagAndWishListData = new DisplayBagAndWishListData();
        displayBagAndWishListData.setName(productItem.getName());
        displayBagAndWishListData.setDesignerName(productItem.getDesignerName());
        displayBagAndWishListData.setBadge(StringUtils.getRightBadge(productItem.getBadges()));
        displayBagAndWishListData.setDisplaySize(StringUtils.displayCorrectSkuSize(productItem.getDisplaySize()));
        displayBagAndWishListData.setQuantity(productItem.getQuantity().toString());
        return displayBagAndWishListData;
    }

    /**
     * Builds one price for the pair. The currency and divisor come from the first item, the
     * amounts and original amounts are summed, and the discount is recomputed over the totals.
     */
    private static ProductItemPrice getSetPrice(ProductItem productItem, ProductItem productItemPair) {
        return new ProductItemPrice(productItem.getPrice().getCurrency(),
                productItem.getPrice().getDivisor(),
                productItem.getPrice().getAmount() + productItemPair.getPrice().getAmount(),
                getCombinedDiscount(productItem.getPrice(), productItemPair.getPrice()),
                productItem.getPrice().getOriginalAmount() + productItemPair.getPrice().getOriginalAmount());
    }

    /**
     * Combined discount for set prices
     * @param productItemPrice
     * @param productItemPricePair
     * @return a percentage discount int
     */
    private static int getCombinedDiscount(ProductItemPrice productItemPrice, ProductItemPrice productItemPricePair) {
        int price = productItemPrice.getAmount() + productItemPricePair.getAmount();
        int originalPrice = productItemPrice.getOriginalAmount() + productItemPricePair.getOriginalAmount();
        if (price < originalPrice) {
            int amountOff = originalPrice - price;
            // Integer division truncates. Amounts 8000 and 2000 against originals 10000 and 5000
            // give 5000 off of 15000, and 500000 / 15000 = 33.
            return (amountOff * 100) / originalPrice;
        }
        // There is no discount when the combined price equals or exceeds the combined original.
        return 0;
    }

    private static void formatPrice(ProductItemPrice priceObject, DisplayBagAndWishListData displayBagAndWishListData, boolean showDecimals) {

        // A null price leaves the price, sale and discount fields unset.
        if (priceObject != null) {
            boolean sale = PriceFormatter.isSale(priceObject);
            displayBagAndWishListData.setOnSale(sale);
            int divisor = priceObject.getDivisor();
            int price = priceObject.getAmount();
            Currency currency = PriceFormatter.getCurrency(priceObject.getCurrency());
            String displayPrice = PriceFormatter.formatPrice(price, divisor, currency, showDecimals);
            displayBagAndWishListData.setPrice(displayPrice);

            if (sale) {
                int originalPrice = priceObject.getOriginalAmount();
                // The original price and discount text are shown only when the sale price is
                // actually lower, even if isSale reports a sale.
                if (price < originalPrice) {
                    String origDisplayPrice = PriceFormatter.formatPrice(originalPrice, divisor, currency, showDecimals);
                    displayBagAndWishListData.setOriginalPrice(origDisplayPrice);
                    int percentageOff = priceObject.getDiscountPercent();
                    // Uses the percentage stored on the price object, which for a set is the value
                    // getCombinedDiscount computed. It relies on instance having been assigned by
                    // convert.
                    displayBagAndWishListData.setDiscount(instance.getString(R.string.product_percentage_off, percentageOff));
                }
            }
        }
    }
}
