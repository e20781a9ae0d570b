package com.obrario.wcs.session

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.core.store.SessionStore
import javax.inject.Inject

/**
 * Wraps calls that need a session: with no session token stored, a guest session is opened first
 * and its token stored; a call that fails because the session expired is retried once on a new
 * guest session.
 */
class SessionHandlingCallFactory @Inject constructor(
    private val internalSessionClient: InternalSessionClient,
    private val sessionStore: SessionStore
) {

    private val sessionStoreWrapper = SessionStoreWrapper(sessionStore)

    fun <T> createApiCall(storeId: String, call: ComposableApiCall<T, ApiRawErrorEmitter>): ComposableApiCall<T, ApiRawErrorEmitter> {
        val factory = this
        return object : ComposableApiCall<T, ApiRawErrorEmitter>() {
            override fun execute(): ApiResponse<T, ApiRawErrorEmitter> {
                if (sessionStoreWrapper.uberToken == null) {
                    openGuestSession(storeId)?.let { return ApiResponse.error(it.code(), it.errors()!!) }
                }
                val response = call.execute()
                val expired = response.errors()?.rawError?.statusCode == SESSION_EXPIRED
                if (!expired) return response
                sessionStoreWrapper.uberToken = null
                openGuestSession(storeId)?.let { return response }
                return call.copy().execute()
            }

            override fun copy(): ComposableApiCall<T, ApiRawErrorEmitter> = factory.createApiCall(storeId, call.copy())
        }
    }

    /** Returns the failed answer, or null once the new session's token is stored. */
    private fun openGuestSession(storeId: String): ApiResponse<InternalSessionTokens, ApiRawErrorEmitter>? {
        val response = internalSessionClient.guestIdentity(storeId).execute()
        if (!response.isSuccessful()) return response
        sessionStoreWrapper.uberToken = response.body()?.uberToken
        return null
    }

    private companion object {
        const val SESSION_EXPIRED = 401
    }
}
