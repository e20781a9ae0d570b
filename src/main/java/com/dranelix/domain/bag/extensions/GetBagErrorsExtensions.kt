package com.dranelix.domain.bag.extensions

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.obrario.sdk.bag.error.GetBagErrors

/**
 * The error a failed bag request shows: an expired or invalid session (401, the abandoned bag)
 * asks to sign in again, a missing captcha token asks for the captcha, a refused cookie policy for
 * consent; any other case is the unknown bag error.
 */
object GetBagErrorsExtensions {

    @JvmStatic
    fun handleGetBagErrors(errors: GetBagErrors): ApiError {
        var error: ApiError? = null
        val unknown: (com.obrario.sdk.core.ApiError) -> Unit = { error = bagError(R.string.checkout_get_bag_error_unknown, ApiErrorType.UNSPECIFIED) }
        val session: (com.obrario.sdk.core.ApiError) -> Unit = { error = bagError(R.string.session_expired_error, ApiErrorType.EXPIRED_SESSION) }
        errors.handle(
            unknown,
            { error = bagError(R.string.checkout_get_bag_error_unknown, ApiErrorType.CONSENT_NOT_ACCEPTED) },
            session,
            { error = bagError(R.string.checkout_get_bag_error_unknown, ApiErrorType.NAPTCHA_REQUIRED) },
            unknown,
            session,
            unknown,
            session
        )
        return error ?: bagError(R.string.checkout_get_bag_error_unknown, ApiErrorType.UNSPECIFIED)
    }

    private fun bagError(message: Int, type: ApiErrorType) = ApiError(StringResource.fromId(message), type)
}
