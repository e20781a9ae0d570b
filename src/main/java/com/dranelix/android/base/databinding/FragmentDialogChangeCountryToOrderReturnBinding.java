/*
 * Binds the order-return country-change dialog layout: a confirmation text, a progress bar and an
 * included dialog-buttons layout with its own binding. inflate inflates unattached, adds the root
 * to the parent when asked and calls bind. bind looks up three ids in order and throws naming the
 * first one missing, so a returned instance has all fields set.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dranelix.android.base.R;

/**
 * View binding for R.layout.fragment_dialog_change_country_to_order_return: the confirmation of a country change made to return an order, its progress and the dialog buttons.
 */
public final class FragmentDialogChangeCountryToOrderReturnBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must
   * have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogChangeCountryConfirmation;

  @NonNull
  public final ProgressBar dialogChangeCountryProgress;

  /**
   * Wraps the included buttons layout. The button views are reached through this binding, not
   * through fields of this class.
   */
  @NonNull
  public final ViewDialogButtonsBinding viewDialogButtons;

  private FragmentDialogChangeCountryToOrderReturnBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogChangeCountryConfirmation, @NonNull ProgressBar dialogChangeCountryProgress, @NonNull ViewDialogButtonsBinding viewDialogButtons) {
    this.rootView = rootView;
    this.dialogChangeCountryConfirmation = dialogChangeCountryConfirmation;
    this.dialogChangeCountryProgress = dialogChangeCountryProgress;
    this.viewDialogButtons = viewDialogButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogChangeCountryToOrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogChangeCountryToOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens through addView.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_change_country_to_order_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogChangeCountryToOrderReturnBinding bind(@NonNull View rootView) {
    // After a break, id holds the id that was not found. For example, a layout lacking only
    // dialog_change_country_progress stops at the second lookup.
    int id;
    missingId: {
      id = R.id.dialog_change_country_confirmation;
      TextView dialogChangeCountryConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeCountryConfirmation == null) {
        break missingId;
      }

      id = R.id.dialog_change_country_progress;
      ProgressBar dialogChangeCountryProgress = ViewBindings.findChildViewById(rootView, id);
      if (dialogChangeCountryProgress == null) {
        break missingId;
      }

      id = R.id.view_dialog_buttons;
      View viewDialogButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (viewDialogButtonsView == null) {
        break missingId;
      }
      // Building the include's binding can throw on its own when a view inside the buttons layout
      // is missing.
      ViewDialogButtonsBinding viewDialogButtons = ViewDialogButtonsBinding.bind(viewDialogButtonsView);

      return new FragmentDialogChangeCountryToOrderReturnBinding((LinearLayout) rootView, dialogChangeCountryConfirmation, dialogChangeCountryProgress, viewDialogButtons);
    }
    // The message names the missing view by its full resource name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
