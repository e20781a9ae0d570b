/*
 * Binds an order-status block: a LinearLayout root with text views for the order ID, price and
 * status, plus a custom MessageView. bind resolves these four children in that order and throws if
 * any lookup returns null, naming the first one missing. The inflate overloads build the layout
 * and pass the result to bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagOrderDetailsOrderStatusBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView orderDetailsId;
    public final TextView orderDetailsPrice;
    public final TextView orderDetailsStatus;
    /**
     * Declared as MessageView, so the view with ID order_info_message must be that class or a
     * subclass, or bind fails at the cast.
     */
    public final MessageView orderInfoMessage;

    private ViewtagOrderDetailsOrderStatusBinding(LinearLayout rootView, TextView orderDetailsId, TextView orderDetailsPrice, TextView orderDetailsStatus, MessageView orderInfoMessage) {
        this.rootView = rootView;
        this.orderDetailsId = orderDetailsId;
        this.orderDetailsPrice = orderDetailsPrice;
        this.orderDetailsStatus = orderDetailsStatus;
        this.orderInfoMessage = orderInfoMessage;
    }

    public static ViewtagOrderDetailsOrderStatusBinding bind(View view) {
        int id = R.id.order_details_id;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.order_details_price;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.order_details_status;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView3 != null) {
                    // The MessageView lookup comes last, so it is reported as missing only when
                    // all three text views are present.
                    id = R.id.order_info_message;
                    MessageView messageView = (MessageView) ViewBindings.findChildViewById(view, id);
                    if (messageView != null) {
                        return new ViewtagOrderDetailsOrderStatusBinding((LinearLayout) view, textView, textView2, textView3, messageView);
                    }
                }
            }
        }
        // For example, if order_details_price is absent, id was set to it just before the failed
        // lookup. The message therefore names order_details_price, and the status and message
        // views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewtagOrderDetailsOrderStatusBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ViewtagOrderDetailsOrderStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.viewtag_order_details_order_status, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
