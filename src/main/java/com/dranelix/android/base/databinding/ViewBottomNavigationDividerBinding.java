/*
 * Binds a ConstraintLayout root holding a required BottomNavigationView and a plain View with ID
 * navigation_catalog_divider. Both inflate overloads end in bind, which fetches the navigation,
 * then the divider, and throws a NullPointerException naming the first one not found. A returned
 * binding always holds both views.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for R.layout.view_bottom_navigation_divider: the bottom navigation and the divider placed between two of its items.
 */
public final class ViewBottomNavigationDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final View navigationCatalogDivider;

  private ViewBottomNavigationDividerBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView navigation, @NonNull View navigationCatalogDivider) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.navigationCatalogDivider = navigationCatalogDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomNavigationDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the ConstraintLayout root; attaching is done separately and needs
    // a non-null parent when requested.
    View root = inflater.inflate(R.layout.view_bottom_navigation_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation;
      // The generic findChildViewById takes its type from the assignment, so a view of another
      // class under this ID throws ClassCastException here.
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.navigation_catalog_divider;
      // Typed as View, so any view class with this ID is accepted.
      View navigationCatalogDivider = ViewBindings.findChildViewById(rootView, id);
      if (navigationCatalogDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewBottomNavigationDividerBinding((ConstraintLayout) rootView, navigation, navigationCatalogDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
