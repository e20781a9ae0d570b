/*
 * Binds a layout whose root is a FrameLayout containing one TextView, exposed as sortOption. Both
 * inflate overloads build the tree from R.layout.viewtag_wish_list_sort_option and hand it to
 * bind. bind finds the TextView by id, or throws a NullPointerException naming that id if it is
 * absent.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewtagWishListSortOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sortOption;

  private ViewtagWishListSortOptionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sortOption) {
    this.rootView = rootView;
    this.sortOption = sortOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagWishListSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWishListSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the inflated root itself, which is
    // what bind expects. Attaching happens only on the next line, and only with a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_wish_list_sort_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWishListSortOptionBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.sort_option;
      TextView sortOption = rootView.findViewById(id);
      if (sortOption == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ViewtagWishListSortOptionBinding((FrameLayout) rootView, sortOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
