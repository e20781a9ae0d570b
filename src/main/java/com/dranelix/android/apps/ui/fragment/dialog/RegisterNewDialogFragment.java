/*
 * Shows a registration form as an alert dialog, checks each field locally and hands valid input to
 * the presenter, with the result reported to a result listener. onCreateDialog builds the dialog
 * and fills the bound views, onShow wires the buttons, and onResume subscribes to the GDPR schema
 * flow while a progress view covers the form. A schema reveals the form, while an error or a null
 * schema shows a retry view. The register button runs setupRegistration, which calls
 * presenter.submit only when all checks pass. The onSuccess and onError callbacks handle the
 * outcome, and actionCompleted, set only on success, decides whether dismissal reports an error.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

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
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.apps.core.database.room.entity.Language;
import com.dranelix.android.apps.settings.FlavourTermsLinks;
import com.dranelix.android.base.ui.activity.LandingActivity;
import com.dranelix.android.base.ui.activity.base.BaseFragmentContainingActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.flow.account.GdprSchemaNewFlow;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.webview.legacy.CustomWebViewFragment;
import com.dranelix.android.apps.ui.presenter.dialog.RegisterDialogNewPresenter;
import com.dranelix.android.base.ui.presenter.webview.page.UnknownWebPage;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.ui.view.NaptchaEvents;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.apps.utils.AnalyticsUtilsNew;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.EmailUtils;
import com.dranelix.android.base.utils.GdprUtils;
import com.dranelix.android.apps.utils.PasswordUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.obrario.gdpr.pojo.Schema;
import com.obrario.wcs.user.model.User;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Observer;

public class RegisterNewDialogFragment
    extends BaseDialogFragment<RegisterNewDialogFragment, RegisterDialogNewPresenter, RegisterDialogNewPresenter.Factory>
    implements ObservableUi<User>, NaptchaEvents {

  /**
   * Argument key read in onCreateDialog; when present, its string is put into the email field.
   */
  public static final String PRE_FILL_EMAIL = "pre_fill_email";
  /**
   * Receives success and error results; set by setResultNewListener or taken from the target
   * fragment in onCreateDialog, and cleared in onDestroyView.
   */
  private OnResultNewListener listener;
  /**
   * Set true only by onSuccess; onDismiss reads it to tell a completed registration from a cancel.
   */
  private boolean actionCompleted;
  /**
   * Held so the retry view can subscribe this same observer to the schema flow again; onResume
   * replaces it each time.
   */
  private Observer<Schema> gdprSchemaObserver;

  @BindView(R.id.register_email) AutoCompleteTextView emailEditText;
  @BindView(R.id.register_email_wrapper) TextInputLayout emailEditTextWrapper;
  @BindView(R.id.register_name) EditText nameEditText;
  @BindView(R.id.register_name_wrapper) TextInputLayout nameEditTextWrapper;
  @BindView(R.id.register_surname) EditText surnameEditText;
  @BindView(R.id.register_surname_wrapper) TextInputLayout surnameEditTextWrapper;
  @BindView(R.id.register_password) EditText passwordEditText;
  @BindView(R.id.register_password_wrapper) TextInputLayout passwordEditTextWrapper;
  @BindView(R.id.register_autocomplete_email) CheckBox autocompleteEmailCheckBox;
  @BindView(R.id.register_title) Spinner titleSpinner;
  @BindView(R.id.register_receive_emails) CheckBox receiveEmailsCheckbox;
  @BindView(R.id.register_preferred_language) Spinner preferredLanguageSpinner;
  @BindView(R.id.dialog_register_border_top) View listViewBorderTop;
  @BindView(R.id.dialog_register_border_bottom) View listViewBorderBottom;
  @BindView(R.id.fragment_register_wrapper) View registerWrapperView;
  @BindView(R.id.fragment_register_retry_button) View retryView;
  @BindView(R.id.fragment_register_progress) View progressView;
  @BindView(R.id.gdpr_wrapper) LinearLayout gdprWrapper;
  @BindView(R.id.gdpr_error) View gdprErrorMessage;
  @BindView(R.id.gdpr_terms_conditions_note) View gdprNote;
  @BindView(R.id.view_all) TextView viewAllText;
  /**
   * Filled by the injection in the constructor and returned from getPresenterFactory.
   */
  @Inject RegisterDialogNewPresenter.Factory presenterFactory;

  public RegisterNewDialogFragment() {
    // Injection runs before init, so presenterFactory is already set when init runs.
    NapApplication.getComponent().inject(this);
    init();
  }

  private void onGdprSchemaReceived(Schema schema) {
    // A null schema takes the same path as a failed load and shows the retry view instead of the
    // form.
    if (schema == null) {
      onGdprSchemaError(null);
    } else {

      // The presenter builds the consent form from the schema, with links in it opened through
      // openUrl; hideProgress then reveals the form.
      presenter.prepareGdprForm(schema, (String url) -> {
        openUrl(url);
        return null;
      });

      hideProgress();
    }
  }

  private void onGdprSchemaError(Throwable throwable) {
    showRetryButton();
  }

  @Override
  protected RegisterDialogNewPresenter.Factory getPresenterFactory() {
    return presenterFactory;
  }

  @Override
  public UiFlow<User> getUiFlow() {
    return presenter.getUiFlow();
  }

  public GdprSchemaNewFlow getGdprSchemaFlow() {
    return presenter.getGdprSchemaFlow();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_dialog_register;
  }

  /**
   * The dialog gets its content view in onCreateDialog, so the fragment supplies none here.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return null;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    // Calls the base implementation, bypassing the override above, to get the form view; the bound
    // fields used below are read only after this call.
    View view = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    builder.setView(view);
    // Null button listeners here, with the real ones set on the buttons in onShow, because a
    // listener passed to the builder dismisses the dialog after every click.
    builder.setTitle(null)
        .setPositiveButton(getString(R.string.button_register), null)
        .setNegativeButton(getString(R.string.button_cancel), null);

    alertDialog = builder.create();

    alertDialog.setOnShowListener(this::onShow);

    // When the accounts permission is not granted (any result other than 0), the checkbox is shown
    // unchecked so that tapping it can request the permission.
    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != 0) {
      autocompleteEmailCheckBox.setVisibility(View.VISIBLE);
      autocompleteEmailCheckBox.setChecked(false);
    } else {
      emailEditTextWrapper.setErrorEnabled(true);
    }

    if (ApplicationUtils.showEmailPromotionsCheckbox()) {
      // The opt-in starts unchecked; checking it shows the preferred language spinner and
      // unchecking it hides it again.
      receiveEmailsCheckbox.setVisibility(View.VISIBLE);
      receiveEmailsCheckbox.setChecked(false);
      receiveEmailsCheckbox.setOnCheckedChangeListener(((compoundButton, isChecked) ->
          preferredLanguageSpinner.setVisibility(isChecked ? View.VISIBLE : View.GONE)));
    }

    passwordEditTextWrapper.setErrorEnabled(true);
    nameEditTextWrapper.setErrorEnabled(true);
    surnameEditTextWrapper.setErrorEnabled(true);

    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    // Add data from Bundle
    Bundle bundle = getArguments();
    // A null bundle or a missing key leaves the email field as it is.
    if (bundle != null && bundle.containsKey(PRE_FILL_EMAIL)) {
      emailEditText.setText(bundle.getString(PRE_FILL_EMAIL));
    }

    // Set listener to the fragment that called this dialog
    if (listener == null && getTargetFragment() != null && getTargetFragment() instanceof OnResultNewListener) {
      // The target fragment is used only when no listener was already given through
      // setResultNewListener.
      listener = ((OnResultNewListener) getTargetFragment());
    }

    // The terms text holds clickable spans that open their URL through openUrl; LinkMovementMethod
    // is what lets taps on those spans reach their handlers.
    viewAllText.setText(buildSpannable(buildSpan()));
    viewAllText.setMovementMethod(LinkMovementMethod.getInstance());

    AnalyticsUtils.getInstance().trackCeddlPage(this, "my account - register for account");

    return alertDialog;
  }

  private Spanned buildSpan() {
    return FlavourTermsLinks.INSTANCE.getLocalisedSpan(getContext());
  }

  private SpannableStringBuilder buildSpannable(final Spanned content) {
    return GdprUtils.INSTANCE.buildSpannable(content, (String url) -> {
      openUrl(url);
      return null;
    });
  }


  /**
   * Dismisses the dialog and pushes a web view fragment for the URL onto the host. That dismissal
   * goes through onDismiss and, with no completed registration, reports an error to the listener.
   * The cast requires the host to be a LandingActivity.
   */
  private void openUrl(final String url) {
    final CustomWebViewFragment baseFragment;

    dismiss();

    final LandingActivity landingActivity;

    final UnknownWebPage unknownWebPage = new UnknownWebPage(false, false, url);
    baseFragment = CustomWebViewFragment.newInstance(unknownWebPage, true);
    landingActivity = (LandingActivity) getActivity();
    landingActivity.newFragmentTransaction(baseFragment, null, true, true);
  }


  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The email suggestions adapter is rebuilt after any permission result, and the checkbox is
    // unchecked again if the permission is still missing; the request code is not checked.
    emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));
    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != 0) {
      autocompleteEmailCheckBox.setChecked(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Runs on every resume: spinners are filled again and the schema flow is subscribed again, and
    // the form stays hidden behind the progress view until onGdprSchemaReceived or
    // onGdprSchemaError runs.
    presenter.prepareTitleSpinner(titleSpinner);
    presenter.preparePreferredLanguageSpinner(preferredLanguageSpinner);

    gdprSchemaObserver = RxUtils.getObserver(
        this::onGdprSchemaReceived,
        this::onGdprSchemaError
    );

    getGdprSchemaFlow().subscribe(gdprSchemaObserver, this);

    showProgress();


    emailEditText.requestFocus();
    emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));

    // Masks the typed password.
    passwordEditText.setTransformationMethod(new PasswordTransformationMethod());

    if (ApplicationUtils.isDebug()) {
      emailEditText.setText("a@a.com");
      passwordEditText.setText("Monday123");
      nameEditText.setText("John");
      surnameEditText.setText("Porter");
    }
  }

  @SuppressWarnings("ConstantConditions")
  private void onShow(DialogInterface dialog) {
    // Setting the button's own click listener keeps the dialog open after a register tap, so
    // validation errors can be shown in place.
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
      setupRegistration();
      AnalyticsUtils.getInstance().trackEvent(
          ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - register button selected");
      AnalyticsUtils.getInstance().trackCeddlEvent(
          this,
          "registration - attempt",
          "registration",
          "app - register",
          "form submitted");
    });
    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> {
      dismiss();
      AnalyticsUtils.getInstance().trackEvent(
          ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - cancel button selected");
    });
    autocompleteEmailCheckBox.setOnClickListener(view -> {
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
        // Request code 1; the result arrives in onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.GET_ACCOUNTS}, 1);
      }
    });
  }

  @SuppressWarnings("ConstantConditions")
  private void setupRegistration() {

    // Every check runs even after one fails, so all invalid fields are marked in one pass; any
    // failure sets canSubmit to false, and each valid field has its earlier error cleared. For
    // example, an empty email and a short password mark both wrappers, and submit is not called.
    boolean canSubmit = true;
    ArrayList<String> errorTypes = new ArrayList<>();

    // Offline, no field is checked and the connection error is shown under the email field
    // instead.
    if (presenter.isConnected()) {

      // Email
      if (emailEditText.length() == 0) {
        canSubmit = false;
        emailEditTextWrapper.setError(getString(R.string.login_error_email_empty));
        errorTypes.add("email");
        AnalyticsUtils.getInstance().trackEvent(
            ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - email empty");
      } else if (!EmailUtils.isValidEmailAddress(emailEditText.getText().toString())) {
        canSubmit = false;
        emailEditTextWrapper.setError(getString(R.string.login_error_email_invalid));
        errorTypes.add("email");
        AnalyticsUtils.getInstance().trackEvent(
            ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - email not valid");
      } else {
        emailEditTextWrapper.setError(null);
      }

      // Password
      if (passwordEditText.length() == 0) {
        canSubmit = false;
        passwordEditTextWrapper.setError(getString(R.string.login_error_password_empty));
        errorTypes.add("password");
        AnalyticsUtils.getInstance().trackEvent(
            ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - password empty");
      } else if (!PasswordUtils.validateRegisterPasswordLength(passwordEditText.getText(), getContext())) {
        canSubmit = false;
        // The minimum length from R.integer.register_password_length is inserted into the message.
        passwordEditTextWrapper.setError(getString(
            R.string.login_error_password_short,
            getResources().getInteger(R.integer.register_password_length)
        ));
        errorTypes.add("password");
        AnalyticsUtils.getInstance().trackEvent(
            ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - password to short");
      } else if (!PasswordUtils.validatePasswordGroups(passwordEditText.getText())) {
        canSubmit = false;
        passwordEditTextWrapper.setError(getString(R.string.login_error_password_validation_groups));
        errorTypes.add("password");
      } else {
        passwordEditTextWrapper.setError(null);
      }

      // Name
      if (nameEditText.length() == 0) {
        canSubmit = false;
        nameEditTextWrapper.setError(getString(R.string.login_error_name_empty));
        errorTypes.add("firstName");
        AnalyticsUtils.getInstance().trackEvent(
            ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - first name empty");
      } else {
        nameEditTextWrapper.setError(null);
      }

      // Surname
      if (surnameEditText.length() == 0) {
        canSubmit = false;
        surnameEditTextWrapper.setError(getString(R.string.login_error_surname_empty));
        errorTypes.add("lastName");
        AnalyticsUtils.getInstance().trackEvent(
            ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - last name empty");
      } else {
        surnameEditTextWrapper.setError(null);
      }

      // GDPR
      if (!GdprUtils.INSTANCE.allRequiredConsentsAreChecked(gdprWrapper)) {
        canSubmit = false;
        gdprErrorMessage.setVisibility(View.VISIBLE);

        gdprErrorMessage.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View v, int left, int top, int right, int bottom,
              int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Removing itself makes the listener fire once per failed attempt rather than on every
            // later layout.
            v.removeOnLayoutChangeListener(this);
            // The scroll happens only when email and password carry no error, so their errors are
            // not scrolled out of view.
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

      if (canSubmit) {

        showProgress();
        // Tapping outside cannot cancel the dialog while the request is in flight; onError turns
        // this back on.
        alertDialog.setCanceledOnTouchOutside(false);

        presenter.submit(
            emailEditText.getText().toString(),
            passwordEditText.getText().toString(),
            nameEditText.getText().toString(),
            surnameEditText.getText().toString(),
            (String) titleSpinner.getSelectedItem(),
            (Language) preferredLanguageSpinner.getSelectedItem(),
            receiveEmailsCheckbox.isChecked()
        );
      }
    } else {
      emailEditTextWrapper.setError(getString(R.string.error_check_connection));
    }
  }

  /**
   * Sets actionCompleted before dismiss, so onDismiss does not report an error to the listener for
   * a successful registration.
   */
  public void onSuccess() {
    actionCompleted = true;
    if (listener != null) {
      listener.onSuccess();
    }
    dismiss();
    AnalyticsUtils.getInstance().trackEvent(
        ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - successful");
    AnalyticsUtilsNew.trackEvent(
        getContext(),
        "registration",
        AnalyticsUtilsNew.getCurrentPageName(((BaseFragmentContainingActivity) getActivity()).getCurrentFragment()),
        "registration",
        "ok");
  }

  /**
   * Restores the form and outside-touch cancel, then maps the error. API error type 31 opens a
   * challenge dialog targeting this fragment, whose verified token leads to onChallengeVerified.
   * Type 6 shows its message under email, type 5 under password, and any other type gives a
   * generic message. A non-API error also gets the generic message and is forwarded to the
   * listener wrapped with type 1. In every case the password field is cleared.
   */
  public void onError(Throwable exception) {
    alertDialog.setCanceledOnTouchOutside(true);
    hideProgress();

    if (exception instanceof ApiNewException) {

      ApiNewException apiException = (ApiNewException) exception;
      if (apiException.getErrorType() == 31) {
        NaptchaDialogFragment naptchaDialogFragment = NaptchaDialogFragment.newInstance();
        naptchaDialogFragment.setTargetFragment(this, 0);
        naptchaDialogFragment.show(getFragmentManager(), getClass().getSimpleName());

      } else if (apiException.getErrorType() == 6) {
        emailEditTextWrapper.setError(apiException.getMessage());

      } else if (apiException.getErrorType() == 5) {
        passwordEditTextWrapper.setError(apiException.getMessage());

      } else if (apiException.getErrorType() == 31) {
        NaptchaDialogFragment naptchaDialogFragment = NaptchaDialogFragment.newInstance();
        naptchaDialogFragment.setTargetFragment(this, 0);
        naptchaDialogFragment.show(getFragmentManager(), getClass().getSimpleName());
        return;
      } else {
        passwordEditTextWrapper.setError(getString(R.string.login_error_unknown));
      }

    } else {
      passwordEditTextWrapper.setError(getString(R.string.login_error_unknown));
      if (listener != null) {
        listener.onError(new ApiNewException(exception.getMessage(), 1));
      }
    }

    passwordEditText.setText("");
  }

  /**
   * The listener gets an error whenever the dialog closes without a success. Analytics and the
   * base dismissal run only while the activity exists and is not finishing and the fragment is not
   * detached.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    if (listener != null && !actionCompleted) {
      listener.onError(new ApiNewException("Dialog dismissed without action completed", 1));
    }

    final boolean shouldTrackAnalytics =
        getActivity() != null &&
            !getActivity().isFinishing() &&
            !isDetached();

    if (shouldTrackAnalytics) {
      if (!actionCompleted && sendAnalytics) {
        AnalyticsUtils.getInstance().trackEvent(
            ((BaseFragmentContainingActivity) getActivity()).getCurrentFragment(), "Register - registration canceled");
      }

      super.onDismiss(dialog);
    }
  }

  /**
   * Hides the keyboard, the form, its borders, the retry view and all three dialog buttons, and
   * shows only the progress view.
   */
  @Override
  public void showProgress() {
    onProgressStart();

    //hide keyboard if still visible
    View focus = alertDialog.getWindow().getCurrentFocus();
    if (focus != null) {
      ApplicationUtils.hideKeyboard(focus, getActivity());
    }

    retryView.setVisibility(View.GONE);
    registerWrapperView.setVisibility(View.GONE);
    listViewBorderTop.setVisibility(View.GONE);
    listViewBorderBottom.setVisibility(View.GONE);
    progressView.setVisibility(View.VISIBLE);
    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
    alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
  }

  @Override
  public void hideProgress() {
    onProgressFinish();

    retryView.setVisibility(View.GONE);
    registerWrapperView.setVisibility(View.VISIBLE);
    listViewBorderTop.setVisibility(View.VISIBLE);
    listViewBorderBottom.setVisibility(View.VISIBLE);
    progressView.setVisibility(View.GONE);
    ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_POSITIVE), View.VISIBLE);
    ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE), View.VISIBLE);
    ViewUtils.setButtonVisibilityIfHasText(alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL), View.VISIBLE);
  }

  /**
   * Shows only the retry view and the top border, hiding the form and dialog buttons.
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
    // A retry while connected subscribes the stored observer again and shows progress; offline it
    // only shows a toast.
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

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so no result reaches a listener after the view is gone.
    listener = null;
  }

  @Override
  public void setResultNewListener(OnResultNewListener resultListener) {
    // The local copy set here takes precedence over the target fragment in onCreateDialog.
    super.setResultNewListener(resultListener);
    listener = resultListener;
  }

  @Override
  public void onChallengeVerified(String token) {
    showProgress();
    presenter.setNaptchaToken(token);
    presenter.resubmit();
  }

  @Override
  public void onChallengeFailed() {
    ViewUtils.showToast(getContext(), getString(R.string.naptcha_dialog_failed), Toast.LENGTH_SHORT);
  }

  public void storeCredentials(String login, String password) {
    // Does nothing unless the host activity is a BaseShoppingActivity.
    if (getActivity() instanceof BaseShoppingActivity) {
      ((BaseShoppingActivity) getActivity()).storeCredentials(login, password);
    }
  }

  /**
   * Exposes the consent container, the same view setupRegistration checks for required consents.
   */
  public LinearLayout getGdprWrapper() {
    return gdprWrapper;
  }

  public View getNoteView() {
    return gdprNote;
  }
}
