package com.obrario.wcs.shippingmethods

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.shippingdetails.error.GetShippingInfoErrors
import com.obrario.wcs.main.error.route
import com.obrario.wcs.session.error.SessionApiErrorEmitter

/**
 * GetShippingInfoErrors by error key where the shop names one, else by HTTP status (the first listener of that status);
 * session expiry through the session handling.
 */
class InternalGetShippingInfoErrors(private val raw: ApiRawErrorEmitter, private val sessionStore: SessionStore) : GetShippingInfoErrors {

    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
        SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)

    override fun handle(error400: (ApiError) -> Unit,
                        error401: (ApiError) -> Unit,
                        error404: (ApiError) -> Unit) =
        raw.route(emptyMap(), mapOf(400 to error400, 401 to error401, 404 to error404))
}
