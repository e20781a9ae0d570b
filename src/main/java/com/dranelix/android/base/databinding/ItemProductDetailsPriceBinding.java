/*
 * Binds the price item layout: a constraint layout root with a barrier, a message view and eight
 * text views covering current, approximate, was, retail, omnibus and discount prices and their
 * labels. Inflation goes through bind, which looks up each child in a fixed order inside a
 * labelled block and stops at the first absent one. Because id is reassigned before every lookup,
 * the exception raised after the block names exactly that first missing view; later views are not
 * checked. The root is exposed twice, as rootView and as the wrapper field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailsPriceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout helper that positions itself against the edges of the views it
     * references; bind requires it to be present like any visible child.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView productDetailsApproximatePrice;

    @NonNull
    public final TextView productDetailsOmnibusLabel;

    @NonNull
    public final MessageView productDetailsOmnibusMessage;

    @NonNull
    public final TextView productDetailsOmnibusPrice;

    @NonNull
    public final TextView productDetailsPrice;

    /**
     * Same object as rootView; bind casts the root rather than searching for a child with this
     * name.
     */
    @NonNull
    public final ConstraintLayout productDetailsPriceWrapper;

    @NonNull
    public final TextView productDetailsRetailPrice;

    @NonNull
    public final TextView productDetailsRetailPriceLabel;

    @NonNull
    public final TextView productDetailsSaleDiscountPercentage;

    @NonNull
    public final TextView productDetailsWasPrice;

    /**
     * Private so that instances come only from bind, which has checked every argument for null
     * first.
     */
    private ItemProductDetailsPriceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull TextView productDetailsApproximatePrice,
            @NonNull TextView productDetailsOmnibusLabel,
            @NonNull MessageView productDetailsOmnibusMessage,
            @NonNull TextView productDetailsOmnibusPrice, @NonNull TextView productDetailsPrice,
            @NonNull ConstraintLayout productDetailsPriceWrapper,
            @NonNull TextView productDetailsRetailPrice,
            @NonNull TextView productDetailsRetailPriceLabel,
            @NonNull TextView productDetailsSaleDiscountPercentage,
            @NonNull TextView productDetailsWasPrice) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.productDetailsApproximatePrice = productDetailsApproximatePrice;
        this.productDetailsOmnibusLabel = productDetailsOmnibusLabel;
        this.productDetailsOmnibusMessage = productDetailsOmnibusMessage;
        this.productDetailsOmnibusPrice = productDetailsOmnibusPrice;
        this.productDetailsPrice = productDetailsPrice;
        this.productDetailsPriceWrapper = productDetailsPriceWrapper;
        this.productDetailsRetailPrice = productDetailsRetailPrice;
        this.productDetailsRetailPriceLabel = productDetailsRetailPriceLabel;
        this.productDetailsSaleDiscountPercentage = productDetailsSaleDiscountPercentage;
        this.productDetailsWasPrice = productDetailsWasPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailsPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters here; attaching is done manually below, so
        // the returned root is always the inflated layout itself, not the parent.
        View root = inflater.inflate(R.layout.item_product_details_price, parent, false);
        // A null parent with attachToParent true fails with a NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsPriceBinding bind(@NonNull View rootView) {
        int id;
        // Each step below sets id before its lookup, and a failed check breaks out to the throw
        // after the block. Example: if the barrier and approximate price are found but the omnibus
        // label is missing, id holds the omnibus label identifier when the block exits, so the
        // message names that view.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.product_details_approximate_price;
            TextView productDetailsApproximatePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDetailsApproximatePrice == null) {
                break missingId;
            }

            id = R.id.product_details_omnibus_label;
            TextView productDetailsOmnibusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDetailsOmnibusLabel == null) {
                break missingId;
            }

            id = R.id.product_details_omnibus_message;
            // The cast assumes the view with this id is a MessageView; a different type gives a
            // ClassCastException rather than the missing-view message.
            MessageView productDetailsOmnibusMessage = (MessageView) ViewBindings.findChildViewById(rootView, id);
            if (productDetailsOmnibusMessage == null) {
                break missingId;
            }

            id = R.id.product_details_omnibus_price;
            TextView productDetailsOmnibusPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDetailsOmnibusPrice == null) {
                break missingId;
            }

            id = R.id.product_details_price;
            TextView productDetailsPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDetailsPrice == null) {
                break missingId;
            }

            // No lookup or null check is needed here because the root was passed in; id still
            // holds the product price identifier until the next lookup overwrites it.
            ConstraintLayout productDetailsPriceWrapper = (ConstraintLayout) rootView;

            id = R.id.product_details_retail_price;
            TextView productDetailsRetailPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDetailsRetailPrice == null) {
                break missingId;
            }

            id = R.id.product_details_retail_price_label;
            TextView productDetailsRetailPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDetailsRetailPriceLabel == null) {
                break missingId;
            }

            id = R.id.product_details_sale_discount_percentage;
            TextView productDetailsSaleDiscountPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDetailsSaleDiscountPercentage == null) {
                break missingId;
            }

            id = R.id.product_details_was_price;
            TextView productDetailsWasPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productDetailsWasPrice == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the root is cast a second time and passed
            // both as rootView and as the wrapper.
            return new ItemProductDetailsPriceBinding((ConstraintLayout) rootView, barrier,
                    productDetailsApproximatePrice, productDetailsOmnibusLabel,
                    productDetailsOmnibusMessage, productDetailsOmnibusPrice, productDetailsPrice,
                    productDetailsPriceWrapper, productDetailsRetailPrice,
                    productDetailsRetailPriceLabel, productDetailsSaleDiscountPercentage,
                    productDetailsWasPrice);
        }
        // getResourceName turns the numeric id into its resource name, so the message reads as a
        // layout identifier rather than a number.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
