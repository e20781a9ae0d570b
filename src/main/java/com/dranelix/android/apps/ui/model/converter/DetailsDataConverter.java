/*
 * Maps a ProductDetails into DisplayDetailsData for the product details screen. The result holds
 * the cleaned name, designer, badge and descriptions, the size and fit text, product id notes,
 * colour, returnability, the formatted price and the sku list. formatDisplayPrice can also be
 * called on its own to turn any Price into DisplayDetailsDataPrice, with sale price, original
 * price and discount strings. Both methods read string resources through the static application
 * reference that convert assigns.
 */
package com.dranelix.android.apps.ui.model.converter;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.flow.product.ProductDetails;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsDataPrice;
import com.dranelix.android.apps.utils.PriceFormatter;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.api.client.lad.pojo.colour.Colour;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Measurement;
import com.dranelix.api.client.lad.pojo.product.Price;
import com.dranelix.api.client.lad.pojo.product.Sku;

import java.util.Currency;
import java.util.List;

public class DetailsDataConverter {

    /**
     * Application reference for string resources. It is assigned by convert and read by
     * formatDisplayPrice, so formatDisplayPrice needs convert to have run at least once.
     */
    private static NapApplication instance;

    public static DisplayDetailsData convert(ProductDetails productDetails) {
        instance = NapApplication.getInstance();

        DetailsData detailsData = productDetails.getDetailsData();
        DisplayDetailsData displayDetailsData = new DisplayDetailsData();

        displayDetailsData.setName(StringUtils.cleanHtml(detailsData.getName(), true));
        displayDetailsData.setDesigner(StringUtils.cleanHtml(detailsData.getBrandDesigner().getName(), true));
        displayDetailsData.setBadge(StringUtils.getRightBadge(detailsData.getBadges()));
        displayDetailsData.setLongDesc(StringUtils.cleanProductDescription(detailsData.getLongDescription()));
        // For a single sku, its measurements are appended to the size & fit text
        if (detailsData.getSkuList().size() == 1) {
            // Each measurement becomes a new line, made of "\r\n - " plus the formatted name and
            // value. The value is cast to int, so fractions are dropped, and the text is written
            // back onto detailsData itself.
            for (Measurement measurement : ((Sku) detailsData.getSkuList().get(0)).getMeasurementList()) {
                detailsData.setSizeFit(detailsData.getSizeFit() + "\r\n - " + String.format(instance.getString(R.string.product_details_measurement), measurement.getName(), (int) measurement.getValue()));
            }
        }
        // HTML and trailing line breaks are stripped only after the measurements are appended, so
        // the measurements get the same cleaning.
        String tempSizeFit = StringUtils.cleanHtml(detailsData.getSizeFit(), true);
        displayDetailsData.setSizeFit(StringUtils.removeBreaksAtEnd(tempSizeFit));
        // Editor's comments are included only when the resource flag allows it; otherwise the
        // field stays unset.
        if (NapApplication.getInstance().getResources().getBoolean(R.bool.product_details_show_editors_note))
            displayDetailsData.setEditorsComments(StringUtils.cleanProductDescription(detailsData.getEditorsComments()));

        if (detailsData.getSoldAsASet() != null) {
            List<Integer> productIds = detailsData.getSoldAsASet().getProductIds();
            // A set note names only the first two product ids. A set with fewer than two ids gets
            // no additional details at all.
            if (productIds.size() > 1) {
                displayDetailsData.setAdditionalDetails(instance.getString(R.string.product_details_pids_notes, productIds.get(0), productIds.get(1)));
            }
        } else {
            // Products not sold as a set get a note with their own product id.
            displayDetailsData.setAdditionalDetails(instance.getString(R.string.product_details_pid_notes, detailsData.getProductId()));
        }

        Colour colour = productDetails.getColour();
        // The colour line is added only when the product details carry a colour.
        if (colour != null) {
            displayDetailsData.setColour(String.format(instance.getString(R.string.product_details_colour_notes), colour.getName()));
        }
        displayDetailsData.setNonReturnable(detailsData.isNonReturnable());
        displayDetailsData.setDisplayPrice(formatDisplayPrice(detailsData.getPrice()));

        displayDetailsData.setProductId(detailsData.getProductId());
        displayDetailsData.setSkuList(detailsData.getSkuList());
        return displayDetailsData;
    }

    public static DisplayDetailsDataPrice formatDisplayPrice(Price priceObject) {
        DisplayDetailsDataPrice displayDetailsDataPrice = new DisplayDetailsDataPrice();

        boolean sale = PriceFormatter.isSale(priceObject);
        displayDetailsDataPrice.setOnSale(sale);
        int divisor = priceObject.getDivisor();
        int price = priceObject.getAmount();
        Currency currency = PriceFormatter.getCurrency(priceObject.getCurrency());
        // Uses the formatter overload without a decimals flag, unlike the bag converter.
        String displayPrice = PriceFormatter.formatPrice(price, divisor, currency);
        displayDetailsDataPrice.setPrice(displayPrice);

        if (sale) {
            int originalPrice = priceObject.getOriginalAmount();
            int percentageOff = priceObject.getDiscountPercent();
            // The original price and both discount strings are filled only when the sale amount is
            // below the original. A sale at or above the original shows just the price.
            if (price < originalPrice) {
                String origDisplayPrice = PriceFormatter.formatPrice(originalPrice, divisor, currency);
                displayDetailsDataPrice.setOriginalPrice(origDisplayPrice);
                displayDetailsDataPrice.setDiscount(instance.getString(R.string.product_percentage_off, percentageOff));
                // The same percentage is formatted twice, once as an "off" label and once as a
                // bare percentage.
                displayDetailsDataPrice.setDiscountPercent(instance.getString(R.string.product_percentage, percentageOff));

            }
        }
        return displayDetailsDataPrice;
    }
}
