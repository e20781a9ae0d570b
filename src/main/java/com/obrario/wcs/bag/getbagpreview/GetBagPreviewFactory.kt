/*
 * Builds bag-preview calls for the configured store. Each request carries the current store id
 * plus the caller's argument and runs through the session-handling call factory. Its failures
 * become InternalBagErrors bound to the session store.
 */
package com.obrario.wcs.bag.getbagpreview

import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.BagPreview
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalBagErrors
import com.obrario.wcs.session.SessionHandlingCallFactory

/** The bag as it would be in another store: [createRequest] takes that store's id. */
class GetBagPreviewFactory(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetBagPreviewRequestFactory {

    /**
     * The argument reaches the client as the second value after the current store id. That store
     * id is read from storeInfo when the request is created, not when it runs.
     */
    override fun createRequest(fields: String): GetBagPreviewRequest = GetBagPreview(storeInfo.storeId, fields)

    private inner class GetBagPreview(private val storeId: String, private val targetStore: String) : GetBagPreviewRequest {
        override fun execute(): ApiResponse<BagPreview, GetBagErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.getBagPreview(storeId, targetStore)).execute()
                .mapError { InternalBagErrors(it, sessionStore) }

        override fun copy(): GetBagPreviewRequest = GetBagPreview(storeId, targetStore)
    }
}
