/*
 * Binds the facets filter layout: an active-filters view, a filter list, a toolbar and its title,
 * all under a ConstraintLayout root. inflate() creates the tree and passes the root to bind(),
 * which looks up the four children in order and throws on the first one absent. The root is stored
 * twice, as rootView and as filterBottomSheet.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.filters.ActiveFiltersView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFacetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveFiltersView activeFiltersView;

  /**
   * Same object as rootView; bind() assigns it by casting the root, so no ID is checked for it.
   */
  @NonNull
  public final ConstraintLayout filterBottomSheet;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentFacetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveFiltersView activeFiltersView, @NonNull ConstraintLayout filterBottomSheet,
      @NonNull RecyclerView filtersList, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activeFiltersView = activeFiltersView;
    this.filterBottomSheet = filterBottomSheet;
    this.filtersList = filtersList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacetsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_facets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacetsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.active_filters_view;
      ActiveFiltersView activeFiltersView = (ActiveFiltersView) ViewBindings.findChildViewById(rootView, id);
      if (activeFiltersView == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so it is taken by cast. id
      // still holds R.id.active_filters_view here, which does no harm because the next step
      // overwrites it before any lookup.
      ConstraintLayout filterBottomSheet = (ConstraintLayout) rootView;

      id = R.id.filters_list;
      RecyclerView filtersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      // R.id.toolbar is a generic ID, but the lookup only searches below this root, so a toolbar
      // elsewhere in the window is not picked up.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentFacetsBinding((ConstraintLayout) rootView, activeFiltersView,
          filterBottomSheet, filtersList, toolbar, toolbarTitle);
    }
    // Example: if toolbar_title is missing, the message names toolbar_title even though the three
    // earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
