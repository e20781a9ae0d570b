/*
 * Runs a naptcha challenge for a dialog. It fetches a challenge for the current language setting
 * and hands it to a NaptchaStateEvents listener. It then sends the user's solution for
 * verification, passes the returned token to the listener and dismisses the dialog. Two observers
 * are built once in the constructor and reused for every fetch and verify, and they share one
 * error handler that only logs. setupChallenge must run first to register the listener, because
 * results that arrive before that are dropped.
 */
package com.dranelix.android.apps.ui.presenter.dialog;

import com.crashlytics.android.Crashlytics;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaGetFlow;
import com.dranelix.android.apps.ui.flow.user.NaptchaVerifyFlow;
import com.dranelix.android.apps.ui.fragment.dialog.NaptchaDialogFragment;
import com.dranelix.android.apps.ui.presenter.base.BasePresenter;
import com.dranelix.android.apps.ui.view.NaptchaStateEvents;
import com.dranelix.android.apps.utils.L;
import com.dranelix.core.RxUtils;
import com.obrario.sdk.captcha.model.Captcha;

import javax.inject.Inject;

import rx.Observer;

public class NaptchaDialogPresenter extends BasePresenter<NaptchaDialogFragment> {

    /**
     * Built once in the constructor and reused by every refreshChallenge call.
     */
    private Observer<Captcha> naptchaGetObserver;
    private Observer<Captcha> naptchaVerifyObserver;
    /**
     * Null until setupChallenge runs. Both result handlers check it and skip delivery while it is
     * null.
     */
    private NaptchaStateEvents naptchaEvents;
    private final NaptchaGetFlow.Factory naptchaGetFlowFactory;
    private final NaptchaVerifyFlow.Factory naptchaVerifyFlowFactory;
    private final LanguageNewAppSetting languageAppSetting;

    NaptchaDialogPresenter(NaptchaDialogFragment fragment, ConnectivityStateFlow connectivityStateFlow, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, NaptchaGetFlow.Factory naptchaGetFlowFactory, NaptchaVerifyFlow.Factory naptchaVerifyFlowFactory, LanguageNewAppSetting languageAppSetting) {
        super(fragment, uncaughtExceptionHandler, connectivityStateFlow);
        this.naptchaGetFlowFactory = naptchaGetFlowFactory;
        this.naptchaVerifyFlowFactory = naptchaVerifyFlowFactory;
        this.languageAppSetting = languageAppSetting;

        // Fetch and verify errors both go to onCaptchaError, so the listener is never told of
        // either failure.
        naptchaGetObserver = RxUtils.getObserver(this::onNaptchaReceived, this::onCaptchaError);
        naptchaVerifyObserver = RxUtils.getObserver(this::onCaptchaVerified, this::onCaptchaError);
    }

    public void setupChallenge(NaptchaStateEvents naptchaEvents) {
        this.naptchaEvents = naptchaEvents;

        // Fetches a challenge at once, so the listener gets one without a separate refresh call.
        refreshChallenge();
    }

    public void refreshChallenge() {
        // The language setting is read on each call, so a changed language applies from the next
        // refresh. Every call builds a new flow, and the fragment is passed with the observer to
        // its subscribe.
        naptchaGetFlowFactory.create(new NaptchaGetFlow.BusinessAndLanguage((languageAppSetting.get().getIso()))).subscribe(naptchaGetObserver, fragment);
    }

    public void submitNaptchaSolution(String token, int solution) {
        // Wraps the token and the integer solution into one request and starts a new verify flow
        // with it.
        naptchaVerifyFlowFactory.create(new NaptchaVerifyFlow.TokenAndSolution(token, solution)).subscribe(naptchaVerifyObserver, fragment);
    }

    private void onNaptchaReceived(Captcha captcha) {
        // Skips delivery both when no listener is set and when the captcha is null.
        if (this.naptchaEvents != null && captcha != null) {
            naptchaEvents.onNaptchaReceived(captcha);
        }
    }

    private void onCaptchaVerified(Captcha captcha) {
        // The dismiss sits inside the same check, so without a listener the dialog stays open
        // after verification.
        if (this.naptchaEvents != null) {
            naptchaEvents.onChallengeVerified(captcha.getToken());
            fragment.dismiss();
        }
    }

    private void onCaptchaError(Throwable throwable) {
        // Logs locally and to Crashlytics. The dialog stays open and nothing is retried here.
        L.e(this, throwable, "Naptcha error");
        Crashlytics.logException(throwable);
    }

    /**
     * Holds the shared dependencies, so that each fragment gets its own presenter. Note that
     * create passes the connectivity flow before the exception handler, matching the presenter
     * constructor's order rather than this one's.
     */
    public static class Factory extends BasePresenter.Factory<NaptchaDialogFragment, NaptchaDialogPresenter> {

        private final NaptchaGetFlow.Factory naptchaGetFlowFactory;
        private final NaptchaVerifyFlow.Factory naptchaVerifyFlowFactory;
        private final LanguageNewAppSetting languageAppSetting;

        @Inject
        public Factory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, ConnectivityStateFlow connectivityStateFlow, NaptchaGetFlow.Factory naptchaGetFlowFactory, NaptchaVerifyFlow.Factory naptchaVerifyFlowFactory, LanguageNewAppSetting languageAppSetting) {
            super(uncaughtExceptionHandler, connectivityStateFlow);
            this.naptchaGetFlowFactory = naptchaGetFlowFactory;
            this.naptchaVerifyFlowFactory = naptchaVerifyFlowFactory;
            this.languageAppSetting = languageAppSetting;
        }

        @Override
        public NaptchaDialogPresenter create(NaptchaDialogFragment fragment) {
            return new NaptchaDialogPresenter(fragment, connectivityStateFlow, uncaughtExceptionHandler, naptchaGetFlowFactory, naptchaVerifyFlowFactory, languageAppSetting);
        }
    }

}
