/*
 * Connects the views of the account details screen to an AccountDetailsFragment. These are the
 * loading, error and content containers, the input wrappers and edit fields for name, email and
 * password, a language spinner, an email preference checkbox and four save buttons. The
 * constructor finds every view by id in the source view and registers one focus-change listener on
 * each of six edit fields, each forwarding to the fragment's onFocusChange. Raw references to
 * those six fields are kept so unbind() can remove the listeners after nulling the fragment's
 * fields, and unbind() may run only once per binding.
 */
package com.dranelix.android.base.ui.fragment.account;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CheckBoxPrimary;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.ui.view.ActionButton;

public final class AccountDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind(), so a null value here marks the
   * bindings as already released.
   */
  private AccountDetailsFragment target;

  /**
   * These six View fields hold the edit fields that carry focus listeners. unbind() nulls the
   * fragment's typed fields and still needs these references to remove the listeners.
   */
  private View firstNameEditTextView;

  private View lastNameEditTextView;

  private View newEmailEditTextView;

  private View currentPasswordEditTextView;

  private View newPasswordEditTextView;

  private View confirmPasswordEditTextView;

  /**
   * target is final so the anonymous listeners below can capture it. Every view is looked up in
   * source, and any required view that is missing or of the wrong type makes the constructor
   * throw.
   */
  public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
    this.target = target;

    // Reused for each edit field: it holds the untyped view long enough to cast it, store it and
    // attach the listener.
    View view;
    target.progressBar = Utils.findRequiredView(source, R.id.view_loading, "field 'progressBar'");
    target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
    target.accountDetails = Utils.findRequiredView(source, R.id.account_details_layout, "field 'accountDetails'");
    target.firstNameWrapper = Utils.findRequiredViewAsType(source, R.id.first_name_wrapper, "field 'firstNameWrapper'", TextInputLayout.class);
    // The description names both the field and onFocusChange, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.first_name_edit_text, "field 'firstNameEditText' and method 'onFocusChange'");
    // castView checks the type separately from the lookup, which lets the untyped view be kept for
    // attaching the listener.
    target.firstNameEditText = Utils.castView(view, R.id.first_name_edit_text, "field 'firstNameEditText'", FormEditText.class);
    firstNameEditTextView = view;
    // All six listeners call the same fragment method and pass the view that changed focus, so
    // onFocusChange has to tell the fields apart by the view it receives.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    target.lastNameWrapper = Utils.findRequiredViewAsType(source, R.id.last_name_wrapper, "field 'lastNameWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.last_name_edit_text, "field 'lastNameEditText' and method 'onFocusChange'");
    target.lastNameEditText = Utils.castView(view, R.id.last_name_edit_text, "field 'lastNameEditText'", FormEditText.class);
    lastNameEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    // Views without listeners are bound with a single typed lookup and need no extra field in this
    // class.
    target.preferredLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.preferred_language_spinner, "field 'preferredLanguageSpinner'", Spinner.class);
    target.saveUserDetailsButton = Utils.findRequiredViewAsType(source, R.id.save_user_details_button, "field 'saveUserDetailsButton'", ActionButton.class);
    target.changeEmailWrapper = Utils.findRequiredView(source, R.id.change_email_layout, "field 'changeEmailWrapper'");
    // The current email is bound as a plain TextView rather than a FormEditText, and it gets no
    // focus listener.
    target.currentEmailEditText = Utils.findRequiredViewAsType(source, R.id.current_email_edit_text, "field 'currentEmailEditText'", TextView.class);
    target.newEmailWrapper = Utils.findRequiredViewAsType(source, R.id.new_email_wrapper, "field 'newEmailWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.new_email_edit_text, "field 'newEmailEditText' and method 'onFocusChange'");
    target.newEmailEditText = Utils.castView(view, R.id.new_email_edit_text, "field 'newEmailEditText'", FormEditText.class);
    newEmailEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    target.saveEmailAddressButton = Utils.findRequiredViewAsType(source, R.id.save_email_address_button, "field 'saveEmailAddressButton'", ActionButton.class);
    target.currentPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.current_password_wrapper, "field 'currentPasswordWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.current_password_edit_text, "field 'currentPasswordEditText' and method 'onFocusChange'");
    target.currentPasswordEditText = Utils.castView(view, R.id.current_password_edit_text, "field 'currentPasswordEditText'", FormEditText.class);
    currentPasswordEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    target.newPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.new_password_wrapper, "field 'newPasswordWrapper'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.new_password_edit_text, "field 'newPasswordEditText' and method 'onFocusChange'");
    target.newPasswordEditText = Utils.castView(view, R.id.new_password_edit_text, "field 'newPasswordEditText'", FormEditText.class);
    newPasswordEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    target.confirmNewPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_wrapper, "field 'confirmNewPasswordWrapper'", TextInputLayout.class);
    // The id is confirm_new_password_edit_text while the fragment field is
    // confirmPasswordEditText. If either name changes, the other must be updated by hand to match.
    view = Utils.findRequiredView(source, R.id.confirm_new_password_edit_text, "field 'confirmPasswordEditText' and method 'onFocusChange'");
    target.confirmPasswordEditText = Utils.castView(view, R.id.confirm_new_password_edit_text, "field 'confirmPasswordEditText'", FormEditText.class);
    confirmPasswordEditTextView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusChange(v, hasFocus);
      }
    });
    target.savePasswordButton = Utils.findRequiredViewAsType(source, R.id.save_password_button, "field 'savePasswordButton'", ActionButton.class);
    // emailPreferencesWrapper is bound as an untyped View, so the fragment can use only View
    // methods on it unless it casts.
    target.emailPreferencesWrapper = Utils.findRequiredView(source, R.id.email_preferences_layout, "field 'emailPreferencesWrapper'");
    target.emailPreferencesCheckbox = Utils.findRequiredViewAsType(source, R.id.email_preferences_checkbox, "field 'emailPreferencesCheckbox'", CheckBoxPrimary.class);
    target.saveEmailPreferencesButton = Utils.findRequiredViewAsType(source, R.id.save_email_preferences_button, "field 'saveEmailPreferencesButton'", ActionButton.class);
  }

  @Override
  public void unbind() {
    AccountDetailsFragment target = this.target;
    // A second call throws IllegalStateException, because the first call sets target to null
    // before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment outlive its view hierarchy without holding on to
    // the views.
    target.progressBar = null;
    target.errorView = null;
    target.accountDetails = null;
    target.firstNameWrapper = null;
    target.firstNameEditText = null;
    target.lastNameWrapper = null;
    target.lastNameEditText = null;
    target.preferredLanguageSpinner = null;
    target.saveUserDetailsButton = null;
    target.changeEmailWrapper = null;
    target.currentEmailEditText = null;
    target.newEmailWrapper = null;
    target.newEmailEditText = null;
    target.saveEmailAddressButton = null;
    target.currentPasswordWrapper = null;
    target.currentPasswordEditText = null;
    target.newPasswordWrapper = null;
    target.newPasswordEditText = null;
    target.confirmNewPasswordWrapper = null;
    target.confirmPasswordEditText = null;
    target.savePasswordButton = null;
    target.emailPreferencesWrapper = null;
    target.emailPreferencesCheckbox = null;
    target.saveEmailPreferencesButton = null;

    // Listeners are removed from the saved views after the fragment's fields are nulled. Each
    // listener captures the fragment, so leaving them attached would keep the fragment reachable
    // from the views.
    firstNameEditTextView.setOnFocusChangeListener(null);
    firstNameEditTextView = null;
    lastNameEditTextView.setOnFocusChangeListener(null);
    lastNameEditTextView = null;
    newEmailEditTextView.setOnFocusChangeListener(null);
    newEmailEditTextView = null;
    currentPasswordEditTextView.setOnFocusChangeListener(null);
    currentPasswordEditTextView = null;
    newPasswordEditTextView.setOnFocusChangeListener(null);
    newPasswordEditTextView = null;
    confirmPasswordEditTextView.setOnFocusChangeListener(null);
    confirmPasswordEditTextView = null;
  }
}
