/*
 * Builds the display model for a product details screen from a ProductDetailsOld, which carries
 * the raw details data and an optional colour. convert cleans HTML out of the text fields, builds
 * the size-and-fit text and picks note strings from app resources through NapApplication. It hands
 * the price to formatDisplayPrice, which can also be called on its own. Before it reads the
 * size-fit text, convert writes measurement lines back into the source details data, so each call
 * changes that input object.
 */
package com.dranelix.android.base.ui.model.converter.legacy;

import com.dranelix.android.base.NapApplication;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.flow.product.legacy.ProductDetailsOld;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.base.ui.model.pojo.DisplayDetailsPrice;
import com.dranelix.android.base.utils.ProductUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.legacy.PriceOldFormatter;
import com.dranelix.api.client.lad.pojo.colour.Colour;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Measurement;
import com.dranelix.api.client.lad.pojo.product.Price;

import java.util.Currency;
import java.util.List;

public class DetailsDataOldConverter {

    /**
     * Reads the details data, fills a new DisplayDetailsData field by field and returns it; a
     * field whose condition below is not met keeps its default, such as null text.
     */
    public static DisplayDetailsData convert(ProductDetailsOld productDetailsOld) {
        DetailsData detailsData = productDetailsOld.getDetailsData();
        DisplayDetailsData displayDetailsData = new DisplayDetailsData();
        displayDetailsData.setName(StringUtils.cleanHtml(detailsData.getName(), true));
        displayDetailsData.setDesigner(StringUtils.cleanHtml(detailsData.getBrandDesigner().getName(), true));
        displayDetailsData.setBadge(StringUtils.getRightBadge(detailsData.getBadges()));
        displayDetailsData.setLongDesc(ProductUtils.cleanProductDescription(detailsData.getLongDescription()));

        //only update sizefit if there's 1 sku
        if (detailsData.getSkuList().size() == 1){
            // Each measurement of the single sku appends a line break, a dash and the formatted
            // resource text; the value is cast to int, so 12.7 becomes 12.
            for (Measurement measure : detailsData.getSkuList().get(0).getMeasurementList()) {
                detailsData.setSizeFit(detailsData.getSizeFit() + "\r\n - " + String.format(NapApplication.getInstance().
                        getString(R.string.product_details_measurement), measure.getName(), (int)measure.getValue()));
            }
        }
        displayDetailsData.setSizeFit(StringUtils.removeBreaksAtEnd(StringUtils.cleanHtml(detailsData.getSizeFit(), true)));

        // Editor's comments are copied only when the boolean resource is true; otherwise they stay
        // null.
        if(NapApplication.getInstance().getResources().getBoolean(R.bool.product_details_show_editors_note)) {
            displayDetailsData.setEditorsComments(ProductUtils.cleanProductDescription(detailsData.getEditorsComments()));
        }

        // With no set, the note names this product's id; for a set with two or more ids only the
        // first two are named, and with fewer than two ids no note is set.
        if (detailsData.getSoldAsASet() == null) {
            displayDetailsData.setAdditionalDetails(NapApplication.getInstance().getString(R.string.product_details_pid_notes, detailsData.getProductId()));
        } else {
            List<Integer> productIds = detailsData.getSoldAsASet().getProductIds();
            if (productIds.size() > 1) {
                displayDetailsData.setAdditionalDetails(NapApplication.getInstance().getString(R.string.product_details_pids_notes, productIds.get(0), productIds.get(1)));
            }
        }

        Colour colour = productDetailsOld.getColour();
        if (colour != null) {
            displayDetailsData.setColour(String.format(NapApplication.getInstance().getString(R.string.product_details_colour_notes), colour.getName()));
        }

        displayDetailsData.setNonReturnable(detailsData.isNonReturnable());

        displayDetailsData.setDisplayPrice(DetailsDataOldConverter.formatDisplayPrice(detailsData.getPrice()));
        displayDetailsData.setProductId(detailsData.getProductId());
        displayDetailsData.setSkuList(detailsData.getSkuList());
        return displayDetailsData;
    }

    public static DisplayDetailsPrice formatDisplayPrice(Price price) {

        DisplayDetailsPrice displayPrice = new DisplayDetailsPrice();
        boolean onSale = PriceOldFormatter.isSale(price);
        displayPrice.setOnSale(onSale);

        int divisor = price.getDivisor();
        int currentPrice = price.getAmount();
        Currency currency = PriceOldFormatter.getCurrency(price.getCurrency());

        displayPrice.setPrice(PriceOldFormatter.formatPrice(currentPrice, divisor, currency));

        // The was-price and discount texts are added only when the formatter reports a sale and
        // the current amount is below the original, e.g. amount 8000 with original 10000; an
        // amount equal to or above the original shows only the current price.
        if (onSale) {
            int oldPrice = price.getOriginalAmount();
            if (currentPrice < oldPrice) {
                int discountPercentagePrice = price.getDiscountPercent();
                displayPrice.setWasPrice(PriceOldFormatter.formatPrice(oldPrice, divisor, currency));
                // The discount percent comes from the price data, not from the two amounts; the
                // off text receives it as a string and the percent text as an int.
                displayPrice.setDiscount(NapApplication.getInstance().getString(R.string.product_percentage_off, String.valueOf(discountPercentagePrice)));
                displayPrice.setDiscountPercent(NapApplication.getInstance().getString(R.string.product_percentage, discountPercentagePrice));
            }
        }

        return displayPrice;
    }
}
