/*
 * Holds typed references to the views of the product list filters layout, built either by one of
 * the two inflate methods, which end in bind, or by calling bind directly on a view that already
 * exists. Bind looks up each required child by id and throws as soon as one is absent. The object
 * keeps no state beyond these final references, and getRoot returns the root that was handed to
 * bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;
import com.dranelix.android.ui.view.ErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProductListFiltersBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind stores this same object again in filtersLayout.
   */
  private final ConstraintLayout rootView;

  public final ActionButton applyFiltersButton;

  public final ErrorView errorView;

  public final View filtersDivider;

  public final ConstraintLayout filtersLayout;

  public final RecyclerView filtersList;

  private FragmentProductListFiltersBinding(ConstraintLayout rootView, ActionButton applyFiltersButton,
      ErrorView errorView, View filtersDivider, ConstraintLayout filtersLayout,
      RecyclerView filtersList) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.errorView = errorView;
    this.filtersDivider = filtersDivider;
    this.filtersLayout = filtersLayout;
    this.filtersList = filtersList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProductListFiltersBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is left detached and its layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  public static FragmentProductListFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params; when attachToParent is true, parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_product_list_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProductListFiltersBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was looking for,
    // so the code after the block can name that view; a complete run returns from inside the
    // block.
    missingId: {
      id = R.id.apply_filters_button;
      ActionButton applyFiltersButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.filters_divider;
      View filtersDivider = ViewBindings.findChildViewById(rootView, id);
      if (filtersDivider == null) {
        break missingId;
      }

      // The root is bound as filtersLayout by a cast rather than a lookup; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout filtersLayout = (ConstraintLayout) rootView;

      id = R.id.filters_list;
      RecyclerView filtersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      return new FragmentProductListFiltersBinding((ConstraintLayout) rootView, applyFiltersButton,
          errorView, filtersDivider, filtersLayout, filtersList);
    }
    // Example: if apply_filters_button is found but error_view is not, id still holds
    // R.id.error_view and the message names that resource; only the first missing view in check
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
