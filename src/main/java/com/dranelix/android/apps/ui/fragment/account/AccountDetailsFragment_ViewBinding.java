/*
 * Binds the account-details fragment to the views in an inflated layout and routes their events
 * back into it. The constructor looks up every view by id under the given root view and writes it
 * into a field of the fragment. It forwards focus changes from the six form text fields to the
 * fragment's single onFocusChange, and clicks on the four save buttons to their update methods.
 * The views that carry listeners are also kept here, so unbind can detach those listeners and null
 * every field it set. Call the constructor once with a fragment and its root, then call unbind
 * once; a second unbind throws.
 */
package com.dranelix.android.apps.ui.fragment.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.ui.view.BrandButton;
import com.dranelix.android.apps.ui.view.CheckBoxPrimary;
import com.dranelix.android.apps.ui.view.FormEditText;

/**
 * The class is not final and unbind is marked CallSuper, so a subclass that overrides unbind must
 * call this one or the fragment keeps its view references and listeners.
 */
public class AccountDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null here means the bindings have
     * already been released.
     */
    private AccountDetailsFragment target;
    /**
     * Each of these fields holds a view that got a listener in the constructor. unbind needs them
     * to remove that listener, because the fragment's own fields are nulled before the listeners
     * are removed.
     */
    private View firstNameEditTextView;
    private View lastNameEditTextView;
    private View saveUserDetailsButtonView;
    private View newEmailEditTextView;
    private View saveEmailAddressButtonView;
    private View currentPasswordEditTextView;
    private View newPasswordEditTextView;
    private View confirmPasswordEditTextView;
    private View savePasswordButtonView;
    private View saveEmailPreferencesButtonView;

    /**
     * Must run on the UI thread. Each required lookup throws if the id is absent under source or
     * the view has the wrong type. That exception carries the description string, so an error
     * names the fragment field that failed, such as firstNameWrapper.
     */
    @UiThread
    public AccountDetailsFragment_ViewBinding(final AccountDetailsFragment target, View source) {
        this.target = target;

        // The loading, error and section containers are bound as plain View, so the fragment can
        // only toggle their shared View properties, such as visibility, without a cast.
        target.progressBar = Utils.findRequiredView(source, R.id.view_loading, "field 'progressBar'");
        target.errorView = Utils.findRequiredView(source, R.id.view_error, "field 'errorView'");
        target.accountDetails = Utils.findRequiredView(source, R.id.account_details_layout, "field 'accountDetails'");
        target.userDetails = Utils.findRequiredView(source, R.id.change_user_details_layout, "field 'userDetails'");
        target.firstNameWrapper = Utils.findRequiredViewAsType(source, R.id.first_name_wrapper, "field 'firstNameWrapper'", TextInputLayout.class);
        // The description names both the field and the handler method, so an exception for a
        // missing first_name_edit_text points at both things that depend on it.
        View view = Utils.findRequiredView(source, R.id.first_name_edit_text, "field 'firstNameEditText' and method 'onFocusChange'");
        // The view is found once and then cast, so the same instance serves as the typed fragment
        // field and as the listener holder kept below.
        target.firstNameEditText = Utils.castView(view, R.id.first_name_edit_text, "field 'firstNameEditText'", FormEditText.class);
        firstNameEditTextView = view;
        // All six form fields share one handler; the fragment tells them apart by the View passed
        // as the first argument, with the second argument true on gaining focus.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        target.lastNameWrapper = Utils.findRequiredViewAsType(source, R.id.last_name_wrapper, "field 'lastNameWrapper'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.last_name_edit_text, "field 'lastNameEditText' and method 'onFocusChange'");
        target.lastNameEditText = Utils.castView(view, R.id.last_name_edit_text, "field 'lastNameEditText'", FormEditText.class);
        lastNameEditTextView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        target.preferredLanguageSpinner = Utils.findRequiredViewAsType(source, R.id.preferred_language_spinner, "field 'preferredLanguageSpinner'", Spinner.class);
        // Each save button is bound the same way: a BrandButton field, a kept reference for
        // unbind, and a click listener that calls one fragment method with no arguments.
        view = Utils.findRequiredView(source, R.id.save_user_details_button, "field 'saveUserDetailsButton' and method 'updateUserDetails'");
        target.saveUserDetailsButton = Utils.castView(view, R.id.save_user_details_button, "field 'saveUserDetailsButton'", BrandButton.class);
        saveUserDetailsButtonView = view;
        // The debouncing listener drops clicks that arrive before the library re-enables clicking
        // after a click, so a quick double tap calls updateUserDetails only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.updateUserDetails();
            }
        });
        target.emailDetails = Utils.findRequiredView(source, R.id.change_email_layout, "field 'emailDetails'");
        // The current email is bound as a plain TextView with no wrapper or listener, unlike the
        // editable new-email field below.
        target.currentEmailEditText = Utils.findRequiredViewAsType(source, R.id.current_email_edit_text, "field 'currentEmailEditText'", TextView.class);
        target.newEmailWrapper = Utils.findRequiredViewAsType(source, R.id.new_email_wrapper, "field 'newEmailWrapper'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.new_email_edit_text, "field 'newEmailEditText' and method 'onFocusChange'");
        target.newEmailEditText = Utils.castView(view, R.id.new_email_edit_text, "field 'newEmailEditText'", FormEditText.class);
        newEmailEditTextView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_email_address_button, "field 'saveEmailAddressButton' and method 'updateEmailAddress'");
        target.saveEmailAddressButton = Utils.castView(view, R.id.save_email_address_button, "field 'saveEmailAddressButton'", BrandButton.class);
        saveEmailAddressButtonView = view;
        // The email address is saved by its own button and method, so the user-details, email,
        // password and email-preference sections each submit separately.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.updateEmailAddress();
            }
        });
        target.currentPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.current_password_wrapper, "field 'currentPasswordWrapper'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.current_password_edit_text, "field 'currentPasswordEditText' and method 'onFocusChange'");
        target.currentPasswordEditText = Utils.castView(view, R.id.current_password_edit_text, "field 'currentPasswordEditText'", FormEditText.class);
        currentPasswordEditTextView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        target.newPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.new_password_wrapper, "field 'newPasswordWrapper'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.new_password_edit_text, "field 'newPasswordEditText' and method 'onFocusChange'");
        target.newPasswordEditText = Utils.castView(view, R.id.new_password_edit_text, "field 'newPasswordEditText'", FormEditText.class);
        newPasswordEditTextView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        target.confirmNewPasswordWrapper = Utils.findRequiredViewAsType(source, R.id.confirm_new_password_wrapper, "field 'confirmNewPasswordWrapper'", TextInputLayout.class);
        // The field is named confirmPasswordEditText, but the layout id and wrapper use
        // confirm_new_password; code that changes one must keep the other in step.
        view = Utils.findRequiredView(source, R.id.confirm_new_password_edit_text, "field 'confirmPasswordEditText' and method 'onFocusChange'");
        target.confirmPasswordEditText = Utils.castView(view, R.id.confirm_new_password_edit_text, "field 'confirmPasswordEditText'", FormEditText.class);
        confirmPasswordEditTextView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View p0, boolean p1) {
                target.onFocusChange(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_password_button, "field 'savePasswordButton' and method 'updatePassword'");
        target.savePasswordButton = Utils.castView(view, R.id.save_password_button, "field 'savePasswordButton'", BrandButton.class);
        savePasswordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.updatePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.save_email_preferences_button, "field 'saveEmailPreferencesButton' and method 'updateEmailPreferences'");
        target.saveEmailPreferencesButton = Utils.castView(view, R.id.save_email_preferences_button, "field 'saveEmailPreferencesButton'", BrandButton.class);
        saveEmailPreferencesButtonView = view;
        // The click on this button only calls updateEmailPreferences. The checkbox bound next gets
        // no listener, so the fragment must read its state itself when saving.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.updateEmailPreferences();
            }
        });
        target.emailPreferencesCheckbox = Utils.findRequiredViewAsType(source, R.id.email_preferences_checkbox, "field 'emailPreferencesCheckbox'", CheckBoxPrimary.class);
    }

    /**
     * Marked CallSuper, so an overriding subclass must call this method.
     */
    @CallSuper
    public void unbind() {
        AccountDetailsFragment target = this.target;
        // A second unbind fails here, before anything is touched, because target was already set
        // to null by the first call.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before any other work, so if a later step throws, a retry still fails
        // fast instead of running the cleanup again.
        this.target = null;

        // Nulling the fragment's view fields lets the view tree be collected while the fragment
        // object lives on. Fragment code that runs after unbind will see null in these fields.
        target.progressBar = null;
        target.errorView = null;
        target.accountDetails = null;
        target.userDetails = null;
        target.firstNameWrapper = null;
        target.firstNameEditText = null;
        target.lastNameWrapper = null;
        target.lastNameEditText = null;
        target.preferredLanguageSpinner = null;
        target.saveUserDetailsButton = null;
        target.emailDetails = null;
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
        target.saveEmailPreferencesButton = null;
        target.emailPreferencesCheckbox = null;

        // Each kept view has its listener removed, so a later focus change or click on a view that
        // is still around cannot call into the released fragment.
        firstNameEditTextView.setOnFocusChangeListener(null);
        firstNameEditTextView = null;
        lastNameEditTextView.setOnFocusChangeListener(null);
        lastNameEditTextView = null;
        saveUserDetailsButtonView.setOnClickListener(null);
        saveUserDetailsButtonView = null;
        newEmailEditTextView.setOnFocusChangeListener(null);
        newEmailEditTextView = null;
        saveEmailAddressButtonView.setOnClickListener(null);
        saveEmailAddressButtonView = null;
        currentPasswordEditTextView.setOnFocusChangeListener(null);
        currentPasswordEditTextView = null;
        newPasswordEditTextView.setOnFocusChangeListener(null);
        newPasswordEditTextView = null;
        confirmPasswordEditTextView.setOnFocusChangeListener(null);
        confirmPasswordEditTextView = null;
        savePasswordButtonView.setOnClickListener(null);
        savePasswordButtonView = null;
        saveEmailPreferencesButtonView.setOnClickListener(null);
        saveEmailPreferencesButtonView = null;
    }
}
