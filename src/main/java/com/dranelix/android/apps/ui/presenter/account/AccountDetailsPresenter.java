/*
 * Drives the account details screen: it loads the user into the fragment and wires field
 * validators to the submit buttons. It also sends one kind of account update at a time.
 * prepareFormEdits turns each field's validity stream into a button state and a matching flag the
 * fragment can query. loadAccountDetails and updateAccountDetails subscribe flows whose results
 * come back through two observers, built once, that call the on... handlers. updateDetailsType and
 * naptchaToken are shared between the request builder and the error handler. resubmit replays the
 * last update flow, so it needs updateAccountDetails to have run first.
 */
package com.dranelix.android.apps.ui.presenter.account;

import android.widget.Spinner;
import android.widget.Toast;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.ApiNewException;
import com.dranelix.android.apps.core.persistence.settings.CountryNewAppSetting;
import com.dranelix.android.apps.ui.adapter.spinner.PreferredLanguageSpinnerNewAdapter;
import com.dranelix.android.apps.ui.flow.account.GetAccountDetailsFlow;
import com.dranelix.android.apps.ui.flow.account.UpdateAccountDetailsFlow;
import com.dranelix.android.apps.ui.flow.base.UiSafeObserver;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.account.AccountDetailsFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.repository.CountriesRepository;
import com.dranelix.android.apps.ui.view.BrandButton;
import com.dranelix.android.apps.ui.view.FormEditText;
import com.dranelix.android.base.ui.view.factory.ValidatorFactory.AccountDetails;
import com.dranelix.android.apps.utils.ApplicationUtils;
import com.dranelix.android.apps.utils.LanguageUtils;
import com.dranelix.android.apps.utils.PasswordUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.obrario.wcs.user.model.User;
import com.obrario.wcs.user.updateuserdetails.UpdateUserDetailsFactory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;

public class AccountDetailsPresenter extends BasePresenter<AccountDetailsFragment> {

    /**
     * Update kind codes. updateAccountDetails stores one in updateDetailsType, getUpdateUser
     * switches on it to pick the request fields, and onUpdateDetailsError hands it to the
     * fragment.
     */
    public static final int NONE = 0;
    public static final int UPDATE_DETAILS = 1;
    public static final int UPDATE_EMAIL = 2;
    public static final int UPDATE_PASSWORD = 3;
    public static final int UPDATE_EMAIL_PREFERENCE = 4;
    public static final int UPDATE_PREFERRED_LANGUAGE = 5;

    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateType {}

    private final GetAccountDetailsFlow getAccountDetailsFlow;
    /**
     * Replaced with a new flow on each updateAccountDetails call and null until the first one;
     * resubmit republishes whichever flow is current.
     */
    private UpdateAccountDetailsFlow updateAccountDetailsFlow;
    private final UpdateAccountDetailsFlow.Factory updateAccountDetailsFlowFactory;
    private final UpdateUserDetailsFactory updateUserDetailsFactory;

    private final Observer<User> getDetailsObserver;
    private final Observer<User> updateDetailsObserver;

    /**
     * Kind of update in progress. Reset to NONE after success and after most failures, so the
     * fragment can tell which form an error belongs to.
     */
    private int updateDetailsType;

    /**
     * Mirror the enabled state of the three submit buttons as last set by the validators in
     * prepareFormEdits; they stay false until those streams emit.
     */
    private boolean allAccountFieldsAreValid;
    private boolean allEmailFieldsAreValid;
    private boolean allPasswordFieldsAreValid;
    /**
     * Starts empty and is included in every request getUpdateUser builds. It is read when
     * getUpdateUser runs, not when updateAccountDetails is called.
     */
    private String naptchaToken = "";

    private CountriesRepository countriesRepository;
    private CountryNewAppSetting countryNewAppSetting;

    /**
     * Holds the injected dependencies so that create can build one presenter per fragment with the
     * same collaborators.
     */
    public static class Factory extends BasePresenter.Factory<AccountDetailsFragment,AccountDetailsPresenter> {

        private final GetAccountDetailsFlow getAccountDetailsFlow;
        private final UpdateAccountDetailsFlow.Factory updateDetailsFlowFactory;
        private final UpdateUserDetailsFactory updateUserDetailsFactory;
        private final CountriesRepository countriesRepository;
        private final CountryNewAppSetting countryNewAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       GetAccountDetailsFlow getAccountDetailsFlow,
                       UpdateAccountDetailsFlow.Factory updateDetailsFlowFactory,
                       UpdateUserDetailsFactory updateUserDetailsFactory,
                       CountriesRepository countriesRepository,
                       CountryNewAppSetting countryNewAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.getAccountDetailsFlow = getAccountDetailsFlow;
            this.updateDetailsFlowFactory = updateDetailsFlowFactory;
            this.updateUserDetailsFactory = updateUserDetailsFactory;
            this.countriesRepository = countriesRepository;
            this.countryNewAppSetting = countryNewAppSetting;
        }

        @Override
        public AccountDetailsPresenter create(AccountDetailsFragment fragment) {
            return new AccountDetailsPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, getAccountDetailsFlow,
                    updateDetailsFlowFactory, updateUserDetailsFactory, countriesRepository, countryNewAppSetting);
        }
    }

    protected AccountDetailsPresenter(AccountDetailsFragment fragment,
                                      Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                      ConnectivityStateFlow connectivityStateFlow,
                                      GetAccountDetailsFlow getAccountDetailsFlow,
                                      UpdateAccountDetailsFlow.Factory updateDetailsFlowFactory,
                                      UpdateUserDetailsFactory updateUserDetailsFactory,
                                      CountriesRepository countriesRepository,
                                      CountryNewAppSetting countryNewAppSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.getAccountDetailsFlow = getAccountDetailsFlow;
        this.updateAccountDetailsFlowFactory = updateDetailsFlowFactory;
        this.updateUserDetailsFactory = updateUserDetailsFactory;
        // Both observers are built once here and reused by every load and update subscription, so
        // results always go to the handlers below.
        this.getDetailsObserver = RxUtils.getObserver(this::onDetailsLoaded, this::onDetailsError);
        this.updateDetailsObserver = RxUtils.getObserver(this::onDetailsUpdated, this::onUpdateDetailsError);
        this.countriesRepository = countriesRepository;
        this.countryNewAppSetting = countryNewAppSetting;
    }

    public void prepareFormEdits(FormEditText firstNameEditText, FormEditText lastNameEditText, BrandButton submitAccountButton,
                                 FormEditText newEmailEditText, BrandButton submitEmailAddressButton,
                                 FormEditText currentPasswordEditText, FormEditText newPasswordEditText,
                                 FormEditText confirmPasswordEditText, BrandButton submitPasswordButton) {

        // Initialised disabled
        submitAccountButton.setEnabled(false);

        // The error message depends on whether the field is empty: an empty first name shows the
        // required message, otherwise the too-long message. The last name below works the same
        // way.
        Observable<Boolean> firstNameObservable = firstNameEditText.getValidatorSubjectWithError(AccountDetails.Companion.getValidator(AccountDetails.AccountDetailsValidationType.NAME),
                isEmpty -> (isEmpty) ? R.string.account_details_first_name_error : R.string.account_details_first_name_error_max,
                true);

        Observable<Boolean> lastNameObservable = lastNameEditText.getValidatorSubjectWithError(AccountDetails.Companion.getValidator(AccountDetails.AccountDetailsValidationType.NAME),
                isEmpty -> (isEmpty) ? R.string.account_details_last_name_error : R.string.account_details_last_name_error_max,
                true);

        // combineLatest emits only after both name streams have emitted at least once, then the
        // AND of their latest values. The button therefore stays disabled until both names have
        // been checked and found valid.
        Observable
                .combineLatest(firstNameObservable, lastNameObservable, (firstNameValid, lastNameValid) -> (firstNameValid && lastNameValid))
                    .subscribe(allValid -> {
                        submitAccountButton.setEnabled(allValid);
                        allAccountFieldsAreValid = allValid;
                    });

        // Initialised disabled
        submitEmailAddressButton.setEnabled(false);

        Observable<Boolean> newEmailObservable = newEmailEditText.getValidatorSubjectWithError(AccountDetails.Companion.getValidator(AccountDetails.AccountDetailsValidationType.EMAIL_ADDRESS),
                isEmpty -> R.string.account_details_new_email_address_error,
                true);

        // A single field, so its own validity drives the email button and flag directly.
        newEmailObservable.subscribe(validEmail -> {
            submitEmailAddressButton.setEnabled(validEmail);
            allEmailFieldsAreValid = validEmail;
        });

        // Initialised disabled
        submitPasswordButton.setEnabled(false);

        // When the field is not empty, the message resource comes from PasswordUtils based on the
        // current text. The extra lambda applies PasswordUtils' length check on top of the
        // validator.
        Observable<Boolean> currentPasswordObservable = currentPasswordEditText.getValidatorSubjectOnTextChangedBehaviour(AccountDetails.Companion.getValidator(AccountDetails.AccountDetailsValidationType.PASSWORD),
                isEmpty -> (isEmpty) ? R.string.account_details_current_password_error :
                        PasswordUtils.getPasswordErrorMessageResource(currentPasswordEditText.getText(), fragment.getContext(), true),
                true,
                password -> PasswordUtils.validateLoginPasswordLength(password, fragment.getContext()));

        Observable<Boolean> newPasswordObservable = newPasswordEditText.getValidatorSubjectOnTextChangedBehaviour(AccountDetails.Companion.getValidator(AccountDetails.AccountDetailsValidationType.PASSWORD),
                isEmpty -> (isEmpty) ? R.string.account_details_confirm_new_password_error :
                        PasswordUtils.getPasswordErrorMessageResource(newPasswordEditText.getText(), fragment.getContext(), false),
                true,
                password -> PasswordUtils.validateLoginPasswordLength(password, fragment.getContext()));

        Observable<Boolean> confirmPasswordObservable = confirmPasswordEditText.getValidatorSubjectOnTextChangedBehaviour(AccountDetails.Companion.getValidator(AccountDetails.AccountDetailsValidationType.PASSWORD),
                isEmpty -> (isEmpty) ? R.string.account_details_confirm_new_password_error :
                        PasswordUtils.getPasswordErrorMessageResource(confirmPasswordEditText.getText(), fragment.getContext(), false),
                true,
                password -> PasswordUtils.validateLoginPasswordLength(password, fragment.getContext()));

        Observable
                .combineLatest(currentPasswordObservable, newPasswordObservable, confirmPasswordObservable,
                        (currentPasswordValid, newPasswordValid, confirmPasswordValid) -> {
                            // The match check runs only when new and confirm are each valid on
                            // their own. Otherwise their own validator errors already stand, and
                            // this error would just cover them.
                            if (newPasswordValid && confirmPasswordValid && newPasswordEditText != null && confirmPasswordEditText != null) {
                                // Make sure the newPassword and confirmPassword are the same
                                if (!newPasswordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString())) {
                                    newPasswordValid = false;
                                    confirmPasswordValid = false;
                                    confirmPasswordEditText.getWrapper().setError(fragment.getString(R.string.account_details_confirm_new_password_error_different));
                                }
                            }

                            return (currentPasswordValid && newPasswordValid && confirmPasswordValid);
                        })
                .subscribe(allValid -> {
                    submitPasswordButton.setEnabled(allValid);
                    allPasswordFieldsAreValid = allValid;
                });
    }

    public void preparePreferredLanguageSpinner(Spinner preferredLanguageSpinner) {
        // The adapter is rebuilt each time the repository's LiveData emits a non-null list.
        // Because it is observed with the fragment as lifecycle owner, updates follow the
        // fragment's lifecycle. A null emission leaves the previous adapter in place.
        countriesRepository.getPojoLiveData().observe(fragment, countries -> {
            if (countries != null) {
                preferredLanguageSpinner.setAdapter(
                        new PreferredLanguageSpinnerNewAdapter(fragment.getContext(), android.R.layout.simple_spinner_dropdown_item,
                                LanguageUtils.getUniqueLanguages(countries)));
            }
        });
    }

    /**
     * Shows the loading state first; the result then arrives at onDetailsLoaded or onDetailsError
     * through getDetailsObserver.
     */
    public void loadAccountDetails() {
        fragment.onLoading();
        subscriptions.add(getAccountDetailsFlow.subscribe(getDetailsObserver, fragment));
    }

    /**
     * onLoaded is told whether a user arrived, but updateAccountFields is called even with a null
     * user. onDetailsUpdated reuses this to refresh the fields after an update.
     */
    private void onDetailsLoaded(User user) {
        fragment.onLoaded(user != null);
        fragment.updateAccountFields(user);
    }

    private void onDetailsError(Throwable throwable) {
        fragment.onLoadingError();
    }

    /**
     * After a successful update, the fields are refreshed from the returned user, the dialog is
     * closed, a success snackbar is shown, and the update kind is cleared.
     */
    private void onDetailsUpdated(User user) {
        onDetailsLoaded(user);
        fragment.closeLoadingDialog();
        ApplicationUtils.showSnackbar(fragment.getView(),
                NapApplication.getInstance().getString(R.string.account_details_update_success_message));
        updateDetailsType = NONE;
    }

    /**
     * An ApiNewException goes to the fragment together with the update kind so it can show a
     * form-specific error; any other failure gets a generic snackbar. The kind is reset only
     * afterwards, so the fragment still sees it.
     */
    private void onUpdateDetailsError(Throwable throwable) {
        if (throwable instanceof ApiNewException) {
            fragment.onUpdateError((ApiNewException) throwable, updateDetailsType);
        } else {
            ApplicationUtils.showSnackbar(fragment.getView(),
                    NapApplication.getInstance().getString(R.string.account_details_update_failed_message));
        }
        fragment.closeLoadingDialog();
        // Keep the update type when the naptcha was rejected so the request can be resubmitted
        if (!(throwable instanceof ApiNewException) || ((ApiNewException) throwable).getErrorType() != 31) {
            updateDetailsType = NONE;
        }
    }

    /**
     * After the base class handles the reconnect, the account details are fetched again so the
     * screen reflects the server state.
     */
    @Override
    public void reloadOnReconnect() {
        super.reloadOnReconnect();
        loadAccountDetails();
    }

    public boolean allAccountFieldsAreValid() {
        return allAccountFieldsAreValid;
    }

    public boolean allEmailFieldsAreValid() {
        return allEmailFieldsAreValid;
    }

    public boolean allPasswordFieldsAreValid() {
        return allPasswordFieldsAreValid;
    }

    public void updateAccountDetails(String firstName, String lastName, String emailAddress, String preferredLanguage, String currentPassword, String newPassword,
                                     boolean receiveEmailPreference, @UpdateType int updateType) {

        // When offline, only a toast is shown; no update kind is stored and no flow is created.
        if(isConnected()) {
            // Stored before the request is sent so that onUpdateDetailsError can report which form
            // failed.
            updateDetailsType = updateType;
            // Subscriptions are cleared before the new flow is subscribed, so only the latest
            // update's subscription is kept.
            subscriptions.clear();
            fragment.showLoadingDialog();

            updateAccountDetailsFlow = updateAccountDetailsFlowFactory.create();
            // The observer is wrapped in UiSafeObserver with the fragment, and is supplied lazily,
            // so the flow gets it only when it subscribes.
            subscriptions.add(updateAccountDetailsFlow.subscribe(() -> new UiSafeObserver<>(updateDetailsObserver, fragment)));

            // The request is passed as a supplier, so getUpdateUser builds it with the
            // naptchaToken current at that moment.
            updateAccountDetailsFlow.publish(() -> getUpdateUser(firstName, lastName, emailAddress, preferredLanguage, currentPassword, newPassword, receiveEmailPreference, updateType));
        } else {
            ViewUtils.showToast(fragment.getContext(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Each case sends only the fields for its update kind, always with receiveEmailPreference and
     * naptchaToken. For example, UPDATE_PASSWORD sends the current and new passwords and ignores
     * the names, email and language. UPDATE_EMAIL_PREFERENCE, NONE and any unknown code fall to
     * the default, which sends only the email preference.
     */
    private UpdateAccountDetailsFlow.UpdateUser getUpdateUser(String firstName, String lastName, String emailAddress, String preferredLanguage, String currentPassword, String newPassword, boolean receiveEmailPreference, @UpdateType int updateType) {
        UpdateAccountDetailsFlow.UpdateUser updateUser;

        switch (updateType) {
            case UPDATE_DETAILS:
                updateUser = new UpdateAccountDetailsFlow.UpdateUser(updateUserDetailsFactory.createRequest()
                        .firstName(firstName)
                        .lastName(lastName)
                        .receiveEmailPreference(receiveEmailPreference), naptchaToken);

                break;
            case UPDATE_EMAIL:
                updateUser = new UpdateAccountDetailsFlow.UpdateUser
                        (updateUserDetailsFactory.createRequest()
                                .email(emailAddress)
                                .receiveEmailPreference(receiveEmailPreference), naptchaToken);

                break;
            case UPDATE_PASSWORD:
                updateUser = new UpdateAccountDetailsFlow.UpdateUser
                        (updateUserDetailsFactory.createRequest()
                                .logonPasswordCurrent(currentPassword)
                                .logonPassword(newPassword)
                                .receiveEmailPreference(receiveEmailPreference), naptchaToken);
                break;
            case UPDATE_PREFERRED_LANGUAGE:
                updateUser = new UpdateAccountDetailsFlow.UpdateUser(updateUserDetailsFactory.createRequest()
                        .preferredLanguage(preferredLanguage)
                        .receiveEmailPreference(receiveEmailPreference), naptchaToken);
                break;
            case UPDATE_EMAIL_PREFERENCE:
            default:
                updateUser = new UpdateAccountDetailsFlow.UpdateUser(updateUserDetailsFactory.createRequest()
                        .receiveEmailPreference(receiveEmailPreference), naptchaToken);
                break;
        }
        return updateUser;
    }

    /**
     * Typically set before resubmit, so that a request rebuilt by getUpdateUser carries the new
     * token.
     */
    public void setNaptchaToken(String naptchaToken) {
        this.naptchaToken = naptchaToken;
    }

    /**
     * Republishes the flow from the last updateAccountDetails call without setting
     * updateDetailsType again, so it relies on the kind kept by onUpdateDetailsError.
     * updateAccountDetails must have run before, or the flow field is null.
     */
    public void resubmit() {
        if(isConnected()) {
            updateAccountDetailsFlow.republish();
        } else {
            ViewUtils.showToast(fragment.getContext(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }
}
