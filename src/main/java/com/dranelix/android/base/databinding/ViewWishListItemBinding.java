/*
 * Binds a wish-list row: a LinearLayout root holding designer, size and error texts, a product
 * image inside a frame, an overflow button and an included badge layout. inflate builds
 * view_wish_list_item and hands its root to bind, which looks up each id in order. The badge is
 * wrapped in its own ViewProductListBadgeBinding rather than stored as a raw view. The root is
 * exposed twice, through getRoot and as wishListItem. The first id not found is reported by name
 * in a NullPointerException.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;

public final class ViewWishListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a view; callers reach the badge's inner views through it.
     */
    @NonNull
    public final ViewProductListBadgeBinding productViewBadgeWrapper;

    /**
     * Same object as rootView, because bind casts the root rather than looking up a child for this
     * field.
     */
    @NonNull
    public final LinearLayout wishListItem;

    @NonNull
    public final TextView wishListItemDesigner;

    @NonNull
    public final TextView wishListItemError;

    @NonNull
    public final ProductImageView wishListItemImage;

    @NonNull
    public final FrameLayout wishListItemImageWrapper;

    @NonNull
    public final ImageButton wishListItemOverflow;

    @NonNull
    public final TextView wishListItemSize;

    /**
     * Only bind calls this, passing the root twice: once as rootView and once as wishListItem.
     */
    private ViewWishListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ViewProductListBadgeBinding productViewBadgeWrapper,
            @NonNull LinearLayout wishListItem, @NonNull TextView wishListItemDesigner,
            @NonNull TextView wishListItemError, @NonNull ProductImageView wishListItemImage,
            @NonNull FrameLayout wishListItemImageWrapper, @NonNull ImageButton wishListItemOverflow,
            @NonNull TextView wishListItemSize) {
        this.rootView = rootView;
        this.productViewBadgeWrapper = productViewBadgeWrapper;
        this.wishListItem = wishListItem;
        this.wishListItemDesigner = wishListItemDesigner;
        this.wishListItemError = wishListItemError;
        this.wishListItemImage = wishListItemImage;
        this.wishListItemImageWrapper = wishListItemImageWrapper;
        this.wishListItemOverflow = wishListItemOverflow;
        this.wishListItemSize = wishListItemSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWishListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWishListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the row root itself. Attaching, if asked
        // for, follows through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_wish_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWishListItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error below.
        int id;
        missingId: {
            // The badge lookup runs first, so a layout missing both the badge and later views
            // reports the badge id.
            id = R.id.product_view_badge_wrapper;
            View productViewBadgeWrapper = rootView.findViewById(id);
            if (productViewBadgeWrapper == null) {
                break missingId;
            }
            // Only the include root is found here; the nested bind works from that root to reach
            // the badge's own children.
            ViewProductListBadgeBinding binding_productViewBadgeWrapper = ViewProductListBadgeBinding.bind(productViewBadgeWrapper);

            // No lookup and no null check: the root doubles as this field, so no wish_list_item id
            // is needed under it.
            LinearLayout wishListItem = (LinearLayout) rootView;

            id = R.id.wish_list_item_designer;
            TextView wishListItemDesigner = (TextView) rootView.findViewById(id);
            if (wishListItemDesigner == null) {
                break missingId;
            }

            id = R.id.wish_list_item_error;
            TextView wishListItemError = (TextView) rootView.findViewById(id);
            if (wishListItemError == null) {
                break missingId;
            }

            id = R.id.wish_list_item_image;
            // Cast to ProductImageView; any other view type under this id throws
            // ClassCastException.
            ProductImageView wishListItemImage = (ProductImageView) rootView.findViewById(id);
            if (wishListItemImage == null) {
                break missingId;
            }

            id = R.id.wish_list_item_image_wrapper;
            FrameLayout wishListItemImageWrapper = (FrameLayout) rootView.findViewById(id);
            if (wishListItemImageWrapper == null) {
                break missingId;
            }

            id = R.id.wish_list_item_overflow;
            ImageButton wishListItemOverflow = (ImageButton) rootView.findViewById(id);
            if (wishListItemOverflow == null) {
                break missingId;
            }

            id = R.id.wish_list_item_size;
            TextView wishListItemSize = (TextView) rootView.findViewById(id);
            if (wishListItemSize == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root must be a LinearLayout for this
            // cast and for the earlier one.
            return new ViewWishListItemBinding((LinearLayout) rootView,
                    binding_productViewBadgeWrapper, wishListItem, wishListItemDesigner,
                    wishListItemError, wishListItemImage, wishListItemImageWrapper,
                    wishListItemOverflow, wishListItemSize);
        }
        // id still holds the failed lookup's value, which is turned into a readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
