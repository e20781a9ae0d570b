/*
 * Binds the password recovery dialog's five view fields to views found in a source view, and
 * clears them again on unbind. The constructor looks up each id with the library's required-view
 * helpers, which throw with the quoted field description when a view is missing.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

public class PasswordRecoveryDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a repeated
   * call.
   */
  private PasswordRecoveryDialogFragment target;

  @UiThread
  public PasswordRecoveryDialogFragment_ViewBinding(PasswordRecoveryDialogFragment target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredView(source, R.id.dialog_password_recovery_progress, "field 'progressBar'");
    target.passwordRecoveryView = Utils.findRequiredView(source, R.id.dialog_password_recovery, "field 'passwordRecoveryView'");
    target.passwordRecoveryEmailWrapper = Utils.findRequiredViewAsType(source, R.id.dialog_password_recovery_email_wrapper, "field 'passwordRecoveryEmailWrapper'", TextInputLayout.class);
    target.passwordRecoveryEmail = Utils.findRequiredViewAsType(source, R.id.dialog_password_recovery_email, "field 'passwordRecoveryEmail'", EditText.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.dialog_password_recovery_confirmation, "field 'confirmationTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRecoveryDialogFragment target = this.target;
    // A second unbind finds this reference already nulled and throws, so the fields are cleared
    // once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it holds no views after unbinding.
    target.progressBar = null;
    target.passwordRecoveryView = null;
    target.passwordRecoveryEmailWrapper = null;
    target.passwordRecoveryEmail = null;
    target.confirmationTextView = null;
  }
}
