/*
 * Builds wallet reads that close over the store id taken at creation. Each execute asks the client
 * for a fresh getWallet call and runs it through the session-handling call. Any failure is wrapped
 * in a SessionApiErrorEmitter bound to the session store.
 */
package com.obrario.wcs.wallet.getwallet

import javax.inject.Inject
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.wallet.InternalWalletClient
import com.obrario.wcs.wallet.model.Wallet

class GetWalletFactory @Inject constructor(
    private val internalWalletClient: InternalWalletClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetWalletRequestFactory {

    override fun createRequest(): GetWalletRequest = GetWallet(storeInfo.storeId)

    private inner class GetWallet(private val storeId: String) : GetWalletRequest {
        override fun execute(): ApiResponse<Wallet, SessionErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalWalletClient.getWallet(storeId)).execute()
                .mapError { SessionApiErrorEmitter(it, sessionStore) }

        // Returns a new request with the same store id, which is all a request holds.
        override fun copy(): GetWalletRequest = GetWallet(storeId)
    }
}
