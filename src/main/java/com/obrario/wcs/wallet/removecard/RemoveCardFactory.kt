/*
 * Builds card removals that hold the store id and card id from creation. execute sends a DELETE
 * through the session-handling call and reports failures through a SessionApiErrorEmitter bound to
 * the session store.
 */
package com.obrario.wcs.wallet.removecard

import javax.inject.Inject
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wallet.request.removecard.RemoveCardRequest
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.wallet.InternalWalletClient

/** Takes a saved card out of the wallet. */
class RemoveCardFactory @Inject constructor(
    private val internalWalletClient: InternalWalletClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : RemoveCardRequestFactory {

    /**
     * The cardId given here is sent as the walletItemId path segment of the DELETE.
     */
    override fun createRequest(cardId: String): RemoveCardRequest = RemoveCard(storeInfo.storeId, cardId)

    private inner class RemoveCard(private val storeId: String, private val cardId: String) : RemoveCardRequest {
        // The client call is made on each execute; success carries no body.
        override fun execute(): ApiResponse<Unit, SessionErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalWalletClient.removeCard(storeId, cardId)).execute()
                .mapError { SessionApiErrorEmitter(it, sessionStore) }

        override fun copy(): RemoveCardRequest = RemoveCard(storeId, cardId)
    }
}
