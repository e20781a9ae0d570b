/*
 * Gives the callers of a shipping-info update two ways to take its error: a general listener with
 * session-expiry handling, or one listener per HTTP status.
 */
package com.obrario.wcs.shippingmethods

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.shippingdetails.error.UpdateShippingMethodsErrors
import com.obrario.wcs.main.error.route
import com.obrario.wcs.session.error.SessionApiErrorEmitter

/**
 * UpdateShippingMethodsErrors by error key where the shop names one, else by HTTP status (the first listener of that status);
 * session expiry through the session handling.
 */
class InternalUpdateShippingMethodsErrors(private val raw: ApiRawErrorEmitter, private val sessionStore: SessionStore) : UpdateShippingMethodsErrors {

    /**
     * A new SessionApiErrorEmitter is made for each call, so a 401 here resets the session store
     * before the session listener runs.
     */
    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
        SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)

    /**
     * Each listener goes into the status map under the number its name carries, e.g. error422
     * under 422, next to an empty first map; route is not given the session store, so on this path
     * a 401 is handed on under error401 with no reset.
     */
    override fun handle(error400: (ApiError) -> Unit,
                        error401: (ApiError) -> Unit,
                        error404: (ApiError) -> Unit,
                        error405: (ApiError) -> Unit,
                        error406: (ApiError) -> Unit,
                        error411: (ApiError) -> Unit,
                        error413: (ApiError) -> Unit,
                        error414: (ApiError) -> Unit,
                        error415: (ApiError) -> Unit,
                        error422: (ApiError) -> Unit,
                        error429: (ApiError) -> Unit,
                        error431: (ApiError) -> Unit,
                        error501: (ApiError) -> Unit,
                        error503: (ApiError) -> Unit) =
        raw.route(emptyMap(), mapOf(400 to error400, 401 to error401, 404 to error404, 405 to error405, 406 to error406, 411 to error411, 413 to error413, 414 to error414, 415 to error415, 422 to error422, 429 to error429, 431 to error431, 501 to error501, 503 to error503))
}
