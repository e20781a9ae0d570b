/*
 * Binds the wish-list form dialog: the name field and its layout, a visibility checkbox, a
 * confirmation text, and two included layouts for the buttons and loading. The ConstraintLayout
 * root is the parent of all of them. bind finds each child in order and wraps each included layout
 * in its own binding before construction. Missing views end the block early with a
 * NullPointerException that names the first absent ID.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dranelix.android.base.ui.view.FormEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranelix.android.base.R;

/**
 * View binding for fragment_dialog_wish_list_form: the wish list's name and visibility, a delete confirmation, loading and the dialog's buttons.
 */
public final class FragmentDialogWishListFormBinding implements ViewBinding {
  /**
   * The ConstraintLayout returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView confirmationDescription;

  /**
   * A nested binding for the included buttons layout, built from the view found under
   * R.id.dialog_buttons.
   */
  public final ViewDialogButtonsBinding dialogButtons;

  public final FormEditText nameText;

  public final TextInputLayout nameTextLayout;

  /**
   * A nested binding for the included loading layout, built from the view found under
   * R.id.view_loading.
   */
  public final ViewLoadingBinding viewLoading;

  public final CheckBox visibleCheck;

  private FragmentDialogWishListFormBinding(ConstraintLayout rootView, TextView confirmationDescription, ViewDialogButtonsBinding dialogButtons, FormEditText nameText, TextInputLayout nameTextLayout, ViewLoadingBinding viewLoading, CheckBox visibleCheck) {
    this.rootView = rootView;
    this.confirmationDescription = confirmationDescription;
    this.dialogButtons = dialogButtons;
    this.nameText = nameText;
    this.nameTextLayout = nameTextLayout;
    this.viewLoading = viewLoading;
    this.visibleCheck = visibleCheck;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDialogWishListFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDialogWishListFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets false, so it does not attach, and parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_wish_list_form, parent, false);
    // addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDialogWishListFormBinding bind(View rootView) {
    int id;
    // Lookups follow a fixed order: confirmation, buttons, name, name layout, loading, checkbox.
    // id always holds the ID of the lookup in progress when a break happens.
    missingId: {
      id = R.id.confirmation_description;
      // The explicit cast throws ClassCastException for a view of another type under this ID. A
      // missing view yields null and is handled by the check below.
      TextView confirmationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmationDescription == null) {
        break missingId;
      }

      id = R.id.dialog_buttons;
      View dialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtons == null) {
        break missingId;
      }
      // The nested bind runs as soon as the buttons view is found, so it runs even if a later
      // lookup fails.
      ViewDialogButtonsBinding binding_dialogButtons = ViewDialogButtonsBinding.bind(dialogButtons);

      id = R.id.name_text;
      FormEditText nameText = (FormEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.name_text_layout;
      TextInputLayout nameTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameTextLayout == null) {
        break missingId;
      }

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // This wraps the included loading layout in the same way as the buttons view above.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      id = R.id.visible_check;
      CheckBox visibleCheck = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (visibleCheck == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDialogWishListFormBinding((ConstraintLayout) rootView, confirmationDescription, binding_dialogButtons, nameText, nameTextLayout, binding_viewLoading, visibleCheck);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
