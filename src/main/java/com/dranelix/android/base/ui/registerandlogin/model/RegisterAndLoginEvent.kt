package com.dranelix.android.base.ui.registerandlogin.model

import com.dranelix.android.base.core.validation.model.RegisterAndLoginFormType
import com.dranelix.common.models.errors.ApiError
import com.dranelix.core.resources.StringResource

/**
 * One-off results of a sign-in, registration or guest checkout, told to the screen once each.
 * An interface, so the committed Java singletons (ConsentNotAccepted, NaptchaRequired, ShowNaptcha,
 * TransactionLoading) can implement it.
 */
interface RegisterAndLoginEvent

data class GenericError(val error: StringResource) : RegisterAndLoginEvent

data class InvalidEmailError(val error: StringResource) : RegisterAndLoginEvent

data class InvalidPasswordError(val error: StringResource) : RegisterAndLoginEvent

data class MaxNumberAttemptsReached(val message: StringResource) : RegisterAndLoginEvent

data class GetReConsentsFailed(val error: ApiError?) : RegisterAndLoginEvent

data class LoginSuccess(val email: String, val password: String) : RegisterAndLoginEvent

data class RegisterSuccess(val email: String, val password: String) : RegisterAndLoginEvent

data class RegisterFastUserSuccess(val email: String?) : RegisterAndLoginEvent

data class UpdateText(val type: RegisterAndLoginFormType, val text: String) : RegisterAndLoginEvent
