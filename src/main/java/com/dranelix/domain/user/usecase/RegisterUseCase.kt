/*
 * Builds a register request from the form's required values, adds the country, the email
 * preference and any non-empty language, title and captcha token, then runs it. A successful body
 * is combined with the stored user, saved when it differs, and that user is the result. Failures
 * map the shop's register errors by kind: an existing email; a group of password rules shown with
 * the shop's own message; and the rest as the unknown login error.
 */
package com.dranelix.domain.user.usecase

import com.dranelix.android.base.R
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.session.extensions.withDetails
import com.dranelix.persistence.settings.UserAppSetting
import com.obrario.wcs.user.model.User
import com.obrario.wcs.user.register.RegisterErrors
import com.obrario.wcs.user.register.RegisterFactory
import javax.inject.Inject

/**
 * Registers a new account with the form's values; optional values are sent only when given. The
 * new user is stored. The shop's register request takes no marketing choice, so that one is not
 * sent.
 */
class RegisterUseCase @Inject constructor(
    private val registerFactory: RegisterFactory,
    private val userAppSetting: UserAppSetting,
) {

    suspend operator fun invoke(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        countryIso: String,
        receiveEmailPreference: Boolean,
        preferredLanguage: String? = null,
        marketingPreference: String? = null,
        personTitle: String? = null,
        naptchaToken: String? = null,
    ): UseCaseResult<User> {
        // The email preference goes both into the create call and into its own setter; the extra
        // map passed is empty.
        var request = registerFactory.createRequest(email, password, firstName, lastName, receiveEmailPreference, emptyMap())
            .country(countryIso)
            .receiveEmailPreference(receiveEmailPreference)
        if (!preferredLanguage.isNullOrEmpty()) request = request.preferredLanguage(preferredLanguage)
        if (!personTitle.isNullOrEmpty()) request = request.personTitle(personTitle)
        if (!naptchaToken.isNullOrEmpty()) request = request.naptchaToken(naptchaToken)

        val (response, apiError) = RequestManager.executeCall(request, StringResource.fromId(R.string.login_error_unknown))
        // RequestManager gives either a response or, when none came, its own error built with the
        // unknown-login text.
        if (response == null) return UseCaseResult.ErrorResult(apiError)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val user = body.withDetails(userAppSetting.get())
            // The write is skipped when the combined user equals the stored one.
            if (userAppSetting.get() != user) userAppSetting.save(user)
            return UseCaseResult.SuccessResult(user)
        }
        return UseCaseResult.ErrorResult(response.errors()?.let { toApiError(it) } ?: unknownError())
    }

    private fun toApiError(errors: RegisterErrors): ApiError {
        var apiError = unknownError()
        val invalidPassword: (com.obrario.sdk.core.ApiError) -> Unit = {
            apiError = ApiError(StringResource.fromText(it.errorMessage), ApiErrorType.REGISTER_INVALID_PASSWORD)
        }
        // Fourteen handlers bind by position: the first is the existing email, the next ten are
        // password errors carrying the server's text, and the last three give the unknown error.
        // If none runs, apiError stays unknown.
        errors.handle(
            { apiError = ApiError(StringResource.fromId(R.string.login_error_account_exists), ApiErrorType.REGISTER_EXISTING_EMAIL) },
            invalidPassword, invalidPassword, invalidPassword, invalidPassword, invalidPassword,
            invalidPassword, invalidPassword, invalidPassword, invalidPassword, invalidPassword,
            { apiError = unknownError() },
            { apiError = unknownError() },
            { apiError = unknownError() },
        )
        return apiError
    }

    private fun unknownError() = ApiError(StringResource.fromId(R.string.login_error_unknown), ApiErrorType.UNSPECIFIED)
}
