/*
 * Holds direct references to the views of one product-details price block, so callers can set the
 * sale, original, discount, was and approximate prices without repeated lookups.
 */
package com.dranelix.android.apps.ui.viewtag.product_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.apps.R;

public class ProductDetailsPriceViewTag {

    public final LinearLayout priceWrapper;
    public final TextView price;
    public final TextView saleOriginalPrice;
    public final TextView saleDiscount;
    public final TextView wasPrice;
    public final TextView approximatePrice;

    /**
     * The passed view itself must be a LinearLayout, or the first cast throws. A child id that is
     * absent from it leaves that field null rather than failing.
     */
    public ProductDetailsPriceViewTag(View priceView) {
        priceWrapper = (LinearLayout) priceView;
        price = (TextView) priceView.findViewById(R.id.product_details_price);
        saleOriginalPrice = (TextView) priceView.findViewById(R.id.product_details_sale_original_price);
        saleDiscount = (TextView) priceView.findViewById(R.id.product_details_sale_discount_percentage);
        wasPrice = (TextView) priceView.findViewById(R.id.product_details_was_price);
        approximatePrice = (TextView) priceView.findViewById(R.id.product_details_approximate_price);
    }
}
