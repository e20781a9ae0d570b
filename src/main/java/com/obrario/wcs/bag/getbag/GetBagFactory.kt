/*
 * Builds calls that read the whole bag. createRequest captures the store id from storeInfo.
 * execute asks the bag client for getBag, runs the result through the session-handling call and
 * maps failures to InternalBagErrors, which callers see as GetBagErrors.
 */
package com.obrario.wcs.bag.getbag

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalBagErrors
import com.obrario.wcs.session.SessionHandlingCallFactory
import javax.inject.Inject

class GetBagFactory @Inject constructor(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetBagRequestFactory {

    override fun createRequest(): GetBagRequest = GetBag(storeInfo.storeId)

    private inner class GetBag(private val storeId: String) : GetBagRequest {
        // The client call is built inside execute, so each run starts from a new call.
        override fun execute(): ApiResponse<Bag, GetBagErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.getBag(storeId)).execute()
                .mapError { InternalBagErrors(it, sessionStore) }

        // The copy keeps the captured store id rather than reading storeInfo again.
        override fun copy(): GetBagRequest = GetBag(storeId)
    }
}
