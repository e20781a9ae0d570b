/*
 * Turns a raw error from the payment-method calls into calls on the caller's listeners. The
 * two-listener handle passes the error to a session error emitter, built afresh on each call from
 * the same raw emitter and session store. The many-listener handle gives route two fixed tables:
 * one maps the shop's error key to a listener, and one maps HTTP status to a listener.
 */
package com.obrario.wcs.paymentmethods

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.paymentmethods.PaymentMethodsErrors
import com.obrario.wcs.main.error.route
import com.obrario.wcs.session.error.SessionApiErrorEmitter

/**
 * PaymentMethodsErrors by error key where the shop names one, else by HTTP status (the first listener of that status);
 * session expiry through the session handling.
 */
class InternalPaymentMethodsErrors(private val raw: ApiRawErrorEmitter, private val sessionStore: SessionStore) : PaymentMethodsErrors {

    /**
     * Keeps session expiry apart from other errors. sessionListener gets the session case and
     * listener gets the rest, as SessionApiErrorEmitter sorts them.
     */
    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
        SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)

    /**
     * Only three error keys are tabled: ERR_ADDRESS_NOT_FOUND, ERR_BAG_ABANDONED and
     * ERR_MISSING_NAPTCHA_TOKEN. The status table holds one listener per status. For example, 404
     * goes to error404UserAddressUnderminerNotFound, 401 to error401MissingCcAuthorization, 400 to
     * error400CookieError, 403 to error403NoAcceptedCookiePolicy and 424 to
     * error424PayPalTokenExpired. So a 404 carrying ERR_ADDRESS_NOT_FOUND reaches
     * error404UserAddressNotFound through the key table, while a 404 with no tabled key reaches
     * the status entry. The tables name each listener explicitly, so reordering the parameters
     * changes nothing.
     */
    override fun handle(error503MispAccountSyncFailed: (ApiError) -> Unit,
                        error409AddressConflict: (ApiError) -> Unit,
                        error404UserAddressUnderminerNotFound: (ApiError) -> Unit,
                        error406InvalidAccept: (ApiError) -> Unit,
                        error403NoAcceptedCookiePolicy: (ApiError) -> Unit,
                        error401MissingCcAuthorization: (ApiError) -> Unit,
                        error404CountryNotFound: (ApiError) -> Unit,
                        error400CookieError: (ApiError) -> Unit,
                        error404UserAddressNotFound: (ApiError) -> Unit,
                        error403PayPalMandatoryNotFound: (ApiError) -> Unit,
                        error404UnauthorizedBaseCurrency: (ApiError) -> Unit,
                        error401InvalidCcAuthorization: (ApiError) -> Unit,
                        error401MissingPayPalEmail: (ApiError) -> Unit,
                        error400MissingNapchaToken: (ApiError) -> Unit,
                        error400InvalidAccept: (ApiError) -> Unit,
                        error502MispAccountSyncFailed: (ApiError) -> Unit,
                        error400InvalidBillingPostalCode: (ApiError) -> Unit,
                        error412BagInvalidState: (ApiError) -> Unit,
                        error401UnauthorizedBagAccess: (ApiError) -> Unit,
                        error401InvalidBiigToken: (ApiError) -> Unit,
                        error424PayPalTokenExpired: (ApiError) -> Unit,
                        error400InvalidNotificationUrl: (ApiError) -> Unit,
                        error403InvalidSecureField: (ApiError) -> Unit,
                        error424CreditCardValidationFailed: (ApiError) -> Unit,
                        error403MispAccountActionRequired: (ApiError) -> Unit,
                        error429TooManyRequests: (ApiError) -> Unit,
                        error4031BagAbandoned: (ApiError) -> Unit) =
        raw.route(mapOf("ERR_ADDRESS_NOT_FOUND" to error404UserAddressNotFound, "ERR_BAG_ABANDONED" to error4031BagAbandoned, "ERR_MISSING_NAPTCHA_TOKEN" to error400MissingNapchaToken), mapOf(503 to error503MispAccountSyncFailed, 409 to error409AddressConflict, 404 to error404UserAddressUnderminerNotFound, 406 to error406InvalidAccept, 403 to error403NoAcceptedCookiePolicy, 401 to error401MissingCcAuthorization, 400 to error400CookieError, 502 to error502MispAccountSyncFailed, 412 to error412BagInvalidState, 424 to error424PayPalTokenExpired, 429 to error429TooManyRequests))
}
