/*
 * Groups the views of a two-item product set: a tag for the top item, one for the bottom item, the
 * set's total and sale prices, and the size-help area.
 */
package com.dranelix.android.apps.ui.viewtag.product_details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranelix.android.apps.R;

public class ProductDetailsSetViewTag {
    public final ProductDetailsSetItemViewTag setTopViewTag;
    public final ProductDetailsSetItemViewTag setBottomViewTag;
    public final TextView setTotalPrice;
    public final TextView setTotalSalePrice;
    public final ViewGroup setSizeHelp;

    /**
     * Both item ids must be present in setView, because the item constructor calls findViewById on
     * whatever view it is given.
     */
    public ProductDetailsSetViewTag(View setView) {
        setTopViewTag = new ProductDetailsSetItemViewTag(setView.findViewById(R.id.product_details_set_size_top));
        setBottomViewTag = new ProductDetailsSetItemViewTag(setView.findViewById(R.id.product_details_set_size_bottom));
        setTotalPrice = (TextView) setView.findViewById(R.id.product_details_set_price);
        setTotalSalePrice = (TextView) setView.findViewById(R.id.product_details_set_sale_price);
        setSizeHelp = (ViewGroup) setView.findViewById(R.id.product_details_size_help);
    }
}
