/*
 * Binds the viewtag_wish_list_details_divider_item layout, whose ConstraintLayout root has no
 * children that bind needs. Both inflate overloads end in bind, which checks only the root and
 * wraps it.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;

public final class ViewtagWishListDetailsDividerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewtagWishListDetailsDividerItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagWishListDetailsDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWishListDetailsDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and adds the root afterwards when asked; that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.viewtag_wish_list_details_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWishListDetailsDividerItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing id to report, so the root is the only thing
    // checked. A null root gives a NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ConstraintLayout throws ClassCastException here.
    return new ViewtagWishListDetailsDividerItemBinding((ConstraintLayout) rootView);
  }
}
