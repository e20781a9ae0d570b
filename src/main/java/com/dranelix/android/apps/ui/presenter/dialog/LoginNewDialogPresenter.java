/*
 * Drives a login dialog. It sends an email, a password and a naptcha token into one login flow,
 * and watches the flow's User result through an observer guarded by the fragment. It reports
 * success or an API failure to a result listener and logs each outcome to Answers as a login
 * event. The token must be set through setNaptchaToken before submit to be sent, because submit
 * reads it when it publishes. After a successful login, the password from the last submit is given
 * to the fragment with the returned user's email.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.dranelix.android.apps.R;
import com.dranelix.core.errors.ApiNewException;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.LoginNewFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.LoginNewDialogFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.core.RxUtils;
import com.dranelix.android.base.utils.ViewUtils;
import com.obrario.wcs.user.model.User;

import javax.inject.Inject;

import rx.Observer;

public class LoginNewDialogPresenter extends BasePresenter<LoginNewDialogFragment> implements ObservableUi<User> {

    /**
     * Replaced on each submit. While it is null, success and errors still reach Answers but no
     * listener is told.
     */
    private BaseDialogFragment.OnResultNewListener mListener;

    private LoginNewFlow loginFlow;
    /**
     * Starts empty, and that empty value is what submit sends until setNaptchaToken replaces it. A
     * new token affects only submits made after the change.
     */
    private String naptchaToken = "";
    /**
     * Kept so onLogin can store the password next to the email taken from the returned User.
     */
    private String submittedPassword = "";
    private Observer<User> loginObserver;
    private UiSafeObserver<User, LoginNewDialogFragment> loginSafeObserver;

    LoginNewDialogPresenter(LoginNewDialogFragment fragment, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow,
                            LoginNewFlow.Factory loginFlowFactory) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        // One flow per presenter, created here and shared by every submit, resubmit and getUiFlow
        // caller.
        loginFlow = loginFlowFactory.create();
    }

    public void submit(String email, String password, BaseDialogFragment.OnResultNewListener listener) {
        mListener = listener;
        submittedPassword = password;
        // Each submit builds a new observer and adds another subscription to the same flow, so
        // repeated submits add entries to the shared subscription set.
        loginObserver = RxUtils.getObserver(this::onLogin, this::onError);
        loginSafeObserver = new UiSafeObserver<>(loginObserver, fragment);
        subscriptions.add(loginFlow.subscribe(() -> loginSafeObserver));
        // Subscribing comes first, so the observer is attached before the request is published.
        loginFlow.publish(() -> new LoginNewFlow.UserNameAndPassword(email, password, naptchaToken));
    }

    @Override
    public UiFlow<User> getUiFlow() {
        return loginFlow;
    }

    public void resubmit() {
        // Without a connection nothing is sent and a toast asks the user to check the connection.
        if (isConnected()) {
            loginFlow.republish();
        } else {
            ViewUtils.showToast(fragment.getContext(), R.string.error_check_connection, 0);
        }
    }

    public void setNaptchaToken(String token) {
        naptchaToken = token;
    }

    /**
     * Order on success: notify the listener, then have the fragment store the email and password,
     * then log a successful login event.
     */
    private void onLogin(User t) {
        if (mListener != null) {
            mListener.onSuccess();
        }
        fragment.storeCredentials(t.getEmail(), submittedPassword);
        Answers.getInstance().logLogin(new LoginEvent().putSuccess(true));
    }

    private void onError(Throwable throwable) {
        // Only ApiNewException failures reach the listener. Any other Throwable is logged to
        // Answers as a failed login and goes no further.
        if (mListener != null && throwable instanceof ApiNewException) {
            mListener.onError((ApiNewException) throwable);
        }
        Answers.getInstance().logLogin(new LoginEvent().putSuccess(false));
    }

    /**
     * Holds the shared dependencies, so that each fragment gets its own presenter and, through
     * loginFlowFactory, its own login flow.
     */
    public static class Factory extends BasePresenter.Factory<LoginNewDialogFragment, LoginNewDialogPresenter> {

        private final LoginNewFlow.Factory loginFlowFactory;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, LoginNewFlow.Factory loginFlowFactory) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.loginFlowFactory = loginFlowFactory;
        }

        @Override
        public LoginNewDialogPresenter create(LoginNewDialogFragment fragment) {
            return new LoginNewDialogPresenter(fragment, uncaughtExceptionHandler, connectivityStateFlow, loginFlowFactory);
        }

    }
}
