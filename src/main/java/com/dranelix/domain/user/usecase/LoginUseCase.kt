/*
 * Builds a sign-in request and runs it through RequestManager. The request uses API V1 or V2
 * depending on an app flag, and carries bot-manager headers, an optional captcha token and the
 * consents flag. A successful body is combined with the stored user, rejected if its registration
 * status is guest, and saved when it differs from what is stored. Failures are mapped from the
 * shop's login errors to the ApiError kinds the screens switch on: invalid password, too many
 * attempts with the wait time, expired session, captcha needed or consent needed.
 */
package com.dranelix.domain.user.usecase

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.ApplicationUtils
import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.session.extensions.withDetails
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.sdk.user.error.LoginErrors
import com.obrario.sdk.user.request.login.LoginApiVersion
import com.obrario.wcs.user.login.LoginFactory
import com.obrario.wcs.user.model.User
import javax.inject.Inject

/**
 * Signs in with email and password (a captcha token and the consents flag when the shop asked for
 * them). The signed-in user is stored; a failure carries the kind the screens react to.
 */
class LoginUseCase @Inject constructor(
    private val loginFactory: LoginFactory,
    private val userAppSetting: UserAppSetting,
) {

    suspend operator fun invoke(
        email: String,
        password: String,
        naptchaToken: String? = null,
        externalConsentsProvided: Boolean? = null,
    ): UseCaseResult<User> {
        val apiVersion = if (ApplicationUtils.enableLoginV2()) LoginApiVersion.V2 else LoginApiVersion.V1
        var request = loginFactory.createRequest(email, password, BotManagerUtils.getBotManagerHeaders(), apiVersion)
        // Each builder call's return value is kept, so every optional step reassigns the request.
        naptchaToken?.let { request = request.naptchaToken(it) }
        // A null or false flag sends nothing; only true adds the consents marker.
        if (externalConsentsProvided == true) request = request.externalConsentsProvided()

        val (response, apiError) = RequestManager.executeCall(request, StringResource.fromId(R.string.login_error_unknown))
        // With no response at all, the error RequestManager built (using the unknown-login text
        // given above) is passed on.
        if (response == null) return UseCaseResult.ErrorResult(apiError)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val user = body.withDetails(userAppSetting.get())
            // A guest registration status counts as a failure: the result is the unknown error and
            // nothing is stored.
            if (user.registrationStatus == GUEST_STATUS) return UseCaseResult.ErrorResult(unknownError())
            if (userAppSetting.get() != user) userAppSetting.save(user)
            return UseCaseResult.SuccessResult(user)
        }
        return UseCaseResult.ErrorResult(response.errors()?.let { toApiError(it) } ?: unknownError())
    }

    private fun toApiError(errors: LoginErrors): ApiError {
        var apiError = unknownError()
        // The lambdas bind to handle's parameters by position. apiError starts as the unknown
        // error, so it stays that if no handler runs.
        errors.handle(
            { apiError = ApiError(StringResource.fromId(R.string.login_error_default), ApiErrorType.LOGIN_INVALID_PASSWORD) },
            { error ->
                apiError = ApiError(
                    StringResource.fromId(R.string.login_error_max_attempts),
                    ApiErrorType.LOGIN_MAX_ATTEMPTS_REACHED,
                    mapOf(EXTRA_PARAMETER_TIME_TO_WAIT to error.timeToWait.toString()),
                )
            },
            { apiError = ApiError(StringResource.fromId(R.string.session_expired_error), ApiErrorType.EXPIRED_SESSION) },
            { apiError = ApiError(StringResource.fromId(R.string.naptcha_required_error), ApiErrorType.NAPTCHA_REQUIRED) },
            { apiError = ApiError(StringResource.fromId(R.string.login_consents_required), ApiErrorType.CONSENT_NOT_ACCEPTED) },
            { apiError = unknownError() },
        )
        return apiError
    }

    private fun unknownError() = ApiError(StringResource.fromId(R.string.login_error_unknown), ApiErrorType.UNSPECIFIED)

    companion object {
        private const val GUEST_STATUS = "Guest"

        /** The key the sign-in form reads the wait (in seconds) from after too many attempts. */
        const val EXTRA_PARAMETER_TIME_TO_WAIT = "EXTRA_PARAMETER_LOGIN_ID"
    }
}
