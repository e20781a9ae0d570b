/*
 * Binds the viewtag_wish_list_details_buttons_item layout, a ConstraintLayout root holding two
 * ActionButton children. bind looks up both by id and, when one is absent, throws a
 * NullPointerException naming it. Both inflate overloads end in bind.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewtagWishListDetailsButtonsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton buttonAddToBag;

  @NonNull
  public final ActionButton buttonPdp;

  private ViewtagWishListDetailsButtonsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton buttonAddToBag, @NonNull ActionButton buttonPdp) {
    this.rootView = rootView;
    this.buttonAddToBag = buttonAddToBag;
    this.buttonPdp = buttonPdp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagWishListDetailsButtonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagWishListDetailsButtonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and inflates detached, then calls addView when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.viewtag_wish_list_details_buttons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagWishListDetailsButtonsItemBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // button_add_to_bag is checked first, so it is the one named when both buttons are absent.
    missingId: {
      id = R.id.button_add_to_bag;
      // findChildViewById infers its return type from the assignment, so a view of another class
      // under this id throws ClassCastException rather than returning null.
      ActionButton buttonAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToBag == null) {
        break missingId;
      }

      id = R.id.button_pdp;
      ActionButton buttonPdp = ViewBindings.findChildViewById(rootView, id);
      if (buttonPdp == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both lookups.
      return new ViewtagWishListDetailsButtonsItemBinding((ConstraintLayout) rootView,
          buttonAddToBag, buttonPdp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
