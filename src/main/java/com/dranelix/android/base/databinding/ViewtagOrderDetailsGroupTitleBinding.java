/*
 * Binds a ConstraintLayout-rooted group header with two text views, a title and a shipping method.
 * bind looks both up by ID, shipping method first, and throws if either is missing. The two
 * inflate overloads create the layout and delegate to bind, so every binding passes the same
 * checks.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagOrderDetailsGroupTitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView orderDetailsGroupShippingMethod;
    public final TextView orderDetailsGroupTitle;

    private ViewtagOrderDetailsGroupTitleBinding(ConstraintLayout rootView, TextView orderDetailsGroupShippingMethod, TextView orderDetailsGroupTitle) {
        this.rootView = rootView;
        this.orderDetailsGroupShippingMethod = orderDetailsGroupShippingMethod;
        this.orderDetailsGroupTitle = orderDetailsGroupTitle;
    }

    public static ViewtagOrderDetailsGroupTitleBinding bind(View view) {
        // Because the shipping-method lookup runs first, a layout missing both views reports
        // order_details_group_shipping_method, not the title.
        int id = R.id.order_details_group_shipping_method;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.order_details_group_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The argument order is shipping method, then title, matching the lookup order.
                // Swapping the two TextView locals would still compile but would put each view in
                // the other's field.
                return new ViewtagOrderDetailsGroupTitleBinding((ConstraintLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagOrderDetailsGroupTitleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewtagOrderDetailsGroupTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_order_details_group_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
