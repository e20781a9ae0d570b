/*
 * Connects the views of a login-style dialog layout to the matching fields of
 * UserDetailsOldDialogFragment, and later disconnects them. The constructor looks up each view by
 * id under the given root view and stores it in the target fragment. unbind drops the target and
 * sets every bound field back to null, and it can succeed only once per instance.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class UserDetailsOldDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private UserDetailsOldDialogFragment target;

  @UiThread
  public UserDetailsOldDialogFragment_ViewBinding(UserDetailsOldDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source, and the typed lookups also throw if
    // the view has another class; the quoted text names the field in that error.
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.fragment_login_title, "field 'dialogTitle'", TextView.class);
    target.progressView = Utils.findRequiredView(source, R.id.fragment_login_progress, "field 'progressView'");
    target.loginWrapperView = Utils.findRequiredView(source, R.id.fragment_login_wrapper, "field 'loginWrapperView'");
    target.listViewBorderTop = Utils.findRequiredView(source, R.id.dialog_login_border_top, "field 'listViewBorderTop'");
    target.listViewBorderBottom = Utils.findRequiredView(source, R.id.dialog_login_border_bottom, "field 'listViewBorderBottom'");
    target.passwordEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_login_password_wrapper, "field 'passwordEditTextWrapper'", TextInputLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_password, "field 'passwordEditText'", EditText.class);
    target.emailEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_login_email_wrapper, "field 'emailEditTextWrapper'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.fragment_login_email, "field 'emailEditText'", AutoCompleteTextView.class);
    target.autocompleteEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.fragment_login_autocomplete_email, "field 'autocompleteEmailCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailsOldDialogFragment target = this.target;
    // A second unbind fails here rather than quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the fragment even if a later step
    // throws.
    this.target = null;

    target.dialogTitle = null;
    target.progressView = null;
    target.loginWrapperView = null;
    target.listViewBorderTop = null;
    target.listViewBorderBottom = null;
    target.passwordEditTextWrapper = null;
    target.passwordEditText = null;
    target.emailEditTextWrapper = null;
    target.emailEditText = null;
    target.autocompleteEmailCheckBox = null;
  }
}
