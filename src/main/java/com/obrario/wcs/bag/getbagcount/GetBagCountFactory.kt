/*
 * Builds calls for the bag count. createRequest captures the store id. execute fetches
 * InternalBagCount through the session-handling call, turns it into its Int count with mapBody,
 * then maps failures to InternalBagErrors seen as GetBagErrors.
 */
package com.obrario.wcs.bag.getbagcount

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalBagErrors
import com.obrario.wcs.session.SessionHandlingCallFactory

class GetBagCountFactory(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetBagCountRequestFactory {

    override fun createRequest(): GetBagCountRequest = GetBagCount(storeInfo.storeId)

    private inner class GetBagCount(private val storeId: String) : GetBagCountRequest {
        // For example, a reply whose count is 3 gives a response body of 3; mapBody and mapError
        // each change one side of the response.
        override fun execute(): ApiResponse<Int, GetBagErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.getBagCount(storeId)).execute()
                .mapBody { it.count }
                .mapError { InternalBagErrors(it, sessionStore) }

        // The copy keeps the captured store id rather than reading storeInfo again.
        override fun copy(): GetBagCountRequest = GetBagCount(storeId)
    }
}
