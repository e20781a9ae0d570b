/*
 * Caches the views of one item inside a product set (image, title, size spinner, SKU selector,
 * size warning and price area), so the enclosing set tag can expose them as public final fields.
 */
package com.dranelix.android.apps.ui.viewtag.product_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.fragment.product_details.legacy.LegacyCustomSkuSelectorView;
import com.dranelix.android.base.ui.view.CustomSpinner;

public class ProductDetailsSetItemViewTag {
    public final ImageView setImageView;
    public final TextView setTitle;
    public final CustomSpinner setSizeSpinner;
    public final LegacyCustomSkuSelectorView legacyCustomSkuSelectorView;
    public final TextView warningText;
    public final ViewGroup priceViewTag;


    /**
     * Package-private, so instances are made within this package, as ProductDetailsSetViewTag does
     * for its top and bottom items. setView must be non-null, and any id that is not found leaves
     * its field null.
     */
    ProductDetailsSetItemViewTag(View setView) {
        setImageView = (ImageView) setView.findViewById(R.id.product_details_set_image);
        setTitle = (TextView) setView.findViewById(R.id.product_details_set_title);
        setSizeSpinner = (CustomSpinner) setView.findViewById(R.id.product_details_set_size_spinner);
        legacyCustomSkuSelectorView = (LegacyCustomSkuSelectorView) setView.findViewById(R.id.product_details_set_sku_selector);
        warningText = (TextView) setView.findViewById(R.id.product_details_size_warning);
        priceViewTag = (ViewGroup) setView.findViewById(R.id.product_details_price_wrapper);
    }
}
