/*
 * Wraps the viewtag_add_to_wish_list_button layout, whose root ConstraintLayout must contain an
 * ActionButton with id button_confirmation. inflate inflates the layout and forwards to bind, and
 * bind alone suits an existing view. Either path returns the binding or throws naming the missing
 * id.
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

public final class ViewtagAddToWishListButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton buttonConfirmation;

  private ViewtagAddToWishListButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton buttonConfirmation) {
    this.rootView = rootView;
    this.buttonConfirmation = buttonConfirmation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagAddToWishListButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAddToWishListButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root. The addView below attaches it and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_add_to_wish_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAddToWishListButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.button_confirmation;
      ActionButton buttonConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmation == null) {
        break missingId;
      }

      // The cast runs after the button is found, so the root must be a ConstraintLayout to get a
      // binding back.
      return new ViewtagAddToWishListButtonBinding((ConstraintLayout) rootView, buttonConfirmation);
    }
    // With a single child, the reported name is always the one for button_confirmation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
