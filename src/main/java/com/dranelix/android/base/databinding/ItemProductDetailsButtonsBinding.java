/*
 * Binds the product details button row: two Buttons and a TextView, all required children of a
 * LinearLayout root. Only the three-argument inflate is offered, so callers must pass a parent (or
 * null) and the attach flag. bind looks the views up in a fixed order and either returns a binding
 * holding all three or throws, naming the first one that was not found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

/** Holds the views of item_product_details_buttons: add to bag, add to wish list, the wish list chooser. */
public final class ItemProductDetailsButtonsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button productDetailsAddToBag;

    @NonNull
    public final Button productDetailsAddToWishList;

    @NonNull
    public final TextView productDetailsWishListSelector;

    private ItemProductDetailsButtonsBinding(@NonNull LinearLayout rootView, @NonNull Button productDetailsAddToBag,
            @NonNull Button productDetailsAddToWishList, @NonNull TextView productDetailsWishListSelector) {
        this.rootView = rootView;
        this.productDetailsAddToBag = productDetailsAddToBag;
        this.productDetailsAddToWishList = productDetailsAddToWishList;
        this.productDetailsWishListSelector = productDetailsWishListSelector;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsButtonsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets fitting layout parameters; attaching waits
        // for the flag, and a true flag with a null parent throws on addView.
        View root = inflater.inflate(R.layout.item_product_details_buttons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsButtonsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so when a nested check fails it still holds the ID
        // just missed; e.g. if the wish list button is absent, the message names
        // product_details_add_to_wish_list and the selector is never searched.
        int id = R.id.product_details_add_to_bag;
        Button addToBag = ViewBindings.findChildViewById(rootView, id);
        if (addToBag != null) {
            id = R.id.product_details_add_to_wish_list;
            Button addToWishList = ViewBindings.findChildViewById(rootView, id);
            if (addToWishList != null) {
                id = R.id.product_details_wish_list_selector;
                TextView wishListSelector = ViewBindings.findChildViewById(rootView, id);
                if (wishListSelector != null) {
                    // The root cast throws ClassCastException if the layout root is not a
                    // LinearLayout.
                    return new ItemProductDetailsButtonsBinding((LinearLayout) rootView, addToBag, addToWishList, wishListSelector);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
