/*
 * Turns a raw checkout error into GetCheckoutErrors callbacks. The short handle defers to
 * SessionApiErrorEmitter. The long handle passes a key map and a status map to the route extension
 * on the raw emitter. Listeners that take a PaymentFailedError are wrapped, so the ApiError is
 * joined with the Bag parsed from the raw error body by a shared Gson. That parse runs only when a
 * wrapped listener is called.
 */
package com.obrario.wcs.bag.checkout

import com.google.gson.Gson
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.error.GetCheckoutErrors
import com.obrario.sdk.error.model.PaymentFailedError
import com.obrario.sdk.error.model.PaymentValidationError
import com.obrario.wcs.main.error.route
import com.obrario.wcs.session.error.SessionApiErrorEmitter

/**
 * GetCheckoutErrors by error key where the shop names one, else by HTTP status (the first listener of that status);
 * session expiry through the session handling.
 */
class InternalGetCheckoutErrors(private val raw: ApiRawErrorEmitter, private val sessionStore: SessionStore) : GetCheckoutErrors {

    /**
     * A new SessionApiErrorEmitter is built for each call from the raw error and the session
     * store.
     */
    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
        SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)

    /**
     * Both the key map and the status map route the payment-declined and item-not-found cases
     * through the wrappers. Those two listeners therefore get a PaymentFailedError whether they
     * are matched by key or by status 402 or 404.
     */
    override fun handle(error412PendingPlaceOrder: (ApiError) -> Unit,
                        error406InvalidAccept: (ApiError) -> Unit,
                        error403NoAcceptedCookiePolicy: (ApiError) -> Unit,
                        error402AccessDenied: (PaymentFailedError) -> Unit,
                        error424PayPalTokenExpired: (ApiError) -> Unit,
                        error400MissingNapchaToken: (ApiError) -> Unit,
                        error400InvalidAccept: (ApiError) -> Unit,
                        error4031BagAbandoned: (ApiError) -> Unit,
                        error503ProductsUnavailable: (ApiError) -> Unit,
                        error429TooManyRequests: (ApiError) -> Unit,
                        error400InvalidOrganizationName: (ApiError) -> Unit,
                        error400WeChatPayParamNotFound: (ApiError) -> Unit,
                        error400MissingOrderId: (ApiError) -> Unit,
                        error424AlipayCannotVerifySignature: (ApiError) -> Unit,
                        error400UnionPayHandlingV3AuthError: (ApiError) -> Unit,
                        error424PayPalInvalidCountryCode: (ApiError) -> Unit,
                        error400PayPalBillingAgreementNotAllowed: (ApiError) -> Unit,
                        error502BadGatewayError: (ApiError) -> Unit,
                        error401InvalidVerificationCode: (ApiError) -> Unit,
                        error500PaymentVerificationError: (ApiError) -> Unit,
                        error400RupayCvvExpired: (ApiError) -> Unit,
                        error500TooManyRedirectsException: (ApiError) -> Unit,
                        error400RupayCannotAuthenticate: (ApiError) -> Unit,
                        error400UnionPayHandlingJdServiceError: (ApiError) -> Unit,
                        error400CybsPaymentFieldInvalid: (ApiError) -> Unit,
                        error401InvalidTrm: (ApiError) -> Unit,
                        error401UnderminerTokenRequired: (ApiError) -> Unit,
                        error401InvalidBiigToken: (PaymentValidationError) -> Unit,
                        error404ItemNotFound: (PaymentFailedError) -> Unit,
                        error409UnderminerItemConflict: (ApiError) -> Unit,
                        error409CheckoutItemConflict: (ApiError) -> Unit,
                        error401MissingCcAuthorization: (ApiError) -> Unit,
                        error401InvalidCcAuthorization: (ApiError) -> Unit) {
        // Used for both ERR_PAYMENT_DECLINED and status 402.
        val paymentDeclined: (ApiError) -> Unit = { error402AccessDenied(paymentFailed(it)) }
        // Used for both ERR_ITEM_NOT_FOUND and status 404.
        val itemNotFound: (ApiError) -> Unit = { error404ItemNotFound(paymentFailed(it)) }
        // In the status map, 400 goes to error400MissingNapchaToken, 401 to
        // error401InvalidVerificationCode and 409 to error409UnderminerItemConflict.
        // ERR_CHECKOUT_ITEM_CONFLICT goes to error409CheckoutItemConflict.
        raw.route(mapOf("ERR_CHECKOUT_ITEM_CONFLICT" to error409CheckoutItemConflict, "ERR_ITEM_NOT_FOUND" to itemNotFound, "ERR_BAG_ABANDONED" to error4031BagAbandoned, "ERR_MISSING_NAPTCHA_TOKEN" to error400MissingNapchaToken, "ERR_PAYMENT_DECLINED" to paymentDeclined), mapOf(412 to error412PendingPlaceOrder, 406 to error406InvalidAccept, 403 to error403NoAcceptedCookiePolicy, 402 to paymentDeclined, 424 to error424PayPalTokenExpired, 400 to error400MissingNapchaToken, 503 to error503ProductsUnavailable, 429 to error429TooManyRequests, 502 to error502BadGatewayError, 401 to error401InvalidVerificationCode, 500 to error500PaymentVerificationError, 404 to itemNotFound, 409 to error409UnderminerItemConflict))
    }

    /** The error with the bag the back end sent beside it (none when the body holds no bag). */
    private fun paymentFailed(error: ApiError) = PaymentFailedError(error.statusCode, error.errorMessage, error.errorKey, body()?.bag)

    /**
     * Parses the raw body again on each call. Any exception, such as malformed JSON, yields null,
     * so paymentFailed passes a null bag; Gson also returns null for a null body.
     */
    private fun body(): PaymentErrorBody? = try {
        gson.fromJson(raw.rawError.errorBody, PaymentErrorBody::class.java)
    } catch (e: Exception) {
        null
    }

    /**
     * Gson fills only the bag field and ignores the other fields of the body.
     */
    private class PaymentErrorBody(val bag: Bag? = null)

    private companion object {
        /**
         * One Gson instance is shared by every instance of this class; Gson instances are
         * thread-safe.
         */
        val gson = Gson()
    }
}
