/*
 * Presenter that runs a challenge dialog. refreshChallenge fetches a challenge for the saved
 * language through NaptchaGetFlow and passes it to the registered NaptchaStateEvents listener.
 * submitNaptchaSolution sends the token and the answer through NaptchaVerifyFlow; on success the
 * listener gets the verified token and the dialog closes. Any error from either flow is logged,
 * tracked, reported through onChallengeFailed, and also closes the dialog. setupChallenge
 * registers the listener and starts the first fetch. Both flows add their subscriptions to the
 * base presenter's subscriptions.
 */
package com.dranelix.android.base.ui.presenter.dialog

import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow
import com.dranelix.android.base.ui.flow.user.NaptchaGetFlow
import com.dranelix.android.base.ui.flow.user.NaptchaVerifyFlow
import com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment
import com.dranelix.android.base.ui.presenter.base.BasePresenter
import com.dranelix.android.base.ui.view.NaptchaStateEvents
import com.dranelix.core.L
import com.dranelix.core.RxUtils
import com.dranelix.persistence.settings.LanguageNewAppSetting
import com.obrario.sdk.captcha.model.Captcha

/**
 * Presenter class for [NaptchaDialogFragment]
 */
class NaptchaDialogPresenter(fragment: NaptchaDialogFragment,
                             connectivityStateFlow: ConnectivityStateFlow,
                             private val naptchaGetFlowFactory: NaptchaGetFlow.Factory,
                             private val naptchaVerifyFlowFactory: NaptchaVerifyFlow.Factory,
                             private val languageNewAppSetting: LanguageNewAppSetting,
                             private val appTracker: TrackerFacade): BasePresenter<NaptchaDialogFragment>(fragment, connectivityStateFlow){

    /**
     * Both observers share onNaptchaError, so a failed fetch and a failed verification end the
     * dialog in the same way.
     */
    private val naptchaGetObserver = RxUtils.getObserver({ captcha: Captcha? -> onNaptchaReceived(captcha) },
            { throwable: Throwable -> onNaptchaError(throwable) })

    private val naptchaVerifyObserver = RxUtils.getObserver({ captcha: Captcha -> onCaptchaVerified(captcha) },
            { throwable: Throwable -> onNaptchaError(throwable) })

    /**
     * Stays null until setupChallenge runs; while it is null, every callback result is dropped
     * silently.
     */
    private var naptchaEvents: NaptchaStateEvents? = null

    private fun onCaptchaVerified(it: Captcha) {
            naptchaEvents?.onChallengeVerified(it.token)
            fragment?.dismiss()
    }

    private fun onNaptchaError(it: Throwable) {
        L.e(this, it, "Naptcha error")
        appTracker.trackNonFatal(it)
        naptchaEvents?.onChallengeFailed()
        fragment?.dismiss()
    }

    /**
     * A null challenge is ignored: no event is sent and the dialog stays open.
     */
    private fun onNaptchaReceived(it: Captcha?) {
        if(it != null) {
            naptchaEvents?.onNaptchaReceived(it)
        }
    }

    fun refreshChallenge() {
        // With no saved language, no request is made and the listener never receives a challenge.
        languageNewAppSetting.get()?.let {
            subscriptions.add(naptchaGetFlowFactory.create(NaptchaGetFlow.BusinessAndLanguage(it.iso)).subscribe(naptchaGetObserver, fragment))
        }
    }

    /**
     * The listener is stored before refreshChallenge so the first fetched challenge already has a
     * receiver.
     */
    fun setupChallenge(naptchaEvents: NaptchaStateEvents?) {
        this.naptchaEvents = naptchaEvents
        refreshChallenge()
    }

    /**
     * Each call starts a new verification and adds its own subscription; the solution is sent as
     * an Int together with the challenge token.
     */
    fun submitNaptchaSolution(token: String, solution: Int) {
        subscriptions.add(naptchaVerifyFlowFactory.create(NaptchaVerifyFlow.TokenAndSolution(token, solution)).subscribe(naptchaVerifyObserver, fragment))
    }

    /**
     * Keeps the flow factories, the language setting and the tracker so the base factory can build
     * one presenter per dialog fragment.
     */
    class Factory(connectivityStateFlow: ConnectivityStateFlow,
                  private val naptchaGetFlowFactory: NaptchaGetFlow.Factory,
                  private val naptchaVerifyFlowFactory: NaptchaVerifyFlow.Factory,
                  private val languageNewAppSetting: LanguageNewAppSetting,
                  private val appTracker: TrackerFacade): BasePresenter.Factory<NaptchaDialogFragment, NaptchaDialogPresenter>(connectivityStateFlow) {

        override fun create(fragment: NaptchaDialogFragment): NaptchaDialogPresenter {
            return NaptchaDialogPresenter(fragment, connectivityStateFlow, naptchaGetFlowFactory, naptchaVerifyFlowFactory, languageNewAppSetting, appTracker)
        }

    }

}
