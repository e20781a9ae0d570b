/*
 * Binds the view_fab_buttons layout, a linear layout holding a neutral and a positive button, to
 * typed fields. Both inflate methods inflate the layout and hand its root to bind, and bind is
 * also the entry point for a tree that is already inflated. The root doubles as the buttons layout
 * field. Each button is looked up by ID in order, neutral before positive.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import androidx.viewbinding.ViewBinding;

import com.dranelix.android.base.R;

public final class ViewFabButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewDialogButtonsLayout;

  @NonNull
  public final AppCompatButton viewDialogButtonsNeutral;

  @NonNull
  public final AppCompatButton viewDialogButtonsPositive;

  private ViewFabButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewDialogButtonsLayout,
      @NonNull AppCompatButton viewDialogButtonsNeutral,
      @NonNull AppCompatButton viewDialogButtonsPositive) {
    this.rootView = rootView;
    this.viewDialogButtonsLayout = viewDialogButtonsLayout;
    this.viewDialogButtonsNeutral = viewDialogButtonsNeutral;
    this.viewDialogButtonsPositive = viewDialogButtonsPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFabButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFabButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. With the one-argument inflate, parent is null
    // and attachToParent is false, so addView is never reached on that path.
    View root = inflater.inflate(R.layout.view_fab_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFabButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before the missing-view check can run. This field and getRoot() then
      // hold the same object.
      LinearLayout viewDialogButtonsLayout = (LinearLayout) rootView;

      id = R.id.view_dialog_buttons_neutral;
      AppCompatButton viewDialogButtonsNeutral = rootView.findViewById(id);
      if (viewDialogButtonsNeutral == null) {
        break missingId;
      }

      id = R.id.view_dialog_buttons_positive;
      AppCompatButton viewDialogButtonsPositive = rootView.findViewById(id);
      if (viewDialogButtonsPositive == null) {
        break missingId;
      }

      return new ViewFabButtonsBinding((LinearLayout) rootView, viewDialogButtonsLayout,
          viewDialogButtonsNeutral, viewDialogButtonsPositive);
    }
    // getResourceName turns the saved ID into the full resource name in package:type/entry form,
    // so the message names the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
