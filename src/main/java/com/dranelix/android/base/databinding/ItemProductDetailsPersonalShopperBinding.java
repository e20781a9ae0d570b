/*
 * Binds a FrameLayout root whose one required child is an ExpertAdviceView with ID
 * personal_shopper. Inflation goes through the three-argument overload, which inflates detached,
 * optionally adds the root to the parent, and passes it to bind; bind throws at once if the child
 * cannot be found, so the binding never holds a null view.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ExpertAdviceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of item_product_details_personal_shopper: the expert advice card, shared by the
 * personal shopper and the expert advice rows.
 */
public final class ItemProductDetailsPersonalShopperBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ExpertAdviceView personalShopper;

    private ItemProductDetailsPersonalShopperBinding(@NonNull FrameLayout rootView,
            @NonNull ExpertAdviceView personalShopper) {
        this.rootView = rootView;
        this.personalShopper = personalShopper;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsPersonalShopperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailsPersonalShopperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, inflate returns the new root and not the parent; a true flag then needs a
        // non-null parent for addView.
        View root = inflater.inflate(R.layout.item_product_details_personal_shopper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsPersonalShopperBinding bind(@NonNull View rootView) {
        int id = R.id.personal_shopper;
        // findChildViewById searches the root's children and their descendants, so the
        // ExpertAdviceView must sit below the root rather than be the root itself.
        ExpertAdviceView personalShopper = ViewBindings.findChildViewById(rootView, id);
        if (personalShopper == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }
        // Casting fails with ClassCastException if the inflated root is not a FrameLayout.
        return new ItemProductDetailsPersonalShopperBinding((FrameLayout) rootView, personalShopper);
    }
}
