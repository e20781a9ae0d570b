/*
 * Runs a challenge dialog. It fetches a challenge from NaptchaUseCase and sends the user's integer
 * answer along with the challenge token. Each result reaches the dialog as a NaptchaDialogEvents
 * value on state. Both request paths share one error handler, which logs the error, emits
 * OnChallengeFailed.INSTANCE and tracks a non-fatal analytics event.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.naptcha

import androidx.lifecycle.viewModelScope

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.core.L
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.naptcha.usecase.NaptchaUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class NaptchaDialogViewModel @Inject constructor(
    private val naptchaUseCase: NaptchaUseCase,
    private val appTracker: TrackerFacade,
) : BaseViewModel() {

    private val _state = FlowFactory.singleEvent<NaptchaDialogEvents>()
    val state: Flow<NaptchaDialogEvents> = _state

    /**
     * A null error becomes a generic Throwable, so logging and NonFatalEvent always get a value.
     * This function is not suspending, so the emit runs in a launched coroutine, and the tracking
     * call below may run before the event is emitted.
     */
    private fun onNaptchaError(e: Throwable?) {
        val error = e ?: Throwable("Unknown naptcha error")
        L.e(this, error, "Naptcha error")
        viewModelScope.launch {
            _state.emit(OnChallengeFailed.INSTANCE)
        }
        appTracker.trackEvent(AnalyticsEvent.NonFatalEvent(error))
    }

    override fun reloadOnReconnect() {}

    fun getNaptchaChallenge() {
        viewModelScope.launch {
            when (val result = naptchaUseCase.getNewCaptcha()) {
                is UseCaseResult.SuccessResult -> _state.emit(OnNaptchaReceived(result.value))
                is UseCaseResult.ErrorResult -> onNaptchaError(result.apiError)
            }
        }
    }

    /**
     * On success, only the token from the verification result is forwarded, not the rest of the
     * value.
     */
    fun submitNaptchaSolution(token: String, solution: Int) {
        viewModelScope.launch {
            when (val result = naptchaUseCase.verifyCaptcha(token, solution)) {
                is UseCaseResult.SuccessResult -> _state.emit(OnChallengeVerified(result.value.token))
                is UseCaseResult.ErrorResult -> onNaptchaError(result.apiError)
            }
        }
    }
}
