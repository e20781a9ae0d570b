/*
 * Backs the password recovery dialog. submit checks the typed email, then subscribes a
 * fragment-bound observer to a PasswordRecoveryFlow and publishes a recovery request carrying the
 * email and the current naptcha token. Results come back through onSuccess or onError, and both
 * hide the progress indicator that submit showed. The flow is created once per presenter from the
 * injected factory and is also exposed through getUiFlow.
 */
package com.dranelix.android.base.ui.presenter.dialog;

import com.google.android.material.textfield.TextInputLayout;
import com.dranelix.android.base.R;
import com.dranelix.android.base.ui.flow.PasswordRecoveryFlow;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.fragment.dialog.PasswordRecoveryDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.EmailUtils;
import com.dranelix.android.base.utils.StringUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.core.errors.ApiNewException;

import rx.Observer;

public class PasswordRecoveryDialogPresenter extends BasePresenter<PasswordRecoveryDialogFragment> implements ObservableUi<String> {
    /**
     * Starts as an empty string and is sent as is unless setNaptchaToken runs before submit.
     */
    private String naptchaToken = "";
    private PasswordRecoveryFlow passwordRecoveryFlow;
    private Observer<String> passwordRecoveryObserver;
    private UiSafeObserver<String, PasswordRecoveryDialogFragment> passwordRecoverySafeObserver;

    protected PasswordRecoveryDialogPresenter(PasswordRecoveryDialogFragment fragment, ConnectivityStateFlow connectivityStateFlow, PasswordRecoveryFlow.Factory passwordRecoveryFlowFactory) {
        super(fragment, connectivityStateFlow);
        passwordRecoveryFlow = passwordRecoveryFlowFactory.create();
    }

    @Override
    public UiFlow<String> getUiFlow() {
        return passwordRecoveryFlow;
    }

    /**
     * Only an ApiNewException reaches the fragment's error handler; any other throwable just hides
     * the progress.
     */
    public void onError(Throwable th) {
        fragment.hideProgress();
        if (th instanceof ApiNewException) {
            fragment.onApiError((ApiNewException) th);
        }
    }

    /**
     * The result string is ignored; only the fragment's success callback runs, after the progress
     * is hidden.
     */
    public void onSuccess(String result) {
        fragment.hideProgress();
        fragment.onSuccess();
    }

    /**
     * Re-emits through the same flow without re-validating the email or adding a new subscription.
     */
    public void resubmit() {
        passwordRecoveryFlow.republish();
    }

    public void setNaptchaToken(String token) {
        naptchaToken = token;
    }

    /**
     * A null or empty email and a malformed one set different messages on the input layout, and
     * nothing is sent in either case.
     */
    public void submit(String email, TextInputLayout textInputLayout) {
        if (StringUtils.isNullOrEmpty(email)) {
            textInputLayout.setError(fragment.getString(R.string.login_error_email_empty));
        } else if (!EmailUtils.isValidEmailAddress(email)) {
            textInputLayout.setError(fragment.getString(R.string.login_error_email_invalid));
        } else {
            textInputLayout.setError(null);
            // Each valid submit builds a fresh observer and adds another subscription to the base
            // class's subscriptions, with UiSafeObserver pairing the observer with the fragment.
            // The subscription is made before publish, so the observer is attached when the
            // request is emitted.
            passwordRecoveryObserver = RxUtils.getObserver(this::onSuccess, this::onError);
            passwordRecoverySafeObserver = new UiSafeObserver<>(passwordRecoveryObserver, fragment);
            subscriptions.add(passwordRecoveryFlow.subscribe(() -> passwordRecoverySafeObserver));
            // The request is built inside a supplier from the email and whatever token is stored
            // at this point.
            passwordRecoveryFlow.publish(() -> new PasswordRecoveryFlow.RecoveryEmail(email, naptchaToken));
            fragment.showProgress();
        }
    }

    public static class Factory extends BasePresenter.Factory<PasswordRecoveryDialogFragment, PasswordRecoveryDialogPresenter> {
        private final PasswordRecoveryFlow.Factory passwordRecoveryFlowFactory;

        public Factory(ConnectivityStateFlow connectivityStateFlow, PasswordRecoveryFlow.Factory passwordRecoveryFlowFactory) {
            super(connectivityStateFlow);
            this.passwordRecoveryFlowFactory = passwordRecoveryFlowFactory;
        }

        @Override
        public PasswordRecoveryDialogPresenter create(PasswordRecoveryDialogFragment passwordRecoveryDialogFragment) {
            return new PasswordRecoveryDialogPresenter(passwordRecoveryDialogFragment, connectivityStateFlow, passwordRecoveryFlowFactory);
        }
    }
}
