/*
 * Wraps the inflated past-orders layout in one object with typed references to its back-to-top
 * button, its two RecyclerViews and two included error layouts. Callers either use inflate, which
 * builds the view tree and hands it to bind, or call bind on a tree they already have. bind
 * resolves every reference once, so later code reads fields instead of searching the tree. A
 * layout lacking any of the five views is reported through BindingErrors at bind time.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.apps.R;

import unnamed.BindingErrors;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * The only constructor is private and only bind calls it, so every instance holds views that were
 * actually found in one tree.
 */
public final class FragmentOrderHistoryPastOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton backToTopFab;

  @NonNull
  public final RecyclerView pastOrdersInitalLoadRecyclerView;

  @NonNull
  public final RecyclerView pastOrdersRecyclerView;

  @NonNull
  public final ViewErrorBinding viewError;

  @NonNull
  public final ViewErrorPagingBinding viewErrorPaging;

  private FragmentOrderHistoryPastOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton backToTopFab,
      @NonNull RecyclerView pastOrdersInitalLoadRecyclerView,
      @NonNull RecyclerView pastOrdersRecyclerView, @NonNull ViewErrorBinding viewError,
      @NonNull ViewErrorPagingBinding viewErrorPaging) {
    this.rootView = rootView;
    this.backToTopFab = backToTopFab;
    this.pastOrdersInitalLoadRecyclerView = pastOrdersInitalLoadRecyclerView;
    this.pastOrdersRecyclerView = pastOrdersRecyclerView;
    this.viewError = viewError;
    this.viewErrorPaging = viewErrorPaging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryPastOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryPastOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while
    // parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_order_history_past_orders, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryPastOrdersBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out of this labelled block, and reaching the return inside means all
    // five views exist. For example, if back_to_top_fab is present but
    // past_orders_inital_load_recycler_view is not, id holds the latter when the block exits.
    missingId: {
      id = R.id.back_to_top_fab;
      FloatingActionButton backToTopFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (backToTopFab == null) {
        break missingId;
      }

      id = R.id.past_orders_inital_load_recycler_view;
      RecyclerView pastOrdersInitalLoadRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pastOrdersInitalLoadRecyclerView == null) {
        break missingId;
      }

      id = R.id.past_orders_recycler_view;
      RecyclerView pastOrdersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pastOrdersRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      id = R.id.view_error_paging;
      View viewErrorPaging = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorPaging == null) {
        break missingId;
      }
      ViewErrorPagingBinding binding_viewErrorPaging = ViewErrorPagingBinding.bind(viewErrorPaging);

      // The cast needs the tree's root to be a ConstraintLayout; binding some other view fails
      // here with a ClassCastException.
      return new FragmentOrderHistoryPastOrdersBinding((ConstraintLayout) rootView, backToTopFab,
          pastOrdersInitalLoadRecyclerView, pastOrdersRecyclerView, binding_viewError,
          binding_viewErrorPaging);
    }
    // Turns the failing id into its resource name, in the package:type/entry form that
    // getResourceName returns, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
