package com.obrario.wcs.wallet.updatecard

import javax.inject.Inject
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wallet.errors.model.UpdateCardErrors
import com.obrario.sdk.wallet.request.updatecard.UpdateCardRequest
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.wallet.InternalUpdateCard
import com.obrario.wcs.wallet.InternalWalletClient

/** Changes a saved card: makes it the primary one, or changes its billing postcode or province. */
class UpdateCardFactory @Inject constructor(
    private val internalWalletClient: InternalWalletClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) {

    fun createRequest(walletItemId: String): UpdateCardRequest = UpdateCard(storeInfo.storeId, walletItemId, InternalUpdateCard())

    private inner class UpdateCard(private val storeId: String, private val walletItemId: String, private val update: InternalUpdateCard) : UpdateCardRequest {
        override fun primary(primary: Boolean): UpdateCardRequest = UpdateCard(storeId, walletItemId, update.copy(primary = primary))

        override fun postalCode(postalCode: String): UpdateCardRequest = UpdateCard(storeId, walletItemId, update.copy(postalCode = postalCode))

        override fun province(province: String): UpdateCardRequest = UpdateCard(storeId, walletItemId, update.copy(province = province))

        override fun execute(): ApiResponse<Unit, UpdateCardErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalWalletClient.updateCard(storeId, walletItemId, update)).execute()
                .mapError { raw ->
                    object : UpdateCardErrors {
                        override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
                            SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)
                    }
                }

        override fun copy(): UpdateCardRequest = UpdateCard(storeId, walletItemId, update)
    }
}
