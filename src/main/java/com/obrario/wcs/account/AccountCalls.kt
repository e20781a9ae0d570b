package com.obrario.wcs.account

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter

/**
 * A signed-in user's read or change with no error of its own: run on the session, errors split
 * into session expiry and the rest. [call] builds the Retrofit call afresh for each run.
 */
internal open class SessionCall<T>(
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeId: String,
    private val call: () -> ComposableApiCall<T, ApiRawErrorEmitter>
) : ApiCall<T, SessionErrorEmitter> {

    override fun execute(): ApiResponse<T, SessionErrorEmitter> =
        sessionHandlingCallFactory.createApiCall(storeId, call()).execute().mapError { SessionApiErrorEmitter(it, sessionStore) }

    override fun copy(): ApiCall<T, SessionErrorEmitter> = SessionCall(sessionHandlingCallFactory, sessionStore, storeId, call)
}
