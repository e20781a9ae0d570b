/*
 * Caches the child views of a product summary cell. It looks up the image and the badge, designer,
 * name, price, sale price and discount texts once, when the holder is built, so that binding code
 * can set them directly without searching the view tree again. Any field whose id is absent from
 * the inflated layout stays null.
 */
package com.dranelix.android.apps.ui.viewtag.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;

public class ProductSummariesViewHolder extends RecyclerView.ViewHolder {
    public ImageView productImage;
    public TextView productBadge;
    public TextView productDesigner;
    public TextView productName;
    public TextView productPrice;
    public TextView productSalePrice;
    public TextView productSaleDiscount;

    public ProductSummariesViewHolder(View itemView) {
        super(itemView);
        productImage = (ImageView) itemView.findViewById(R.id.product_view_image);
        productBadge = (TextView) itemView.findViewById(R.id.product_view_badge);
        productDesigner = (TextView) itemView.findViewById(R.id.product_view_designer);
        productName = (TextView) itemView.findViewById(R.id.product_view_name);
        productPrice = (TextView) itemView.findViewById(R.id.product_view_price);
        productSalePrice = (TextView) itemView.findViewById(R.id.product_view_sale_price);
        productSaleDiscount = (TextView) itemView.findViewById(R.id.product_view_sale_discount);
    }
}
