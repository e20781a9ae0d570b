/*
 * Wraps an inflated product list item whose root is a ConstraintLayout, exposing text views for
 * description, designer, detected categories and score, a ProductImageView, and two nested
 * bindings for the badge and price sub-layouts. bind walks the seven IDs in a fixed order. For the
 * badge and price IDs it finds the container view and hands it to that sub-layout's own bind, so
 * each nested binding is built as soon as its container is found. A missing child stops the walk
 * with a NullPointerException naming its ID. Both inflate overloads end in bind, and the root is
 * kept as both rootView and productViewWrapper.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.ProductImageView;

public final class ViewtagProductListItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Not a raw view but the binding built from the view with ID product_view_badge_wrapper; its
     * children are reached through it.
     */
    public final ViewProductListBadgeBinding productViewBadgeWrapper;
    public final TextView productViewDescription;
    public final TextView productViewDesigner;
    public final TextView productViewDetectedCategories;
    public final TextView productViewDetectedScore;
    public final ProductImageView productViewImage;
    /**
     * Binding built from the view with ID product_view_price_wrapper, in the same way as the badge
     * binding.
     */
    public final ViewProductListPriceBinding productViewPriceWrapper;
    public final ConstraintLayout productViewWrapper;

    private ViewtagProductListItemBinding(ConstraintLayout rootView, ViewProductListBadgeBinding productViewBadgeWrapper, TextView productViewDescription, TextView productViewDesigner, TextView productViewDetectedCategories, TextView productViewDetectedScore, ProductImageView productViewImage, ViewProductListPriceBinding productViewPriceWrapper, ConstraintLayout productViewWrapper) {
        this.rootView = rootView;
        this.productViewBadgeWrapper = productViewBadgeWrapper;
        this.productViewDescription = productViewDescription;
        this.productViewDesigner = productViewDesigner;
        this.productViewDetectedCategories = productViewDetectedCategories;
        this.productViewDetectedScore = productViewDetectedScore;
        this.productViewImage = productViewImage;
        this.productViewPriceWrapper = productViewPriceWrapper;
        this.productViewWrapper = productViewWrapper;
    }

    public static ViewtagProductListItemBinding bind(View view) {
        int id = R.id.product_view_badge_wrapper;
        View badgeView = view.findViewById(id);
        if (badgeView != null) {
            // The badge binding is created here, before the remaining IDs are checked, so any
            // exception thrown by the nested bind surfaces ahead of a missing later view in this
            // layout.
            ViewProductListBadgeBinding badgeBinding = ViewProductListBadgeBinding.bind(badgeView);
            id = R.id.product_view_description;
            TextView description = (TextView) view.findViewById(id);
            if (description != null) {
                id = R.id.product_view_designer;
                TextView designer = (TextView) view.findViewById(id);
                if (designer != null) {
                    id = R.id.product_view_detected_categories;
                    TextView detectedCategories = (TextView) view.findViewById(id);
                    if (detectedCategories != null) {
                        id = R.id.product_view_detected_score;
                        TextView detectedScore = (TextView) view.findViewById(id);
                        if (detectedScore != null) {
                            id = R.id.product_view_image;
                            ProductImageView productImageView = (ProductImageView) view.findViewById(id);
                            if (productImageView != null) {
                                id = R.id.product_view_price_wrapper;
                                View priceView = view.findViewById(id);
                                if (priceView != null) {
                                    // The price container is the last lookup, so the root cast
                                    // below happens only once all seven children have been found.
                                    ViewProductListPriceBinding priceBinding = ViewProductListPriceBinding.bind(priceView);
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    return new ViewtagProductListItemBinding(constraintLayout, badgeBinding, description, designer, detectedCategories, detectedScore, productImageView, priceBinding, constraintLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id tracks the lookup in progress. If, say, description and designer are found but
        // detected categories is not, the message names product_view_detected_categories.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagProductListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagProductListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the parent supplies layout parameters and bind gets this
        // layout's root; the view is added to viewGroup by hand only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.viewtag_product_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // b.w.a
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
