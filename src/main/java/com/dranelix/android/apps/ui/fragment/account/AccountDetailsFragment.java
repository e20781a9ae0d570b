/*
 * Shows and edits an account's name, email, password and email-language preference, with the
 * injected presenter doing the loading, validation and network updates. onCreate injects the
 * presenter factory before init. onViewCreated wires the error wrappers, hands the form fields and
 * spinner to the presenter, then asks it to load, while the loading callbacks switch between the
 * progress, error and form views. Each save button sends a partial update tagged with a request
 * code (1 details, 2 email, 3 password, 5 language), and onUpdateError uses that code to decide
 * where a failure is shown. A challenge dialog can interrupt these updates; on success the stored
 * token is set on the presenter before it resubmits.
 */
package com.dranelix.android.apps.ui.fragment.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.ApiNewException;
import com.dranelix.android.apps.core.database.room.entity.Language;
import com.dranelix.android.apps.ui.adapter.spinner.PreferredLanguageSpinnerNewAdapter;
import com.dranelix.android.apps.ui.fragment.base.BaseFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LoadingDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.NaptchaDialogFragment;
import com.dranelix.android.apps.ui.presenter.account.AccountDetailsPresenter;
import com.dranelix.android.apps.ui.view.BrandButton;
import com.dranelix.android.apps.ui.view.CheckBoxPrimary;
import com.dranelix.android.apps.ui.view.FormEditText;
import com.dranelix.android.apps.ui.view.NaptchaEvents;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.StringUtils;
import com.dranelix.android.apps.utils.ViewType;
import com.dranelix.android.apps.utils.ViewUtils;
import com.obrario.wcs.user.model.User;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Implements NaptchaEvents so the challenge result is handled by onChallengeVerified or
 * onChallengeFailed.
 */
public class AccountDetailsFragment extends BaseFragment<AccountDetailsFragment, AccountDetailsPresenter, AccountDetailsPresenter.Factory> implements NaptchaEvents {


    /**
     * Tag under which showLoadingDialog adds the loading dialog.
     */
    private static final String ACCOUNT_DETAILS_FRAGMENT_TAG = "ACCOUNT_DETAILS_FRAGMENT_TAG";

    /**
     * Set by the members injector during onCreate and handed out through getPresenterFactory.
     */
    @Inject
    AccountDetailsPresenter.Factory presenterFactory;

    @BindView(R.id.account_details_layout)
    View accountDetails;

    @BindView(R.id.view_loading)
    View progressBar;

    @BindView(R.id.view_error)
    View errorView;

    @BindView(R.id.first_name_edit_text)
    FormEditText firstNameEditText;

    @BindView(R.id.last_name_edit_text)
    FormEditText lastNameEditText;

    @BindView(R.id.current_email_edit_text)
    TextView currentEmailEditText;

    @BindView(R.id.new_email_edit_text)
    FormEditText newEmailEditText;

    @BindView(R.id.email_preferences_checkbox)
    CheckBoxPrimary emailPreferencesCheckbox;

    @BindView(R.id.current_password_edit_text)
    FormEditText currentPasswordEditText;

    @BindView(R.id.new_password_edit_text)
    FormEditText newPasswordEditText;

    @BindView(R.id.confirm_new_password_edit_text)
    FormEditText confirmPasswordEditText;

    @BindView(R.id.first_name_wrapper)
    TextInputLayout firstNameWrapper;

    @BindView(R.id.last_name_wrapper)
    TextInputLayout lastNameWrapper;

    @BindView(R.id.new_email_wrapper)
    TextInputLayout newEmailWrapper;

    @BindView(R.id.current_password_wrapper)
    TextInputLayout currentPasswordWrapper;

    @BindView(R.id.new_password_wrapper)
    TextInputLayout newPasswordWrapper;

    @BindView(R.id.confirm_new_password_wrapper)
    TextInputLayout confirmNewPasswordWrapper;

    @BindView(R.id.save_user_details_button)
    BrandButton saveUserDetailsButton;

    @BindView(R.id.save_email_address_button)
    BrandButton saveEmailAddressButton;

    @BindView(R.id.save_password_button)
    BrandButton savePasswordButton;

    @BindView(R.id.save_email_preferences_button)
    BrandButton saveEmailPreferencesButton;

    @BindView(R.id.change_user_details_layout)
    View userDetails;

    @BindView(R.id.change_email_layout)
    View emailDetails;

    @BindView(R.id.preferred_language_spinner)
    Spinner preferredLanguageSpinner;

    /**
     * Holds the last dialog opened by showLoadingDialog; it stays null until then, which
     * closeLoadingDialog checks for.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before init, so presenterFactory is already set while init runs.
        NapApplication.getComponent().inject(this);
        init();
    }

    /**
     * Builds the fragment with an empty arguments bundle; this class reads no arguments.
     */
    public static AccountDetailsFragment newInstance() {
        Bundle args = new Bundle();

        AccountDetailsFragment myAccountDetailsFragment = new AccountDetailsFragment();
        myAccountDetailsFragment.setArguments(args);
        return myAccountDetailsFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wrappers are attached first so the FormEditText fields can show errors once the
        // presenter starts working with them.
        attachInputLayouts();
        presenter.prepareFormEdits(firstNameEditText, lastNameEditText,
                saveUserDetailsButton, newEmailEditText,
                saveEmailAddressButton, currentPasswordEditText,
                newPasswordEditText, confirmPasswordEditText, savePasswordButton);

        // The spinner adapter is set once per view. Account data requested below may arrive before
        // it is.
        presenter.preparePreferredLanguageSpinner(preferredLanguageSpinner);
        presenter.loadAccountDetails();

    }


    @Override
    public void onResume() {
        super.onResume();

        // Reports the screen on every resume, not only on first creation.
        AnalyticsUtilsNew.trackScreen(getActivity(), this);
    }

    /**
     * Turns on error display for each TextInputLayout and links it to its field, pairing the
     * confirm-password field with confirmNewPasswordWrapper; the current-email TextView gets no
     * wrapper.
     */
    private void attachInputLayouts() {
        firstNameWrapper.setErrorEnabled(true);
        firstNameEditText.setWrapper(firstNameWrapper);

        lastNameWrapper.setErrorEnabled(true);
        lastNameEditText.setWrapper(lastNameWrapper);

        newEmailWrapper.setErrorEnabled(true);
        newEmailEditText.setWrapper(newEmailWrapper);

        currentPasswordWrapper.setErrorEnabled(true);
        currentPasswordEditText.setWrapper(currentPasswordWrapper);

        newPasswordWrapper.setErrorEnabled(true);
        newPasswordEditText.setWrapper(newPasswordWrapper);

        confirmNewPasswordWrapper.setErrorEnabled(true);
        confirmPasswordEditText.setWrapper(confirmNewPasswordWrapper);
    }


    @Override
    protected AccountDetailsPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_details;
    }

    @Override
    public ViewType getViewType() {
        return ViewType.ACCOUNT_DETAILS;
    }

    @Override
    public String getTitle() {
        return getString(R.string.account_my_details);
    }

    @Override
    public Boolean hideToolbarShadowByDefault() {
        // Returns false when there is no parent fragment and null when nested, which is why the
        // return type is the boxed Boolean.
        return getParentFragment() == null ? false : null;
    }

    /**
     * The language is only selected when the spinner already has its adapter; if the user arrives
     * first, the selection is left untouched.
     */
    public void updateAccountFields(User user) {
        firstNameEditText.setText(user.getFirstName());
        lastNameEditText.setText(user.getLastName());
        currentEmailEditText.setText(user.getEmail());
        String userLocale = user.getPreferredLanguage();
        if (preferredLanguageSpinner.getAdapter() != null) {
            int initialPosition = (((PreferredLanguageSpinnerNewAdapter) preferredLanguageSpinner.getAdapter()).getPositionByLocale(userLocale));
            // Passing false skips the selection animation.
            preferredLanguageSpinner.setSelection(initialPosition, false);
        }


        // Spinner visibility follows the checkbox, set once here and then by the listener on each
        // change; calling this method again replaces the earlier listener.
        emailPreferencesCheckbox.setChecked(user.getReceiveEmailPreference());
        preferredLanguageSpinner.setVisibility(emailPreferencesCheckbox.isChecked() ? View.VISIBLE : View.GONE);
        emailPreferencesCheckbox.setOnCheckedChangeListener((compoundButton, checked) -> {
            preferredLanguageSpinner.setVisibility(emailPreferencesCheckbox.isChecked() ? View.VISIBLE : View.GONE);
        });
    }


    @Override
    public void onLoading() {
        super.onLoading();
        // Clears the name, current-email and password fields before a load so old values do not
        // show under new data.
        clearAllFields();
        errorView.setVisibility(View.GONE);
        accountDetails.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoaded(boolean hasItems) {
        super.onLoaded(hasItems);
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        accountDetails.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadingError() {
        super.onLoadingError();
        // Forces a white background on the error view before it is shown.
        errorView.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));
        accountDetails.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }


    /**
     * Routes an update failure first by request code, then by the exception's error type. For
     * codes 1 to 5, type 31 opens the challenge dialog, and any other request code gets the
     * generic failure snackbar whatever the type. For example, a password update (code 3) failing
     * with type 18 puts the server's own message under the new-password field.
     */
    public void onUpdateError(@NonNull ApiNewException apiException, int requestCode) {

        if (requestCode == 1) {
            switch (apiException.getErrorType()) {
                case 9:
                    ApplicationUtils.showSnackbar(getView(), getString(R.string.session_expired_error));
                    break;
                case 31:
                    showNaptchaDialog();
                    break;
                default:
                    ApplicationUtils.showSnackbar(getView(), getString(R.string.account_details_update_failed_message));
                    break;
            }
        } else if (requestCode == 2) {
            switch (apiException.getErrorType()) {
                case 9:
                    ApplicationUtils.showSnackbar(getView(), getString(R.string.session_expired_error));
                    break;
                case 14:
                    //User already exists
                    newEmailWrapper.setError(getString(R.string.login_error_account_exists));
                    break;
                case 31:
                    showNaptchaDialog();
                    break;
                default:
                    ApplicationUtils.showSnackbar(getView(), getString(R.string.account_details_update_failed_message));
                    break;
            }
        } else if (requestCode == 3) {
            switch (apiException.getErrorType()) {
                case 9:
                    ApplicationUtils.showSnackbar(getView(), getString(R.string.session_expired_error));
                    break;
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                    // Types 15 to 25 all show the exception's message rather than a local string.
                    newPasswordWrapper.setError(apiException.getMessage());
                    break;
                case 31:
                    showNaptchaDialog();
                    break;
                default:
                    // With a non-empty current password, an unlisted error type is shown on the
                    // current-password field; only an empty one falls through to the snackbar.
                    if (!StringUtils.isNullOrEmpty(currentPasswordEditText.getText().toString())) {
                        //current password invalid
                        currentPasswordWrapper.setError(getString(R.string.account_details_new_password_invalid_error));
                        break;
                    }
                    ApplicationUtils.showSnackbar(getView(), getString(R.string.account_details_update_failed_message));
                    break;
            }
        } else if (requestCode == 4
                || requestCode == 5) {
            // Codes 4 and 5 single out only the challenge case; every other type, including 9,
            // gets the generic message.
            if (apiException.getErrorType() == 31) {
                showNaptchaDialog();
            } else {
                ApplicationUtils.showSnackbar(getView(), getString(R.string.account_details_update_failed_message));

            }

        } else {
            ApplicationUtils.showSnackbar(getView(), getString(R.string.account_details_update_failed_message));

        }


    }

    private void showNaptchaDialog() {
        // Setting this fragment as the target gives the dialog a reference back to it; the class's
        // simple name serves as the tag.
        NaptchaDialogFragment naptchaDialogFragment = NaptchaDialogFragment.newInstance();
        naptchaDialogFragment.setTargetFragment(this, 0);
        naptchaDialogFragment.show(getFragmentManager(), getClass().getSimpleName());
    }


    /**
     * Leaves newEmailEditText, the checkbox and the spinner as they are.
     */
    public void clearAllFields() {
        firstNameEditText.setText("");
        lastNameEditText.setText("");
        currentEmailEditText.setText("");

        currentPasswordEditText.setText("");
        newPasswordEditText.setText("");
        confirmPasswordEditText.setText("");
    }

    /**
     * Empty inputs become null through toNullIfEmpty before validation runs.
     */
    @OnClick(R.id.save_user_details_button)
    public void updateUserDetails() {
        ApplicationUtils.hideKeyboard(getView(), getActivity());

        String firstName = StringUtils.toNullIfEmpty(firstNameEditText.getText().toString());
        String lastName = StringUtils.toNullIfEmpty(lastNameEditText.getText().toString());

        // Both fields are validated so each shows its own error; allAccountFieldsAreValid then
        // decides whether a request is sent.
        validateUserDetails();

        if (presenter.allAccountFieldsAreValid()) {
            // The button stays disabled while the request is out; setButtonsEnableability restores
            // it after a failed challenge.
            saveUserDetailsButton.setEnabled(false);
            // Sets only the names and the checkbox state, and request code 1 tells onUpdateError
            // which form failed.
            presenter.updateAccountDetails(firstName, lastName, null, null, null, null, emailPreferencesCheckbox.isChecked(), 1);
        }
    }

    private void validateUserDetails() {
        firstNameEditText.validate();
        lastNameEditText.validate();
    }

    @OnClick(R.id.save_email_address_button)
    public void updateEmailAddress() {
        ApplicationUtils.hideKeyboard(getView(), getActivity());

        String email = StringUtils.toNullIfEmpty(newEmailEditText.getText().toString());

        validateEmailAddress();
        if (presenter.allEmailFieldsAreValid()) {
            saveEmailAddressButton.setEnabled(false);
            // Request code 2 is what lets an error of type 14 land on the new-email field.
            presenter.updateAccountDetails(null, null, email, null, null, null, emailPreferencesCheckbox.isChecked(), 2);
        }

    }

    private void validateEmailAddress() {
        newEmailEditText.validate();
    }

    @OnClick(R.id.save_password_button)
    public void updatePassword() {
        ApplicationUtils.hideKeyboard(getView(), getActivity());

        String oldPassword = StringUtils.toNullIfEmpty(currentPasswordEditText.getText().toString());
        String newPassword = StringUtils.toNullIfEmpty(newPasswordEditText.getText().toString());

        validatePassword();
        if (presenter.allPasswordFieldsAreValid()) {
            savePasswordButton.setEnabled(false);
            // Sends both the old and new passwords; the confirm field only takes part in
            // validation.
            presenter.updateAccountDetails(null, null, null, null, oldPassword, newPassword, emailPreferencesCheckbox.isChecked(), 3);
        }
    }

    /**
     * Sends the locale of the spinner's selected Language without any field validation.
     */
    @OnClick(R.id.save_email_preferences_button)
    public void updateEmailPreferences() {
        ApplicationUtils.hideKeyboard(getView(), getActivity());

        Language language = (Language) preferredLanguageSpinner.getSelectedItem();
        updateEmailPreference(language.getLocale());
    }

    public void validatePassword() {
        currentPasswordEditText.validate();
        newPasswordEditText.validate();
        confirmPasswordEditText.validate();
    }

    private void updateEmailPreference(String preferredLanguage) {
        // Request code 5 carries only the language and the checkbox state.
        presenter.updateAccountDetails(null, null, null, preferredLanguage, null, null, emailPreferencesCheckbox.isChecked(), 5);
    }

    @OnFocusChange({R.id.first_name_edit_text, R.id.last_name_edit_text, R.id.new_email_edit_text, R.id.current_password_edit_text, R.id.new_password_edit_text, R.id.confirm_new_password_edit_text})
    public void onFocusChange(View v, boolean hasFocus) {
        // Hides the keyboard only when a field loses focus.
        if (!hasFocus) {
            ApplicationUtils.hideKeyboard(v, getActivity());
        }
    }

    public void showLoadingDialog() {
        // Uses the activity's fragment manager and keeps the reference so closeLoadingDialog can
        // dismiss it.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        loadingDialogFragment = LoadingDialogFragment.newInstance();
        loadingDialogFragment.show(transaction, ACCOUNT_DETAILS_FRAGMENT_TAG);
    }

    public void closeLoadingDialog() {
        // Does nothing if showLoadingDialog has not run yet.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    @NotNull
    @Override
    public void onChallengeVerified(@NotNull String naptchaToken) {
        // The token is stored on the presenter before resubmit, so the retried request is sent
        // only after it is set.
        showLoadingDialog();
        presenter.setNaptchaToken(naptchaToken);
        presenter.resubmit();

    }

    /**
     * Recomputes each of the three form buttons from the presenter's validity checks; the language
     * button is left as is.
     */
    private void setButtonsEnableability() {
        saveUserDetailsButton.setEnabled(presenter.allAccountFieldsAreValid());
        saveEmailAddressButton.setEnabled(presenter.allEmailFieldsAreValid());
        savePasswordButton.setEnabled(presenter.allPasswordFieldsAreValid());
    }

    @NotNull
    @Override
    public void onChallengeFailed() {
        // After a failed challenge, buttons disabled by a save attempt are set again from current
        // validity.
        ViewUtils.showToast(getContext(), getString(R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT);
        setButtonsEnableability();
    }


}
