/*
 * Inflates or wraps the wish list screen and exposes seven of its child views as final fields. The
 * inflate overloads build the tree and pass it to bind, which finds each child by id in a fixed
 * order and calls the private constructor only when all seven are present. A missing child stops
 * bind with a NullPointerException naming its resource, so no field of a built binding is null.
 * Unlike the multiple-wish-list binding, it holds an alerts view and a filter button in place of a
 * drop-down arrow and a sort button.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dranelix.android.base.ui.wishlist.view.WishListAlertsView;
import com.dranelix.android.ui.view.ErrorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

/**
 * View binding for fragment_wish_list: the list, its count title and alerts icon, filter button, error and loading-more views.
 */
public final class FragmentWishListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CoordinatorLayout, so any other root type
   * throws ClassCastException.
   */
  private final CoordinatorLayout rootView;

  public final ErrorView errorView;

  public final FloatingActionButton filterFab;

  public final FrameLayout loadingMoreBar;

  public final RecyclerView recyclerView;

  public final WishListAlertsView wishListAlerts;

  public final TextView wishListTotalCount;

  public final LinearLayout wishListTotalCountWrapper;

  private FragmentWishListBinding(CoordinatorLayout rootView, ErrorView errorView, FloatingActionButton filterFab, FrameLayout loadingMoreBar, RecyclerView recyclerView, WishListAlertsView wishListAlerts, TextView wishListTotalCount, LinearLayout wishListTotalCountWrapper) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.filterFab = filterFab;
    this.loadingMoreBar = loadingMoreBar;
    this.recyclerView = recyclerView;
    this.wishListAlerts = wishListAlerts;
    this.wishListTotalCount = wishListTotalCount;
    this.wishListTotalCountWrapper = wishListTotalCountWrapper;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root has no container-derived layout params and stays unattached.
   */
  public static FragmentWishListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWishListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is what bind expects; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWishListBinding bind(View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the first missing view; for
    // example, with filter_fab absent, only error_view has been found and id holds
    // R.id.filter_fab.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filter_fab;
      FloatingActionButton filterFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (filterFab == null) {
        break missingId;
      }

      id = R.id.loading_more_bar;
      FrameLayout loadingMoreBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.wish_list_alerts;
      // Cast to WishListAlertsView explicitly; a view of another type under this id throws
      // ClassCastException.
      WishListAlertsView wishListAlerts = (WishListAlertsView) ViewBindings.findChildViewById(rootView, id);
      if (wishListAlerts == null) {
        break missingId;
      }

      id = R.id.wish_list_total_count;
      TextView wishListTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wishListTotalCount == null) {
        break missingId;
      }

      id = R.id.wish_list_total_count_wrapper;
      LinearLayout wishListTotalCountWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wishListTotalCountWrapper == null) {
        break missingId;
      }

      return new FragmentWishListBinding((CoordinatorLayout) rootView, errorView, filterFab, loadingMoreBar, recyclerView, wishListAlerts, wishListTotalCount, wishListTotalCountWrapper);
    }
    // Only reached by a break; the resource name of the stored id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
