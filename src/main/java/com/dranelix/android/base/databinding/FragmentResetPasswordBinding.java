/*
 * Exposes the reset password form, meaning its action button, email and password inputs with their
 * wrapper layouts, and an error message view, as typed final fields. The inflate overloads inflate
 * the layout and pass its root to bind. Bind checks the six children in a fixed order and stops at
 * the first one missing, throwing a NullPointerException with that view's resource name. The
 * binding holds nothing but these references around its ScrollView root.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.FormTextInputLayout;
import com.dranelix.android.ui.view.ActionButton;
import com.dranelix.android.base.ui.view.MessageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentResetPasswordBinding implements ViewBinding {
  private final ScrollView rootView;

  public final ActionButton button;

  /**
   * Input field, with its wrapper layout stored separately in emailWrapper; both come from
   * independent lookups.
   */
  public final FormEditText email;

  public final FormTextInputLayout emailWrapper;

  public final MessageView errorMessage;

  public final FormEditText password;

  public final FormTextInputLayout passwordWrapper;

  private FragmentResetPasswordBinding(ScrollView rootView, ActionButton button,
      FormEditText email, FormTextInputLayout emailWrapper, MessageView errorMessage,
      FormEditText password, FormTextInputLayout passwordWrapper) {
    this.rootView = rootView;
    this.button = button;
    this.email = email;
    this.emailWrapper = emailWrapper;
    this.errorMessage = errorMessage;
    this.password = password;
    this.passwordWrapper = passwordWrapper;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the layout root rather than parent is returned; attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResetPasswordBinding bind(View rootView) {
    int id;
    // Every failed check breaks to the code after this block, where id still names the view that
    // was not found.
    missingId: {
      // Checks run button, email, email_wrapper, error_message, password, password_wrapper; that
      // order decides which id is reported when several are absent.
      id = R.id.button;
      ActionButton button = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.email;
      FormEditText email = (FormEditText) ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      // The cast assumes this id holds a FormTextInputLayout; another type here throws
      // ClassCastException rather than the missing-view error.
      FormTextInputLayout emailWrapper = (FormTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.error_message;
      MessageView errorMessage = (MessageView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.password;
      FormEditText password = (FormEditText) ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_wrapper;
      FormTextInputLayout passwordWrapper = (FormTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root must be a ScrollView or the cast
      // throws.
      return new FragmentResetPasswordBinding((ScrollView) rootView, button, email, emailWrapper,
          errorMessage, password, passwordWrapper);
    }
    // Example: if button, email and email_wrapper are found but error_message is not, id is
    // R.id.error_message and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
