/*
 * Wraps an inflated price-facet view whose root is a ConstraintLayout, exposing its subtitle and
 * label texts and a MultiSlider. inflate hands the new view to bind, which resolves the three
 * children by ID in a fixed order and throws a NullPointerException naming the first missing one.
 * The root doubles as facetHeader.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

import io.apptik.widget.MultiSlider;

public final class ViewtagPriceFacetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, since bind hands the root view in for both.
     */
    public final ConstraintLayout facetHeader;
    public final TextView facetHeaderSubtitle;
    public final TextView facetLabel;
    public final MultiSlider priceSlider;

    private ViewtagPriceFacetBinding(ConstraintLayout rootView, ConstraintLayout facetHeader, TextView facetHeaderSubtitle, TextView facetLabel, MultiSlider priceSlider) {
        this.rootView = rootView;
        this.facetHeader = facetHeader;
        this.facetHeaderSubtitle = facetHeaderSubtitle;
        this.facetLabel = facetLabel;
        this.priceSlider = priceSlider;
    }

    public static ViewtagPriceFacetBinding bind(View view) {
        // Casting first means a root of another type fails with ClassCastException before any
        // child lookup runs.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.facet_header_subtitle;
        TextView facetHeaderSubtitle = (TextView) view.findViewById(id);
        if (facetHeaderSubtitle != null) {
            id = R.id.facet_label;
            TextView facetLabel = (TextView) view.findViewById(id);
            if (facetLabel != null) {
                id = R.id.price_slider;
                MultiSlider multiSlider = (MultiSlider) view.findViewById(id);
                if (multiSlider != null) {
                    return new ViewtagPriceFacetBinding(constraintLayout, constraintLayout, facetHeaderSubtitle, facetLabel, multiSlider);
                }
            }
        }
        // id holds the last ID tried, so the message names the child whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagPriceFacetBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewtagPriceFacetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached, so bind receives this layout's root, then added by hand only when
        // asked; a null viewGroup with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.viewtag_price_facet, viewGroup, false);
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
