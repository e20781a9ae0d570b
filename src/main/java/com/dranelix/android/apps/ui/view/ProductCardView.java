/*
 * Card widget that shows one product summary: image, optional badge, designer, name and regular or
 * sale pricing. The constructor inflates the card layout into itself, gives the card an equal
 * share of a LinearLayout's width and binds the child views. populate must be called afterwards to
 * fill those views from a Summaries object and to make a tap open the product's details.
 */
package com.dranelix.android.apps.ui.view;

import android.content.Context;
import android.graphics.Paint;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.fragment.product_details.ProductDetailsFragment;
import com.dranelix.android.base.ui.model.converter.SummariesDataConverter;
import com.dranelix.android.base.ui.model.pojo.DisplaySummariesData;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.pojo.product.Summaries;

public class ProductCardView extends CardView {

    @Bind(R.id.card_product_view) CardView productCard;
    @Bind(R.id.product_view_image) ImageView productImage;
    @Bind(R.id.product_view_badge) TextView productBadge;
    @Bind(R.id.product_view_designer) TextView productDesigner;
    @Bind(R.id.product_view_name) TextView productName;
    @Bind(R.id.product_view_price) TextView productPrice;
    @Bind(R.id.product_view_sale_price) TextView productSalePrice;
    @Bind(R.id.product_view_sale_discount) TextView productSaleDiscount;

    public ProductCardView(final Context context) {
        super(context);
        inflate(context, R.layout.viewtag_product_card_item, this);

        // Width 0 with weight 1 makes cards placed side by side in a LinearLayout split its width
        // equally; with three cards, each takes a third.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        setLayoutParams(params);

        // Binding has to follow inflate, because the bound ids exist only in the inflated layout
        // and a missing id makes the bind throw.
        ButterKnife.bind(this);
    }

    public void populate(final Summaries summaries, final ImageUrlFactory imageUrlFactory) {
        final DisplaySummariesData productSummary = SummariesDataConverter.convert(summaries);
        final int productId = summaries.getProductId();
        final String designer = productSummary.getBrandDesigner();

        final String badge = productSummary.getBadge();
        // A null badge and an empty badge are both hidden with INVISIBLE, so the badge still keeps
        // its space in the layout.
        if (badge != null && !badge.equals("")) {
            productBadge.setText(badge);
            productBadge.setVisibility(VISIBLE);
        } else {
            productBadge.setVisibility(INVISIBLE);
        }

        productDesigner.setText(designer);
        productName.setText(productSummary.getName());

        final String imageUrl = ImageUtils.getImageUrl(imageUrlFactory, productId);
        ImageUtils.loadInto(getContext(), productImage, imageUrl);

        productPrice.setText(productSummary.getPrice());
        if (productSummary.isOnSale()) {
            productPrice.setPaintFlags(productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            productSalePrice.setText(productSummary.getSalePrice());
            productSaleDiscount.setText(productSummary.getSaleDiscount());
            productSalePrice.setVisibility(VISIBLE);
            productSaleDiscount.setVisibility(VISIBLE);
        } else {
            // The mask clears only the strike-through bit and keeps the other paint flags, so a
            // card populated again after a sale product loses the line.
            productPrice.setPaintFlags(productPrice.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            productSalePrice.setVisibility(GONE);
            productSaleDiscount.setVisibility(GONE);
        }

        productCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // productId and designer are captured from this populate call; the card's context
                // must be a BaseShoppingActivity for the cast, and the product id string is the
                // transaction tag.
                final ProductDetailsFragment productDetailsFragment = ProductDetailsFragment.newInstance(productId, designer);
                final BaseShoppingActivity activity = ((BaseShoppingActivity) getContext());
                activity.newFragmentTransaction(productDetailsFragment, Integer.toString(productId), true, true);
            }
        });
    }
}
