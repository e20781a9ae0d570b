/*
 * Checks a recovery email and sends it through RecoverPasswordUseCase. Form errors, loading,
 * success and API errors reach the dialog as PasswordRecoveryEvents on state. The accepted address
 * is kept in a field, so resubmitWithNaptcha can repeat the request with a challenge token without
 * being given the address again. A successful request clears that field.
 */
package com.dranelix.android.base.ui.viewmodel.dialog.passwordRecovery

import androidx.lifecycle.viewModelScope

import com.dranelix.analytics.TrackerFacade
import com.dranelix.analytics.models.AnalyticsEvent
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.fragment.dialog.PasswordRecoveryDialogFragment
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel
import com.dranelix.android.base.utils.EmailUtils
import com.dranelix.android.base.utils.StringUtils
import com.dranelix.core.factories.FlowFactory
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.user.usecase.RecoverPasswordUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@HiltViewModel
class PasswordRecoveryViewModel @Inject constructor(
    private val recoverPasswordUseCase: RecoverPasswordUseCase,
    private val appTracker: TrackerFacade
) : BaseViewModel() {

    /**
     * Holds the last address that passed the checks. It is empty before any valid submit and after
     * a success, and resubmitWithNaptcha would then send an empty address.
     */
    private var email: String = ""

    private val _state = FlowFactory.singleEvent<PasswordRecoveryEvents>()
    val state: Flow<PasswordRecoveryEvents> = _state

    override fun reloadOnReconnect() {}

    /**
     * The checks run in order, so an empty input reports the empty-email error before the format
     * check runs. For example, "" gives login_error_email_empty and "abc" gives
     * login_error_email_invalid. Only an address that passes both checks is stored and sent, with
     * no token.
     */
    fun submit(recoveryEmail: String) {
        viewModelScope.launch {
            when {
                StringUtils.isNullOrEmpty(recoveryEmail) -> _state.emit(OnFormError(R.string.login_error_email_empty))
                !EmailUtils.isValidEmailAddress(recoveryEmail) -> _state.emit(OnFormError(R.string.login_error_email_invalid))
                else -> {
                    email = recoveryEmail
                    submitEmail(email)
                }
            }
        }
    }

    /**
     * Emits OnLoading first, then OnSuccess or OnApiError. The stored email is cleared before
     * OnSuccess is emitted, so a later resubmit has no stored address.
     */
    private fun submitEmail(recoveryEmail: String, naptchaToken: String? = null) {
        viewModelScope.launch {
            _state.emit(OnLoading)
            when (val result = recoverPasswordUseCase(recoveryEmail, naptchaToken)) {
                is UseCaseResult.SuccessResult -> {
                    clearEmail()
                    _state.emit(OnSuccess)
                }
                is UseCaseResult.ErrorResult -> _state.emit(OnApiError(result.apiError))
            }
        }
    }

    fun resubmitWithNaptcha(naptchaToken: String) {
        submitEmail(recoveryEmail = email, naptchaToken = naptchaToken)
    }

    fun trackScreenView(screenName: String, pageType: String, pageTitle: String) {
        // The first argument is always the dialog fragment's class name, whatever screenName is
        // passed.
        appTracker.trackEvent(AnalyticsEvent.ScreenView(PasswordRecoveryDialogFragment::class.java.simpleName, screenName, pageType, pageTitle))
    }

    private fun clearEmail() {
        email = ""
    }
}
