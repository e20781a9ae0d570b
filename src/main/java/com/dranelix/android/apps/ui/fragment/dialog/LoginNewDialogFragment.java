/*
 * Shows a sign-in dialog that validates an email and password, hands them to
 * LoginNewDialogPresenter, and reports the outcome to an OnResultNewListener taken from
 * setResultNewListener or the target fragment. onCreateDialog builds the AlertDialog, onShow wires
 * its buttons, and onSuccess and onError, which this class implements, handle the result. A
 * LoginState field, kept in the instance state, records whether the form is showing, submitting,
 * done or failed, and onResume replays it onto the views. A dismissal without success or guest
 * checkout is reported to the listener as an error, while error type 31 opens a
 * NaptchaDialogFragment whose verified response leads to a resubmit.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.base.ui.activity.base.BaseFragmentContainingActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.LoginNewDialogPresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.ui.view.NaptchaEvents;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.EmailUtils;
import com.dranelix.core.L;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.android.apps.utils.PasswordUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.core.env.Brand;
import com.obrario.wcs.user.model.User;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class LoginNewDialogFragment extends BaseDialogFragment<LoginNewDialogFragment, LoginNewDialogPresenter, LoginNewDialogPresenter.Factory>
        implements BaseDialogFragment.OnResultNewListener, ObservableUi<User>, NaptchaEvents {

    /**
     * Bundle key under which onSaveInstanceState stores logInState and onCreateDialog reads it
     * back.
     */
    private static final String LOGGING = "LOGGING";

    /**
     * Receives onSuccess and onError for the whole flow; cleared in onDestroyView and, if still
     * null, refilled from the target fragment in onCreateDialog.
     */
    private OnResultNewListener internalLoginListener;
    /**
     * Set true by guest checkout or a successful login; onDismiss sends the dismissal error only
     * while it is false.
     */
    private boolean actionCompleted;

    @BindView(R.id.fragment_login_title) TextView dialogTitle;
    @BindView(R.id.fragment_login_progress) View progressView;
    @BindView(R.id.fragment_login_wrapper) View loginWrapperView;
    @BindView(R.id.dialog_login_border_top) View listViewBorderTop;
    @BindView(R.id.dialog_login_border_bottom) View listViewBorderBottom;

    @BindView(R.id.fragment_login_password_wrapper) TextInputLayout passwordEditTextWrapper;
    @BindView(R.id.fragment_login_password) EditText passwordEditText;

    @BindView(R.id.fragment_login_email_wrapper) TextInputLayout emailEditTextWrapper;
    @BindView(R.id.fragment_login_email) AutoCompleteTextView emailEditText;
    @BindView(R.id.fragment_login_autocomplete_email) CheckBox autocompleteEmailCheckBox;

    @Inject LoginNewDialogPresenter.Factory presenterFactory;
    @Inject Brand brand;

    /**
     * Null until onCreateDialog sets it from the saved bundle or to SHOWING.
     */
    private LoginState logInState;
    /**
     * Stored account to sign in with automatically; onShow consumes it once and clears it.
     */
    private Account autoLoginAccount;
    /**
     * Read only in onCreateDialog, so it has to be set before the dialog is created.
     */
    private boolean showProceedAsGuest;

    public static LoginNewDialogFragment newInstance() {
        return new LoginNewDialogFragment();
    }

    /**
     * Injects presenterFactory and brand from the application component at construction, before
     * any lifecycle callback reads them.
     */
    public LoginNewDialogFragment() {
        NapApplication.getComponent().inject(this);
        init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_login;
    }

    /**
     * Returns no content view of its own; the layout is inflated in onCreateDialog and placed
     * inside the AlertDialog instead.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A retained instance keeps fields such as autoLoginAccount and showProceedAsGuest across
        // configuration changes, while logInState is restored from the bundle below.
        setRetainInstance(true);

        // If the bundle holds no entry under LOGGING, logInState becomes null and
        // updateDialogOnState then applies nothing.
        logInState = savedInstanceState != null ? (LoginState) savedInstanceState.getSerializable(LOGGING) :
                LoginState.SHOWING;

        // Inflates the layout through the base class; the bound views such as dialogTitle are used
        // only after this call.
        final View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // Buttons get null listeners here; onShow attaches click listeners to the Button views
        // directly, which replaces AlertDialog's automatic dismiss, so a failed validation keeps
        // the dialog open.
        alertDialogBuilder.setView(root)
                .setTitle(null)
                .setPositiveButton(getString(R.string.button_sign_in), null);
        // Only one secondary button is created: neutral for guest checkout, otherwise negative for
        // cancel.
        if (showProceedAsGuest) {
            alertDialogBuilder.setNeutralButton(R.string.button_guest_checkout, null);
        } else {
            alertDialogBuilder.setNegativeButton(getString(R.string.button_cancel), null);
        }

        // For Brand.MRP the app name is upper-cased before being formatted into the title.
        dialogTitle.setText(getString(R.string.login_dialog_title, brand == Brand.MRP ?
                getString(R.string.app_name).toUpperCase() :
                getString(R.string.app_name))
        );

        alertDialog = alertDialogBuilder.create();
        alertDialog.setOnShowListener(this::onShow);

        // Without GET_ACCOUNTS the opt-in checkbox is shown unchecked; tapping it requests the
        // permission (see onShow).
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.GET_ACCOUNTS) !=
                PackageManager.PERMISSION_GRANTED) {
            autocompleteEmailCheckBox.setVisibility(View.VISIBLE);
            autocompleteEmailCheckBox.setChecked(false);
        } else {
            emailEditTextWrapper.setErrorEnabled(true);
        }

        passwordEditTextWrapper.setErrorEnabled(true);

        // Shows the soft keyboard with the dialog; showProgress hides it again while a request
        // runs.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Falls back to the target fragment only when no listener was set explicitly.
        if (internalLoginListener == null && getTargetFragment() != null && getTargetFragment() instanceof OnResultNewListener) {
            internalLoginListener = (OnResultNewListener) getTargetFragment();
        }

        return alertDialog;
    }

    /**
     * Runs for any request code; the email adapter is rebuilt whatever the result, and the
     * checkbox is unchecked again if the permission is still denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.GET_ACCOUNTS) !=
                PackageManager.PERMISSION_GRANTED) {
            autocompleteEmailCheckBox.setChecked(false);
        }
    }

    /**
     * Runs on every return to the foreground, re-attaching the email adapter and password masking;
     * in debug builds both fields are prefilled from resources.
     */
    @Override
    public void onResume() {
        super.onResume();
        emailEditText.requestFocus();
        emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());

        if (ApplicationUtils.isDebug()) {
            emailEditText.setText(getString(R.string.debug_login_email));
            passwordEditText.setText(getString(R.string.debug_login_password));
        }

        // Make sure the dialog matches its current state
        updateDialogOnState();
    }

    @Override
    protected LoginNewDialogPresenter.Factory getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public UiFlow<User> getUiFlow() {
        return presenter.getUiFlow();
    }

    /**
     * Only stores the account; the login itself happens in onShow, so this has to be called before
     * the dialog is shown.
     */
    public void autoLogin(Account autoLoginAccount) {
        this.autoLoginAccount = autoLoginAccount;
    }

    /*
    Determines if the secondary button is guest checkout. If set to true, the neutral button
    displays "checkout as guest" and will trigger callbacks accordingly. When false, a negative
    "cancel" button is shown instead.
     */
    public void setShowProceedAsGuest(boolean showProceedAsGuest) {
        this.showProceedAsGuest = showProceedAsGuest;
    }

    /*
    Called after the cancel/guest checkout button has dismissed the dialog.
     */
    protected void onSecondaryButtonPressedCallback() {
        L.d(this, "Cancel button callback");
    }

    @Override
    public void setResultNewListener(OnResultNewListener resultListener) {
        internalLoginListener = resultListener;
    }

    /**
     * Set as the OnShowListener, so the dialog's buttons exist when this runs. Sign in validates
     * the email (empty, then format) and the password (empty, then length via PasswordUtils),
     * setting or clearing each field's error. Example: a valid email with an empty password clears
     * the email error, shows the empty-password error and submits nothing. The analytics events at
     * the end fire on every click, whether or not anything was submitted.
     */
    protected void onShow(DialogInterface dialog) {
        final Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(view -> {
            boolean noErrors = true;
            // When offline nothing is validated and the connection error is shown under the
            // password field.
            if (presenter.isConnected()) {
                if (emailEditText.length() == 0) {
                    noErrors = false;
                    emailEditTextWrapper.setError(getString(R.string.login_error_email_empty));
                    AnalyticsUtils.getInstance()
                            .trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(),
                                    "Login - email empty");
                } else if (!EmailUtils.isValidEmailAddress(emailEditText.getText().toString())) {
                    noErrors = false;
                    emailEditTextWrapper.setError(getString(R.string.login_error_email_invalid));
                    AnalyticsUtils.getInstance()
                            .trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(),
                                    "Login - email not valid");
                } else {
                    emailEditTextWrapper.setError(null);
                }

                // Checked independently of the email result, so both fields can show errors at
                // once.
                if (passwordEditText.length() == 0) {
                    noErrors = false;
                    passwordEditTextWrapper.setError(getString(R.string.login_error_password_empty));
                } else if (!PasswordUtils.validateLoginPasswordLength(passwordEditText.getText(), getContext())) {
                    noErrors = false;
                    passwordEditTextWrapper.setError(getString(R.string.login_error_password_short,
                            getResources().getInteger(R.integer.login_password_length)));
                } else {
                    passwordEditTextWrapper.setError(null);
                }

                if (noErrors) {
                    // Outside-touch cancelling stays off until onError turns it back on, and the
                    // state becomes LOGGING_IN so a recreated view shows the progress again.
                    showProgress();
                    alertDialog.setCanceledOnTouchOutside(false);
                    updateLoginState(LoginState.LOGGING_IN);
                    // The fragment itself is passed along with the credentials; it implements
                    // OnResultNewListener.
                    presenter.submit(emailEditText.getText().toString(), passwordEditText.getText().toString(), this);
                }
            } else {
                passwordEditTextWrapper.setError(getString(R.string.error_check_connection));
            }

            AnalyticsUtils.getInstance()
                    .trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(),
                            "Login - sign in button selected");
            AnalyticsUtils.getInstance().trackCeddlEvent(this,
                    "sign in - attempt", "sign in", "app - sign in", "form submitted");
        });

        final Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setOnClickListener(view -> secondaryButtonPressed(false));

        final Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        neutralButton.setOnClickListener(view -> secondaryButtonPressed(true));

        // The result arrives in onRequestPermissionsResult, which does not check request code 1.
        autocompleteEmailCheckBox.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.GET_ACCOUNTS) !=
                    PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.GET_ACCOUNTS}, 1);
            }
        });

        // Auto login: fill in the stored credentials and submit
        if (autoLoginAccount != null) {
            hideKeyboard();
            emailEditText.setText(autoLoginAccount.getEmail());
            passwordEditText.setText(LoginUtils.decrypt(autoLoginAccount.getPassword()));
            // performClick runs the same validation as a manual tap. The account is cleared, so
            // it is submitted only once.
            autoLoginAccount = null;
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    /**
     * completed is true for guest checkout and false for cancel. actionCompleted is set before
     * dismiss() because onDismiss reads it: guest checkout reports onSuccess here, while cancel
     * leaves it false so onDismiss reports an ApiNewException instead.
     */
    private void secondaryButtonPressed(boolean completed) {
        actionCompleted = completed;

        // Continue process as guest
        if (actionCompleted && internalLoginListener != null) {
            internalLoginListener.onSuccess();
        }

        //Dismiss dialog and trigger callback
        dismiss();
        onSecondaryButtonPressedCallback();

        if (completed) {
            AnalyticsUtils.getInstance()
                    .trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(),
                            "Login - guest checkout button selected");
        } else {
            AnalyticsUtils.getInstance()
                    .trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(),
                            "Login - cancel button selected");
            AnalyticsUtils.getInstance().trackCeddlEvent(this,
                    "sign in - cancel", "sign in", "app - sign in", "navigation");
        }
    }

    /**
     * Fires for every dismissal, including after success; the error with type 4 goes out only when
     * neither sign-in nor guest checkout finished. The activity check skips analytics when the
     * host is gone or finishing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!actionCompleted && internalLoginListener != null) {
            internalLoginListener.onError(new ApiNewException("Dialog dismissed without action completed", 4));

            if (getActivity() != null && !getActivity().isFinishing()) {
                AnalyticsUtils.getInstance()
                        .trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(),
                                "Login - login canceled");
            }
        }
    }

    /**
     * Marks SUCCESS before notifying; actionCompleted is set before dismiss() so onDismiss does
     * not also report an error.
     */
    @Override
    public void onSuccess() {
        updateLoginState(LoginState.SUCCESS);

        if (internalLoginListener != null) {
            internalLoginListener.onSuccess();
        }

        actionCompleted = true;

        NapApplication.checkConsents();
        dismiss();

        AnalyticsUtils.getInstance()
                .trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(),
                        "Login - successful");

        AnalyticsUtils.getInstance().trackCeddlEvent(this,
                "sign in - success", "sign in", "app - sign in", "navigation");

        // The second analytics event is sent only when the host is a BaseShoppingActivity, whose
        // current fragment gives the page name.
        if (getActivity() instanceof BaseShoppingActivity) {
            AnalyticsUtilsNew.trackEvent(getActivity(), "login", AnalyticsUtilsNew.getCurrentPageName(((BaseShoppingActivity) getActivity()).getCurrentFragment()),
                    "login", "ok");
        }
    }

    /**
     * With a retained instance the Dialog can be dismissed as the view is torn down; clearing its
     * dismiss listener keeps that from reaching onDismiss and reporting a cancel. The listener is
     * dropped too, and onCreateDialog picks it up again from the target fragment.
     */
    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setOnDismissListener(null);
        }
        internalLoginListener = null;
        super.onDestroyView();
    }

    @Override
    public void onError(ApiNewException apiException) {
        // Error type 31 does not end the attempt: it opens NaptchaDialogFragment with this
        // fragment, a NaptchaEvents implementation, as target, and the listener is not told.
        if (apiException != null && apiException.getErrorType() == 31) {
            final NaptchaDialogFragment naptchaDialogFragment = NaptchaDialogFragment.newInstance();
            naptchaDialogFragment.setTargetFragment(this, 0);
            naptchaDialogFragment.show(getFragmentManager(), getClass().getSimpleName());
            hideProgress();
            onProgressFinish();
        } else {

            // apiException may be null.
            updateLoginState(LoginState.ERROR);
            hideProgress();
            // Outside-touch cancelling, turned off on submit, is allowed again.
            alertDialog.setCanceledOnTouchOutside(true);
            if (!alertDialog.isShowing() && logInState != LoginState.LOGGING_IN) {
                alertDialog.show();
            }

            // The listener hears of the failure but the dialog stays open for another attempt.
            if (internalLoginListener != null) {
                internalLoginListener.onError(apiException);
            }

            // The password is always cleared after a failure. Types 3 and 2 ask PasswordUtils for
            // a message built from the EXTRA_PARAMETER_LOGIN_ID extra; an empty result, any other
            // type or a null exception falls back to login_error_default.
            if (passwordEditText != null) {
                passwordEditText.setText("");
                if (apiException != null) {
                    if (apiException.getErrorType() == 3) {
                        final String timeToWait = PasswordUtils.getTimeToWaitMessage((String) apiException.getExtraParameters()
                                        .get("EXTRA_PARAMETER_LOGIN_ID"),
                                getContext());
                        passwordEditTextWrapper.setError(timeToWait.isEmpty() ? getString(R.string.login_error_default) : timeToWait);
                    } else if (apiException.getErrorType() == 2) {
                        final String numberOfTriesRemaining = PasswordUtils.getNumberOfTriesMessage((String) apiException.getExtraParameters()
                                        .get("EXTRA_PARAMETER_LOGIN_ID"),
                                getContext());

                        passwordEditTextWrapper.setError(numberOfTriesRemaining.isEmpty() ?
                                getString(R.string.login_error_default) : numberOfTriesRemaining);
                    } else {
                        passwordEditTextWrapper.setError(getString(R.string.login_error_default));
                    }
                } else {
                    passwordEditTextWrapper.setError(getString(R.string.login_error_default));
                }

                AnalyticsUtils.getInstance()
                        .trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(),
                                "Login - error wrong credentials");
            }

            onProgressFinish();

            // errorDetails gets the default error text whenever the password view is bound; the
            // exception message is used only when it is not.
            final Attributes attributes = new Attributes();
            if (passwordEditText != null) {
                attributes.errorDetails = getString(R.string.login_error_default);
            } else if (apiException != null && apiException.getMessage() != null) {
                attributes.errorDetails = apiException.getMessage();
            }
            AnalyticsUtils.getInstance().trackCeddlEvent(this,
                    "error - sign in failed", "sign in", "app - sign in", "user experienced error", attributes);
            if (getActivity() instanceof BaseShoppingActivity) {
                AnalyticsUtilsNew.trackEvent(getActivity(), "login", AnalyticsUtilsNew.getCurrentPageName(((BaseShoppingActivity) getActivity()).getCurrentFragment()),
                        "login", "error");
            }

        }
    }

    private void updateLoginState(LoginState loginState) {
        logInState = loginState;
    }

    /**
     * Applies the saved state to the rebuilt views on resume. SUCCESS re-runs its full handler,
     * including listener callbacks and analytics.
     */
    private void updateDialogOnState() {
        if (logInState != null) {
            switch (logInState) {
                case LOGGING_IN:
                    showProgress();
                    break;
                case SUCCESS:
                    onSuccess();
                    break;
                case ERROR:
                    hideProgress();
                    break;
                case SHOWING:
                    hideProgress();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Swaps the form for the progress view and hides all three buttons, so nothing can be tapped
     * while a request runs.
     */
    @Override
    public void showProgress() {
        hideKeyboard();
        loginWrapperView.setVisibility(View.GONE);
        listViewBorderTop.setVisibility(View.GONE);
        listViewBorderBottom.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
        onProgressStart();
    }

    /**
     * Does nothing when no view in the dialog window has focus.
     */
    private void hideKeyboard() {
        final View view = alertDialog.getWindow().getCurrentFocus();
        if (view != null) {
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reverse of showProgress, except each button goes through
     * ViewUtils.setButtonVisibilityIfHasText instead of being set visible outright; onCreateDialog
     * gave text to only one secondary button.
     */
    @Override
    public void hideProgress() {
        loginWrapperView.setVisibility(View.VISIBLE);
        listViewBorderTop.setVisibility(View.VISIBLE);
        listViewBorderBottom.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), View.VISIBLE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE), View.VISIBLE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL), View.VISIBLE);
        onProgressFinish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(LOGGING, logInState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Called with the challenge response: the form is hidden again, the token is handed to the
     * presenter and resubmit() is called without passing credentials from this fragment.
     */
    @Override
    public void onChallengeVerified(@NotNull String response) {
        showProgress();
        presenter.setNaptchaToken(response);
        presenter.resubmit();
    }

    /**
     * Only shows a toast; the dialog stays as onError left it.
     */
    @Override
    public void onChallengeFailed() {
        ViewUtils.showToast(getContext(), getString(R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT);
    }

    /**
     * No-op unless the host is a BaseShoppingActivity, which does the storing.
     */
    public void storeCredentials(String email, String password) {
        if (getActivity() instanceof BaseShoppingActivity) {
            ((BaseShoppingActivity) getActivity()).storeCredentials(email, password);
        }
    }

    /**
     * SHOWING on first creation, LOGGING_IN from submit until the outcome, then SUCCESS or ERROR;
     * as an enum it is Serializable, which putSerializable needs.
     */
    private enum LoginState {
        SHOWING,
        LOGGING_IN,
        SUCCESS,
        ERROR
    }
}
