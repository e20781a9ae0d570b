/*
 * Links each view field of RegisterDialogFragment to the view with the matching ID inside a source
 * view, and later clears those fields. The constructor does every lookup at once and stores the
 * target. unbind sets each field and the stored target to null, so each binding can be unbound
 * once, and the fragment's view fields hold views only between construction and unbind.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;

/**
 * Generic over T so a subclass of RegisterDialogFragment can be bound through the same fields.
 */
public class RegisterDialogFragment_ViewBinding<T extends RegisterDialogFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Meant for the UI thread; source is the root view searched for each ID.
   */
  @UiThread
  public RegisterDialogFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView throws if the ID is not found under source, and the quoted field text names
    // the field in that error.
    target.progressView = Utils.findRequiredView(source, R.id.fragment_register_progress, "field 'progressView'");
    target.registerWrapperView = Utils.findRequiredView(source, R.id.fragment_register_wrapper, "field 'registerWrapperView'");
    target.listViewBorderTop = Utils.findRequiredView(source, R.id.dialog_register_border_top, "field 'listViewBorderTop'");
    target.listViewBorderBottom = Utils.findRequiredView(source, R.id.dialog_register_border_bottom, "field 'listViewBorderBottom'");
    // The AsType variant also casts to the given class, so a view of another type under this ID
    // fails here rather than at first use.
    target.emailEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_register_email_wrapper, "field 'emailEditTextWrapper'", TextInputLayout.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.fragment_register_email, "field 'emailEditText'", AutoCompleteTextView.class);
    target.passwordEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_register_password_wrapper, "field 'passwordEditTextWrapper'", TextInputLayout.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.fragment_register_password, "field 'passwordEditText'", EditText.class);
    target.titleSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_title, "field 'titleSpinner'", Spinner.class);
    target.nameEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_register_name_wrapper, "field 'nameEditTextWrapper'", TextInputLayout.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_register_name, "field 'nameEditText'", EditText.class);
    target.surnameEditTextWrapper = Utils.findRequiredViewAsType(source, R.id.fragment_register_surname_wrapper, "field 'surnameEditTextWrapper'", TextInputLayout.class);
    target.surnameEditText = Utils.findRequiredViewAsType(source, R.id.fragment_register_surname, "field 'surnameEditText'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.fragment_register_country, "field 'countrySpinner'", Spinner.class);
    target.autocompleteEmailCheckBox = Utils.findRequiredViewAsType(source, R.id.fragment_register_autocomple_email, "field 'autocompleteEmailCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be garbage collected while the fragment lives on; the
    // fragment must not touch them until it is bound again.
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
    target.countrySpinner = null;
    target.autocompleteEmailCheckBox = null;

    this.target = null;
  }
}
