/*
 * Shows an account registration form inside an AlertDialog, checks it locally and passes valid
 * input to RegisterDialogPresenter.submit, then reacts to the outcome through onSuccess or
 * onError. onCreateDialog builds the dialog from the layout. onResume prepares the spinners, the
 * email adapter and the host activity. The button handlers are attached only in onShow, once the
 * dialog's buttons exist. While a request runs, showProgress swaps the form for a progress view,
 * and hideProgress brings it back on failure. The result listener, actionCompleted and activity
 * are shared between these callbacks and onDismiss, which reports any dismissal without a success
 * as an error.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.ormlite.pojo.Country;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.RegisterDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.EmailUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.api.client.login.pojo.login.LoginResponse;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.exceptions.OnErrorThrowable;

public class RegisterDialogFragment extends BaseDialogFragment<RegisterDialogFragment, RegisterDialogPresenter, RegisterDialogPresenter.Factory> implements ObservableUi<SignedStatus> {

    @BindView(R.id.fragment_register_progress) View progressView;
    @BindView(R.id.fragment_register_wrapper) View registerWrapperView;
    @BindView(R.id.dialog_register_border_top) View listViewBorderTop;
    @BindView(R.id.dialog_register_border_bottom) View listViewBorderBottom;
    @BindView(R.id.fragment_register_email_wrapper) TextInputLayout emailEditTextWrapper;
    @BindView(R.id.fragment_register_email) AutoCompleteTextView emailEditText;
    @BindView(R.id.fragment_register_password_wrapper) TextInputLayout passwordEditTextWrapper;
    @BindView(R.id.fragment_register_password) EditText passwordEditText;
    @BindView(R.id.fragment_register_title) Spinner titleSpinner;
    @BindView(R.id.fragment_register_name_wrapper) TextInputLayout nameEditTextWrapper;
    @BindView(R.id.fragment_register_name) EditText nameEditText;
    @BindView(R.id.fragment_register_surname_wrapper) TextInputLayout surnameEditTextWrapper;
    @BindView(R.id.fragment_register_surname) EditText surnameEditText;
    @BindView(R.id.fragment_register_country) Spinner countrySpinner;
    @BindView(R.id.fragment_register_autocomple_email) CheckBox autocompleteEmailCheckBox;

    @Inject RegisterDialogPresenter.Factory presenterFactory;

    /**
     * Created in onCreateDialog and read by onShow, showProgress, hideProgress and onError, so
     * none of those may run before the dialog is built.
     */
    private AlertDialog alertDialog;
    /**
     * Mirrors the listener given to setResultListener; it is set to null after an unknown error is
     * reported and in onDestroyView, which keeps onDismiss from reporting to it again.
     */
    private OnResultListener listener;
    /**
     * Becomes true only in onSuccess; onDismiss reads it to tell a finished registration from a
     * cancel.
     */
    private boolean actionCompleted;
    /**
     * Cached in onResume and null until then; the analytics calls in the handlers and the guard in
     * onDismiss read it.
     */
    private BaseShoppingActivity activity;

    /**
     * Injection fills presenterFactory, which getPresenterFactory hands to the base class.
     */
    public RegisterDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    /**
     * The arguments bundle is empty but set, so getArguments returns a non-null bundle for
     * instances made here.
     */
    public static RegisterDialogFragment newInstance() {
        Bundle args = new Bundle();

        RegisterDialogFragment fragment = new RegisterDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected RegisterDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow getUiFlow() {
        return presenter.getUiFlow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_register;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The content view is built in onCreateDialog instead
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * The base class keeps its own copy; the local copy lets this class call the listener and
     * clear it on its own.
     */
    @Override
    public void setResultListener(BaseDialogFragment.OnResultListener resultListener) {
        super.setResultListener(resultListener);
        listener = resultListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The root comes from the base class's onCreateView, not from this class's override, which
        // returns null; the bound fields are read right after this call.
        View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);
        // Both buttons get a null click listener here; onShow replaces the buttons' own click
        // handlers, so pressing Register with an invalid form does not close the dialog.
        builder.setTitle(getString(R.string.register_dialog_title))
                .setPositiveButton(getString(R.string.button_register), null)
                .setNegativeButton(getString(R.string.button_cancel), null);

        alertDialog = builder.create();

        alertDialog.setOnShowListener(this::onShow);

        // Without GET_ACCOUNTS the autocomplete checkbox is shown unchecked so the user can ask
        // for the permission; with the permission granted, only the email error slot is enabled
        // here.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            autocompleteEmailCheckBox.setVisibility(View.VISIBLE);
            autocompleteEmailCheckBox.setChecked(false);
        } else {
            emailEditTextWrapper.setErrorEnabled(true);
        }

        passwordEditTextWrapper.setErrorEnabled(true);
        nameEditTextWrapper.setErrorEnabled(true);
        surnameEditTextWrapper.setErrorEnabled(true);
        // SOFT_INPUT_STATE_VISIBLE asks for the keyboard to be shown when the dialog window gets
        // focus.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        AnalyticsUtils.getInstance().trackCeddlPage(this, "my account - register for account");

        return alertDialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The adapter is rebuilt on every permission result, whatever the requestCode or
        // grantResults.
        emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));

        // Uncheck the autocomplete option while the accounts permission is still not granted
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            autocompleteEmailCheckBox.setChecked(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Prepare the spinners
        presenter.prepareTitleSpinner(titleSpinner);
        presenter.prepareCountrySpinner(countrySpinner);

        emailEditText.requestFocus(); // get the focus on the email field by default
        emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));

        // Set the transformation method in code to ensure the password is masked.
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());

        // Debug builds prefill the four text fields; the 10-character password is above the
        // minimum length of 6.
        if (ApplicationUtils.isDebug()) {
            emailEditText.setText("tester@mail.example");
            passwordEditText.setText("password12");
            nameEditText.setText("John");
            surnameEditText.setText("Porter");
        }

        // The cast throws ClassCastException if the host activity is not a BaseShoppingActivity.
        activity = ((BaseShoppingActivity) getActivity());
    }

    /**
     * Called from the dialog's show listener; the buttons are fetched here because this is where
     * the handlers are attached, after the dialog has been shown.
     */
    final void onShow(DialogInterface dialog) {
        Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(view -> {
            // Every field is checked even after an earlier one fails, so all errors appear at
            // once; noErrors stays true only if none failed.
            boolean noErrors = true;
            // Build the list of fields on the form that contained errors
            ArrayList<String> errorTypes = new ArrayList<>();

            // Without a connection nothing is validated or submitted, and the connection message
            // goes into the email field's error slot.
            if (presenter.isConnected()) {
                if (emailEditText.length() == 0) {
                    noErrors = false;
                    emailEditTextWrapper.setError(getString(R.string.login_error_email_empty));
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - email empty");
                    errorTypes.add("email");
                } else if (!StringUtils.isEmailAddress(emailEditText.getText().toString())) {
                    noErrors = false;
                    emailEditTextWrapper.setError(getString(R.string.login_error_email_invalid));
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - email not valid");
                    errorTypes.add("email");
                } else {
                    emailEditTextWrapper.setError(null);
                }

                if (passwordEditText.length() == 0) {
                    noErrors = false;
                    passwordEditTextWrapper.setError(getString(R.string.login_error_password_empty));
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - password empty");
                    errorTypes.add("password");
                } else if (passwordEditText.length() < 6) {
                    noErrors = false;
                    passwordEditTextWrapper.setError(getString(R.string.login_error_password_short));
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - password to short");
                    errorTypes.add("password");
                } else {
                    passwordEditTextWrapper.setError(null);
                }

                if (nameEditText.length() == 0) {
                    // Scrolls only when email and password have no errors, always to the same
                    // countrySpinner.getBottom() offset, so a second scroll for an empty surname
                    // does not move the form further.
                    if (emailEditTextWrapper.getError() == null && passwordEditTextWrapper.getError() == null) {
                        registerWrapperView.scrollTo(0, countrySpinner.getBottom());
                    }
                    noErrors = false;
                    nameEditTextWrapper.setError(getString(R.string.login_error_name_empty));
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - first name empty");
                    errorTypes.add("firstName");
                } else {
                    nameEditTextWrapper.setError(null);
                }

                if (surnameEditText.length() == 0) {
                    if (emailEditTextWrapper.getError() == null && passwordEditTextWrapper.getError() == null) {
                        registerWrapperView.scrollTo(0, countrySpinner.getBottom());
                    }
                    noErrors = false;
                    surnameEditTextWrapper.setError(getString(R.string.login_error_surname_empty));
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - last name empty");
                    errorTypes.add("lastName");
                } else {
                    surnameEditTextWrapper.setError(null);
                }

                // Submitting hides the form and stops outside taps from cancelling the dialog
                // until onError turns that back on or onSuccess dismisses it.
                if (noErrors) {
                    showProgress();
                    alertDialog.setCanceledOnTouchOutside(false);

                    // The selected items are cast to String and Country, so the spinners' adapters
                    // must hold those types.
                    presenter.submit(emailEditText.getText().toString(), passwordEditText.getText().toString(),
                            nameEditText.getText().toString(), surnameEditText.getText().toString(), (String) titleSpinner.getSelectedItem(), (Country) countrySpinner.getSelectedItem());
                } else {
                    // errorTypes keeps the check order email, password, firstName, lastName; with
                    // an empty email and an empty surname it is [email, lastName].
                    trackCeddlRegisterInvalid(errorTypes);
                }
            } else {
                emailEditTextWrapper.setError(getString(R.string.error_check_connection));
            }
            // These two events are sent on every press, whether the form was invalid, offline or
            // submitted.
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - register button selected");
            AnalyticsUtils.getInstance().trackCeddlEvent(this, "registration - attempt", "registration", "app - register", "form submitted");

        });


        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(view -> {
            dismiss();
            AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - cancel button selected");
        });

        // The permission is requested only while it is still denied; the checked state is not
        // read, and the answer arrives in onRequestPermissionsResult with request code 1.
        autocompleteEmailCheckBox.setOnClickListener(view -> {
            // if the permission was denied, but the user wants to enable it, re-offer the permission request
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, 1);
            }
        });
    }

    /**
     * actionCompleted is set and the listener told before dismiss, so onDismiss sees the success
     * and reports neither a cancel nor an error.
     */
    public void onSuccess() {
        this.actionCompleted = true;
        if (listener != null) {
            listener.onSuccess();
        }
        dismiss();

        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - successful");
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "new registration", "registration", "app - register", "create account");
    }

    /**
     * Every failure clears the password and restores the form and outside-tap cancelling before
     * the cause is examined.
     */
    public void onError(ApiException exception) {
        passwordEditText.setText(""); // Erase the failed password entry

        alertDialog.setCanceledOnTouchOutside(true);
        hideProgress();

        // The OnNextValue cause carries the item being handled when the error was raised; only a
        // LoginResponse flagged as an existing account is handled here, and the listener is kept
        // so the user can change the email and try again.
        if (exception.getCause() != null && exception.getCause() instanceof OnErrorThrowable.OnNextValue) {
            OnErrorThrowable.OnNextValue cause = (OnErrorThrowable.OnNextValue) exception.getCause();
            if (cause.getValue() != null && cause.getValue() instanceof LoginResponse) {
                LoginResponse loginResponse = (LoginResponse) cause.getValue();
                if (loginResponse.getErrors() != null && loginResponse.getErrors().isAccountExists()) {
                    emailEditTextWrapper.setError(getString(R.string.login_error_account_exists));
                    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - error account already exists");
                    trackCeddleRegisterFailed("Register - error account already exists");
                    return;
                }
            }
        }

        // Any other failure is passed to the listener while the dialog stays open. The listener
        // then hears no further outcome from this dialog.
        passwordEditTextWrapper.setError(getString(R.string.login_error_unknown));
        if (listener != null) {
            listener.onError(exception);
            listener = null;
        }

        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - error unknown");
        trackCeddleRegisterFailed("Register - error unknown");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A still-attached listener hears a dismissal without success as an error; onSuccess sets
        // actionCompleted first, and the unknown-error path and onDestroyView null the listener,
        // so those cases do not report here.
        if (listener != null && !actionCompleted) {
            listener.onError(new ApiException(ApiException.ErrorType.UNSPECIFIED, "Dialog dismissed without action completed"));
        }

        // Track event if canceled.
        if (activity != null && !activity.isFinishing() && !isDetached()) {
            if (!actionCompleted && sendAnalytics) {
                AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Register - registration canceled");
                AnalyticsUtils.getInstance().trackCeddlEvent(this, "registration - cancel", "registration", "app - register", "navigation");
            }

            super.onDismiss(dialog);
        }
    }

    /**
     * Hides the keyboard for the focused field, then shows only the progress view with all three
     * dialog buttons hidden, so nothing can be pressed during the request.
     */
    private void showProgress() {
        View view = alertDialog.getWindow().getCurrentFocus();

        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        registerWrapperView.setVisibility(View.GONE);
        listViewBorderTop.setVisibility(View.GONE);
        listViewBorderBottom.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
    }

    /**
     * Undoes showProgress; the buttons are restored through ViewUtils.setButtonVisibilityIfHasText
     * rather than being set to VISIBLE directly.
     */
    private void hideProgress() {
        registerWrapperView.setVisibility(View.VISIBLE);
        listViewBorderTop.setVisibility(View.VISIBLE);
        listViewBorderBottom.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), View.VISIBLE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE), View.VISIBLE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL), View.VISIBLE);
    }

    /**
     * The same page name is passed to trackCeddlPage in onCreateDialog.
     */
    @Override
    public String getPageName() {
        return "my account - register for account";
    }

    @Override
    public String getPageType() {
        return "my account";
    }

    @Override
    public String getPrimaryCategory() {
        return "account registration";
    }

    @Override
    public String getSubCategory1() {
        return "app - register";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the listener gone, a later onDismiss reports nothing to it.
        listener = null;
    }

    /**
     * Copies at most the first four entries into error1 to error4; the click handler adds at most
     * one entry per field, four in all, so none are dropped.
     */
    private void trackCeddlRegisterInvalid(ArrayList<String> errorTypes) {
        Attributes attributes = new Attributes();

        if (errorTypes.size() >= 1) {
            attributes.error1 = errorTypes.get(0);

            if (errorTypes.size() >= 2) {
                attributes.error2 = errorTypes.get(1);

                if (errorTypes.size() >= 3) {
                    attributes.error3 = errorTypes.get(2);

                    if (errorTypes.size() >= 4) {
                        attributes.error4 = errorTypes.get(3);
                    }
                }
            }
        }

        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - invalid form", "registration", "app - register", "user experienced error", attributes);
    }

    private void trackCeddleRegisterFailed(String errorMessage) {
        Attributes attributes = new Attributes();
        // Receives the same text as the trackEvent call made just before this method in onError.
        attributes.errorDetails = errorMessage;
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - registration failed", "registration", "app - register", "user experienced error", attributes);
    }
}
