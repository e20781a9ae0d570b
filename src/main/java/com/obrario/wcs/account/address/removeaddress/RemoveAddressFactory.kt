/*
 * Builds delete-address requests that run through the session-handling call for the store current
 * at execute time. The response has no body, so success is Unit. Failures become
 * InternalRemoveAddressErrors, which routes by status code alone.
 */
package com.obrario.wcs.account.address.removeaddress

import com.obrario.sdk.account.address.error.RemoveAddressErrors
import com.obrario.sdk.account.address.request.removeaddress.RemoveAddressRequest
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import javax.inject.Inject

/** Builds the request that deletes one saved address of the user's, by its id. */
class RemoveAddressFactory @Inject constructor(
    private val internalAccountClient: InternalAccountClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) {

    fun createRequest(addressId: String): RemoveAddressRequest = RemoveAddress(addressId)

    private inner class RemoveAddress(private val addressId: String) : RemoveAddressRequest {
        override fun execute(): ApiResponse<Unit, RemoveAddressErrors> {
            val storeId = storeInfo.storeId
            // The Retrofit call is built inside execute, so each run, including a copy's, sends a
            // new DELETE.
            return sessionHandlingCallFactory.createApiCall(storeId, internalAccountClient.removeAddress(storeId, addressId)).execute()
                .mapError { InternalRemoveAddressErrors(it, sessionStore) }
        }

        // A copy carries only the id; the store is read again when the copy runs.
        override fun copy(): RemoveAddressRequest = RemoveAddress(addressId)
    }

    /** An address that is not (or no longer) the user's goes to the third listener, anything else to the first. */
    private class InternalRemoveAddressErrors(
        private val rawErrors: ApiRawErrorEmitter,
        sessionStore: SessionStore
    ) : RemoveAddressErrors {
        private val sessionErrors = SessionApiErrorEmitter(rawErrors, sessionStore)

        /**
         * Session expiry is told apart by the session emitter built once for this errors object.
         */
        override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
            sessionErrors.handle(listener, sessionListener)

        /**
         * The error body plays no part, so a 400 carrying an error key is treated like a 500 and
         * goes to listener1.
         */
        override fun handle(listener1: (ApiError) -> Unit, listener2: (ApiError) -> Unit, listener3: (ApiError) -> Unit) =
            rawErrors.handle { error -> if (error.statusCode == 404) listener3(error) else listener1(error) }
    }
}
