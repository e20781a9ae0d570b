package com.dranelix.android.base.ui.account.landing.model

import com.dranelix.common.models.errors.ApiError

/**
 * The steps of a password reset: the reset itself, then the sign-in with the new password.
 */
sealed class ResetPasswordState {
    object Loading : ResetPasswordState()
    object ResetSuccess : ResetPasswordState()
    object LoginSuccess : ResetPasswordState()
    data class Error(val exception: ApiError?) : ResetPasswordState()
}
