/*
 * Binds the order-tracking block: a LinearLayout root holding a tracking-number TextView and two
 * custom views, a TimelineView and an ActionButton. bind looks them up in that order and builds
 * the binding only when all three are found; otherwise it throws, naming the first missing ID.
 * Both inflate overloads end in bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;
import com.dranelix.android.ui.view.TimelineView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagOrderDetailsTrackingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView orderDetailsTrackingNumber;
    public final TimelineView orderDetailsTrackingTimeline;
    /**
     * Its ID is productTrackMyOrderButton in camel case, unlike the snake_case IDs of the other
     * two children, so R.id references must use that exact spelling.
     */
    public final ActionButton productTrackMyOrderButton;

    private ViewtagOrderDetailsTrackingBinding(LinearLayout rootView, TextView orderDetailsTrackingNumber, TimelineView orderDetailsTrackingTimeline, ActionButton productTrackMyOrderButton) {
        this.rootView = rootView;
        this.orderDetailsTrackingNumber = orderDetailsTrackingNumber;
        this.orderDetailsTrackingTimeline = orderDetailsTrackingTimeline;
        this.productTrackMyOrderButton = productTrackMyOrderButton;
    }

    public static ViewtagOrderDetailsTrackingBinding bind(View view) {
        int id = R.id.order_details_tracking_number;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.order_details_tracking_timeline;
            TimelineView timelineView = (TimelineView) ViewBindings.findChildViewById(view, id);
            if (timelineView != null) {
                // A view with this ID that is not an ActionButton throws ClassCastException here,
                // rather than the missing-view NullPointerException.
                id = R.id.productTrackMyOrderButton;
                ActionButton actionButton = (ActionButton) ViewBindings.findChildViewById(view, id);
                if (actionButton != null) {
                    return new ViewtagOrderDetailsTrackingBinding((LinearLayout) view, textView, timelineView, actionButton);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagOrderDetailsTrackingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewtagOrderDetailsTrackingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Attachment depends on z alone: the inflater never attaches, and addView runs only when z
        // is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.viewtag_order_details_tracking, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
