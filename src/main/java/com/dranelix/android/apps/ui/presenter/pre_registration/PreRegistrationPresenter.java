/*
 * Drives the pre-registration screen for one fragment. It resolves a designer from a URL key and
 * lets the user submit that designer as a preference, forcing a login first when signed out. It
 * then reports onSuccess or onError on the fragment, depending on whether the account's designer
 * preferences contain the designer's id. Two long-lived observers route flow results into private
 * callbacks. Both paths end in verifyDesignerPreferences, which reads the shared account and
 * designer fields, so a designer must have resolved before any preference result arrives. Sharing
 * is separate: it builds a plain-text send intent.
 */
package com.dranelix.android.apps.ui.presenter.pre_registration;

import android.content.Intent;
import android.support.v4.app.ShareCompat;

import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.pojo.account.Account;
import com.dranelix.android.apps.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.apps.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.android.apps.ui.fragment.ViewFactory;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment;
import com.dranelix.android.apps.ui.fragment.pre_registration.PreRegistrationFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.utils.AnalyticsUtils;
import com.dranelix.core.RxUtils;
import com.dranelix.android.apps.utils.ViewUtils;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.lad.pojo.designer.Designer;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;

public class PreRegistrationPresenter extends BasePresenter<PreRegistrationFragment> {

    private SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory;
    private DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory;

    /**
     * Built once in the constructor and reused for every subscription, so each new flow reports
     * into the same callbacks.
     */
    private Observer<Designer> designerByKeyObserver;
    private Observer<Account> designerPreferencesObserver;

    /**
     * Shared state read by verifyDesignerPreferences. A null account counts as having no
     * preferences, while designer stays null until the first designer resolution.
     */
    private Account account;
    private Designer designer;

    private SessionManager sessionManager;

    public static class Factory extends BasePresenter.Factory<PreRegistrationFragment, PreRegistrationPresenter> {
        private SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory;
        private DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory;
        private AccountAppSetting accountAppSetting;
        private SessionManager sessionManager;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
                       ConnectivityStateFlow connectivityStateFlow,
                       SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory,
                       DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory,
                       AccountAppSetting accountAppSetting,
                       SessionManager sessionManager) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.setDesignerPreferencesFlowFactory = setDesignerPreferencesFlowFactory;
            this.designerByKeyFlowFactory = designerByKeyFlowFactory;
            this.accountAppSetting = accountAppSetting;
            this.sessionManager = sessionManager;
        }

        /**
         * Called once per fragment. The presenter constructor takes the connectivity flow before
         * the handler, which is the reverse of this Factory's constructor and of the presenter's
         * own super call.
         */
        @Override
        public PreRegistrationPresenter create(PreRegistrationFragment fragment) {
            return new PreRegistrationPresenter(fragment,
                    connectivityStateFlow,
                    uncaughtExceptionHandler,
                    setDesignerPreferencesFlowFactory,
                    designerByKeyFlowFactory,
                    accountAppSetting,
                    sessionManager);
        }
    }

    PreRegistrationPresenter(
            PreRegistrationFragment fragment,
            ConnectivityStateFlow connectivityStateFlow,
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler,
            SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory,
            DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory,
            AccountAppSetting accountAppSetting,
            SessionManager sessionManager) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.sessionManager = sessionManager;
        // The account is read once here. onPreferencesResolved stores the account it receives,
        // so a later designer resolution checks the updated account.
        this.account = accountAppSetting.get();
        this.setDesignerPreferencesFlowFactory = setDesignerPreferencesFlowFactory;
        this.designerByKeyFlowFactory = designerByKeyFlowFactory;
        // The lambdas capture this presenter, so every callback updates this instance's fields and
        // its fragment.
        designerPreferencesObserver =
                RxUtils.getObserver(account -> onPreferencesResolved(account), throwable -> onPreferencesError(throwable));
        designerByKeyObserver =
                RxUtils.getObserver(designer -> onDesignerResolved(designer), throwable -> onDesignerError(throwable));

    }

    /**
     * Each call creates a new flow for the given key but delivers into the shared observer; the
     * fragment is also passed to the flow's subscribe.
     */
    public void getDesignerByKey(String brandUrlKey) {
        DesignerByUrlKeyFlow designerByUrlKeyFlow = designerByKeyFlowFactory.create(brandUrlKey);
        designerByUrlKeyFlow.subscribe(designerByKeyObserver, fragment);
    }

    /**
     * The designer must be stored first because verifyDesignerPreferences reads the field, not a
     * parameter. The account it checks is whatever is currently held: the constructor snapshot or
     * a later preference result.
     */
    private void onDesignerResolved(Designer designer) {
        this.designer = designer;
        fragment.setTitleByDesigner(designer);
        verifyDesignerPreferences(account);
    }

    private void onDesignerError(Throwable throwable) {
        fragment.onError();
    }

    /**
     * Three outcomes. Offline shows a connection toast and stops. Signed in proceeds straight to
     * submission. Signed out opens the login UI, proceeds only on login success and reports
     * onError on login failure.
     */
    public void onDesignerPreferenceClicked() {
        if (isConnected()) {
            if (sessionManager.isSignedIn()) {
                fragment.onCanProceedWithDesignerPreferenceSubmit();
            } else {
                ViewFactory.LoginReactiveUi.react(fragment, new BaseDialogFragment.OnResultOldListener() {
                    @Override
                    public void onSuccess() {
                        // Here this is the anonymous listener, not the presenter, so the event is
                        // tracked against the listener object.
                        AnalyticsUtils.getInstance().trackEvent(this, "Pre registration - login success");
                        fragment.onCanProceedWithDesignerPreferenceSubmit();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        fragment.onError();
                    }
                });
            }
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, 0);
        }
    }

    /**
     * The result arrives in onPreferencesResolved, which replaces the stored account with the
     * returned one.
     */
    public void setDesignerPreferenceClicked(String designerKey) {
        SetDesignerPreferencesFlow setDesignerPreferencesFlow = setDesignerPreferencesFlowFactory.create(designerKey);
        setDesignerPreferencesFlow.subscribe(designerPreferencesObserver, fragment);
    }

    /**
     * Precondition: a designer has already resolved, since verification calls getId() on the
     * stored designer field.
     */
    private void onPreferencesResolved(Account account) {
        this.account = account;
        verifyDesignerPreferences(account);
    }

    private void onPreferencesError(Throwable throwable) {
        fragment.onError();
    }

    /**
     * Example: copy "Join us" with url "u" gives "Join us u", while a null or empty copy gives
     * just "u". The host activity must be a BaseShoppingActivity, or the cast throws
     * ClassCastException.
     */
    public void onSharePreRegistrationClicked(String shareUrl, String shareCopy) {
        BaseShoppingActivity activity = (BaseShoppingActivity) fragment.getActivity();
        String shareText = shareCopy != null && !shareCopy.isEmpty() ? shareCopy + " " + shareUrl : shareUrl;
        Intent shareIntent = ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setText(shareText)
                .getIntent();

        // If no installed app handles a text/plain send, nothing happens and the user gets no
        // feedback.
        if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
            fragment.startActivity(shareIntent);
        }
    }

    /**
     * Example: preferences [12, 40] with designer id 40 report onSuccess. Id 7, a null account, a
     * null list or an empty list all report onError.
     */
    private void verifyDesignerPreferences(Account account) {
        List<Integer> designerPreferences = account != null ? account.getDesignerPreferences() : null;
        if (designerPreferences == null || !designerPreferences.contains(designer.getId()))
            fragment.onError();
        else
            fragment.onSuccess();
    }

}
