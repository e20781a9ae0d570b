package com.obrario.sdk.error

import com.obrario.sdk.core.ApiError

/**
 * The promotion code errors by their meaning: one listener each for a code over its use limit,
 * unknown, not available here, already applied, an expired session, a missing naptcha token, and
 * [onError] for any other error.
 */
interface PromotionErrorListeners {
    fun handle(
        onPromotionLimitError: (ApiError) -> Unit,
        onPromotionInvalidError: (ApiError) -> Unit,
        onPromotionNotAvailableError: (ApiError) -> Unit,
        onPromotionDuplicatedError: (ApiError) -> Unit,
        onSessionExpiredError: (ApiError) -> Unit,
        onNaptchaRequired: (ApiError) -> Unit,
        onError: (ApiError) -> Unit
    )
}
