/*
 * Binds one wish-list entry to a RecyclerView row. The constructor looks up the row's child views
 * once and sends taps on the overflow button to a listener set from outside, along with the row's
 * adapter position. The static bindViewHolder first checks whether the item's product details
 * carry any usable data. If they do, it converts the item into display data and fills the badge,
 * the special-badge dialog button, designer, size, the three price views and the image. If they do
 * not, it blanks those fields and shows an error text instead.
 */
package com.dranelix.android.apps.ui.viewtag.wish_list;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.model.converter.BagAndWishListDataNewConverter;
import com.dranelix.android.base.ui.model.pojo.DisplayBagAndWishListData;
import com.dranelix.android.apps.ui.view.OnOverflowClickListener;
import com.dranelix.android.base.utils.BadgeUtils;
import com.dranelix.android.base.utils.ImageUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.RemoteConfigUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.obrario.sdk.product.model.Colour;
import com.obrario.sdk.product.model.Image;
import com.obrario.sdk.product.model.ProductDetails;
import com.obrario.sdk.product.model.Sku;
import com.obrario.sdk.wishlist.model.WishListItem;

import java.util.List;

public class WishListItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageButton overflowView;
    public TextView designerView;
    public TextView sizeView;
    public TextView priceView;
    public TextView salePriceView;
    public TextView saleDiscountView;
    public ImageView imageView;
    public TextView errorView;
    public TextView badgeView;
    public ImageButton badgeButton;
    public View loadingView;
    /**
     * Assigned by the owner after construction. While it is null, overflow taps are only logged.
     */
    public OnOverflowClickListener onOverflowClickListener;

    public WishListItemViewHolder(View itemView) {
        super(itemView);
        overflowView = (ImageButton) itemView.findViewById(R.id.wish_list_item_overflow);
        imageView = (ImageView) itemView.findViewById(R.id.wish_list_item_image);
        errorView = (TextView) itemView.findViewById(R.id.wish_list_item_error);
        badgeView = (TextView) itemView.findViewById(R.id.product_view_badge);
        badgeButton = (ImageButton) itemView.findViewById(R.id.product_view_badge_button);
        designerView = (TextView) itemView.findViewById(R.id.wish_list_item_designer);
        sizeView = (TextView) itemView.findViewById(R.id.wish_list_item_size);
        priceView = (TextView) itemView.findViewById(R.id.product_view_price);
        salePriceView = (TextView) itemView.findViewById(R.id.product_view_sale_price);
        saleDiscountView = (TextView) itemView.findViewById(R.id.product_view_sale_discount);
        loadingView = itemView.findViewById(R.id.view_loading);
        // Only the overflow button is wired here. The badge button's listener depends on the bound
        // item, so bindViewHolder sets it on each bind.
        overflowView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onOverflowClickListener != null) {
            // getAdapterPosition is read at click time, so the listener gets the row's current
            // position even after items have moved. It can be RecyclerView.NO_POSITION while a
            // layout update is pending.
            onOverflowClickListener.onClick(v, getAdapterPosition());
        } else {
            L.d(this, "Listener not set");
        }
    }

    /**
     * Holders are recycled, so each branch resets the visibility of every view the other branch
     * changes. Otherwise a row could keep the previous item's error or price state.
     */
    public static void bindViewHolder(WishListItemViewHolder viewHolder, WishListItem wishListItem) {
        Context context = viewHolder.itemView.getContext();
        ProductDetails productDetails = wishListItem.getProductDetails();
        boolean isProductAvailable = isWishListItemDataAvailable(productDetails);
        if (isProductAvailable) {
            DisplayBagAndWishListData displayBagAndWishListData = BagAndWishListDataNewConverter.convertWishListItem(context, wishListItem);
            String badgeKey = displayBagAndWishListData.getBadgeKey();
            String badgeLabel = displayBagAndWishListData.getBadgeLabel();
            // A badge shows only when both the key and the label are non-empty. INVISIBLE rather
            // than GONE keeps the badge's space in the layout.
            boolean hasBadge = !(badgeKey == null || badgeKey.isEmpty()) && badgeLabel != null && !badgeLabel.isEmpty();
            if (hasBadge) {
                viewHolder.badgeView.setText(badgeLabel);
                viewHolder.badgeView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.badgeView.setVisibility(View.INVISIBLE);
            }
            // The special-badge decision uses the badge key, not the label.
            if (isValidSpecialBadge(badgeKey, context)) {
                String specialBadgeMessage = "";
                if (BadgeUtils.isExclusivePrice(badgeKey)) {
                    // The five arguments fill the resource's placeholders in order, with the
                    // designer name passed twice. A null price or discount becomes an empty string
                    // rather than the text "null".
                    specialBadgeMessage = context.getString(R.string.exclusive_price_description,
                            displayBagAndWishListData.getDesignerName(), StringUtils.toEmptyIfNull(displayBagAndWishListData.getPrice()),
                            StringUtils.toEmptyIfNull(displayBagAndWishListData.getDiscountPercent()), displayBagAndWishListData.getDesignerName(),
                            context.getString(R.string.app_name));
                } else if (BadgeUtils.isPreorder(badgeKey)) {
                    // The pre-order date comes from remote config, with a string resource as the
                    // fallback.
                    specialBadgeMessage = context.getString(R.string.pre_order_list,
                            RemoteConfigUtils.getString("wcs_pre_order_date", context.getString(R.string.pre_order_default_date)));
                }
                if (!specialBadgeMessage.isEmpty()) {
                    // Copied into an effectively final local so the lambda can capture it, because
                    // specialBadgeMessage is reassigned above.
                    String finalSpecialBadgeMessage = specialBadgeMessage;
                    // A fresh dialog is built on every tap, using the context and label captured
                    // at bind time.
                    viewHolder.badgeButton.setOnClickListener(view ->  {
                        AlertDialog.Builder specialBadgeDialogBuilder = new AlertDialog.Builder(context)
                                .setTitle(badgeLabel)
                                .setMessage(finalSpecialBadgeMessage)
                                .setPositiveButton(R.string.button_ok, (dialog, which) -> dialog.dismiss());
                        AlertDialog specialBadgeDialog = specialBadgeDialogBuilder.create();
                        specialBadgeDialog.show();
                        // The fonts are set after show(), once the dialog's title and message
                        // views exist.
                        ViewUtils.setTextViewCustomFont((TextView) specialBadgeDialog.findViewById(R.id.alertTitle));
                        ViewUtils.setTextViewCustomFont((TextView) specialBadgeDialog.findViewById(android.R.id.message));
                    });
                    viewHolder.badgeButton.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.badgeButton.setVisibility(View.GONE);
                // Clearing the listener stops a recycled row from opening the previous item's
                // dialog.
                viewHolder.badgeButton.setOnClickListener(null);
            }
            viewHolder.designerView.setText(displayBagAndWishListData.getDesignerName());
            String skuSize = displayBagAndWishListData.getDisplaySize();
            if (StringUtils.isNullOrEmpty(skuSize)) {
                viewHolder.sizeView.setText("");
            } else {
                viewHolder.sizeView.setText(StringUtils.fromHtml(context.getString(R.string.bag_item_size, skuSize)));
            }
            // originalPrice is non-null only when the item is on sale and has a was-price. For
            // example, on sale with was-price 200 and price 150: priceView gets the was-price
            // string, salePriceView gets 150 and the discount view gets the discount text. If the
            // item is on sale with a null was-price, it falls through to the non-sale branches.
            String originalPrice = displayBagAndWishListData.getOnSale() ? displayBagAndWishListData.getWasPrice() : null;
            String currentPrice = displayBagAndWishListData.getPrice();
            if (originalPrice != null) {
                viewHolder.priceView.setText(context.getResources().getString(R.string.product_was_price, originalPrice));
                viewHolder.salePriceView.setText(currentPrice);
                viewHolder.saleDiscountView.setText(displayBagAndWishListData.getDiscount());
            } else if (context.getResources().getBoolean(R.bool.price_non_sale_use_sale_view)) {
                viewHolder.priceView.setText(null);
                viewHolder.salePriceView.setText(currentPrice);
                viewHolder.saleDiscountView.setText(null);
            } else {
                viewHolder.priceView.setText(currentPrice);
                viewHolder.salePriceView.setText(null);
                viewHolder.saleDiscountView.setText(null);
            }

            // All three views are made visible again because the error branch sets them INVISIBLE.
            viewHolder.priceView.setVisibility(View.VISIBLE);
            viewHolder.salePriceView.setVisibility(View.VISIBLE);
            viewHolder.saleDiscountView.setVisibility(View.VISIBLE);

            setImageUrl(wishListItem, viewHolder.imageView);

            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.errorView.setVisibility(View.GONE);
        } else {
            viewHolder.errorView.setText(R.string.wish_list_item_error);
            viewHolder.errorView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setVisibility(View.INVISIBLE);
            viewHolder.badgeView.setVisibility(View.INVISIBLE);
            viewHolder.badgeButton.setVisibility(View.GONE);
            viewHolder.designerView.setText("");
            viewHolder.sizeView.setText("");
            viewHolder.priceView.setVisibility(View.INVISIBLE);
            viewHolder.salePriceView.setVisibility(View.INVISIBLE);
            viewHolder.saleDiscountView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A product counts as available if it has a designer name, a product name, or at least one
     * colour. productDetails and its colour list are dereferenced without null checks.
     */
    public static boolean isWishListItemDataAvailable(ProductDetails productDetails) {
        return !StringUtils.isNullOrEmpty(productDetails.getDesignerName())
                || !StringUtils.isNullOrEmpty(productDetails.getName())
                || productDetails.getColours().size() != 0;
    }

    /**
     * Receives the badge key. Because && binds tighter than ||, a pre-order badge qualifies
     * whenever it is special. An exclusive-price badge also needs the has_exclusive_price resource
     * to be true.
     */
    private static boolean isValidSpecialBadge(String badgeLabel, Context context) {
        return BadgeUtils.isSpecialBadge(badgeLabel)
                && (BadgeUtils.isPreorder(badgeLabel)
                || BadgeUtils.isExclusivePrice(badgeLabel) && context.getResources().getBoolean(R.bool.has_exclusive_price));
    }

    /**
     * Uses the first colour and that colour's first SKU, with empty placeholder objects when
     * either list is empty. It prefers the SKU's images over the colour's. The chosen list must
     * give at least one image from getFinalImages, because element 0 is read directly.
     */
    private static void setImageUrl(WishListItem wishListItem, ImageView imageView) {
        if (wishListItem == null || wishListItem.getProductDetails() == null) {
            return;
        }
        String imageUrl;
        // The ratio is kept as a string resource and parsed here. A value that is not a float
        // throws NumberFormatException.
        float imageRatio = Float.parseFloat(NapApplication.getInstance().getResources().getString(R.string.product_image_ratio));
        Context context = imageView.getContext();
        int imageHeight = context.getResources().getDimensionPixelSize(R.dimen.product_list_image_height);
        // The width is derived from the fixed list image height. For example, a height of 300 px
        // and a ratio of 0.75 give a width of 225; the cast truncates any fraction.
        int imageWidth = (int) (imageHeight * imageRatio);
        Colour colour;
        if (!wishListItem.getProductDetails().getColours().isEmpty()) {
            colour = wishListItem.getProductDetails().getColours().get(0);
        } else {
            colour = new Colour();
        }
        Sku sku;
        if (!colour.getSkus().isEmpty()) {
            sku = colour.getSkus().get(0);
        } else {
            sku = new Sku();
        }
        List<Image> finalImages;
        if (!sku.getImages().isEmpty()) {
            finalImages = ImageUtils.getFinalImages(sku.getImages(), imageWidth);
            imageUrl = finalImages.get(0).getUrl();
        } else {
            finalImages = ImageUtils.getFinalImages(colour.getImages(), imageWidth);
            imageUrl = finalImages.get(0).getUrl();
        }
        imageUrl = ImageUtils.cleanImageUrl(imageUrl);

        ImageUtils.loadInto(imageView, imageUrl);
    }
}
