/*
 * Drives a password-recovery dialog. It validates the entered email locally and shows errors on
 * the input wrapper, and only a well-formed address is sent as a request through a
 * PasswordRecoveryFlow the presenter owns. Results come back through an observer wrapped in a
 * UiSafeObserver bound to the fragment, and both onSuccess and onError hide the fragment's
 * progress indicator before reporting. A naptcha token set through setNaptchaToken goes out with
 * each request, and resubmit asks the flow to send the last request again. The nested Factory
 * holds the shared dependencies and builds one presenter per fragment.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import android.support.design.widget.TextInputLayout;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.api.ApiNewException;
import com.dranelix.android.apps.ui.flow.PasswordRecoveryFlow;
import com.dranelix.android.apps.ui.flow.base.UiFlow;
import com.dranelix.android.apps.ui.flow.base.UiSafeObserver;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.fragment.dialog.PasswordRecoveryDialogFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.EmailUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.StringUtils;

import javax.inject.Inject;

import rx.Observer;

public class PasswordRecoveryDialogPresenter extends BasePresenter<PasswordRecoveryDialogFragment> implements ObservableUi<String> {

    /**
     * The field is read inside the supplier passed to publish, so the value sent is whatever it
     * holds when the flow evaluates that supplier.
     */
    private String naptchaToken = "";
    private PasswordRecoveryFlow passwordRecoveryFlow;
    private Observer<String> passwordRecoveryObserver;
    private UiSafeObserver<String, PasswordRecoveryDialogFragment> passwordRecoverySafeObserver;

    protected PasswordRecoveryDialogPresenter(PasswordRecoveryDialogFragment fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, PasswordRecoveryFlow.Factory passwordRecoveryFlowFactory) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        // Each presenter gets its own flow from the factory rather than sharing one.
        this.passwordRecoveryFlow = passwordRecoveryFlowFactory.create();
    }

    public void submit(String recoveryEmail, TextInputLayout emailWrapper) {
        // The checks run in order: a null or empty email shows the empty-email message, and a
        // non-empty but malformed one shows the invalid message. Neither case touches the flow.
        if (StringUtils.isNullOrEmpty(recoveryEmail)) {
            emailWrapper.setError(fragment.getString(R.string.login_error_email_empty));
        } else if (!EmailUtils.isValidEmailAddress(recoveryEmail)) {
            emailWrapper.setError(fragment.getString(R.string.login_error_email_invalid));
        } else {
            // Clearing the error first removes a message left over from an earlier failed attempt.
            emailWrapper.setError(null);
            passwordRecoveryObserver = RxUtils.getObserver(this::onSuccess, this::onError);
            passwordRecoverySafeObserver = new UiSafeObserver<>(passwordRecoveryObserver, fragment);

            // Subscribing before publishing puts the observer in place before the request is
            // issued; each successful validation adds another subscription to subscriptions.
            subscriptions.add(passwordRecoveryFlow.subscribe(() -> passwordRecoverySafeObserver));
            passwordRecoveryFlow.publish(() -> new PasswordRecoveryFlow.RecoveryEmail(recoveryEmail, naptchaToken));
            fragment.showProgress();
        }
    }

    public void onSuccess(String userId) {
        fragment.hideProgress();
        fragment.onSuccess();
    }

    public void onError(Throwable throwable) {
        fragment.hideProgress();
        // Only ApiNewException errors reach the fragment; any other throwable just hides the
        // progress indicator.
        if (throwable instanceof ApiNewException) {
            fragment.onError((ApiNewException) throwable);
        }
    }

    public void setNaptchaToken(String naptchaToken) {
        this.naptchaToken = naptchaToken;
    }

    public void resubmit() {
        // Re-sends through the flow without re-validating the email or showing progress.
        passwordRecoveryFlow.republish();
    }

    @Override
    public UiFlow<String> getUiFlow() {
        return passwordRecoveryFlow;
    }

    public static class Factory extends BasePresenter.Factory<PasswordRecoveryDialogFragment, PasswordRecoveryDialogPresenter> {

        private final PasswordRecoveryFlow.Factory passwordRecoveryFlowFactory;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, PasswordRecoveryFlow.Factory passwordRecoveryFlowFactory) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.passwordRecoveryFlowFactory = passwordRecoveryFlowFactory;
        }

        @Override
        public PasswordRecoveryDialogPresenter create(PasswordRecoveryDialogFragment fragment) {
            return new PasswordRecoveryDialogPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, passwordRecoveryFlowFactory);
        }
    }
}
