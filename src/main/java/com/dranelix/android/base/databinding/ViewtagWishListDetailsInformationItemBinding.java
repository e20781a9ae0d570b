/*
 * Binds the small viewtag_wish_list_details_information_item layout, whose two TextViews are found
 * by id under a ConstraintLayout root. inflate builds the tree and calls bind, and bind throws a
 * NullPointerException naming the first view that is missing.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

public final class ViewtagWishListDetailsInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateAddedView;

  @NonNull
  public final TextView partNumberView;

  private ViewtagWishListDetailsInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateAddedView, @NonNull TextView partNumberView) {
    this.rootView = rootView;
    this.dateAddedView = dateAddedView;
    this.partNumberView = partNumberView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied.
   */
  @NonNull
  public static ViewtagWishListDetailsInformationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWishListDetailsInformationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the parent's layout params while returning the
    // item root. Attaching is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_wish_list_details_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWishListDetailsInformationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The date view is checked first. If both views are absent, the error names date_added_view
      // only.
      id = R.id.date_added_view;
      TextView dateAddedView = ViewBindings.findChildViewById(rootView, id);
      if (dateAddedView == null) {
        break missingId;
      }

      id = R.id.part_number_view;
      TextView partNumberView = ViewBindings.findChildViewById(rootView, id);
      if (partNumberView == null) {
        break missingId;
      }

      return new ViewtagWishListDetailsInformationItemBinding((ConstraintLayout) rootView,
          dateAddedView, partNumberView);
    }
    // The id left by the failed step becomes a resource name, for example one ending in
    // "id/part_number_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
