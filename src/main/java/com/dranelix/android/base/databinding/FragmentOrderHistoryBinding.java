/*
 * Holds direct references to the views of the order history layout, so callers skip repeated
 * lookups. Either inflate overload parses R.layout.fragment_order_history and hands the result to
 * bind. bind looks up each required child by ID and passes the two header views to
 * ViewOrdersHeaderBinding.bind. It calls the private constructor only when every lookup succeeds.
 * All fields are final and set once, and the NestedScrollView root is reached through getRoot.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.MessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderHistoryBinding implements ViewBinding {
    /**
     * bind casts the view it receives to NestedScrollView, so a root of any other type fails with
     * ClassCastException rather than the missing-view error.
     */
    private final NestedScrollView rootView;

    public final ConstraintLayout contentWrapper;

    public final MessageView orderConfigurationMessage;

    public final TextView orderMessageText;

    public final LinearLayout orderMessageWrapper;

    /**
     * Both headers share the ViewOrdersHeaderBinding type and are told apart only by the ID each
     * was found under: past_orders_header here, recent_orders_header below.
     */
    public final ViewOrdersHeaderBinding pastOrdersHeader;

    public final ViewOrdersHeaderBinding recentOrdersHeader;

    public final RecyclerView recentOrdersRecyclerView;

    private FragmentOrderHistoryBinding(NestedScrollView nestedScrollView,
            ConstraintLayout constraintLayout, MessageView messageView, TextView textView,
            LinearLayout linearLayout, ViewOrdersHeaderBinding viewOrdersHeaderBinding,
            ViewOrdersHeaderBinding viewOrdersHeaderBinding2, RecyclerView recyclerView) {
        this.rootView = nestedScrollView;
        this.contentWrapper = constraintLayout;
        this.orderConfigurationMessage = messageView;
        this.orderMessageText = textView;
        this.orderMessageWrapper = linearLayout;
        this.pastOrdersHeader = viewOrdersHeaderBinding;
        this.recentOrdersHeader = viewOrdersHeaderBinding2;
        this.recentOrdersRecyclerView = recyclerView;
    }

    @Override // h2.a_2
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentOrderHistoryBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it
     * without a check.
     */
    public static FragmentOrderHistoryBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attaching, so LayoutInflater still uses viewGroup to
        // build layout params and returns the inflated root itself; the optional addView below
        // does the attaching.
        View inflate = layoutInflater.inflate(R.layout.fragment_order_history, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing view. id is reassigned before
     * each lookup, so the exception names exactly that view. Example: if content_wrapper exists
     * but order_configuration_message does not, id holds R.id.order_configuration_message when the
     * chain falls through.
     */
    public static FragmentOrderHistoryBinding bind(View view) {
        int id = R.id.content_wrapper;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            id = R.id.order_configuration_message;
            MessageView messageView = (MessageView) ViewBindings.findChildViewById(view, id);
            if (messageView != null) {
                id = R.id.order_message_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.order_message_wrapper;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.past_orders_header;
                        View pastOrdersHeaderView = ViewBindings.findChildViewById(view, id);
                        if (pastOrdersHeaderView != null) {
                            ViewOrdersHeaderBinding bind = ViewOrdersHeaderBinding.bind(pastOrdersHeaderView);
                            id = R.id.recent_orders_header;
                            View recentOrdersHeaderView = ViewBindings.findChildViewById(view, id);
                            if (recentOrdersHeaderView != null) {
                                ViewOrdersHeaderBinding bind2 = ViewOrdersHeaderBinding.bind(recentOrdersHeaderView);
                                id = R.id.recent_orders_recycler_view;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerView != null) {
                                    // Reached only when all seven lookups returned non-null; the
                                    // passed-in view itself becomes the root.
                                    return new FragmentOrderHistoryBinding((NestedScrollView) view,
                                            constraintLayout, messageView, textView, linearLayout, bind,
                                            bind2, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
