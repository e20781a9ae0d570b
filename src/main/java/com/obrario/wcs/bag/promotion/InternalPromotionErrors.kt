/*
 * Turns a raw promotion error into a single callback. The body's first error entry supplies a key
 * and a message. Each of the three handle overloads binds its own key and status tables, and a
 * shared route picks the callback.
 */
package com.obrario.wcs.bag.promotion

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.error.PromotionErrors
import com.obrario.wcs.main.error.InternalApiErrorMapping

/**
 * Promotion errors go to the listener of their error key, else of their HTTP status; an error
 * neither names reaches no listener, except in the listeners by meaning, where it goes to onError.
 */
class InternalPromotionErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter) : PromotionErrors {

    /**
     * The key wins over the status. A 403 whose key is ERR_BAG_ABANDONED goes to
     * error4031BagAbandoned, not error403NoAcceptedCookiePolicy. A 400 with
     * ERR_MISSING_NAPTCHA_TOKEN goes to error400MissingNapchaToken, and any other 400 goes to
     * error400InvalidAccept.
     */
    override fun handle(error404NotFound: (ApiError) -> Unit, error406InvalidAccept: (ApiError) -> Unit,
                        error403NoAcceptedCookiePolicy: (ApiError) -> Unit, error401MissingCcAuthorization: (ApiError) -> Unit,
                        error400MissingNapchaToken: (ApiError) -> Unit, error400InvalidAccept: (ApiError) -> Unit,
                        error4031BagAbandoned: (ApiError) -> Unit, error400LimitedEditionUnsubscribeNotPossible: (ApiError) -> Unit,
                        error406LimitedEditionSubscribe: (ApiError) -> Unit, error429TooManyRequests: (ApiError) -> Unit,
                        error401InvalidCcAuthorization: (ApiError) -> Unit) =
        route(mapOf("ERR_BAG_ABANDONED" to error4031BagAbandoned, "ERR_MISSING_NAPTCHA_TOKEN" to error400MissingNapchaToken),
            mapOf(404 to error404NotFound, 406 to error406InvalidAccept, 403 to error403NoAcceptedCookiePolicy,
                401 to error401MissingCcAuthorization, 400 to error400InvalidAccept, 429 to error429TooManyRequests))

    /**
     * Routes by status alone because the key table is empty; for example, a 206 reaches
     * error206RegistrationUnderminer whatever its key.
     */
    override fun handle(error206RegistrationUnderminer: (ApiError) -> Unit, error401NoUnderminer: (ApiError) -> Unit,
                        error403NapchaBadLength: (ApiError) -> Unit) =
        route(emptyMap(), mapOf(206 to error206RegistrationUnderminer, 401 to error401NoUnderminer, 403 to error403NapchaBadLength))

    /**
     * Here a 401 goes to onSessionExpiredError unless its key names one of the promotion cases.
     */
    override fun handle(onPromotionLimitError: (ApiError) -> Unit, onPromotionInvalidError: (ApiError) -> Unit,
                        onPromotionNotAvailableError: (ApiError) -> Unit, onPromotionDuplicatedError: (ApiError) -> Unit,
                        onSessionExpiredError: (ApiError) -> Unit, onNaptchaRequired: (ApiError) -> Unit, onError: (ApiError) -> Unit) =
        route(mapOf("ERR_PROMOTION_LIMIT_REACHED" to onPromotionLimitError, "ERR_PROMOTION_CODE_INVALID" to onPromotionInvalidError,
            "ERR_PROMOTION_NOT_AVAILABLE" to onPromotionNotAvailableError, "ERR_PROMOTION_ALREADY_APPLIED" to onPromotionDuplicatedError,
            "ERR_MISSING_NAPTCHA_TOKEN" to onNaptchaRequired),
            mapOf(401 to onSessionExpiredError), onError)

    private fun route(byKey: Map<String, (ApiError) -> Unit>, byStatus: Map<Int, (ApiError) -> Unit>, unknown: ((ApiError) -> Unit)? = null) {
        // Any failure to map the body, such as malformed JSON or an empty errors list, leaves the
        // key null. The error then keeps the raw status with an empty message, so routing falls
        // back to the status table.
        val (key, error) = try {
            InternalApiErrorMapping.map(apiRawErrorEmitter.rawError).let { it.first.errorKey to it.second }
        } catch (e: Exception) {
            null to ApiError(apiRawErrorEmitter.rawError.statusCode, "")
        }
        (byKey[key] ?: byStatus[error.statusCode] ?: unknown)?.invoke(error)
    }
}
