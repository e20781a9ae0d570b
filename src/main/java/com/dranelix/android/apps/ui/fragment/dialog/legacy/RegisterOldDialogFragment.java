/*
 * Runs account registration inside an AlertDialog. On resume it subscribes to the presenter's GDPR
 * consent schema flow and shows a progress view; the schema result then shows either the form or a
 * retry view. The positive button checks every field locally and hands valid input to the
 * presenter, which may go through a captcha step. The presenter's outcome comes back through
 * onRegisterSuccess, onRegisterError or showNaptcha, and the result listener hears about success
 * or failure. onCreateDialog must run first: it creates the alertDialog field that almost every
 * other method uses, and the real button listeners are attached only in onShow.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.textfield.TextInputLayout;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.settings.FlavourTermsLinks;
import com.dranelix.android.base.ui.activity.LandingActivity;
import com.dranelix.android.base.ui.activity.base.BaseFragmentContainingActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.flow.account.GdprSchemaOldFlow;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.RegisterDialogOldPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.ui.view.NaptchaView;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.EmailUtils;
import com.dranelix.android.base.utils.GdprUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.api.client.login.pojo.login.LoginResponse;
import com.obrario.gdpr.pojo.Schema;
import com.obrario.sdk.captcha.model.Captcha;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;
import rx.exceptions.OnErrorThrowable;

/**
 * Acts as its own ObservableUi so the GDPR schema subscription is tied to this fragment.
 */
public class RegisterOldDialogFragment extends BaseDialogFragment<RegisterOldDialogFragment, RegisterDialogOldPresenter, RegisterDialogOldPresenter.Factory> implements ObservableUi<SignedStatus> {

    /**
     * Set to true only in onRegisterSuccess and never reset. onDismiss reads it to decide whether
     * to report a cancel error to the listener and whether to track a cancellation.
     */
    private boolean actionCompleted;

    @BindView(R.id.register_name) EditText nameEditText;
    @BindView(R.id.register_surname) EditText surnameEditText;
    @BindView(R.id.register_title) Spinner titleSpinner;
    @BindView(R.id.register_email) AutoCompleteTextView emailEditText;
    @BindView(R.id.register_autocomplete_email) CheckBox autocompleteEmailCheckBox;
    @BindView(R.id.register_password) EditText passwordEditText;
    @BindView(R.id.register_name_wrapper) TextInputLayout nameEditTextWrapper;
    @BindView(R.id.register_surname_wrapper) TextInputLayout surnameEditTextWrapper;
    @BindView(R.id.register_email_wrapper) TextInputLayout emailEditTextWrapper;
    @BindView(R.id.register_password_wrapper) TextInputLayout passwordEditTextWrapper;
    @BindView(R.id.fragment_register_wrapper) View registerWrapperView;
    @BindView(R.id.dialog_register_border_top) View listViewBorderTop;
    @BindView(R.id.dialog_register_border_bottom) View listViewBorderBottom;
    @BindView(R.id.fragment_register_title) View dialogTitle;
    @BindView(R.id.fragment_register_progress) View progressView;
    @BindView(R.id.fragment_register_retry_button) View retryView;
    @BindView(R.id.fragment_register_naptcha_view) NaptchaView captchaView;
    @BindView(R.id.gdpr_terms_conditions_note) View gdprNote;
    @BindView(R.id.gdpr_error) View gdprErrorMessage;
    @BindView(R.id.gdpr_wrapper) LinearLayout gdprWrapper;
    @BindView(R.id.view_all) TextView viewAllText;

    /**
     * Filled by the injection in the constructor and handed to the base class through
     * getPresenterFactory.
     */
    @Inject RegisterDialogOldPresenter.Factory presenterFactory;

    /**
     * Created in onResume and reused by the retry button, so both subscriptions lead to
     * onGdprSchemaReceived or onGdprSchemaError.
     */
    private Observer<Schema> gdprSchemaObserver;
    /**
     * A local copy of the listener passed to the base class. It is cleared in onDestroyView and
     * after an unknown error is reported, so a later dismiss cannot report a second error.
     */
    private OnResultOldListener listener;

    public RegisterOldDialogFragment() {

        // Injection runs before init() so the injected fields are already set when the base class
        // setup runs.
        NapApplication.getComponent().inject(this);
        init();
    }

    /**
     * Always gives the fragment an empty arguments Bundle; this dialog reads no arguments.
     */
    public static RegisterOldDialogFragment newInstance() {

        RegisterOldDialogFragment fragment = new RegisterOldDialogFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected RegisterDialogOldPresenter.Factory getPresenterFactory() {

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

        // return null. The view is inflated in onCreateDialog through the onCreateView of BaseDialogFragment
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setResultOldListener(OnResultOldListener resultListener) {

        super.setResultOldListener(resultListener);

        this.listener = resultListener;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        listener = null;
    }

    /**
     * Creates the dialog from the base class's inflated and bound root view. Both buttons get null
     * listeners here and are wired in onShow, once the buttons exist.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // inflate and find id's views with butterknife
        View root = super.onCreateView(inflater, null, savedInstanceState);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);

        builder.setTitle(null)
                .setPositiveButton(getString(R.string.button_register), null)
                .setNegativeButton(getString(R.string.button_cancel), null);

        alertDialog = builder.create();
        alertDialog.setOnShowListener(this::onShow);

        // Without GET_ACCOUNTS the opt-in checkbox is shown unchecked so the user can ask for the
        // permission. With the permission granted, only error display is enabled on the email
        // wrapper.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            autocompleteEmailCheckBox.setVisibility(View.VISIBLE);
            autocompleteEmailCheckBox.setChecked(false);
        } else {
            emailEditTextWrapper.setErrorEnabled(true);
        }

        passwordEditTextWrapper.setErrorEnabled(true);

        nameEditTextWrapper.setErrorEnabled(true);
        surnameEditTextWrapper.setErrorEnabled(true);

        // Asks for the soft keyboard to be visible when the dialog window appears.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Turns the localised terms text into clickable spans. LinkMovementMethod is needed so
        // taps on those spans reach openUrl.
        viewAllText.setText(buildSpannable(buildSpan()));
        viewAllText.setMovementMethod(LinkMovementMethod.getInstance());

        AnalyticsUtils.getInstance().trackCeddlPage(this, "my account - register for account");

        return alertDialog;
    }

    private Spanned buildSpan() {
        return FlavourTermsLinks.INSTANCE.getLocalisedSpan(getContext());
    }

    /**
     * The GdprUtils callback is declared to return a value; this one opens the URL and returns
     * null.
     */
    private SpannableStringBuilder buildSpannable(Spanned text) {
        return GdprUtils.INSTANCE.buildSpannable(text, (url) -> {
            openUrl(url);
            return null;
        });
    }

    /**
     * Dismisses the dialog before opening the page in a web view fragment. Because actionCompleted
     * is still false, the dismiss reports an error to any listener that is still set. The cast
     * throws a ClassCastException if the host is not a LandingActivity.
     */
    private void openUrl(String url) {
        dismiss();
        UnknownWebPage unknownWebPage = new UnknownWebPage(false, false, url);
        CustomWebViewFragment baseFragment = CustomWebViewFragment.newInstance(unknownWebPage, true);
        ((LandingActivity) getActivity()).newFragmentTransaction(baseFragment, null, true, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Refreshes the email suggestions after the permission answer. If the permission is still
        // denied, the checkbox is unchecked to match.
        emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
            autocompleteEmailCheckBox.setChecked(false);
        }
    }

    /**
     * Runs on every resume, so each return to the fragment subscribes again, reloads the schema
     * and starts over from the progress view.
     */
    @Override
    public void onResume() {

        super.onResume();

        presenter.prepareTitleSpinner(titleSpinner);

        gdprSchemaObserver = RxUtils.getObserver(this::onGdprSchemaReceived, this::onGdprSchemaError);
        getGdprSchemaFlow().subscribe(gdprSchemaObserver, this);

        // show the progress while the GDPR schema is loading
        showProgress();

        // set focus to the email edit text
        emailEditText.requestFocus();

        emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));

        // show password as dots
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());

        // Debug builds prefill the form with sample values so a tester can submit right away.
        if (ApplicationUtils.isDebug()) {

            emailEditText.setText("tester@mail.example");
            passwordEditText.setText("password12");
            nameEditText.setText("John");
            surnameEditText.setText("Porter");
        }
    }

    /**
     * AlertDialog buttons exist only once the dialog is shown. Putting a custom click listener on
     * the positive Button replaces the default one that closes the dialog, so validation errors
     * stay on screen. The negative button has to call dismiss itself.
     */
    private void onShow(final DialogInterface dialog) {

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            setupRegistration();
            AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - register button selected");
            AnalyticsUtils.getInstance().trackCeddlEvent(this, "registration - attempt", "registration", "app - register", "form submitted");
        });

        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
            dismiss();
            AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - cancel button selected");
        });

        autocompleteEmailCheckBox.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1; the answer arrives in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, 1);
            }
        });
    }

    /**
     * Checks every field instead of stopping at the first failure, so all errors appear at once.
     * errorTypes collects at most one key per field, in the order email, password, firstName,
     * lastName. The GDPR check does not add a key. When offline, no field is checked and only the
     * connection error is shown on the email field.
     */
    private void setupRegistration() {

        boolean registrationFormComplete = true;
        ArrayList<String> errorTypes = new ArrayList<String>();

        if (presenter.isConnected()) {

            if (emailEditText.length() == 0) {
                registrationFormComplete = false;
                emailEditTextWrapper.setError(getString(R.string.login_error_email_empty));
                errorTypes.add("email");
                AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - email empty");
            } else if (!EmailUtils.isValidEmailAddress(emailEditText.getText().toString())) {
                registrationFormComplete = false;
                emailEditTextWrapper.setError(getString(R.string.login_error_email_invalid));
                errorTypes.add("email");
                AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - email not valid");
            } else {
                emailEditTextWrapper.setError(null);
            }

            // The password checks run in this order: empty, then StringUtils.isWhitespace, then
            // length against R.integer.login_password_length. The whitespace branch sends no
            // tracking event.
            if (passwordEditText.length() == 0) {

                registrationFormComplete = false;
                passwordEditTextWrapper.setError(getString(R.string.login_error_password_empty));
                errorTypes.add("password");
                AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - password empty");
            } else if (StringUtils.isWhitespace(passwordEditText.getText().toString())) {

                registrationFormComplete = false;
                passwordEditTextWrapper.setError(getString(R.string.login_error_password_is_whitespace));
                errorTypes.add("password");
            } else if (passwordEditText.length() < getResources().getInteger(R.integer.login_password_length)) {
                registrationFormComplete = false;
                passwordEditTextWrapper.setError(getString(R.string.login_error_password_short, getResources().getInteger(R.integer.login_password_length)));
                errorTypes.add("password");
                AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - password to short");
            } else {
                passwordEditTextWrapper.setError(null);
            }

            if (nameEditText.length() == 0) {

                registrationFormComplete = false;
                nameEditTextWrapper.setError(getString(R.string.login_error_name_empty));
                errorTypes.add("firstName");
                AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - first name empty");
            } else {
                nameEditTextWrapper.setError(null);
            }

            if (surnameEditText.length() == 0) {

                registrationFormComplete = false;
                surnameEditTextWrapper.setError(getString(R.string.login_error_surname_empty));
                errorTypes.add("lastName");
                AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - last name empty");
            } else {
                surnameEditTextWrapper.setError(null);
            }

            // When a required consent is unchecked, the error view is made visible. A one-shot
            // layout listener then scrolls to it once it has a valid top position. It scrolls only
            // if the email and password fields show no error, so those field errors stay in view.
            if (!GdprUtils.INSTANCE.allRequiredConsentsAreChecked(gdprWrapper)) {

                registrationFormComplete = false;
                gdprErrorMessage.setVisibility(View.VISIBLE);

                gdprErrorMessage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        // Removed first so the scroll happens only for this one layout pass.
                        v.removeOnLayoutChangeListener(this);
                        if (emailEditTextWrapper.getError() == null && passwordEditTextWrapper.getError() == null) {
                            emailEditText.clearFocus();
                            passwordEditText.clearFocus();
                            registerWrapperView.scrollTo(0, gdprErrorMessage.getTop());
                        }
                    }
                });

            } else {
                gdprErrorMessage.setVisibility(View.GONE);
            }


            if (registrationFormComplete) {

                // false means the captcha branch in submitRegistration still applies.
                submitRegistration(false);
            } else {

                trackCeddlRegisterInvalid(errorTypes);
            }
        } else {

            emailEditTextWrapper.setError(getString(R.string.error_check_connection));
        }
    }

    /**
     * Switches to the progress view and blocks outside-touch cancel while the request runs;
     * onRegisterError turns it back on. With fromCallback true, a full registration is always sent
     * with the current captcha token. Otherwise a visible captcha's solution is sent instead of
     * the registration.
     */
    public void submitRegistration(boolean fromCallback) {

        showProgress();
        alertDialog.setCanceledOnTouchOutside(false);

        // Register directly unless a shown captcha has to be solved first
        if (fromCallback || !captchaView.isCaptchaAvailable()) {

            presenter.submitRegistration(emailEditText.getText().toString(), passwordEditText.getText().toString(), nameEditText.getText().toString(), surnameEditText.getText().toString(), (String) titleSpinner.getSelectedItem(), captchaView.getCaptchaCurrentToken());
        } else {

            // Otherwise submit the naptcha solution
            presenter.submitCaptchaSolution(captchaView.getCaptchaCurrentToken(), captchaView.getCaptchaSolution());
        }
    }

    /**
     * Sets actionCompleted before dismiss, so onDismiss neither reports an error nor tracks a
     * cancellation. The listener is told about success before the dialog closes.
     */
    public void onRegisterSuccess() {

        actionCompleted = true;

        if (listener != null) {
            listener.onSuccess();
        }

        dismiss();

        AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - successful");
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "new registration", "registration", "app - register", "create account");
    }

    /**
     * Looks inside an OnNextValue cause for a LoginResponse. If the account already exists, the
     * form comes back with an email error and the listener is not called. If the response carries
     * a captcha token, a captcha is fetched and the progress view stays until showNaptcha. Any
     * other failure shows a generic password error and notifies the listener.
     */
    public void onRegisterError(ApiException exception) {

        alertDialog.setCanceledOnTouchOutside(true);

        // check if account exists
        if (exception.getCause() != null && exception.getCause() instanceof OnErrorThrowable.OnNextValue) {

            OnErrorThrowable.OnNextValue cause = (OnErrorThrowable.OnNextValue) exception.getCause();

            if (cause.getValue() != null && cause.getValue() instanceof LoginResponse) {

                LoginResponse loginResponse = (LoginResponse) cause.getValue();

                if (loginResponse.getErrors() != null && loginResponse.getErrors().isAccountExists()) {

                    // Returns to the form and clears the password. The listener stays set, so the
                    // user can correct the input and submit again.
                    showRegistration();
                    passwordEditText.setText("");
                    emailEditTextWrapper.setError(getString(R.string.login_error_account_exists));
                    AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - error account already exists");
                    trackCeddleRegisterFailed("Register - error account already exists");
                    return;
                } else if (loginResponse.getErrors() != null && loginResponse.getErrors().getCaptchaToken() != null) {

                    // If server requests captcha, get it from server and show on UI
                    presenter.getNaptcha();
                    return;
                }
            }
        }

        // Fallback for causes that are missing, of an unexpected type, or hold no matching error.
        showRegistration();
        passwordEditText.setText("");
        passwordEditTextWrapper.setError(getString(R.string.login_error_unknown));

        // call the listener; it then hears no further outcome from this dialog
        if (listener != null) {
            listener.onError(exception);
            listener = null;
        }

        AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - error unknown");
        trackCeddleRegisterFailed("Register - error unknown");
    }

    /**
     * A dismiss that is not preceded by onRegisterSuccess reports an UNSPECIFIED ApiException to a
     * listener that is still set. A listener already cleared by onRegisterError is skipped, so it
     * hears only one failure.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        if (listener != null && !actionCompleted) {
            listener.onError(new ApiException(ApiException.ErrorType.UNSPECIFIED, "Dialog dismissed without action completed"));
        }

        // only track and forward the dismiss while the activity is still alive
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {

            // sendAnalytics comes from the base class and controls whether the cancellation is
            // tracked.
            if (!actionCompleted && sendAnalytics) {
                AnalyticsUtils.getInstance().trackEvent(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - registration canceled");
                AnalyticsUtils.getInstance().trackCeddlEvent(this, "registration - cancel", "registration", "app - register", "navigation");
            }

            super.onDismiss(dialog);
        }
    }

    /**
     * Hides the keyboard from the focused view, if one has focus. It then hides the form, captcha,
     * retry view, both borders and all three buttons, leaving the title and spinner visible.
     */
    @Override
    public void showProgress() {
        onProgressStart();

        // close the keyboard
        final View view = alertDialog.getWindow().getCurrentFocus();

        if (view != null) {
            ApplicationUtils.hideKeyboard(view, getActivity());
        }

        retryView.setVisibility(View.GONE);
        dialogTitle.setVisibility(View.VISIBLE);
        captchaView.setVisibility(View.GONE);
        registerWrapperView.setVisibility(View.GONE);
        listViewBorderTop.setVisibility(View.GONE);
        listViewBorderBottom.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
    }

    /**
     * Removes only the spinner and retry view and brings the buttons back through ViewUtils.
     * Showing the form or the captcha is left to showRegistration or showNaptcha.
     */
    @Override
    public void hideProgress() {

        onProgressFinish();
        retryView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        listViewBorderBottom.setVisibility(View.VISIBLE);

        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), View.VISIBLE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE), View.VISIBLE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL), View.VISIBLE);
    }

    /**
     * Used when the schema fails or is null; it hides the form and the buttons. Each call replaces
     * the retry click listener. A tap subscribes the same observer again and shows progress only
     * when connected, otherwise it shows a toast.
     */
    public void showRetryButton() {

        onProgressFinish();
        registerWrapperView.setVisibility(View.GONE);
        listViewBorderTop.setVisibility(View.VISIBLE);
        listViewBorderBottom.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), View.GONE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE), View.GONE);
        ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL), View.GONE);

        retryView.setOnClickListener(v -> {

            if (presenter.isConnected()) {

                getGdprSchemaFlow().subscribe(gdprSchemaObserver, this);
                showProgress();
            } else {
                ViewUtils.showToast(getContext(), R.string.error_check_connection, Toast.LENGTH_SHORT);
            }
        });

        retryView.setVisibility(View.VISIBLE);
    }

    /**
     * Calls hideProgress first, then shows the title, the top border and the form, and hides the
     * captcha.
     */
    private void showRegistration() {

        // Registration
        onProgressFinish();
        hideProgress();

        dialogTitle.setVisibility(View.VISIBLE);
        listViewBorderTop.setVisibility(View.VISIBLE);
        captchaView.setVisibility(View.GONE);
        registerWrapperView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the form with the captcha view and loads the given captcha into it. The refresh
     * action fetches a new captcha through the presenter when one is set, and the result arrives
     * here again.
     */
    public void showNaptcha(Captcha captcha) {

        // Naptcha
        onProgressFinish();
        hideProgress();

        dialogTitle.setVisibility(View.GONE);
        listViewBorderTop.setVisibility(View.GONE);
        captchaView.setVisibility(View.VISIBLE);
        registerWrapperView.setVisibility(View.GONE);

        captchaView.newCaptchaReceived(captcha);
        captchaView.setRefreshAction(() -> {

            if (presenter != null) {

                presenter.getNaptcha();
            }

            return null;
        });
    }

    @Override
    public String getPageName() {
        // Matches the page name tracked in onCreateDialog.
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

    /**
     * Copies the first four keys into error1 to error4. setupRegistration adds at most one key per
     * field, four in all, so none are lost. For example, ["password","lastName"] fills error1 and
     * error2 only. A form that fails only on GDPR sends the event with no error field set.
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

    /**
     * Records the same message as the trackEvent call just before it, as errorDetails.
     */
    private void trackCeddleRegisterFailed(String errorMessage) {
        Attributes attributes = new Attributes();
        attributes.errorDetails = errorMessage;
        AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - registration failed", "registration", "app - register", "user experienced error", attributes);
    }

    /**
     * Passes the credentials on only when the host is a BaseShoppingActivity; otherwise it does
     * nothing.
     */
    public void storeCredentials(String email, String password) {
        if (getActivity() instanceof BaseShoppingActivity) {
            ((BaseShoppingActivity) getActivity()).storeCredentials(email, password);
        }
    }

    /**
     * Subscribed to in onResume and from the retry button.
     */
    public GdprSchemaOldFlow getGdprSchemaFlow() {
        return presenter.getGdprSchemaFlow();
    }

    /**
     * Also the container whose consents setupRegistration checks through GdprUtils.
     */
    public LinearLayout getGdprWrapper() {
        return gdprWrapper;
    }

    public View getNoteView() {
        return gdprNote;
    }

    /**
     * A null schema is treated like a failure and leads to the retry view. Otherwise the presenter
     * builds the consent form with openUrl as its link handler, and then the form is shown.
     */
    private void onGdprSchemaReceived(Schema schema) {

        if (schema == null) {
            onGdprSchemaError(null);
        } else {
            presenter.prepareGdprForm(schema, url -> {
                openUrl(url);
                return null;
            });

            showRegistration();
        }
    }

    /**
     * The throwable is not examined; any failure leads to the retry view.
     */
    private void onGdprSchemaError(Throwable throwable) {
        showRetryButton();
    }
}
