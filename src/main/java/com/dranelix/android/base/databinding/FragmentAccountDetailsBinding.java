/*
 * Holds typed references to the views of the account-details layout so callers can reach them
 * without doing their own lookups. Either inflate method builds the layout from
 * R.layout.fragment_account_details and hands its root to bind. bind looks up each required view
 * by ID in a fixed order, wraps the four included sub-layouts in their own binding objects, and
 * passes everything to the private constructor. If any lookup returns null, bind throws instead of
 * returning a partial object, so every public field of a returned instance is non-null. An
 * instance keeps no other state; its fields are final and set once.
 */
package com.dranelix.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.view.CheckBoxPrimary;
import com.dranelix.android.base.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.FormTextInputLayout;
import com.dranelix.android.ui.view.ActionButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class FragmentAccountDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its LinearLayout type means the layout's top-level
   * view must be a LinearLayout, which bind enforces with a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ScrollView found by ID below the root; it is a separate view from rootView, not the root
   * itself.
   */
  @NonNull
  public final ScrollView accountDetailsLayout;

  @NonNull
  public final TextView birthdateErrorTextView;

  @NonNull
  public final LinearLayout birthdateFormLayout;

  @NonNull
  public final TextView birthdateTextView;

  @NonNull
  public final TextView changeEmailAddressTextView;

  @NonNull
  public final LinearLayout changeEmailLayout;

  @NonNull
  public final TextView changeEmailPreferencesTextView;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final TextView changePasswordTextView;

  @NonNull
  public final TextView changeUserDetailsTextView;

  @NonNull
  public final FormEditText confirmNewPasswordEditText;

  @NonNull
  public final FormTextInputLayout confirmNewPasswordWrapper;

  /**
   * Declared as a plain TextView, unlike the FormEditText fields around it, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView currentEmailEditText;

  @NonNull
  public final FormEditText currentPasswordEditText;

  @NonNull
  public final FormEditText currentPasswordEmail;

  @NonNull
  public final FormTextInputLayout currentPasswordEmailWrapper;

  @NonNull
  public final FormTextInputLayout currentPasswordWrapper;

  @NonNull
  public final CheckBoxPrimary emailPreferencesCheckbox;

  @NonNull
  public final LinearLayout emailPreferencesLayout;

  @NonNull
  public final FormEditText firstNameEditText;

  @NonNull
  public final FormTextInputLayout firstNameWrapper;

  /**
   * This field and the other binding-typed fields (marketingPreferenceWrapper,
   * marketingPreferredLanguageWrapper, viewError, viewLoading) hold nested binding objects rather
   * than views, so the views inside each included sub-layout are reached through that binding's
   * own fields.
   */
  @NonNull
  public final ViewtagFormSpinnerBinding formSpinnerWrapper;

  @NonNull
  public final FormEditText lastNameEditText;

  @NonNull
  public final FormTextInputLayout lastNameWrapper;

  @NonNull
  public final ViewMarketingPreferencesBinding marketingPreferenceWrapper;

  @NonNull
  public final ViewPreferredLanguageBinding marketingPreferredLanguageWrapper;

  @NonNull
  public final FormEditText newBirthdateDayEditText;

  @NonNull
  public final FormTextInputLayout newBirthdateDayWrapper;

  @NonNull
  public final FormEditText newBirthdateMonthEditText;

  @NonNull
  public final FormTextInputLayout newBirthdateMonthWrapper;

  @NonNull
  public final FormEditText newBirthdateYearEditText;

  @NonNull
  public final FormTextInputLayout newBirthdateYearWrapper;

  @NonNull
  public final FormEditText newEmailEditText;

  @NonNull
  public final FormTextInputLayout newEmailWrapper;

  @NonNull
  public final FormEditText newPasswordEditText;

  @NonNull
  public final FormTextInputLayout newPasswordWrapper;

  @NonNull
  public final ActionButton saveEmailAddressButton;

  @NonNull
  public final ActionButton saveEmailPreferencesButton;

  @NonNull
  public final ActionButton savePasswordButton;

  @NonNull
  public final ActionButton saveUserDetailsButton;

  @NonNull
  public final ViewErrorBinding viewError;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the constructor performs
   * no checks of its own. Many parameters share a type, such as TextView, FormEditText and
   * FormTextInputLayout. Swapping two of them in bind's positional call would still compile but
   * would wire the wrong views to the fields.
   */
  private FragmentAccountDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView accountDetailsLayout, @NonNull TextView birthdateErrorTextView,
      @NonNull LinearLayout birthdateFormLayout, @NonNull TextView birthdateTextView,
      @NonNull TextView changeEmailAddressTextView, @NonNull LinearLayout changeEmailLayout,
      @NonNull TextView changeEmailPreferencesTextView, @NonNull LinearLayout changePasswordLayout,
      @NonNull TextView changePasswordTextView, @NonNull TextView changeUserDetailsTextView,
      @NonNull FormEditText confirmNewPasswordEditText,
      @NonNull FormTextInputLayout confirmNewPasswordWrapper, @NonNull TextView currentEmailEditText,
      @NonNull FormEditText currentPasswordEditText, @NonNull FormEditText currentPasswordEmail,
      @NonNull FormTextInputLayout currentPasswordEmailWrapper,
      @NonNull FormTextInputLayout currentPasswordWrapper,
      @NonNull CheckBoxPrimary emailPreferencesCheckbox,
      @NonNull LinearLayout emailPreferencesLayout, @NonNull FormEditText firstNameEditText,
      @NonNull FormTextInputLayout firstNameWrapper,
      @NonNull ViewtagFormSpinnerBinding formSpinnerWrapper,
      @NonNull FormEditText lastNameEditText, @NonNull FormTextInputLayout lastNameWrapper,
      @NonNull ViewMarketingPreferencesBinding marketingPreferenceWrapper,
      @NonNull ViewPreferredLanguageBinding marketingPreferredLanguageWrapper,
      @NonNull FormEditText newBirthdateDayEditText,
      @NonNull FormTextInputLayout newBirthdateDayWrapper,
      @NonNull FormEditText newBirthdateMonthEditText,
      @NonNull FormTextInputLayout newBirthdateMonthWrapper,
      @NonNull FormEditText newBirthdateYearEditText,
      @NonNull FormTextInputLayout newBirthdateYearWrapper, @NonNull FormEditText newEmailEditText,
      @NonNull FormTextInputLayout newEmailWrapper, @NonNull FormEditText newPasswordEditText,
      @NonNull FormTextInputLayout newPasswordWrapper,
      @NonNull ActionButton saveEmailAddressButton,
      @NonNull ActionButton saveEmailPreferencesButton, @NonNull ActionButton savePasswordButton,
      @NonNull ActionButton saveUserDetailsButton, @NonNull ViewErrorBinding viewError,
      @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.accountDetailsLayout = accountDetailsLayout;
    this.birthdateErrorTextView = birthdateErrorTextView;
    this.birthdateFormLayout = birthdateFormLayout;
    this.birthdateTextView = birthdateTextView;
    this.changeEmailAddressTextView = changeEmailAddressTextView;
    this.changeEmailLayout = changeEmailLayout;
    this.changeEmailPreferencesTextView = changeEmailPreferencesTextView;
    this.changePasswordLayout = changePasswordLayout;
    this.changePasswordTextView = changePasswordTextView;
    this.changeUserDetailsTextView = changeUserDetailsTextView;
    this.confirmNewPasswordEditText = confirmNewPasswordEditText;
    this.confirmNewPasswordWrapper = confirmNewPasswordWrapper;
    this.currentEmailEditText = currentEmailEditText;
    this.currentPasswordEditText = currentPasswordEditText;
    this.currentPasswordEmail = currentPasswordEmail;
    this.currentPasswordEmailWrapper = currentPasswordEmailWrapper;
    this.currentPasswordWrapper = currentPasswordWrapper;
    this.emailPreferencesCheckbox = emailPreferencesCheckbox;
    this.emailPreferencesLayout = emailPreferencesLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameWrapper = firstNameWrapper;
    this.formSpinnerWrapper = formSpinnerWrapper;
    this.lastNameEditText = lastNameEditText;
    this.lastNameWrapper = lastNameWrapper;
    this.marketingPreferenceWrapper = marketingPreferenceWrapper;
    this.marketingPreferredLanguageWrapper = marketingPreferredLanguageWrapper;
    this.newBirthdateDayEditText = newBirthdateDayEditText;
    this.newBirthdateDayWrapper = newBirthdateDayWrapper;
    this.newBirthdateMonthEditText = newBirthdateMonthEditText;
    this.newBirthdateMonthWrapper = newBirthdateMonthWrapper;
    this.newBirthdateYearEditText = newBirthdateYearEditText;
    this.newBirthdateYearWrapper = newBirthdateYearWrapper;
    this.newEmailEditText = newEmailEditText;
    this.newEmailWrapper = newEmailWrapper;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordWrapper = newPasswordWrapper;
    this.saveEmailAddressButton = saveEmailAddressButton;
    this.saveEmailPreferencesButton = saveEmailPreferencesButton;
    this.savePasswordButton = savePasswordButton;
    this.saveUserDetailsButton = saveUserDetailsButton;
    this.viewError = viewError;
    this.viewLoading = viewLoading;
  }

  /**
   * Returns the exact view that was passed to bind, typed as LinearLayout; this is the outer root,
   * not the accountDetailsLayout ScrollView inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not resolved against any container,
   * and the result is detached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets LayoutInflater build layout params for the inflated root;
   * attachToParent decides separately whether the root is added to it.
   */
  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because with attachToRoot true LayoutInflater returns the parent
    // instead of the new root. bind would then search and cast the parent. Attaching separately
    // keeps root as the layout's own top view.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    // When attachToParent is true, parent must be non-null; addView appends root as parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a required view is missing, the exception is
    // thrown with root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs with these view types. It does not check which
   * layout the view came from, only the IDs, the view classes and the root's type.
   */
  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, for the error message at the end.
    int id;
    // Each null check breaks out of this block, skipping the return and falling through to the
    // throw. Reaching the return therefore means every lookup succeeded.
    missingId: {
      id = R.id.account_details_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view matches. The result type is taken from the variable, so a view of another
      // class at this ID causes a ClassCastException here rather than the missing-view error.
      ScrollView accountDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several IDs are absent the exception names the
      // first one in the sequence. For example, if both birthdate_text_view and
      // new_email_edit_text are missing, the message names birthdate_text_view.
      id = R.id.birthdate_error_text_view;
      TextView birthdateErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdateErrorTextView == null) {
        break missingId;
      }

      id = R.id.birthdate_form_layout;
      LinearLayout birthdateFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdateFormLayout == null) {
        break missingId;
      }

      id = R.id.birthdate_text_view;
      TextView birthdateTextView = ViewBindings.findChildViewById(rootView, id);
      if (birthdateTextView == null) {
        break missingId;
      }

      id = R.id.change_email_address_text_view;
      TextView changeEmailAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailAddressTextView == null) {
        break missingId;
      }

      id = R.id.change_email_layout;
      LinearLayout changeEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailLayout == null) {
        break missingId;
      }

      id = R.id.change_email_preferences_text_view;
      TextView changeEmailPreferencesTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailPreferencesTextView == null) {
        break missingId;
      }

      id = R.id.change_password_layout;
      LinearLayout changePasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.change_password_text_view;
      TextView changePasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTextView == null) {
        break missingId;
      }

      id = R.id.change_user_details_text_view;
      TextView changeUserDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeUserDetailsTextView == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_edit_text;
      FormEditText confirmNewPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_wrapper;
      FormTextInputLayout confirmNewPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordWrapper == null) {
        break missingId;
      }

      // Looked up as a TextView, so any TextView subclass at this ID passes the cast, including a
      // FormEditText.
      id = R.id.current_email_edit_text;
      TextView currentEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailEditText == null) {
        break missingId;
      }

      id = R.id.current_password_edit_text;
      FormEditText currentPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEditText == null) {
        break missingId;
      }

      id = R.id.current_password_email;
      FormEditText currentPasswordEmail = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEmail == null) {
        break missingId;
      }

      id = R.id.current_password_email_wrapper;
      FormTextInputLayout currentPasswordEmailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEmailWrapper == null) {
        break missingId;
      }

      id = R.id.current_password_wrapper;
      FormTextInputLayout currentPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.email_preferences_checkbox;
      CheckBoxPrimary emailPreferencesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (emailPreferencesCheckbox == null) {
        break missingId;
      }

      id = R.id.email_preferences_layout;
      LinearLayout emailPreferencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailPreferencesLayout == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      FormEditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_wrapper;
      FormTextInputLayout firstNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (firstNameWrapper == null) {
        break missingId;
      }

      // The included sub-layout is fetched as a plain View by the ID set on its include, and only
      // its presence is checked here.
      id = R.id.form_spinner_wrapper;
      View formSpinnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (formSpinnerWrapper == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the remaining IDs are checked, so any exception
      // it raises propagates out of this method before later lookups happen.
      ViewtagFormSpinnerBinding binding_formSpinnerWrapper = ViewtagFormSpinnerBinding.bind(formSpinnerWrapper);

      id = R.id.last_name_edit_text;
      FormEditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_wrapper;
      FormTextInputLayout lastNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (lastNameWrapper == null) {
        break missingId;
      }

      id = R.id.marketingPreference_wrapper;
      View marketingPreferenceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferenceWrapper == null) {
        break missingId;
      }
      // Wrapped right away like the spinner include. The nested binding is built even though a
      // later lookup may still fail and discard it.
      ViewMarketingPreferencesBinding binding_marketingPreferenceWrapper = ViewMarketingPreferencesBinding.bind(marketingPreferenceWrapper);

      id = R.id.marketing_preferred_language_wrapper;
      View marketingPreferredLanguageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferredLanguageWrapper == null) {
        break missingId;
      }
      // The third included sub-layout. It is bound in the same way, so its nested binding exists
      // before the birthdate fields are looked up.
      ViewPreferredLanguageBinding binding_marketingPreferredLanguageWrapper = ViewPreferredLanguageBinding.bind(marketingPreferredLanguageWrapper);

      // The day, month and year fields below each need both an edit text and its wrapper. A
      // missing wrapper stops binding just like a missing edit text.
      id = R.id.new_birthdate_day_edit_text;
      FormEditText newBirthdateDayEditText = ViewBindings.findChildViewById(rootView, id);
      if (newBirthdateDayEditText == null) {
        break missingId;
      }

      id = R.id.new_birthdate_day_wrapper;
      FormTextInputLayout newBirthdateDayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newBirthdateDayWrapper == null) {
        break missingId;
      }

      id = R.id.new_birthdate_month_edit_text;
      FormEditText newBirthdateMonthEditText = ViewBindings.findChildViewById(rootView, id);
      if (newBirthdateMonthEditText == null) {
        break missingId;
      }

      id = R.id.new_birthdate_month_wrapper;
      FormTextInputLayout newBirthdateMonthWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newBirthdateMonthWrapper == null) {
        break missingId;
      }

      id = R.id.new_birthdate_year_edit_text;
      FormEditText newBirthdateYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (newBirthdateYearEditText == null) {
        break missingId;
      }

      id = R.id.new_birthdate_year_wrapper;
      FormTextInputLayout newBirthdateYearWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newBirthdateYearWrapper == null) {
        break missingId;
      }

      id = R.id.new_email_edit_text;
      FormEditText newEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (newEmailEditText == null) {
        break missingId;
      }

      id = R.id.new_email_wrapper;
      FormTextInputLayout newEmailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newEmailWrapper == null) {
        break missingId;
      }

      id = R.id.new_password_edit_text;
      FormEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.new_password_wrapper;
      FormTextInputLayout newPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordWrapper == null) {
        break missingId;
      }

      // The four save buttons are all required ActionButton views. Each is looked up under its own
      // ID, so none of them can stand in for another.
      id = R.id.save_email_address_button;
      ActionButton saveEmailAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (saveEmailAddressButton == null) {
        break missingId;
      }

      id = R.id.save_email_preferences_button;
      ActionButton saveEmailPreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveEmailPreferencesButton == null) {
        break missingId;
      }

      id = R.id.save_password_button;
      ActionButton savePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (savePasswordButton == null) {
        break missingId;
      }

      id = R.id.save_user_details_button;
      ActionButton saveUserDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveUserDetailsButton == null) {
        break missingId;
      }

      // The error and loading includes are checked last. A missing one is reported only when every
      // earlier ID was found.
      id = R.id.view_error;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      ViewErrorBinding binding_viewError = ViewErrorBinding.bind(viewError);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      // The root cast runs only after every lookup has succeeded. A root that is not a
      // LinearLayout raises a ClassCastException here, not the missing-view exception.
      return new FragmentAccountDetailsBinding((LinearLayout) rootView, accountDetailsLayout,
          birthdateErrorTextView, birthdateFormLayout, birthdateTextView, changeEmailAddressTextView,
          changeEmailLayout, changeEmailPreferencesTextView, changePasswordLayout,
          changePasswordTextView, changeUserDetailsTextView, confirmNewPasswordEditText,
          confirmNewPasswordWrapper, currentEmailEditText, currentPasswordEditText,
          currentPasswordEmail, currentPasswordEmailWrapper, currentPasswordWrapper,
          emailPreferencesCheckbox, emailPreferencesLayout, firstNameEditText, firstNameWrapper,
          binding_formSpinnerWrapper, lastNameEditText, lastNameWrapper,
          binding_marketingPreferenceWrapper, binding_marketingPreferredLanguageWrapper,
          newBirthdateDayEditText, newBirthdateDayWrapper, newBirthdateMonthEditText,
          newBirthdateMonthWrapper, newBirthdateYearEditText, newBirthdateYearWrapper,
          newEmailEditText, newEmailWrapper, newPasswordEditText, newPasswordWrapper,
          saveEmailAddressButton, saveEmailPreferencesButton, savePasswordButton,
          saveUserDetailsButton, binding_viewError, binding_viewLoading);
    }
    // getResourceName turns the numeric ID into the form package:type/entry. For example, if
    // save_password_button is absent, the message ends in id/save_password_button, which names the
    // view to add to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that message. bind never returns
    // null, so callers detect a missing view only through this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
