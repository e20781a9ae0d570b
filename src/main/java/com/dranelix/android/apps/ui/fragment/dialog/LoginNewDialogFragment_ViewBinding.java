/*
 * Binds the LoginNewDialogFragment view fields to views found by id under a given root, and clears
 * them again on unbind.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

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

public class LoginNewDialogFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private LoginNewDialogFragment target;

  /**
   * Each lookup uses Butter Knife's required-view helpers, which throw IllegalStateException
   * naming the field when the id is absent from source; the AsType variants also check the view's
   * class.
   */
  @UiThread
  public LoginNewDialogFragment_ViewBinding(LoginNewDialogFragment target, View source) {
    this.target = target;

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

  /**
   * Clears the target reference first, so a second call throws instead of nulling again;
   * afterwards the fragment's view fields are null until it is bound again.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginNewDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
