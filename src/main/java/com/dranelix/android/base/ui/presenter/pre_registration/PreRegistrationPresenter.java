/*
 * Decides whether the stored account has pre-registered for a designer. A designer is looked up by
 * URL key and its title is shown; then the account's designer preference ids are checked for that
 * designer's id, and the fragment is told of success or error. Submitting a preference runs a flow
 * whose returned account replaces the stored one and is checked the same way. The presenter also
 * handles the preference button's connectivity and sign-in checks, and sharing the
 * pre-registration link as plain text.
 */
package com.dranelix.android.base.ui.presenter.pre_registration;

import javax.inject.Inject;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import com.dranelix.android.base.R;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.android.base.ui.activity.AccountActivity;
import com.dranelix.android.base.ui.activity.base.BaseShoppingActivity;
import com.dranelix.android.base.ui.flow.designer.legacy.DesignerByUrlKeyFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.flow.user.SetDesignerPreferencesFlow;
import com.dranelix.android.base.ui.fragment.pre_registration.PreRegistrationFragment;
import com.dranelix.android.base.ui.presenter.base.BasePresenter;
import com.dranelix.android.base.utils.ViewType;
import com.dranelix.android.base.utils.ViewUtils;
import com.dranelix.api.client.lad.pojo.designer.Designer;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.models.Account;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import rx.Observer;

import java.util.List;

public class PreRegistrationPresenter extends BasePresenter<PreRegistrationFragment> {

    private SessionManager sessionManager;
    /**
     * Account read once at construction and replaced by each account that a preference submit
     * returns.
     */
    private Account account;
    private SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory;
    private Observer<Account> designerPreferencesObserver;
    /**
     * Designer from the last URL key lookup; its id is what the preference check looks for.
     */
    private Designer designer;
    private DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory;
    private Observer<Designer> designerByKeyObserver;

    private void onDesignerError(Throwable throwable) {
        // Errors from either flow reach the fragment the same way, and the throwable itself is not
        // used.
        fragment.onError();
    }

    private void onDesignerResolved(Designer designer) {
        this.designer = designer;
        fragment.setTitleByDesigner(designer);
        // Checks the latest account: the one from the constructor or from a preference submit.
        verifyDesignerPreferences(account);
    }

    private void onPreferencesError(Throwable throwable) {
        fragment.onError();
    }

    private void onPreferencesResolved(Account account) {
        // After a preference submit, the account returned by the flow is stored and checked.
        this.account = account;
        verifyDesignerPreferences(account);
    }

    private void verifyDesignerPreferences(Account account) {
        List<Integer> designerPreferences = (account != null) ? account.getDesignerPreferences() : null;
        // A null account or a null preference list counts as not registered; otherwise the
        // designer's id must be in the list, so preferences [4, 9] with designer id 9 succeed and
        // with id 7 fail.
        if (designerPreferences != null && designerPreferences.contains(designer.getId())) {
            fragment.onSuccess();
        } else {
            fragment.onError();
        }
    }

    public void getDesignerByKey(String designerKey) {
        // Each lookup adds a subscription tied to the fragment, and results arrive in
        // onDesignerResolved or onDesignerError.
        subscriptions.add(designerByKeyFlowFactory.create(designerKey).subscribe(designerByKeyObserver, fragment));
    }

    public void onDesignerPreferenceClicked() {
        // Offline shows a short toast and does nothing else; online but signed out opens the
        // account screen on its login view; only a signed-in user lets the fragment go on to
        // submit.
        if (isConnected()) {
            if (sessionManager.isSignedIn()) {
                fragment.onCanProceedWithDesignerPreferenceSubmit();
            } else {
                Intent intent = new Intent(fragment.getContext(), AccountActivity.class);
                intent.putExtra("ACCOUNT_ACTIVITY", ViewType.LOGIN_VIEW);
                fragment.startActivity(intent);
            }
        } else {
            ViewUtils.showToast(fragment.getActivity(), R.string.error_check_connection, Toast.LENGTH_SHORT);
        }
    }

    public void onSharePreRegistrationClicked(String urlToShare, String title) {
        Activity context = (BaseShoppingActivity) fragment.getActivity();
        // A non-empty title goes before the URL with a space, so title "Spring" and URL u give
        // "Spring u"; a null or empty title shares the URL alone.
        String textToShare = title != null && !title.isEmpty() ? title + " " + urlToShare : urlToShare;
        ShareCompat.IntentBuilder shareIntent = ShareCompat.IntentBuilder.from(context);
        shareIntent.setType("text/plain");
        shareIntent.setText(textToShare);
        Intent shareIntentWrapper = shareIntent.getIntent();
        // The share starts only when some activity can handle the plain-text intent; otherwise
        // nothing happens.
        if (shareIntentWrapper.resolveActivity(context.getPackageManager()) != null) {
            fragment.startActivity(shareIntentWrapper);
        }
    }

    public void setDesignerPreferenceClicked(String designerName) {
        // Submits the preference for the given designer name, and the returned account goes to
        // onPreferencesResolved.
        subscriptions.add(setDesignerPreferencesFlowFactory.create(designerName).subscribe(designerPreferencesObserver, fragment));
    }

    PreRegistrationPresenter(PreRegistrationFragment view, ConnectivityStateFlow connectivityStateFlow,
                             SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory,
                             DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory,
                             AccountAppSetting accountAppSetting,
                             SessionManager sessionManager) {
        super(view, connectivityStateFlow);
        this.sessionManager = sessionManager;
        // Reads the stored account only here; a later change to the setting is seen only through a
        // preference submit.
        account = accountAppSetting.get();
        this.setDesignerPreferencesFlowFactory = setDesignerPreferencesFlowFactory;
        this.designerByKeyFlowFactory = designerByKeyFlowFactory;
        // Both observers are built once and reused by every subscription that the public methods
        // add.
        this.designerPreferencesObserver = RxUtils.getObserver(account -> PreRegistrationPresenter.this.onPreferencesResolved(account), throwable -> PreRegistrationPresenter.this.onPreferencesError(throwable));
        this.designerByKeyObserver = RxUtils.getObserver(designer -> PreRegistrationPresenter.this.onDesignerResolved(designer), throwable -> PreRegistrationPresenter.this.onDesignerError(throwable));
    }

    /**
     * Injected with the presenter's dependencies, which it passes to each presenter it creates for
     * a fragment.
     */
    public static class Factory extends BasePresenter.Factory<PreRegistrationFragment, PreRegistrationPresenter> {

        private SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory;
        private DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory;
        private AccountAppSetting accountAppSetting;
        private SessionManager sessionManager;

        @Inject
        public Factory(ConnectivityStateFlow connectivityStateFlow, SetDesignerPreferencesFlow.Factory setDesignerPreferencesFlowFactory,
                       DesignerByUrlKeyFlow.Factory designerByKeyFlowFactory,
                       AccountAppSetting accountAppSetting,
                       SessionManager sessionManager) {
            super(connectivityStateFlow);
            this.setDesignerPreferencesFlowFactory = setDesignerPreferencesFlowFactory;
            this.designerByKeyFlowFactory = designerByKeyFlowFactory;
            this.accountAppSetting = accountAppSetting;
            this.sessionManager = sessionManager;
        }

        @Override
        public PreRegistrationPresenter create(PreRegistrationFragment view) {
            return new PreRegistrationPresenter(view, connectivityStateFlow, setDesignerPreferencesFlowFactory, designerByKeyFlowFactory, accountAppSetting, sessionManager);
        }
    }

}
