/*
 * Runs a re-login for the saved account. submit reads the stored email and password from the
 * account setting and pushes them into a login flow that is made once per presenter. The outcome
 * comes back through an observer that is wrapped together with the fragment, and onSuccess or
 * onError then calls the fragment's matching method. The nested Factory keeps the injected
 * dependencies so that a presenter can be built for each fragment.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.ui.flow.base.UiFlow;
import com.dranelix.android.apps.ui.flow.base.UiSafeObserver;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.apps.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.apps.ui.fragment.dialog.legacy.ReLoginOldDialogFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.apps.utils.LoginUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.login.pojo.SignedStatus;

import javax.inject.Inject;

import rx.Observer;

public class ReLoginDialogOldPresenter extends BasePresenter<ReLoginOldDialogFragment> implements ObservableUi {

    /**
     * Created once in the constructor from the injected factory. Every submit reuses it, and
     * getUiFlow returns it.
     */
    private final LoginSubjectFlow reLoginFlow;
    /**
     * Replaced on every submit call, so these fields always hold the observers built by the latest
     * submit.
     */
    private Observer<SignedStatus> reLoginStatusObserver;
    private UiSafeObserver<SignedStatus, ReLoginOldDialogFragment> reLoginStatusSafeObserver;
    private final AccountAppSetting accountAppSetting;

    ReLoginDialogOldPresenter(ReLoginOldDialogFragment fragment, ConnectivityStateFlow connectivityStateFlow,
                           Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                           LoginSubjectUiFlow.Factory reLoginFlowFactory,
                           AccountAppSetting accountAppSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);

        this.accountAppSetting = accountAppSetting;

        reLoginFlow = reLoginFlowFactory.create();
    }

    /**
     * Needs a saved account: the email and password come from accountAppSetting, with the password
     * passed through LoginUtils.decrypt first. The observer is subscribed before the credentials
     * are published, so it is attached by the time the request enters the flow.
     */
    public void submit() {
        Account account = this.accountAppSetting.get();
        String username = account.getEmail();
        String password = LoginUtils.decrypt(account.getPassword());

        // onSuccess and onError become the next and error handlers, and the safe observer pairs
        // them with the fragment.
        reLoginStatusObserver = RxUtils.getObserver(this::onSuccess, this::onError);
        reLoginStatusSafeObserver = new UiSafeObserver<>(reLoginStatusObserver, fragment);

        reLoginFlow.subscribe(reLoginStatusSafeObserver);
        reLoginFlow.publish(new LoginSubjectUiFlow.UserNameAndPassword(username, password));
    }

    /**
     * The status value is not used; the fragment is only told that the re-login succeeded.
     */
    private void onSuccess(SignedStatus responseStatus) {
        fragment.onSuccess();
    }

    /**
     * The throwable is dropped, so the fragment gets no detail about why the re-login failed.
     */
    private void onError(Throwable throwable) {
        fragment.onError();
    }

    /**
     * Keeps the injected dependencies and builds one presenter per fragment through create.
     */
    public static class Factory extends BasePresenter.Factory<ReLoginOldDialogFragment, ReLoginDialogOldPresenter> {

        private final LoginSubjectUiFlow.Factory reLoginFlowFactory;
        private final AccountAppSetting accountAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       LoginSubjectUiFlow.Factory reLoginFlowFactory,
                       AccountAppSetting accountAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.reLoginFlowFactory = reLoginFlowFactory;
            this.accountAppSetting = accountAppSetting;
        }

        @Override
        public ReLoginDialogOldPresenter create(ReLoginOldDialogFragment fragment) {
            return new ReLoginDialogOldPresenter(fragment,
                    connectivityStateFlow,
                    uncaughtExceptionHandler,
                    reLoginFlowFactory,
                    accountAppSetting);
        }
    }

    @Override
    public UiFlow getUiFlow() {
        return reLoginFlow;
    }
}
