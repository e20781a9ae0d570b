/*
 * Binds the views of the past-orders layout: two RecyclerViews, a floating action button and two
 * nested error sub-layouts. Both inflate overloads parse
 * R.layout.fragment_order_history_past_orders and delegate to bind. bind resolves each child by ID
 * in a fixed order and builds the instance only once all five are present; otherwise it throws
 * naming the first absent ID.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOrderHistoryPastOrdersBinding implements ViewBinding {
    /**
     * bind casts the supplied view to ConstraintLayout, so the layout root must be of that type.
     */
    private final ConstraintLayout rootView;

    public final FloatingActionButton backToTopFab;

    public final RecyclerView pastOrdersInitalLoadRecyclerView;

    public final RecyclerView pastOrdersRecyclerView;

    /**
     * Wraps the view found under R.id.view_error; viewErrorPaging wraps a separate child found
     * under R.id.view_error_paging.
     */
    public final ViewErrorBinding viewError;

    public final ViewErrorPagingBinding viewErrorPaging;

    private FragmentOrderHistoryPastOrdersBinding(ConstraintLayout constraintLayout,
            FloatingActionButton floatingActionButton, RecyclerView recyclerView,
            RecyclerView recyclerView2, ViewErrorBinding viewErrorBinding,
            ViewErrorPagingBinding viewErrorPagingBinding) {
        this.rootView = constraintLayout;
        this.backToTopFab = floatingActionButton;
        this.pastOrdersInitalLoadRecyclerView = recyclerView;
        this.pastOrdersRecyclerView = recyclerView2;
        this.viewError = viewErrorBinding;
        this.viewErrorPaging = viewErrorPagingBinding;
    }

    @Override // h2.a_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOrderHistoryPastOrdersBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A null viewGroup works only when attachToParent is false, since addView is called on it
     * without a check.
     */
    public static FragmentOrderHistoryPastOrdersBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_order_history_past_orders,
                viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks run in this order: back_to_top_fab, the initial-load list, the paged list,
     * view_error, view_error_paging. ViewErrorBinding.bind runs as soon as the error view is
     * found, while the paging wrapper is bound only inside the final constructor call.
     */
    public static FragmentOrderHistoryPastOrdersBinding bind(View view) {
        int id = R.id.back_to_top_fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (floatingActionButton != null) {
            id = R.id.past_orders_inital_load_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.past_orders_recycler_view;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView2 != null) {
                    id = R.id.view_error;
                    View errorView = ViewBindings.findChildViewById(view, id);
                    if (errorView != null) {
                        ViewErrorBinding bind = ViewErrorBinding.bind(errorView);
                        id = R.id.view_error_paging;
                        View errorPagingView = ViewBindings.findChildViewById(view, id);
                        if (errorPagingView != null) {
                            return new FragmentOrderHistoryPastOrdersBinding((ConstraintLayout) view,
                                    floatingActionButton, recyclerView, recyclerView2, bind,
                                    ViewErrorPagingBinding.bind(errorPagingView));
                        }
                    }
                }
            }
        }
        // id still holds the last ID tried, e.g. R.id.past_orders_recycler_view if the first two
        // lookups succeeded and the third returned null.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
