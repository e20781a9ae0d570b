/*
 * Inflates or wraps the multiple-wish-list screen and exposes seven of its child views as final
 * fields for a fragment to use. The inflate overloads build the view tree and hand it to bind,
 * which looks each child up by id in a fixed order. bind calls the private constructor only when
 * every child is found. The first id with no view stops the lookup and becomes a
 * NullPointerException naming that resource, so a built binding never holds a null field.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dranelix.android.ui.view.ErrorView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

/**
 * View binding for fragment_multiple_wish_list: the list, its count title (with the lists drop-down arrow), sort button, error and loading-more views.
 */
public final class FragmentMultipleWishListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CoordinatorLayout, so a root of another type
   * throws ClassCastException there.
   */
  private final CoordinatorLayout rootView;

  public final ImageView dropdownArrow;

  public final ErrorView errorView;

  public final FrameLayout loadingMoreBar;

  public final RecyclerView recyclerView;

  public final FloatingActionButton sortFab;

  public final TextView wishListTotalCount;

  public final LinearLayout wishListTotalCountWrapper;

  private FragmentMultipleWishListBinding(CoordinatorLayout rootView, ImageView dropdownArrow, ErrorView errorView, FrameLayout loadingMoreBar, RecyclerView recyclerView, FloatingActionButton sortFab, TextView wishListTotalCount, LinearLayout wishListTotalCountWrapper) {
    this.rootView = rootView;
    this.dropdownArrow = dropdownArrow;
    this.errorView = errorView;
    this.loadingMoreBar = loadingMoreBar;
    this.recyclerView = recyclerView;
    this.sortFab = sortFab;
    this.wishListTotalCount = wishListTotalCount;
    this.wishListTotalCountWrapper = wishListTotalCountWrapper;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static FragmentMultipleWishListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentMultipleWishListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without attaching; the addView below does the attaching. When attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_multiple_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentMultipleWishListBinding bind(View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this labelled block leaves id
    // naming the first missing view; for example, if dropdown_arrow is present but error_view is
    // not, id still holds R.id.error_view and the later ids are never tried.
    missingId: {
      id = R.id.dropdown_arrow;
      // The explicit cast throws ClassCastException if the id belongs to a view of another type.
      ImageView dropdownArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownArrow == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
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

      id = R.id.sort_fab;
      FloatingActionButton sortFab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (sortFab == null) {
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

      return new FragmentMultipleWishListBinding((CoordinatorLayout) rootView, dropdownArrow, errorView, loadingMoreBar, recyclerView, sortFab, wishListTotalCount, wishListTotalCountWrapper);
    }
    // Only reached on a break; getResourceName turns the stored id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
