/*
 * Adapts one raw bag-endpoint error to GetBagErrors and BagTransactionErrors. The two-listener
 * handle hands the raw error to SessionApiErrorEmitter. Each long handle builds a map from error
 * key to listener and a map from HTTP status to listener, then passes both to route. route parses
 * the raw error once and calls at most one listener.
 */
package com.obrario.wcs.bag

import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.main.error.InternalApiErrorMapping
import com.obrario.wcs.session.error.SessionApiErrorEmitter

/**
 * Bag errors: an error key with a listener of its own goes there, else the listener of its HTTP
 * status; an error neither names reaches no listener of the long form (the session form takes
 * every error).
 */
class InternalBagErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter, private val sessionStore: SessionStore) :
    GetBagErrors, BagTransactionErrors {

    /**
     * A new SessionApiErrorEmitter is built for each call and given the raw error and the session
     * store.
     */
    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
        SessionApiErrorEmitter(apiRawErrorEmitter, sessionStore).handle(listener, sessionListener)

    /**
     * Key wins over status. For example, an error keyed ERR_BAG_ABANDONED with status 403 reaches
     * error4031BagAbandoned, and a 403 with any other key reaches error403NoAcceptedCookiePolicy.
     * Likewise, ERR_MISSING_NAPTCHA_TOKEN reaches error400MissingNapchaToken, while any other 400
     * reaches error400InvalidAccept.
     */
    override fun handle(error406InvalidAccept: (ApiError) -> Unit, error403NoAcceptedCookiePolicy: (ApiError) -> Unit,
                        error401MissingCcAuthorization: (ApiError) -> Unit, error400MissingNapchaToken: (ApiError) -> Unit,
                        error400InvalidAccept: (ApiError) -> Unit, error4031BagAbandoned: (ApiError) -> Unit,
                        error429TooManyRequests: (ApiError) -> Unit, error401InvalidCcAuthorization: (ApiError) -> Unit) =
        route(mapOf("ERR_BAG_ABANDONED" to error4031BagAbandoned, "ERR_MISSING_NAPTCHA_TOKEN" to error400MissingNapchaToken),
            mapOf(406 to error406InvalidAccept, 403 to error403NoAcceptedCookiePolicy, 401 to error401MissingCcAuthorization,
                400 to error400InvalidAccept, 429 to error429TooManyRequests))

    /**
     * ERR_ITEM_NOT_FOUND and status 404 both lead to error404ItemNotFound. ERR_PARAMETER_NOT_FOUND
     * reaches error400ParameterNotFound whatever its status. A 412 with no mapped key reaches
     * error412BagInvalidState, and a 401 reaches error401InvalidBiigToken.
     */
    override fun handle(error406InvalidAccept: (ApiError) -> Unit, error403NoAcceptedCookiePolicy: (ApiError) -> Unit,
                        error400PayPalCcTokenNotAllowed: (ApiError) -> Unit, error403PayPalAccountForbidden: (ApiError) -> Unit,
                        error400MissingNapchaToken: (ApiError) -> Unit, error400InvalidAccept: (ApiError) -> Unit,
                        error4031BagAbandoned: (ApiError) -> Unit, error423PayPalRequestFailed: (ApiError) -> Unit,
                        error404ItemNotFound: (ApiError) -> Unit, error402CcAuthorizationExpired: (ApiError) -> Unit,
                        error400CookieError: (ApiError) -> Unit, error400OmniCommerceItem: (ApiError) -> Unit,
                        error502BadGatewayError: (ApiError) -> Unit, error502ServiceRemoteError: (ApiError) -> Unit,
                        error404NoPostalCodeUnderminer: (ApiError) -> Unit, error400PayPalBillingAgreementNotAllowed: (ApiError) -> Unit,
                        error400BrazilSaveCreditCardNotAllowed: (ApiError) -> Unit, error400InvalidBillingPostalCode: (ApiError) -> Unit,
                        error412BagInvalidState: (ApiError) -> Unit, error424PayPalTokenExpired: (ApiError) -> Unit,
                        error400ParameterNotFound: (ApiError) -> Unit, error546MaxProductTotalExceeded: (ApiError) -> Unit,
                        error546MaxImportCostExceeded: (ApiError) -> Unit, error424PayPalCannotVerifyCreditCard: (ApiError) -> Unit,
                        error404MsnNotFoundResponse: (ApiError) -> Unit, error401InvalidBiigToken: (ApiError) -> Unit,
                        error429TooManyRequests: (ApiError) -> Unit) =
        route(mapOf("ERR_ITEM_NOT_FOUND" to error404ItemNotFound, "ERR_PARAMETER_NOT_FOUND" to error400ParameterNotFound,
            "ERR_BAG_ABANDONED" to error4031BagAbandoned, "ERR_MISSING_NAPTCHA_TOKEN" to error400MissingNapchaToken),
            mapOf(406 to error406InvalidAccept, 403 to error403NoAcceptedCookiePolicy, 423 to error423PayPalRequestFailed,
                404 to error404ItemNotFound, 402 to error402CcAuthorizationExpired, 502 to error502BadGatewayError,
                412 to error412BagInvalidState, 424 to error424PayPalTokenExpired, 546 to error546MaxProductTotalExceeded,
                400 to error400InvalidAccept, 401 to error401InvalidBiigToken, 429 to error429TooManyRequests))

    /**
     * Looks up the key first and falls back to the status only when the key has no entry, which
     * includes a null key. If neither map matches, no listener runs and handle returns normally.
     * The listener gets the ApiError from the mapping, or the fallback one.
     */
    private fun route(byKey: Map<String, (ApiError) -> Unit>, byStatus: Map<Int, (ApiError) -> Unit>) {
        // If InternalApiErrorMapping.map throws any Exception, routing goes on with a null key, so
        // the status alone decides.
        val (internal, error) = try {
            // map yields a pair: only errorKey is kept from its first part, and its second part is
            // the ApiError passed to the listener.
            InternalApiErrorMapping.map(apiRawErrorEmitter.rawError).let { it.first.errorKey to it.second }
        } catch (e: Exception) {
            // The fallback ApiError keeps only the raw status code and an empty message.
            null to ApiError(apiRawErrorEmitter.rawError.statusCode, "")
        }
        (byKey[internal] ?: byStatus[error.statusCode])?.invoke(error)
    }
}
