/*
 * Drives a sign-in dialog. It builds an AlertDialog around the login layout, checks the email and
 * password when the positive button is tapped, and passes valid input to the presenter with itself
 * as the result listener. The presenter's onSuccess and onError callbacks, the secondary buttons
 * and dismissal all move a LoginState value and report to an optional internal listener and to
 * analytics. The fragment is retained and LoginState is saved in the bundle, so onResume replays
 * the last state after recreation. Subclasses decide what happens after the secondary button.
 */
package com.dranelix.android.apps.ui.fragment.dialog.legacy;

import android.app.Dialog;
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dranelix.android.apps.NapApplication;
import com.dranelix.android.apps.R;
import com.dranelix.android.base.ui.activity.base.BaseActionBarActivity;
import com.dranelix.android.base.ui.activity.base.BaseFragmentContainingActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.GuestCheckoutDialogFragment;
import com.dranelix.android.apps.ui.presenter.dialog.legacy.UserDetailsDialogOldPresenter;
import com.dranelix.android.base.utils.AnalyticsUtils;
import com.dranelix.android.base.utils.ApplicationUtils;
import com.dranelix.android.base.utils.EmailUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.objects.Attributes;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;

import javax.inject.Inject;

public abstract class UserDetailsOldDialogFragment
        extends BaseDialogFragment<UserDetailsOldDialogFragment, UserDetailsDialogOldPresenter<SignedStatus>, UserDetailsDialogOldPresenter.Factory<SignedStatus>>
        implements BaseDialogFragment.OnResultOldListener {
  /**
   * Bundle key under which logInState is saved and read back.
   */
  private static final String LOGGING = "LOGGING";

  /**
   * Set to true when the dialog closes after success or guest checkout, so onDismiss does not
   * report that close as an error.
   */
  private boolean actionCompleted;
  @BindView(R.id.fragment_login_title)
  TextView dialogTitle;
  @BindView(R.id.fragment_login_progress)
  View progressView;
  @BindView(R.id.fragment_login_wrapper)
  View loginWrapperView;
  @BindView(R.id.dialog_login_border_top)
  View listViewBorderTop;
  @BindView(R.id.dialog_login_border_bottom)
  View listViewBorderBottom;
  @BindView(R.id.fragment_login_email_wrapper)
  TextInputLayout emailEditTextWrapper;
  @BindView(R.id.fragment_login_email)
  AutoCompleteTextView emailEditText;
  @BindView(R.id.fragment_login_password_wrapper)
  TextInputLayout passwordEditTextWrapper;
  @BindView(R.id.fragment_login_password)
  EditText passwordEditText;
  @BindView(R.id.fragment_login_autocomplete_email)
  CheckBox autocompleteEmailCheckBox;

  /**
   * Read by the analytics calls to get the current fragment.
   */
  private BaseFragmentContainingActivity activity;
  /**
   * Null only when a saved bundle holds no value under LOGGING.
   */
  private LoginState logInState;
  /**
   * Optional; every use checks it for null first.
   */
  private BaseDialogFragment.OnResultOldListener internalLoginListener;
  @Inject
  Brand brand;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Returns no view so the fragment adds nothing itself; the layout is inflated in
    // onCreateDialog and placed inside the AlertDialog instead.
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_dialog_login;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens here, before onCreateDialog reads brand for the title.
    NapApplication.getComponent().inject(this);
    init();
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Retaining the instance keeps this fragment's fields across a configuration change;
    // onDestroyView checks this flag.
    setRetainInstance(true);
    // A fresh dialog starts at SHOWING; after recreation the saved state is read back.
    logInState = savedInstanceState != null ? (LoginState) savedInstanceState.getSerializable(LOGGING) : LoginState.SHOWING;

    // The layout is inflated through the base class; bound fields such as dialogTitle are used
    // right after, so this call must come first.
    View root = super.onCreateView(getActivity().getLayoutInflater(), null, savedInstanceState);

    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
    alertDialogBuilder.setView(root)
            .setTitle(null)
            .setPositiveButton(getString(R.string.button_sign_in), null);
    // For Brand.MRP the app name appears in upper case in the title; any other brand uses it as
    // written.
    dialogTitle.setText(getString(R.string.login_dialog_title, brand == Brand.MRP ? getString(R.string.app_name).toUpperCase() : getString(R.string.app_name)));
    // The guest-checkout subclass gets a neutral button instead of a cancel button. The two route
    // to secondaryButtonPressed with true and false respectively.
    if (this instanceof GuestCheckoutDialogFragment) {
      alertDialogBuilder.setNeutralButton(getString(R.string.button_guest_checkout), null);
    } else {
      alertDialogBuilder.setNegativeButton(getString(R.string.button_cancel), null);
    }

    alertDialog = alertDialogBuilder.create();
    // The buttons can be fetched only once the dialog is shown, so their listeners are attached in
    // onShow.
    alertDialog.setOnShowListener(this::onShow);

    // Without the accounts permission, the checkbox is shown unchecked and its click asks for the
    // permission. With the permission, the email field's error display is enabled.
    if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
      autocompleteEmailCheckBox.setVisibility(View.VISIBLE);
      autocompleteEmailCheckBox.setChecked(false);
    } else {
      emailEditTextWrapper.setErrorEnabled(true);
    }

    passwordEditTextWrapper.setErrorEnabled(true);
    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

    return alertDialog;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The adapter is rebuilt for any request code and result; the checkbox is unchecked only if
    // the permission is still missing.
    emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));
    if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
      autocompleteEmailCheckBox.setChecked(false);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    emailEditText.requestFocus();
    emailEditText.setAdapter(EmailUtils.getEmailAddressAdapter(getActivity()));
    // Masking is applied again on each resume.
    passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
    // activity is assigned only here, before the replay: the replayed onSuccess and the click
    // handlers' analytics rely on it.
    activity = ((BaseFragmentContainingActivity) getActivity());
    updateDialogOnState();
  }

  private void onShow(DialogInterface dialog) {
    Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
    positiveButton.setOnClickListener(view -> {
      boolean noErrors = true;

      // With no connection only the connection message is shown; nothing is validated or
      // submitted.
      if (presenter.isConnected()) {
        // Email and password are checked independently, so both fields can show an error from one
        // tap.
        if (emailEditText.length() == 0) {
          noErrors = false;
          emailEditTextWrapper.setError(getString(R.string.login_error_email_empty));
          AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - email empty");
        } else if (!EmailUtils.isValidEmailAddress(emailEditText.getText().toString())) {
          noErrors = false;
          emailEditTextWrapper.setError(getString(R.string.login_error_email_invalid));
          AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - email not valid");
        } else {
          emailEditTextWrapper.setError(null);
        }

        if (passwordEditText.length() == 0) {
          noErrors = false;
          passwordEditTextWrapper.setError(getString(R.string.login_error_password_empty));
          AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - password empty");
        } else if (passwordEditText.length() < getResources().getInteger(R.integer.login_password_length)) {
          noErrors = false;
          passwordEditTextWrapper.setError(getString(R.string.login_error_password_short, getResources().getInteger(R.integer.login_password_length)));
          AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - password to short");
        } else {
          passwordEditTextWrapper.setError(null);
        }

        if (noErrors) {
          showProgress();
          // Outside touches cannot cancel the dialog while the request runs; onError turns this
          // back on.
          alertDialog.setCanceledOnTouchOutside(false);
          updateLoginState(UserDetailsOldDialogFragment.LoginState.LOGGING_IN);
          // This fragment is the listener, so the result arrives in onSuccess or onError.
          presenter.submit(emailEditText.getText().toString(), passwordEditText.getText().toString(), this);
        }
      } else {
        // no internet
        passwordEditTextWrapper.setError(getString(R.string.error_check_connection));
      }

      // These two events are tracked on every tap, whether or not the input passed.
      AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - sign in button selected");
      AnalyticsUtils.getInstance().trackCeddlEvent(this, "sign in - attempt", "sign in", "app - sign in", "form submitted");
    });

    Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    negativeButton.setOnClickListener(view -> secondaryButtonPressed(false));

    Button neutralButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
    neutralButton.setOnClickListener(view -> secondaryButtonPressed(true));

    autocompleteEmailCheckBox.setOnClickListener(view -> {
      if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
        // Request code 1 is not examined in onRequestPermissionsResult.
        requestPermissions(new String[]{android.Manifest.permission.GET_ACCOUNTS}, 1);
      }
    });
  }

  /**
   * The flag is stored before dismiss() so onDismiss sees it. True, for guest checkout, skips the
   * error report; false, for cancel, lets onDismiss send onError to the internal listener.
   */
  private void secondaryButtonPressed(boolean actionCompleted) {
    this.actionCompleted = actionCompleted;
    dismiss();
    onSecondaryButtonPressedCallback();

    if (actionCompleted) {
      AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - guest checkout button selected");
    } else {
      AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - cancel button selected");
      AnalyticsUtils.getInstance().trackCeddlEvent(this, "sign in - cancel", "sign in", "app - sign in", "navigation");
    }
  }

  @Override
  public void onDismiss(final DialogInterface dialog) {
    super.onDismiss(dialog);
    // An error is reported only when no action completed, a listener is set, and the activity
    // exists and is not finishing. Closes from success, guest checkout or activity teardown
    // therefore stay silent.
    if (!actionCompleted && internalLoginListener != null && getActivity() != null && !getActivity().isFinishing()) {
      internalLoginListener.onError(new ApiException(ApiException.ErrorType.UNSPECIFIED, "Dialog dismissed without action completed"));
      BaseActionBarActivity activity = (BaseActionBarActivity) getActivity();
      if (activity != null) {
        AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - login canceled");
      }
    }
  }

  public void setInternalLoginListener(BaseDialogFragment.OnResultOldListener internalLoginListener) {
    this.internalLoginListener = internalLoginListener;
  }

  @Override
  public void onSuccess() {
    updateLoginState(LoginState.SUCCESS);
    if (internalLoginListener != null) {
      internalLoginListener.onSuccess();
    }
    // Set before dismiss() so the dismissal that follows is not reported as an error.
    actionCompleted = true;
    NapApplication.checkConsents();
    dismiss();
    AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - successful");
    AnalyticsUtils.getInstance().trackCeddlEvent(this, "sign in - success", "sign in", "app - sign in", "navigation");
  }

  @Override
  public void onDestroyView() {
    // For a retained dialog the dismiss listener is removed before the view is destroyed, so
    // tearing the view down on recreation does not run onDismiss and report an error.
    if (getDialog() != null && getRetainInstance()) {
      getDialog().setOnDismissListener(null);
    }
    super.onDestroyView();
  }

  @Override
  public void onError(ApiException exception) {
    // exception may be null.
    updateLoginState(LoginState.ERROR);
    hideProgress();
    alertDialog.setCanceledOnTouchOutside(true);

    // logInState was just set to ERROR, so the second test always holds and the dialog is shown
    // whenever it is not already showing.
    if (!alertDialog.isShowing() && logInState != LoginState.LOGGING_IN) {
      alertDialog.show();
    }
    if (internalLoginListener != null) {
      internalLoginListener.onError(exception);
    }
    // passwordEditText can be null when the view fields are not bound, so the form is touched only
    // while they are present.
    if (passwordEditText != null) {
      passwordEditText.setText("");
      passwordEditTextWrapper.setError(getString(R.string.login_error_default));
      AnalyticsUtils.getInstance().trackEvent(activity.getCurrentFragment(), "Login - error wrong credentials");
    }

    // hideProgress above also calls onProgressFinish, so it runs twice on this path.
    onProgressFinish();

    Attributes attributes = new Attributes();
    // With the view present, the analytics detail is the message shown to the user. Otherwise the
    // exception's type name is used, and if neither is available errorDetails stays unset.
    if (passwordEditText != null) {
      attributes.errorDetails = getString(R.string.login_error_default);
    } else if (exception != null && exception.type != null) {
      attributes.errorDetails = exception.type.name();
    }
    AnalyticsUtils.getInstance().trackCeddlEvent(this, "error - sign in failed", "sign in", "app - sign in", "user experienced error", attributes);
  }


  private void updateLoginState(LoginState state) {
    logInState = state;
  }


  /**
   * Replays logInState after recreation. LOGGING_IN shows progress, SUCCESS reruns its handler,
   * and ERROR and SHOWING show the form.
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
        // SHOWING falls through into default, which adds nothing.
        case SHOWING:
          hideProgress();
        default:
          break;
      }
    }
  }

  @Override
  public void showProgress() {
    // The keyboard is hidden from whichever view has focus; with no focused view, nothing is
    // hidden.
    View view = alertDialog.getWindow().getCurrentFocus();
    if (view != null) {
      ApplicationUtils.hideKeyboard(view, getActivity());
    }
    loginWrapperView.setVisibility(View.GONE);
    listViewBorderTop.setVisibility(View.GONE);
    listViewBorderBottom.setVisibility(View.GONE);
    progressView.setVisibility(View.VISIBLE);
    // All three dialog buttons are hidden, whichever of them the dialog was built with.
    Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
    button.setVisibility(View.GONE);
    button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    button.setVisibility(View.GONE);
    button = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
    button.setVisibility(View.GONE);

    // onProgressStart runs only after the views have been switched.
    onProgressStart();
  }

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
    // LoginState is an enum and therefore Serializable, which lets it go into the bundle;
    // onCreateDialog reads it back.
    outState.putSerializable(LOGGING, logInState);
    super.onSaveInstanceState(outState);
  }

  public void storeCredentials(String email, String password) {
    // A no-op when the host activity is not a BaseShoppingActivity.
    if (getActivity() instanceof BaseShoppingActivity) {
      ((BaseShoppingActivity) getActivity()).storeCredentials(email, password);
    }
  }

  /**
   * Called after dismiss() for both the cancel and the guest-checkout button.
   */
  protected abstract void onSecondaryButtonPressedCallback();

  /**
   * SHOWING at start, LOGGING_IN on a valid submit, then SUCCESS or ERROR from the presenter. A
   * later tap can move ERROR back to LOGGING_IN.
   */
  private enum LoginState {
    SHOWING,
    LOGGING_IN,
    SUCCESS,
    ERROR
  }
}
