/*
 * Handles a user-details dialog that signs the user in for guest checkout. submit stores the
 * result listener and the credentials, subscribes a UI-safe observer to a login flow, and
 * publishes the username and password. On success the listener is notified and the fragment is
 * asked to store the submitted credentials. On failure, only ApiException errors are passed to the
 * listener. The nested Factory builds one presenter, with its own login flow, per fragment.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.UserDetailsOldDialogFragment;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.login.pojo.SignedStatus;

import javax.inject.Inject;

import rx.Observer;

public class GuestCheckoutDialogPresenter extends UserDetailsDialogOldPresenter<SignedStatus> {

    //region Dependencies
    private LoginSubjectFlow loginSubjectFlow;
    //endregion

    //region Variables
    private BaseDialogFragment.OnResultOldListener listener;
    private Observer<SignedStatus> loginStatusObserver;
    private UiSafeObserver<SignedStatus, UserDetailsOldDialogFragment> loginStatusSafeObserver;
    /**
     * These start as empty strings and are overwritten by each submit. onLogin stores whichever
     * pair was submitted last.
     */
    private String submittedUsername = "";
    private String submittedPassword = "";
    //endregion

    GuestCheckoutDialogPresenter(final UserDetailsOldDialogFragment fragment,
                                 final ConnectivityStateFlow connectivityStateFlow,
                                 final Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                                 final LoginSubjectUiFlow.Factory loginSubjectUiFlowFactory) {
        super(fragment, connectivityStateFlow, uncaughtExceptionHandler);
        // Each presenter gets its own login flow, and getUiFlow returns this same instance.
        this.loginSubjectFlow = loginSubjectUiFlowFactory.create();
    }

    //region Public Methods
    @Override
    public void submit(String username, String password, BaseDialogFragment.OnResultOldListener listener) {
        // The listener and credentials are stored before subscribing, so the callbacks use the
        // values from this call.
        this.listener = listener;
        this.submittedUsername = username;
        this.submittedPassword = password;

        // A new observer pair is built on every submit. The next and error callbacks go to onLogin
        // and onError, and the observer is wrapped together with the fragment.
        loginStatusObserver = RxUtils.getObserver(this::onLogin, this::onError);
        loginStatusSafeObserver = new UiSafeObserver<>(loginStatusObserver, fragment);

        // The subscription comes before publish so that this observer receives the login result
        // for these credentials.
        loginSubjectFlow.subscribe(loginStatusSafeObserver);
        loginSubjectFlow.publish(new LoginSubjectUiFlow.UserNameAndPassword(username, password));
    }

    @Override
    public void checkConsents(CheckConsents callback) {}
    //endregion

    //region Private Methods
    private void onLogin(SignedStatus status) {
        // A null listener only skips the notification. The credentials are still handed to the
        // fragment.
        if (listener != null) {
            listener.onSuccess();
        }

        fragment.storeCredentials(submittedUsername, submittedPassword);
    }

    private void onError(Throwable throwable) {
        // Other throwable types, and any error when no listener is set, are not forwarded
        // anywhere.
        if (listener != null && throwable instanceof ApiException) {
            listener.onError((ApiException) throwable);
        }
    }
    //endregion

    @Override
    public UiFlow<SignedStatus> getUiFlow() {
        return loginSubjectFlow;
    }

    public static class Factory extends UserDetailsDialogOldPresenter.Factory<SignedStatus> {

        private final LoginSubjectUiFlow.Factory loginSubjectUiFlowFactory;

        @Inject
        public Factory(final Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       final ConnectivityStateFlow connectivityStateFlow,
                       final LoginSubjectUiFlow.Factory loginSubjectUiFlowFactory) {
            // The handler and connectivity flow go to the base factory, which exposes them to
            // create.
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.loginSubjectUiFlowFactory = loginSubjectUiFlowFactory;
        }

        @Override
        public UserDetailsDialogOldPresenter<SignedStatus> create(UserDetailsOldDialogFragment fragment) {
            // The return type is the base presenter type, so callers only see the
            // UserDetailsDialogOldPresenter API.
            return new GuestCheckoutDialogPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, loginSubjectUiFlowFactory);
        }
    }
}
