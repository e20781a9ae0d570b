/*
 * Binds the filter-screen layout, giving typed access to a cancel floating action button, a
 * RecyclerView and a BottomNavigationView under a ConstraintLayout root. inflate builds the tree
 * from R.layout.fragment_porter_filters and passes its root to bind. bind checks all three views
 * in order and reports the first missing id through BindingErrors.
 */
package com.dranelix.android.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranelix.android.apps.R;

import unnamed.BindingErrors;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * bind is the only caller of the private constructor, so instances always hold views from a single
 * tree.
 */
public final class FragmentPorterFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton buttonCancel;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final BottomNavigationView invisibleBottomNavigation;

  private FragmentPorterFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton buttonCancel, @NonNull RecyclerView filterRecyclerView,
      @NonNull BottomNavigationView invisibleBottomNavigation) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.filterRecyclerView = filterRecyclerView;
    this.invisibleBottomNavigation = invisibleBottomNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPorterFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPorterFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout itself.
    View root = inflater.inflate(R.layout.fragment_porter_filters, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPorterFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves the first missing view's id for the
    // message. For example, a missing filter_recycler_view stops the search before the navigation
    // view is looked up.
    missingId: {
      id = R.id.button_cancel;
      FloatingActionButton buttonCancel = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.filter_recycler_view;
      RecyclerView filterRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.invisible_bottom_navigation;
      BottomNavigationView invisibleBottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (invisibleBottomNavigation == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FragmentPorterFiltersBinding((ConstraintLayout) rootView, buttonCancel,
          filterRecyclerView, invisibleBottomNavigation);
    }
    // Builds the message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
