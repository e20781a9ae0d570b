/*
 * Gives typed access to the two action buttons of the leaving-confirmation layout, whose root must
 * be a LinearLayout. inflate builds the layout and passes its root to bind, which finds
 * primary_button and then secondary_button below the root. bind throws a NullPointerException
 * naming the first one not found, so a returned instance never has a null button.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAccountDetailsLeavingConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton primaryButton;

  @NonNull
  public final ActionButton secondaryButton;

  private FragmentAccountDetailsLeavingConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton primaryButton, @NonNull ActionButton secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsLeavingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsLeavingConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than parent, which bind needs
    // for its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_account_details_leaving_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountDetailsLeavingConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Both buttons are required. primary_button is checked first, so if both are absent the
    // message names primary_button.
    missingId: {
      id = R.id.primary_button;
      ActionButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      ActionButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root that is not a LinearLayout
      // raises a ClassCastException here.
      return new FragmentAccountDetailsLeavingConfirmationBinding((LinearLayout) rootView,
          primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
