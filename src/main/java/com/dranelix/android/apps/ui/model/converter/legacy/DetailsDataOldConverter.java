/*
 * Builds DisplayDetailsData for the product details screen from a ProductDetailsOld wrapper. It
 * fills cleaned name, designer, badge and descriptions, a size-and-fit text, product id and colour
 * notes, returnability, the sku list and a formatted price. Resource flags and string templates
 * come from the application instance. formatDisplayPrice is public and can build the price block
 * on its own.
 */
package com.dranelix.android.apps.ui.model.converter.legacy;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.flow.product.legacy.ProductDetailsOld;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsData;
import com.dranelix.android.apps.ui.model.pojo.DisplayDetailsPrice;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.legacy.PriceOldFormatter;
import com.dranelix.api.client.lad.pojo.colour.Colour;
import com.dranelix.api.client.lad.pojo.product.DetailsData;
import com.dranelix.api.client.lad.pojo.product.Measurement;
import com.dranelix.api.client.lad.pojo.product.Price;

import java.util.Currency;
import java.util.List;

public class DetailsDataOldConverter {

    public static DisplayDetailsData convert(ProductDetailsOld productDetailsObject) {
        DetailsData detailsData = productDetailsObject.getDetailsData();
        DisplayDetailsData displayDetailsData = new DisplayDetailsData();
        displayDetailsData.setName(StringUtils.cleanHtml(detailsData.getName(), true));
        displayDetailsData.setDesigner(StringUtils.cleanHtml(detailsData.getBrandDesigner().getName(), true));
        displayDetailsData.setBadge(StringUtils.getRightBadge(detailsData.getBadges()));
        displayDetailsData.setLongDesc(StringUtils.cleanProductDescription(detailsData.getLongDescription()));

        // Only for a product with exactly one sku: each measurement is appended as a new line to
        // the source DetailsData's sizeFit. This changes the input object, so converting the same
        // object twice appends the lines twice. The value is cast to int, so 72.5 is shown as 72.
        if (detailsData.getSkuList().size() == 1) for ( Measurement measurement : detailsData.getSkuList().get(0).getMeasurementList() ) {
            detailsData.setSizeFit(detailsData.getSizeFit() + "\r\n - " + String.format(NapApplication.getInstance().getString(R.string.product_details_measurement), measurement.getName(), (int)measurement.getValue())  );
        }
        // Cleanup runs after the appends, so the measurement lines are cleaned along with the rest
        // of the text before trailing breaks are removed.
        String tempSizeFit = StringUtils.cleanHtml(detailsData.getSizeFit(), true);
        displayDetailsData.setSizeFit(StringUtils.removeBreaksAtEnd(tempSizeFit));

        // The editor's note is filled only when the resource flag is true. Otherwise it stays
        // unset.
        if (NapApplication.getInstance().getResources().getBoolean(R.bool.product_details_show_editors_note)) {
            displayDetailsData.setEditorsComments(StringUtils.cleanProductDescription(detailsData.getEditorsComments()));
        }

        // For a set, the note names the first two product ids, and only when there are at least
        // two. A set with a single id gets no additional details. Products not sold as a set get a
        // note with their own id.
        if (detailsData.getSoldAsASet() != null) {
            List<Integer> productIds = detailsData.getSoldAsASet().getProductIds();
            if (productIds.size() > 1){
                displayDetailsData.setAdditionalDetails(NapApplication.getInstance().getString(R.string.product_details_pids_notes, productIds.get(0), productIds.get(1)));
            }
        } else {
            displayDetailsData.setAdditionalDetails(NapApplication.getInstance().getString(R.string.product_details_pid_notes, detailsData.getProductId()));
        }

        Colour colour = productDetailsObject.getColour();
        // Colour is optional, and without it the colour note stays unset.
        if (colour != null) {
            displayDetailsData.setColour(String.format(NapApplication.getInstance().getString(R.string.product_details_colour_notes), colour.getName()));
        }

        displayDetailsData.setNonReturnable(detailsData.isNonReturnable());
        displayDetailsData.setDisplayPrice(formatDisplayPrice(detailsData.getPrice()));
        displayDetailsData.setProductId(detailsData.getProductId());
        displayDetailsData.setSkuList(detailsData.getSkuList());

        return displayDetailsData;
    }

    public static DisplayDetailsPrice formatDisplayPrice(Price priceObject) {
        DisplayDetailsPrice priceDetails = new DisplayDetailsPrice();

        // The current price is always set. The original price and discounts are added only when
        // the item is on sale and the amount is strictly below the original amount.
        boolean isSale = PriceOldFormatter.isSale(priceObject);
        priceDetails.setOnSale(isSale);
        int divisor = priceObject.getDivisor();
        int amount = priceObject.getAmount();
        Currency currency = PriceOldFormatter.getCurrency(priceObject.getCurrency());

        String formattedPrice = PriceOldFormatter.formatPrice(amount, divisor, currency);
        priceDetails.setPrice(formattedPrice);
        if (isSale) {
            int originalPrice = priceObject.getOriginalAmount();
            // The percent is taken from the price as given, not computed from the two amounts.
            int discountPercent = priceObject.getDiscountPercent();

            if (amount < originalPrice) {
                formattedPrice = PriceOldFormatter.formatPrice(originalPrice, divisor, currency);
                priceDetails.setOriginalPrice(formattedPrice);
                priceDetails.setDiscount(NapApplication.getInstance().getString(R.string.product_percentage_off, String.valueOf(discountPercent)));
                priceDetails.setDiscountPercent(NapApplication.getInstance().getString(R.string.product_percentage, discountPercent));
            }
        }

        return priceDetails;
    }
}
