/*
 * Wraps the viewtag_address_form_button layout, whose root ConstraintLayout must contain an
 * ActionButton with id button_confirmation. It looks up the same id as
 * ViewtagAddToWishListButtonBinding, but its inflate uses a different layout resource. inflate
 * forwards its root to bind, which returns the binding or throws naming the missing id.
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

public final class ViewtagAddressFormButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton buttonConfirmation;

  private ViewtagAddressFormButtonBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewtagAddressFormButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: there is no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagAddressFormButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching is left to addView, which needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.viewtag_address_form_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagAddressFormButtonBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.button_confirmation;
      ActionButton buttonConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmation == null) {
        break missingId;
      }

      return new ViewtagAddressFormButtonBinding((ConstraintLayout) rootView, buttonConfirmation);
    }
    // Only the button_confirmation lookup can break here, so its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
