/*
 * Signs the user in again from a re-login dialog and reports the result to the dialog fragment
 * through its onSuccess() or onError(). submit() reads the stored account and decrypts its
 * password. LegacyApiUtils.useLegacyApi() then picks one of two routes: the legacy route publishes
 * the credentials into a LoginSubjectFlow and listens through an Rx observer wrapped in
 * UiSafeObserver, and the other route starts a new LoginLiveData and observes it until a final
 * status arrives. The nested Factory holds the injected dependencies, so one presenter can be
 * built per fragment.
 */
package com.dranelix.android.base.ui.presenter.dialog.legacy;

import javax.inject.Inject;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.dranelix.android.base.ui.flow.base.UiFlow;
import com.dranelix.android.base.ui.flow.base.UiSafeObserver;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectFlow;
import com.dranelix.android.base.ui.flow.user.legacy.LoginSubjectUiFlow;
import com.dranelix.android.base.ui.fragment.dialog.legacy.ReLoginOldDialogFragment;
import com.dranelix.android.base.ui.livedata.LoginLiveData;
import com.dranelix.android.base.ui.model.Resource;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.ui.reactive.ui.base.ObservableUi;
import com.dranelix.android.base.utils.LegacyApiUtils;
import com.dranelix.android.base.utils.LoginUtils;
import com.dranelix.api.client.login.pojo.SignedStatus;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.obrario.wcs.user.model.User;


public class ReLoginDialogOldPresenter extends BasePresenter<ReLoginOldDialogFragment> implements ObservableUi {

    private final AccountAppSetting accountAppSetting;
    private final LoginSubjectFlow reLoginFlow;
    /**
     * Both observer fields are overwritten on every legacy submit(), so they hold only the pair
     * from the most recent submission.
     */
    private rx.Observer<SignedStatus> reLoginStatusObserver;
    private UiSafeObserver<SignedStatus, ReLoginOldDialogFragment> reLoginStatusSafeObserver;

    ReLoginDialogOldPresenter(ReLoginOldDialogFragment fragment, ConnectivityStateFlow connectivityStateFlow, LoginSubjectUiFlow.Factory reLoginFlowFactory, AccountAppSetting accountAppSetting) {
        super(fragment, connectivityStateFlow);
        this.accountAppSetting = accountAppSetting;
        // The flow is created once per presenter, so every legacy submit() publishes into this
        // same instance, and getUiFlow() returns it.
        reLoginFlow = reLoginFlowFactory.create();
    }

    @Override
    public UiFlow getUiFlow() {
        return reLoginFlow;
    }


    /**
     * The throwable is not inspected, so every failure ends in the fragment's single onError()
     * callback.
     */
    private void onError(Throwable throwable) {
        fragment.onError();
    }

    /**
     * The SignedStatus value is not read; reaching this handler is what counts as success.
     */
    private void onSuccess(SignedStatus signedStatus) {
        fragment.onSuccess();
    }

    /**
     * If no account is stored, get() returns null and the dialog gets onError() without any login
     * attempt.
     */
    public void submit() {
        Account account = this.accountAppSetting.get();

        if (account != null) {
            if (LegacyApiUtils.useLegacyApi()) {

                String username = account.getEmail();
                String password = LoginUtils.decrypt(account.getPassword());

                // The success and error lambdas route into the private handlers above.
                reLoginStatusObserver = RxUtils.getObserver(
                        (signedStatus) -> onSuccess(signedStatus),
                        (throwable) -> onError(throwable)
                );

                // The raw observer is wrapped together with the fragment, and only the wrapped
                // observer is subscribed to the flow.
                reLoginStatusSafeObserver = new UiSafeObserver<>(reLoginStatusObserver, fragment);

                // The subscription happens before publish(), so the observer is already attached
                // when the credentials are pushed.
                reLoginFlow.subscribe(reLoginStatusSafeObserver);
                reLoginFlow.publish(new LoginSubjectUiFlow.UserNameAndPassword(username, password));

            } else {
                // A new LiveData is created on each submit, so observers from earlier submissions
                // are never attached to it.
                LoginLiveData loginLiveData = new LoginLiveData();

                Activity activity = fragment.getActivity();
                // A missing or finishing activity skips the login and is reported as an error
                // instead.
                if (activity != null && !activity.isFinishing()) {
                    loginLiveData.observeForever(new Observer<Resource<? extends User>>() {
                        @Override
                        public void onChanged(Resource<? extends User> userResource) {
                            if (userResource != null) {
                                // Only statuses 0 and 2 end the wait; any other status, or a null
                                // resource, leaves the observer attached for the next change.
                                switch (userResource.getStatus()) {
                                    // status 0: login succeeded
                                    case 0:
                                        fragment.onSuccess();
                                        // observeForever is not tied to a lifecycle, so this
                                        // removeObserver(this) call is the only thing that stops
                                        // further updates from reaching the fragment.
                                        loginLiveData.removeObserver(this);
                                        break;

                                    // status 2: login failed
                                    case 2:
                                        fragment.onError();
                                        loginLiveData.removeObserver(this);
                                        break;
                                }
                            }
                        }
                    });
                    // The login starts only after the observer is registered, so the first status
                    // change is seen.
                    loginLiveData.login(account.getEmail(), LoginUtils.decrypt(account.getPassword()));
                } else {
                    fragment.onError();
                }
            }
        } else {
            fragment.onError();
        }
    }

    /**
     * The presenter constructor is package-private, so code outside this package builds presenters
     * only through create(), which reuses the dependencies held here.
     */
    public static class Factory extends BasePresenter.Factory<ReLoginOldDialogFragment, ReLoginDialogOldPresenter> {

        private final LoginSubjectUiFlow.Factory reLoginFlowFactory;
        private final AccountAppSetting accountAppSetting;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, LoginSubjectUiFlow.Factory reLoginFlowFactory, AccountAppSetting accountAppSetting) {
            super(connectivityStateFlow);
            this.reLoginFlowFactory = reLoginFlowFactory;
            this.accountAppSetting = accountAppSetting;
        }

        @Override
        public ReLoginDialogOldPresenter create(ReLoginOldDialogFragment fragment) {
            return new ReLoginDialogOldPresenter(fragment, connectivityStateFlow, reLoginFlowFactory, accountAppSetting);
        }
    }
}
