/*
 * Sorts a failed call's raw error into session expiry or a general error, reading the status code
 * from the raw error and picking one of the two listeners.
 */
package com.obrario.wcs.session.error

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.main.error.GenericApiErrorEmitter

/**
 * An expired session resets the session store and goes to the session listener; every other
 * error goes to [GenericApiErrorEmitter]'s handling.
 */
class SessionApiErrorEmitter(
    private val apiRawErrorEmitter: ApiRawErrorEmitter,
    private val sessionStore: SessionStore
) : SessionErrorEmitter {

    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) {
        // Only a 401 status counts as expiry; every other status, 403 included, takes the general
        // path.
        apiRawErrorEmitter.handleRaw { rawError ->
            if (SessionErrorHelper.isSessionError(rawError.statusCode)) {
                sessionStore.reset()
                // The session listener gets the status code and the raw error body.
                sessionListener(SessionExpiredError(rawError.statusCode, rawError.errorBody))
            } else {
                GenericApiErrorEmitter(apiRawErrorEmitter).handle(listener)
            }
        }
    }
}
