/*
 * Binds a product summary into one list-item layout. populate runs the summary through
 * SummariesDataConverter and writes the display strings into the text views. It shows the badge
 * only when it is non-empty and switches between the regular and the on-sale price layout. The
 * image is loaded on its own by populateImageUrl, which builds a URL from the product id, so a
 * caller that wants a picture must call both methods.
 */
package com.dranelix.android.apps.ui.viewtag.product;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.model.converter.SummariesDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplaySummariesData;
import com.dranelix.android.base.ui.viewtag.base.PojoViewTag;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.product.Summaries;

public class ProductSummariesViewTag extends PojoViewTag<Summaries> {

    private ImageView productImage;
    private TextView productBadge;
    private TextView productDesigner;
    private TextView productName;
    private TextView productPrice;
    private TextView productSalePrice;
    private TextView productSaleDiscount;

    protected ProductSummariesViewTag(Context context) {
        super(context);

        productImage = (ImageView) getView(R.id.product_view_image);
        productBadge = (TextView) getView(R.id.product_view_badge);
        productDesigner = (TextView) getView(R.id.product_view_designer);
        productName = (TextView) getView(R.id.product_view_name);
        productPrice = (TextView) getView(R.id.product_view_price);
        productSalePrice = (TextView) getView(R.id.product_view_sale_price);
        productSaleDiscount = (TextView) getView(R.id.product_view_sale_discount);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.viewtag_product_list_item;
    }

    public void populateImageUrl(ImageUrlFactory factory, Summaries data) {
        // A null summary skips the load and leaves whatever image the view already holds.
        if(data!=null) {
            String imageUrl = ImageUtils.getImageUrl(factory, data.getProductId());
            ImageUtils.loadInto(context, productImage, imageUrl);
        }
    }

    @Override
    public void populate(Summaries data) {
        DisplaySummariesData displayData = SummariesDataConverter.convert(data);

        String badge = displayData.getBadge();
        if (badge != null && !badge.equals("")) {
            productBadge.setText(badge);
            productBadge.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the badge's space, so the layout does not shift
            // between items with and without a badge.
            productBadge.setVisibility(View.INVISIBLE);
        }

        productDesigner.setText(displayData.getBrandDesigner());
        productName.setText(displayData.getName());
        productPrice.setText(displayData.getPrice());

        // The strike-through flag is set or cleared on every call, because the same view can be
        // populated again with a product in the other sale state. OR adds the flag, and AND with
        // its complement removes it; both keep all other paint flags.
        if(displayData.isOnSale()) {
            productPrice.setPaintFlags(productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productSalePrice.setText(displayData.getSalePrice());
            productSaleDiscount.setText(displayData.getSaleDiscount());

            productSalePrice.setVisibility(View.VISIBLE);
            productSaleDiscount.setVisibility(View.VISIBLE);
        } else {
            productPrice.setPaintFlags(productPrice.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
            // GONE takes the sale price and discount out of the layout entirely, so a
            // regular-priced item shows only its single price.
            productSalePrice.setVisibility(View.GONE);
            productSaleDiscount.setVisibility(View.GONE);
        }
    }

}
