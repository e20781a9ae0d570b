/*
 * Binds the paginated orders layout: a LinearLayout with a message text, two included headers and
 * two RecyclerViews, one header and list for recent orders and one for past orders. bind looks the
 * five children up by id, wraps each header include in a ViewOrdersHeaderBinding, and builds the
 * instance only when all exist. Both headers use the same binding type, so they are told apart
 * only by the field that holds them. The first missing id ends bind with a NullPointerException
 * naming it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_orders_paginated: the recent and past orders, each list under its header, with the returns message.
 */
public final class FragmentOrdersPaginatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderMessageTextView;

  /**
   * Holds the include found under past_orders_header; its inner views are reached through this
   * binding.
   */
  @NonNull
  public final ViewOrdersHeaderBinding pastOrdersHeader;

  @NonNull
  public final RecyclerView pastOrdersRecyclerView;

  @NonNull
  public final ViewOrdersHeaderBinding recentOrdersHeader;

  @NonNull
  public final RecyclerView recentOrdersRecyclerView;

  private FragmentOrdersPaginatedBinding(@NonNull LinearLayout rootView, @NonNull TextView orderMessageTextView, @NonNull ViewOrdersHeaderBinding pastOrdersHeader, @NonNull RecyclerView pastOrdersRecyclerView, @NonNull ViewOrdersHeaderBinding recentOrdersHeader, @NonNull RecyclerView recentOrdersRecyclerView) {
    this.rootView = rootView;
    this.orderMessageTextView = orderMessageTextView;
    this.pastOrdersHeader = pastOrdersHeader;
    this.pastOrdersRecyclerView = pastOrdersRecyclerView;
    this.recentOrdersHeader = recentOrdersHeader;
    this.recentOrdersRecyclerView = recentOrdersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersPaginatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersPaginatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, when asked for, happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_orders_paginated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersPaginatedBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in this order: message text, past header, past list, recent header,
    // recent list. For example, if only recent_orders_recycler_view is absent, both headers are
    // already bound when the break leaves id set to that list's id.
    missingId: {
      id = R.id.order_message_text_view;
      TextView orderMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderMessageTextView == null) {
        break missingId;
      }

      id = R.id.past_orders_header;
      View pastOrdersHeader = ViewBindings.findChildViewById(rootView, id);
      if (pastOrdersHeader == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, so a header binding is built only from a view
      // that exists.
      ViewOrdersHeaderBinding binding_pastOrdersHeader = ViewOrdersHeaderBinding.bind(pastOrdersHeader);

      id = R.id.past_orders_recycler_view;
      RecyclerView pastOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pastOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.recent_orders_header;
      View recentOrdersHeader = ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersHeader == null) {
        break missingId;
      }
      ViewOrdersHeaderBinding binding_recentOrdersHeader = ViewOrdersHeaderBinding.bind(recentOrdersHeader);

      id = R.id.recent_orders_recycler_view;
      RecyclerView recentOrdersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentOrdersRecyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException for a view that is not a LinearLayout.
      return new FragmentOrdersPaginatedBinding((LinearLayout) rootView, orderMessageTextView, binding_pastOrdersHeader, pastOrdersRecyclerView, binding_recentOrdersHeader, recentOrdersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
