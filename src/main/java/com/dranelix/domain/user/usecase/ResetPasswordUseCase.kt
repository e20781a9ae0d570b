/*
 * Sends a reset request with the validation code and the new password, and answers Unit on
 * success. Each of the sixteen error kinds uses the shop's errorMessage as the text; a failure
 * with no errors keeps a generic update-error text.
 */
package com.dranelix.domain.user.usecase

import com.dranelix.android.base.R
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.user.resetpassword.ResetPasswordRequestFactory
import javax.inject.Inject

/**
 * Sets a new password with the code the reset email carried; the shop's message tells why it
 * refused one.
 */
class ResetPasswordUseCase @Inject constructor(private val resetPasswordRequestFactory: ResetPasswordRequestFactory) {

    suspend fun execute(email: String, password: String, validationCode: String): UseCaseResult<Unit> {
        // The same password value fills both password arguments of createRequest.
        val (response, apiError) = RequestManager.executeCall(
            resetPasswordRequestFactory.createRequest(validationCode, password, password),
            StringResource.fromId(R.string.account_details_update_unknown_error),
        )
        // With no response, RequestManager's error stands.
        if (response == null) return UseCaseResult.ErrorResult(apiError)
        if (response.isSuccessful) return UseCaseResult.SuccessResult(Unit)
        var error = ApiError(StringResource.fromId(R.string.account_details_update_unknown_error), ApiErrorType.UNSPECIFIED)
        val fromServer: (com.obrario.sdk.core.ApiError) -> Unit = {
            error = ApiError(StringResource.fromText(it.errorMessage), ApiErrorType.UNSPECIFIED)
        }
        // The sixteen handlers bind by position and are all the same, so the error kind never
        // changes the result, only the message does.
        response.errors()?.handle(
            fromServer, fromServer, fromServer, fromServer, fromServer, fromServer, fromServer, fromServer,
            fromServer, fromServer, fromServer, fromServer, fromServer, fromServer, fromServer, fromServer,
        )
        return UseCaseResult.ErrorResult(error)
    }
}
