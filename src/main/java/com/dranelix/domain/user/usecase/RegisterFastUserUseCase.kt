/*
 * Builds a fast-registration request and answers the email on success. The request carries the
 * email, a generated password, the email-consent and update-address flags, and an optional
 * language. Only the third error kind, an existing account, gets its own ApiError; every other
 * failure is the unknown login error.
 */
package com.dranelix.domain.user.usecase

import com.dranelix.android.base.R
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.user.register.RegisterFastUserFactory
import java.util.UUID
import javax.inject.Inject

/**
 * Registers a guest ("fast") user for checkout by email alone (a random password is made for it);
 * answers the email. The shop's request takes no captcha token or marketing choice, so those are
 * not sent.
 */
class RegisterFastUserUseCase @Inject constructor(
    private val registerFastUserFactory: RegisterFastUserFactory,
) {

    suspend operator fun invoke(
        email: String,
        receiveEmailPreference: Boolean,
        updateSelfAddress: Boolean,
        naptchaToken: String? = null,
        preferredLanguage: String? = null,
        marketingPreference: String? = null,
    ): UseCaseResult<String?> {
        // Stripping the four hyphens from a random UUID leaves a 32-character hex password, e.g.
        // 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
        var request = registerFastUserFactory.createRequest(email, UUID.randomUUID().toString().replace("-", ""))
            .maMarketingConsent(receiveEmailPreference)
            .updateSelfAddress(updateSelfAddress)
        if (!preferredLanguage.isNullOrEmpty()) request = request.preferredLanguage(preferredLanguage)

        val (response, apiError) = RequestManager.executeCall(request, StringResource.fromId(R.string.login_error_unknown))
        if (response == null) return UseCaseResult.ErrorResult(apiError)
        // The response body is not read; the caller gets back the email it passed in.
        if (response.isSuccessful) return UseCaseResult.SuccessResult(email)
        var error = unknownError()
        // The handlers bind by position; only the third maps to REGISTER_EXISTING_EMAIL, and if
        // none runs the unknown error stays.
        response.errors()?.handle(
            { error = unknownError() },
            { error = unknownError() },
            { error = ApiError(StringResource.fromId(R.string.login_error_account_exists), ApiErrorType.REGISTER_EXISTING_EMAIL) },
        )
        return UseCaseResult.ErrorResult(error)
    }

    private fun unknownError() = ApiError(StringResource.fromId(R.string.login_error_unknown), ApiErrorType.UNSPECIFIED)
}
