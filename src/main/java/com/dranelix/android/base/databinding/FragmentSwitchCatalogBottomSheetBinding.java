/*
 * Binds R.layout.fragment_switch_catalog_bottom_sheet to its RecyclerView, Toolbar and toolbar
 * TextView under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * checks the three ids in order and returns a binding only when all three are present, otherwise
 * it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSwitchCatalogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  @NonNull
  public final Toolbar bottomSheetToolbar;

  @NonNull
  public final TextView bottomSheetToolbarTitle;

  private FragmentSwitchCatalogBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomSheetRecyclerView, @NonNull Toolbar bottomSheetToolbar,
      @NonNull TextView bottomSheetToolbarTitle) {
    this.rootView = rootView;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.bottomSheetToolbar = bottomSheetToolbar;
    this.bottomSheetToolbarTitle = bottomSheetToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchCatalogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, otherwise addView throws. The parent
   * passed to LayoutInflater only supplies layout params.
   */
  @NonNull
  public static FragmentSwitchCatalogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_switch_catalog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchCatalogBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If both the recycler view and the toolbar are missing, only
    // R.id.bottom_sheet_recycler_view is reported.
    missingId:
    {
      id = R.id.bottom_sheet_recycler_view;
      RecyclerView bottomSheetRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_toolbar;
      Toolbar bottomSheetToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbar == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_toolbar_title;
      TextView bottomSheetToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetToolbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three children are found.
      return new FragmentSwitchCatalogBottomSheetBinding((ConstraintLayout) rootView,
          bottomSheetRecyclerView, bottomSheetToolbar, bottomSheetToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
