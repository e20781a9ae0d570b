/*
 * Binds the views of a RegisterNewDialogFragment layout to the fragment's fields with Butter
 * Knife, and clears them again. The constructor looks up each id under the given source view and
 * writes the result into the target. unbind nulls the same fields and drops the target reference.
 * A binding can be undone exactly once, so the constructor and unbind must run in that order, on
 * the UI thread.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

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

/**
 * Holds the fragment only between binding and unbind; a null target marks a binding that is
 * already cleared.
 */
public class RegisterNewDialogFragment_ViewBinding implements Unbinder {
  private RegisterNewDialogFragment target;

  /**
   * Every lookup is required: if an id is missing under source, Butter Knife throws
   * IllegalStateException naming the field from the quoted description. A layout that lacks any of
   * these views therefore fails at bind time.
   */
  @UiThread
  public RegisterNewDialogFragment_ViewBinding(RegisterNewDialogFragment target, View source) {
    this.target = target;

    // findRequiredView applies no type check, so these fields receive the view whatever widget
    // class the layout uses.
    target.progressView = Utils.findRequiredView(source, R.id.fragment_register_progress, "field 'progressView'");
    target.retryView = Utils.findRequiredView(source, R.id.fragment_register_retry_button, "field 'retryView'");
    target.registerWrapperView = Utils.findRequiredView(source, R.id.fragment_register_wrapper, "field 'registerWrapperView'");
    target.listViewBorderTop = Utils.findRequiredView(source, R.id.dialog_register_border_top, "field 'listViewBorderTop'");
    target.listViewBorderBottom = Utils.findRequiredView(source, R.id.dialog_register_border_bottom, "field 'listViewBorderBottom'");
    // The AsType lookups also check the class. For example, if register_email_wrapper were not a
    // TextInputLayout, binding would throw IllegalStateException naming emailEditTextWrapper.
    target.emailEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.register_email_wrapper, "field 'emailEditTextWrapper'", TextInputLayout.class);
    // The email field must be an AutoCompleteTextView in the layout, while the password, name and
    // surname fields only need to be EditText.
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.register_email, "field 'emailEditText'", AutoCompleteTextView.class);
    target.passwordEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.register_password_wrapper, "field 'passwordEditTextWrapper'", TextInputLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'passwordEditText'", EditText.class);
    target.titleSpinner = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'titleSpinner'", Spinner.class);
    target.nameEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.register_name_wrapper, "field 'nameEditTextWrapper'", TextInputLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'nameEditText'", EditText.class);
    target.surnameEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.register_surname_wrapper, "field 'surnameEditTextWrapper'", TextInputLayout.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.register_surname, "field 'surnameEditText'", EditText.class);
    target.autocompleteEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.register_autocomplete_email, "field 'autocompleteEmailCheckBox'", CheckBox.class);
    target.viewAllText = Utils.findRequiredViewAsType(source, R.id.view_all, "field 'viewAllText'", TextView.class);
    target.receiveEmailsCheckbox = Utils.findRequiredViewAsType(source, R.id.register_receive_emails, "field 'receiveEmailsCheckbox'", CheckBox.class);
    target.preferredLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.register_preferred_language, "field 'preferredLanguageSpinner'", Spinner.class);
    target.gdprWrapper = Utils.findRequiredViewAsType(source, R.id.gdpr_wrapper, "field 'gdprWrapper'", LinearLayout.class);
    // Like the progress and retry views, the GDPR error and note are bound untyped.
    target.gdprErrorMessage = Utils.findRequiredView(source, R.id.gdpr_error, "field 'gdprErrorMessage'");
    target.gdprNote = Utils.findRequiredView(source, R.id.gdpr_terms_conditions_note, "field 'gdprNote'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterNewDialogFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer keeps the
    // fragment reachable.
    this.target = null;

    // Every field bound in the constructor is nulled here, leaving the fragment with no view
    // references. A field added to one list must be added to the other.
    target.progressView = null;
    target.retryView = null;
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
    target.viewAllText = null;
    target.receiveEmailsCheckbox = null;
    target.preferredLanguageSpinner = null;
    target.gdprWrapper = null;
    target.gdprErrorMessage = null;
    target.gdprNote = null;
  }
}
