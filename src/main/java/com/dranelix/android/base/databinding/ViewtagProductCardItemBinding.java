/*
 * Binds the product card item layout, whose root is itself the only bound view. bind does no child
 * lookups; it only checks for a null root and casts it to CardView, so cardProductView and
 * rootView are the same object.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dranelix.android.base.R;

import androidx.viewbinding.ViewBinding;

public final class ViewtagProductCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardProductView;

  private ViewtagProductCardItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardProductView) {
    this.rootView = rootView;
    this.cardProductView = cardProductView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagProductCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagProductCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by addView when asked, so bind gets the CardView root.
    View root = inflater.inflate(R.layout.viewtag_product_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagProductCardItemBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup runs that would otherwise reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    CardView cardProductView = (CardView) rootView;

    return new ViewtagProductCardItemBinding((CardView) rootView, cardProductView);
  }
}
