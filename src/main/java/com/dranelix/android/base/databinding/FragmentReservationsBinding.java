/*
 * Connects the reservations layout to code through a ConstraintLayout root, two nested bindings
 * for the included error and loading layouts, and the reservations list. Inflating passes the new
 * root to bind, which resolves each child in turn and throws a NullPointerException naming the
 * first id it cannot find. getRoot returns the same root that bind received.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReservationsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included error layout, created by ViewErrorBinding.bind.
   */
  public final ViewErrorBinding errorView;

  public final ViewLoadingBinding loadingView;

  public final RecyclerView reservationsRecyclerView;

  private FragmentReservationsBinding(ConstraintLayout rootView, ViewErrorBinding errorView,
      ViewLoadingBinding loadingView, RecyclerView reservationsRecyclerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.reservationsRecyclerView = reservationsRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentReservationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentReservationsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root instead of parent; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReservationsBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out here with id set to the view that was sought, which the code
    // after the block turns into the message.
    missingId: {
      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The error layout is bound before the loading view is checked, so if loading_view is
      // missing this nested binding is built and then dropped when the exception is thrown.
      ViewErrorBinding binding_errorView = ViewErrorBinding.bind(errorView);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      ViewLoadingBinding binding_loadingView = ViewLoadingBinding.bind(loadingView);

      id = R.id.reservations_recycler_view;
      RecyclerView reservationsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reservationsRecyclerView == null) {
        break missingId;
      }

      // All three lookups have passed by this point; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentReservationsBinding((ConstraintLayout) rootView, binding_errorView,
          binding_loadingView, reservationsRecyclerView);
    }
    // Example: with error_view present and loading_view missing, id holds R.id.loading_view and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
