/*
 * Connects a RegisterOldDialogFragment's view fields to the views of an inflated layout, and later
 * clears them. The constructor looks up each view by its resource id under source and writes it
 * into the matching field of target. It keeps target so that unbind can set the same fields back
 * to null. The constructor must run before unbind, and unbind may run only once per binding.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.view.NaptchaView;

public class RegisterOldDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as cleared.
   */
  private RegisterOldDialogFragment target;

  @UiThread
  public RegisterOldDialogFragment_ViewBinding(RegisterOldDialogFragment target, View source) {
    this.target = target;

    // Each lookup is required. The quoted field description goes into the error raised when source
    // has no view with that id, so one missing id stops the whole binding.
    target.dialogTitle = Utils.findRequiredView(source, R.id.fragment_register_title, "field 'dialogTitle'");
    target.progressView = Utils.findRequiredView(source, R.id.fragment_register_progress, "field 'progressView'");
    target.registerWrapperView = Utils.findRequiredView(source, R.id.fragment_register_wrapper, "field 'registerWrapperView'");
    target.listViewBorderTop = Utils.findRequiredView(source, R.id.dialog_register_border_top, "field 'listViewBorderTop'");
    target.listViewBorderBottom = Utils.findRequiredView(source, R.id.dialog_register_border_bottom, "field 'listViewBorderBottom'");
    // The AsType lookups also cast the found view to the given class, so a layout whose view has a
    // different type fails here rather than at first use.
    target.emailEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.register_email_wrapper, "field 'emailEditTextWrapper'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.register_email, "field 'emailEditText'", AutoCompleteTextView.class);
    target.passwordEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.register_password_wrapper, "field 'passwordEditTextWrapper'", TextInputLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'passwordEditText'", EditText.class);
    target.titleSpinner = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'titleSpinner'", Spinner.class);
    target.nameEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.register_name_wrapper, "field 'nameEditTextWrapper'", TextInputLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'nameEditText'", EditText.class);
    target.surnameEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.register_surname_wrapper, "field 'surnameEditTextWrapper'", TextInputLayout.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.register_surname, "field 'surnameEditText'", EditText.class);
    target.autocompleteEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.register_autocomplete_email, "field 'autocompleteEmailCheckBox'", CheckBox.class);
    target.captchaView = Utils.findRequiredViewAsType(source, R.id.fragment_register_naptcha_view, "field 'captchaView'", NaptchaView.class);
    target.retryView = Utils.findRequiredView(source, R.id.fragment_register_retry_button, "field 'retryView'");
    target.viewAllText = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAllText'", TextView.class);
    target.gdprWrapper = Utils.findRequiredViewAsType(source, R.id.gdpr_wrapper, "field 'gdprWrapper'", LinearLayout.class);
    target.gdprErrorMessage = Utils.findRequiredView(source, R.id.gdpr_error, "field 'gdprErrorMessage'");
    target.gdprNote = Utils.findRequiredView(source, R.id.gdpr_terms_conditions_note, "field 'gdprNote'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterOldDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields are cleared means this binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment stops holding views; a
    // field added to the constructor needs a matching line here.
    target.dialogTitle = null;
    target.progressView = null;
    target.registerWrapperView = null;
    target.listViewBorderTop = null;
    target.listViewBorderBottom = null;
    target.emailEditTextWrapper = null;
    target.emailEditText = null;
    target.passwordEditTextWrapper = null;
    target.passwordEditText = null;
    target.titleSpinner = null;
    target.nameEditTextWrapper = null;
    target.nameEditText = null;
    target.surnameEditTextWrapper = null;
    target.surnameEditText = null;
    target.autocompleteEmailCheckBox = null;
    target.captchaView = null;
    target.retryView = null;
    target.viewAllText = null;
    target.gdprWrapper = null;
    target.gdprErrorMessage = null;
    target.gdprNote = null;
  }
}
