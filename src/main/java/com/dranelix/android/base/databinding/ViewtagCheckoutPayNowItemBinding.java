/*
 * Binds the order confirmation item that holds the pay-now button, using a FrameLayout root and
 * one ActionButton looked up by ID. bind builds the binding when the button exists and otherwise
 * throws with the resource name of its ID.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

/**
 * View binding for R.layout.viewtag_checkout_pay_now_item: the order confirmation's pay-now button.
 */
public final class ViewtagCheckoutPayNowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionButton checkoutPayNowButton;

  private ViewtagCheckoutPayNowItemBinding(@NonNull FrameLayout rootView, @NonNull ActionButton checkoutPayNowButton) {
    this.rootView = rootView;
    this.checkoutPayNowButton = checkoutPayNowButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagCheckoutPayNowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent-based layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagCheckoutPayNowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand after inflating against the parent, so attachToParent true
    // requires a parent.
    View root = inflater.inflate(R.layout.viewtag_checkout_pay_now_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagCheckoutPayNowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkout_pay_now_button;
      // A view under this ID of another type throws a ClassCastException at this assignment, not
      // the missing-ID exception.
      ActionButton checkoutPayNowButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutPayNowButton == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a non-FrameLayout root fails only when the button
      // is present.
      return new ViewtagCheckoutPayNowItemBinding((FrameLayout) rootView, checkoutPayNowButton);
    }
    // The only path here is a null button lookup, so id is R.id.checkout_pay_now_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
