/*
 * Binds the viewtag_wish_list_filter_option layout to an ImageView used as the checkbox and a
 * TextView label under a ConstraintLayout root. inflate builds the tree and passes it to bind,
 * which looks up both views by id and throws a NullPointerException naming whichever one is
 * missing first.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

public final class ViewtagWishListFilterOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView, so the checkbox id must belong to an ImageView or a subclass of it.
   * Any other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ImageView wishListFilterCheckbox;

  @NonNull
  public final TextView wishListFilterLabel;

  private ViewtagWishListFilterOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wishListFilterCheckbox, @NonNull TextView wishListFilterLabel) {
    this.rootView = rootView;
    this.wishListFilterCheckbox = wishListFilterCheckbox;
    this.wishListFilterLabel = wishListFilterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagWishListFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWishListFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the option's root while still using the parent for layout
    // params. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.viewtag_wish_list_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWishListFilterOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is looked up before the label, so its id is the one reported when both are
      // missing.
      id = R.id.wish_list_filter_checkbox;
      ImageView wishListFilterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (wishListFilterCheckbox == null) {
        break missingId;
      }

      id = R.id.wish_list_filter_label;
      TextView wishListFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (wishListFilterLabel == null) {
        break missingId;
      }

      return new ViewtagWishListFilterOptionBinding((ConstraintLayout) rootView,
          wishListFilterCheckbox, wishListFilterLabel);
    }
    // The failed id becomes its resource name, giving for example a message ending in
    // "id/wish_list_filter_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
