/*
 * Binds the sizes information item: a constraint layout root with a size label, a stock badge made
 * of an icon and text, a final sale warning and a barrier. bind looks up all five children in a
 * fixed order inside a labelled block. The first missing one sends control to the shared throw
 * with id still naming it. Each inflate overload feeds its freshly inflated root into bind, so a
 * binding exists only for a layout where every required child was found.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailsSizesInformationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The barrier draws nothing but must exist, because bind treats it like every other required
     * child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView finalSaleWarning;

    @NonNull
    public final TextView sizeLabel;

    /**
     * Held separately from stockBadgeText; no wrapper around the two is bound.
     */
    @NonNull
    public final ImageView stockBadgeIcon;

    @NonNull
    public final TextView stockBadgeText;

    private ItemProductDetailsSizesInformationBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull TextView finalSaleWarning,
            @NonNull TextView sizeLabel, @NonNull ImageView stockBadgeIcon,
            @NonNull TextView stockBadgeText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.finalSaleWarning = finalSaleWarning;
        this.sizeLabel = sizeLabel;
        this.stockBadgeIcon = stockBadgeIcon;
        this.stockBadgeText = stockBadgeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsSizesInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailsSizesInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the parent from adopting the view during inflation;
        // attachToParent alone controls the addView call below.
        View root = inflater.inflate(R.layout.item_product_details_sizes_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsSizesInformationBinding bind(@NonNull View rootView) {
        int id;
        // Example: if the barrier is present but final_sale_warning is missing, the block breaks
        // with id set to that warning's identifier, and sizeLabel and the stock badge views are
        // never looked up.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.final_sale_warning;
            TextView finalSaleWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (finalSaleWarning == null) {
                break missingId;
            }

            id = R.id.size_label;
            TextView sizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sizeLabel == null) {
                break missingId;
            }

            id = R.id.stock_badge_icon;
            ImageView stockBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stockBadgeIcon == null) {
                break missingId;
            }

            id = R.id.stock_badge_text;
            TextView stockBadgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stockBadgeText == null) {
                break missingId;
            }

            return new ItemProductDetailsSizesInformationBinding((ConstraintLayout) rootView,
                    barrier, finalSaleWarning, sizeLabel, stockBadgeIcon, stockBadgeText);
        }
        // getResourceName gives the package-qualified name of the failing id, so the message
        // identifies the view rather than showing a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
