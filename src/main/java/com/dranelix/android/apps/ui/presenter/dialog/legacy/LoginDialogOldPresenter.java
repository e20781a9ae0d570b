/*
 * Handles the legacy login dialog. submit remembers the caller's listener and credentials,
 * attaches a fragment-bound UiSafeObserver to the login subject flow and then publishes the
 * username and password to it. A successful SignedStatus notifies the listener, asks the fragment
 * to store the submitted credentials and logs a successful login to Answers. An error forwards
 * only ApiException instances to the listener and logs a failed login. checkConsents separately
 * runs a GDPR consent request and hands its data to a callback. The nested Factory creates one
 * login subject flow per presenter.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.UserDetailsOldDialogFragment;
import com.dranelix.android.apps.ui.repository.GdprProvider;
import com.dranelix.android.apps.ui.viewmodel.termsandconditions.CheckConsentsRequest;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;

import javax.inject.Inject;

import rx.Observer;

public class LoginDialogOldPresenter extends UserDetailsDialogOldPresenter<SignedStatus> {
    /**
     * Created once per presenter from the injected LoginSubjectUiFlow.Factory, and also returned
     * by getUiFlow.
     */
    private LoginSubjectFlow loginSubjectFlow;

    private Observer<SignedStatus> loginStatusObserver;

    private UiSafeObserver<SignedStatus, UserDetailsOldDialogFragment> loginStatusSafeObserver;

    private BaseDialogFragment.OnResultOldListener listener;

    /**
     * Overwritten on every submit and passed to fragment.storeCredentials once a login succeeds.
     */
    private String submittedUsername = "", submittedPassword = "";

    LoginDialogOldPresenter(UserDetailsOldDialogFragment fragment, ConnectivityStateFlow connectivityStateFlow, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, LoginSubjectUiFlow.Factory loginSubjectFlowFactory) {
        super(fragment, connectivityStateFlow, uncaughtExceptionHandler);
        this.loginSubjectFlow = loginSubjectFlowFactory.create();
    }

    @Override
    public void submit(String username, String password, BaseDialogFragment.OnResultOldListener listener) {
        this.listener = listener;
        submittedUsername = username;
        submittedPassword = password;

        loginStatusObserver = RxUtils.getObserver(loginStatus -> onLogin(loginStatus), throwable -> onError(throwable));
        // The raw observer is wrapped together with the fragment, and it is this wrapper, not the
        // raw observer, that subscribes to the flow.
        loginStatusSafeObserver = new UiSafeObserver<>(loginStatusObserver, fragment);
        // Subscribing before publishing means the observer is already attached when the
        // credentials enter the flow.
        loginSubjectFlow.subscribe(loginStatusSafeObserver);
        loginSubjectFlow.publish(new LoginSubjectUiFlow.UserNameAndPassword(username, password));
    }

    @Override
    public void checkConsents(CheckConsents callback) {
        CheckConsentsRequest checkConsentsRequest = new CheckConsentsRequest();
        GdprProvider gdprProvider = new GdprProvider();

        // A fresh request and GdprProvider are built on each call. The result is observed with the
        // fragment as lifecycle owner, so delivery follows that fragment's lifecycle.
        gdprProvider.performRequest(checkConsentsRequest).getRequestResult().observe(fragment, response -> {

            if (response != null) {
                // Only the finished states (status 0 and 2) deliver a result
                switch (response.getStatus()) {
                    case 0:
                    case 2:
                        callback.onResult(response.getData());
                        break;
                    // Any other status leaves the callback uncalled for this update.
                    default:
                        break;
                }
            } else {
                // A null response still calls back, with null data, so callers must handle null.
                callback.onResult(null);
            }
        });
    }

    private void onLogin(SignedStatus signedStatus) {
        // The listener may be null if submit was given none; credentials are stored and the login
        // is logged regardless.
        if (listener != null) {
            listener.onSuccess();
        }
        fragment.storeCredentials(submittedUsername, submittedPassword);
        Answers.getInstance().logLogin(new LoginEvent()
                .putSuccess(true));
    }

    private void onError(Throwable throwable) {
        // Failures that are not ApiException reach no listener and are only logged as a failed
        // login.
        if (listener != null && throwable instanceof ApiException) {
            listener.onError((ApiException) throwable);
        }

        Answers.getInstance().logLogin(new LoginEvent()
                .putSuccess(false));
    }

    @Override
    public UiFlow<SignedStatus> getUiFlow() {
        return loginSubjectFlow;
    }

    public static class Factory extends UserDetailsDialogOldPresenter.Factory<SignedStatus> {
        private final LoginSubjectUiFlow.Factory loginSubjectUiFlowFactory;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow,
                       LoginSubjectUiFlow.Factory loginSubjectUiFlowFactory) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.loginSubjectUiFlowFactory = loginSubjectUiFlowFactory;
        }

        @Override
        public UserDetailsDialogOldPresenter<SignedStatus> create(UserDetailsOldDialogFragment fragment) {
            return new LoginDialogOldPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, loginSubjectUiFlowFactory);
        }
    }
}
