/*
 * Binds the order confirmation item that holds the continue button: a FrameLayout root with one
 * ActionButton found by ID. bind either returns a binding with the button set or throws naming the
 * missing ID.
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
 * View binding for R.layout.viewtag_checkout_finish_item: the order confirmation's continue button.
 */
public final class ViewtagCheckoutFinishItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActionButton checkoutContinueButton;

  private ViewtagCheckoutFinishItemBinding(@NonNull FrameLayout rootView, @NonNull ActionButton checkoutContinueButton) {
    this.rootView = rootView;
    this.checkoutContinueButton = checkoutContinueButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewtagCheckoutFinishItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewtagCheckoutFinishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent for layout params only. attachToParent then adds
    // it by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewtag_checkout_finish_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewtagCheckoutFinishItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkout_continue_button;
      // If the view with this ID exists but is not an ActionButton, the assignment throws a
      // ClassCastException rather than breaking out.
      ActionButton checkoutContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutContinueButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once the button is found.
      return new ViewtagCheckoutFinishItemBinding((FrameLayout) rootView, checkoutContinueButton);
    }
    // Reached only when R.id.checkout_continue_button was not found, and its name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
