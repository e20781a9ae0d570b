/*
 * Binds the checkout layout under a CoordinatorLayout root: the main list, a bottom sheet
 * container with its own list, a toolbar progress bar and an included footer header with its own
 * binding. inflate inflates unattached, attaches to the parent on request and delegates to bind.
 * bind checks five ids in order and throws on the first one missing, so every field of a returned
 * instance is set.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_checkout: the checkout list with its bottom sheet of items under the footer header.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to CoordinatorLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout checkoutBottomSheet;

  /**
   * This and checkoutRecyclerView are both RecyclerViews with different ids. Swapping them in the
   * constructor call would compile and silently exchange the two lists.
   */
  @NonNull
  public final RecyclerView checkoutBottomSheetRecyclerView;

  @NonNull
  public final RecyclerView checkoutRecyclerView;

  @NonNull
  public final ProgressBar checkoutToolbarProgressBar;

  /**
   * Wraps the included footer header layout. Its views are reached through this binding's fields.
   */
  @NonNull
  public final ViewCheckoutFooterHeaderBinding viewCheckoutFooterHeader;

  private FragmentCheckoutBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout checkoutBottomSheet, @NonNull RecyclerView checkoutBottomSheetRecyclerView, @NonNull RecyclerView checkoutRecyclerView, @NonNull ProgressBar checkoutToolbarProgressBar, @NonNull ViewCheckoutFooterHeaderBinding viewCheckoutFooterHeader) {
    this.rootView = rootView;
    this.checkoutBottomSheet = checkoutBottomSheet;
    this.checkoutBottomSheetRecyclerView = checkoutBottomSheetRecyclerView;
    this.checkoutRecyclerView = checkoutRecyclerView;
    this.checkoutToolbarProgressBar = checkoutToolbarProgressBar;
    this.viewCheckoutFooterHeader = viewCheckoutFooterHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching happens through addView.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // After a break, id holds the first id in lookup order that was not found.
    int id;
    missingId: {
      id = R.id.checkout_bottom_sheet;
      LinearLayout checkoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBottomSheet == null) {
        break missingId;
      }

      id = R.id.checkout_bottom_sheet_recycler_view;
      RecyclerView checkoutBottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkout_recycler_view;
      RecyclerView checkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkout_toolbar_progress_bar;
      ProgressBar checkoutToolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkoutToolbarProgressBar == null) {
        break missingId;
      }

      id = R.id.view_checkout_footer_header;
      View viewCheckoutFooterHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutFooterHeader == null) {
        break missingId;
      }
      // May throw for views missing inside the footer header layout. This runs after the four
      // plain views were found.
      ViewCheckoutFooterHeaderBinding binding_viewCheckoutFooterHeader = ViewCheckoutFooterHeaderBinding.bind(viewCheckoutFooterHeader);

      return new FragmentCheckoutBinding((CoordinatorLayout) rootView, checkoutBottomSheet, checkoutBottomSheetRecyclerView, checkoutRecyclerView, checkoutToolbarProgressBar, binding_viewCheckoutFooterHeader);
    }
    // The message names the missing view by its full resource name, for example
    // package:id/checkout_bottom_sheet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
