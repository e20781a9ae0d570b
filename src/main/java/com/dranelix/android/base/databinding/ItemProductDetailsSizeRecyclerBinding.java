/*
 * Binds the size picker item that lists sizes in a RecyclerView under a select size label, with an
 * included size help section. bind finds the label, then the help root, wraps that root in its own
 * binding, then finds the list. The first absent view is named in the thrown NullPointerException.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDetailsSizeRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView selectSizeLabel;

    /**
     * A nested binding built from the view with the size_help id, not the view itself.
     */
    @NonNull
    public final ViewProductDetailsSizeHelpBinding sizeHelp;

    /**
     * Only the RecyclerView reference is held; this binding sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView sizes;

    private ItemProductDetailsSizeRecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView selectSizeLabel, @NonNull ViewProductDetailsSizeHelpBinding sizeHelp,
            @NonNull RecyclerView sizes) {
        this.rootView = rootView;
        this.selectSizeLabel = selectSizeLabel;
        this.sizeHelp = sizeHelp;
        this.sizes = sizes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductDetailsSizeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductDetailsSizeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_details_size_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductDetailsSizeRecyclerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.select_size_label;
            TextView selectSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectSizeLabel == null) {
                break missingId;
            }

            id = R.id.size_help;
            // Fetched as a plain View because it is passed straight to the nested binding's bind.
            View sizeHelp = ViewBindings.findChildViewById(rootView, id);
            if (sizeHelp == null) {
                break missingId;
            }
            // Runs before the sizes lookup, so any exception thrown while binding the help section
            // propagates unchanged and the sizes list is never checked.
            ViewProductDetailsSizeHelpBinding binding_sizeHelp = ViewProductDetailsSizeHelpBinding.bind(sizeHelp);

            id = R.id.sizes;
            // If this lookup fails, id holds the sizes identifier, since the nested bind call does
            // not touch this method's local id.
            RecyclerView sizes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (sizes == null) {
                break missingId;
            }

            return new ItemProductDetailsSizeRecyclerBinding((ConstraintLayout) rootView,
                    selectSizeLabel, binding_sizeHelp, sizes);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
