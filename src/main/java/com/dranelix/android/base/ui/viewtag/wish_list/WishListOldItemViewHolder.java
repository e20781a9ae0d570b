/*
 * Looks up every widget of one wish-list row once, by id, when the holder is created, and exposes
 * them as public fields that binding code reads and writes directly. Several ids use a product_
 * prefix or view_loading rather than wish_list_item_, so the row layout must include those views
 * as well as its own.
 */
package com.dranelix.android.base.ui.viewtag.wish_list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

/**
 * Class that holds on to references to all of the views in the wish list item view
 */

public class WishListOldItemViewHolder extends RecyclerView.ViewHolder {
    public ImageButton overflowView;
    public ImageView imageView;
    public TextView errorView;
    public TextView badgeView;
    public ImageButton badgeButton;
    public TextView designerView;
    public TextView productName;
    public TextView sizeView;
    public TextView priceView;
    public TextView priceWasView;
    public TextView saleDiscountView;
    public View loadingView;

    /**
     * findViewById returns null for any id absent from the inflated layout, and that null is
     * stored in the field as is.
     */
    public WishListOldItemViewHolder(View view) {
        super(view);
        overflowView = view.findViewById(R.id.wish_list_item_overflow);
        imageView = view.findViewById(R.id.wish_list_item_image);
        errorView = view.findViewById(R.id.wish_list_item_error);
        badgeView = view.findViewById(R.id.product_view_badge);
        badgeButton = view.findViewById(R.id.product_view_badge_button);
        designerView = view.findViewById(R.id.wish_list_item_designer);
        productName = view.findViewById(R.id.product_view_description);
        sizeView = view.findViewById(R.id.wish_list_item_size);
        priceView = view.findViewById(R.id.product_current_price);
        priceWasView = view.findViewById(R.id.product_was_price);
        saleDiscountView = view.findViewById(R.id.product_sale_discount);
        loadingView = view.findViewById(R.id.view_loading);
    }
}
