/*
 * Binds the active filters bar layout: inflate creates the tree, and bind finds its three required
 * children, which are the filter list, the divider and the reset button. It returns a holder with
 * one final field for each. The first child that cannot be found stops bind with a
 * NullPointerException naming its id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewActiveFiltersBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView activeFilters;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final ImageView filterResetButton;

  private ViewActiveFiltersBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView activeFilters, @NonNull View filterDivider,
      @NonNull ImageView filterResetButton) {
    this.rootView = rootView;
    this.activeFilters = activeFilters;
    this.filterDivider = filterDivider;
    this.filterResetButton = filterResetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveFiltersBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation, so parent must not be
   * null in that case.
   */
  @NonNull
  public static ViewActiveFiltersBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_active_filters_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActiveFiltersBarBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id holding the last id tried, which is the missing one, because each id is
    // stored before its lookup.
    missingId: {
      id = R.id.activeFilters;
      RecyclerView activeFilters = ViewBindings.findChildViewById(rootView, id);
      if (activeFilters == null) {
        break missingId;
      }

      id = R.id.filterDivider;
      View filterDivider = ViewBindings.findChildViewById(rootView, id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.filterResetButton;
      ImageView filterResetButton = ViewBindings.findChildViewById(rootView, id);
      if (filterResetButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ViewActiveFiltersBarBinding((ConstraintLayout) rootView, activeFilters,
          filterDivider, filterResetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
