/*
 * Sends a password-recovery request for an email and returns the response body, possibly null, on
 * success. A captcha token is added only when it is non-empty. On failure, the shop's own error
 * message, from any of the three error kinds, becomes the ApiError text; otherwise a generic
 * update-error text is used.
 */
package com.dranelix.domain.user.usecase

import com.dranelix.android.base.R
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.user.recoverpassword.RecoverPasswordFactory
import javax.inject.Inject

/**
 * Asks the shop to email a password-reset link to the account's address, with the captcha answer
 * when one is given.
 */
class RecoverPasswordUseCase @Inject constructor(private val recoverPasswordFactory: RecoverPasswordFactory) {

    suspend operator fun invoke(email: String, naptchaToken: String? = null): UseCaseResult<String?> {
        var request = recoverPasswordFactory.createRequest(email)
        // A null or empty token is left off the request.
        if (!naptchaToken.isNullOrEmpty()) request = request.naptchaToken(naptchaToken)
        val (response, apiError) = RequestManager.executeCall(
            request,
            StringResource.fromId(R.string.account_details_update_unknown_error),
        )
        if (response == null) return UseCaseResult.ErrorResult(apiError)
        if (response.isSuccessful) return UseCaseResult.SuccessResult(response.body())
        var error = ApiError(StringResource.fromId(R.string.account_details_update_unknown_error), ApiErrorType.UNSPECIFIED)
        val fromServer: (com.obrario.sdk.core.ApiError) -> Unit = {
            error = ApiError(StringResource.fromText(it.errorMessage), ApiErrorType.UNSPECIFIED)
        }
        // All three error kinds share one handler, so whichever one the shop sends, its
        // errorMessage is shown; with no errors the generic error stays.
        response.errors()?.handle(fromServer, fromServer, fromServer)
        return UseCaseResult.ErrorResult(error)
    }
}
