/*
 * Binds the newer wish-list row. Its ConstraintLayout root holds an add-to-bag button, texts for
 * description, colour, designer, error and size, a product image, a remove button, a progress bar
 * and two included layouts. inflate builds view_wish_list_item_new and passes its root to bind.
 * bind looks up eleven ids in order and wraps the badge and price includes in their own bindings.
 * The root is exposed both through getRoot and as wishListItem, and the first missing id aborts
 * binding with a NullPointerException naming it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;
import com.dranelix.android.ui.view.ActionButton;

public final class ViewWishListItemNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts whatever sits under add_to_bag to ActionButton, so the layout must use that class
     * at this id.
     */
    @NonNull
    public final ActionButton addToBag;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView itemColour;

    @NonNull
    public final TextView itemDesigner;

    @NonNull
    public final TextView itemError;

    @NonNull
    public final ProductImageView itemImage;

    @NonNull
    public final ImageButton itemRemove;

    @NonNull
    public final TextView itemSize;

    @NonNull
    public final ProgressBar loading;

    /**
     * Nested bindings for the two included layouts; their inner views are reached through these
     * rather than through fields here.
     */
    @NonNull
    public final ViewProductListBadgeBinding viewProductListBadge;

    @NonNull
    public final ViewProductListPriceBinding viewProductListPrice;

    /**
     * Same object as rootView; bind casts the root for it instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout wishListItem;

    /**
     * Private; bind supplies every argument after its null checks, passing the root for both
     * rootView and wishListItem.
     */
    private ViewWishListItemNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionButton addToBag, @NonNull TextView description,
            @NonNull TextView itemColour, @NonNull TextView itemDesigner,
            @NonNull TextView itemError, @NonNull ProductImageView itemImage,
            @NonNull ImageButton itemRemove, @NonNull TextView itemSize,
            @NonNull ProgressBar loading, @NonNull ViewProductListBadgeBinding viewProductListBadge,
            @NonNull ViewProductListPriceBinding viewProductListPrice,
            @NonNull ConstraintLayout wishListItem) {
        this.rootView = rootView;
        this.addToBag = addToBag;
        this.description = description;
        this.itemColour = itemColour;
        this.itemDesigner = itemDesigner;
        this.itemError = itemError;
        this.itemImage = itemImage;
        this.itemRemove = itemRemove;
        this.itemSize = itemSize;
        this.loading = loading;
        this.viewProductListBadge = viewProductListBadge;
        this.viewProductListPrice = viewProductListPrice;
        this.wishListItem = wishListItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewWishListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewWishListItemNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater, so the returned view is this row's root, which bind
        // expects. Attaching is done separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_wish_list_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewWishListItemNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id kept for the error below.
        int id;
        missingId: {
            // Lookups run in field order, and the first null stops the sequence, so later ids are
            // not searched.
            id = R.id.add_to_bag;
            ActionButton addToBag = (ActionButton) rootView.findViewById(id);
            if (addToBag == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.item_colour;
            TextView itemColour = (TextView) rootView.findViewById(id);
            if (itemColour == null) {
                break missingId;
            }

            id = R.id.item_designer;
            TextView itemDesigner = (TextView) rootView.findViewById(id);
            if (itemDesigner == null) {
                break missingId;
            }

            id = R.id.item_error;
            TextView itemError = (TextView) rootView.findViewById(id);
            if (itemError == null) {
                break missingId;
            }

            id = R.id.item_image;
            ProductImageView itemImage = (ProductImageView) rootView.findViewById(id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_remove;
            ImageButton itemRemove = (ImageButton) rootView.findViewById(id);
            if (itemRemove == null) {
                break missingId;
            }

            id = R.id.item_size;
            TextView itemSize = (TextView) rootView.findViewById(id);
            if (itemSize == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = (ProgressBar) rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.view_product_list_badge;
            // Found as a plain View because it is the root of an included layout; it is wrapped
            // below.
            View viewProductListBadge = rootView.findViewById(id);
            if (viewProductListBadge == null) {
                break missingId;
            }
            // The badge's own binding works from this view to its children, so only the include
            // root is null-checked here.
            ViewProductListBadgeBinding binding_viewProductListBadge = ViewProductListBadgeBinding.bind(viewProductListBadge);

            id = R.id.view_product_list_price;
            View viewProductListPrice = rootView.findViewById(id);
            if (viewProductListPrice == null) {
                break missingId;
            }
            // Handled the same way as the badge: the price include root is wrapped in
            // ViewProductListPriceBinding.
            ViewProductListPriceBinding binding_viewProductListPrice = ViewProductListPriceBinding.bind(viewProductListPrice);

            // Taken from the root itself rather than looked up, so no id is checked. A root that
            // is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout wishListItem = (ConstraintLayout) rootView;

            // Reached only after all eleven lookups succeeded and both nested bind calls returned.
            return new ViewWishListItemNewBinding((ConstraintLayout) rootView, addToBag, description,
                    itemColour, itemDesigner, itemError, itemImage, itemRemove, itemSize, loading,
                    binding_viewProductListBadge, binding_viewProductListPrice, wishListItem);
        }
        // id names the lookup that failed and is converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
