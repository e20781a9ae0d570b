/*
 * Converts an SDK promotion-code error into an ApiNewException with a localized message and a
 * matching ApiError code, such as BAG_PROMO_CODE_INVALID or NAPTCHA_REQUIRED. Strings are resolved
 * through NapApplication.getInstance() rather than a caller's Context, so these functions depend
 * on that application instance. Each callback given to handle stores its exception in a local
 * variable that is then returned.
 */
@file:JvmName("PromotionErrorsExtensions")

package com.dranelix.android.base.zlayer.features.bag.extensions

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.error.PromotionErrors

/**
 * Only onError and the fallback yield UNSPECIFIED, while the limit, invalid, unavailable,
 * duplicated, session-expired and naptcha cases each carry their own ApiError.
 */
fun PromotionErrors.handleSetPromotionErrors(): ApiNewException {
    // Assigned from inside the callbacks, and when more than one runs, the last assignment is the
    // one returned.
    var error: ApiNewException? = null

    handle(
            onPromotionLimitError = {
                error = ApiNewException(
                        NapApplication.getInstance().getString(R.string.promotion_error_limit),
                        ApiError.BAG_PROMO_CODE_LIMIT_REACHED
                )
            },
            onPromotionInvalidError = {
                error = ApiNewException(
                        NapApplication.getInstance().getString(R.string.promotion_error_invalid),
                        ApiError.BAG_PROMO_CODE_INVALID
                )
            },
            onPromotionNotAvailableError = {
                error = ApiNewException(
                        NapApplication.getInstance().getString(R.string.promotion_error_not_available),
                        ApiError.BAG_PROMO_CODE_UNAVAILABLE
                )
            },
            onPromotionDuplicatedError = {
                error = ApiNewException(
                        NapApplication.getInstance().getString(R.string.promotion_error_duplicated),
                        ApiError.BAG_PROMO_CODE_DUPLICATED
                )
            },
            onSessionExpiredError = {
                error = ApiNewException(
                        NapApplication.getInstance().getString(R.string.session_expired_error),
                        ApiError.EXPIRED_SESSION
                )
            },
            onNaptchaRequired = {
                error = ApiNewException(
                        NapApplication.getInstance().getString(R.string.naptcha_required_error),
                        ApiError.NAPTCHA_REQUIRED
                )
            },
            onError = {
                error = getDefaultPromotionError(R.string.checkout_promotion_error_unknown)
            }
    )

    // Reached only when no callback assigned an error; this message resource matches the one
    // onError uses.
    return error
            ?: getDefaultPromotionError(R.string.checkout_promotion_error_unknown)
}

/**
 * Takes a string resource ID, for example R.string.checkout_promotion_error_unknown, and pairs its
 * text with ApiError.UNSPECIFIED.
 */
fun getDefaultPromotionError(resourceId: Int) = ApiNewException(
        NapApplication.getInstance().getString(resourceId),
        ApiError.UNSPECIFIED
)
