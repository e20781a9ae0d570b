/*
 * Builds card updates as immutable values: createRequest fills the expiry, holder name and address
 * fields. primary, postalCode and province each return a new request with one more field set on a
 * copy of the InternalUpdateCard. execute sends that body through the session-handling call and
 * exposes failures only as session expiry or a plain ApiError.
 */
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

/** Changes a saved card: its expiry and card holder, and whether it is the primary one, its billing postcode and province. */
class UpdateCardFactory @Inject constructor(
    private val internalWalletClient: InternalWalletClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) {

    /**
     * primary, postalCode and province start null here; only their setters below give them values.
     */
    fun createRequest(walletItemId: String, expireYear: Int, expireMonth: Int, firstName: String, lastName: String, country: String,
                      city: String, address: String): UpdateCardRequest =
        UpdateCard(storeInfo.storeId, walletItemId, InternalUpdateCard(expireYear = expireYear, expireMonth = expireMonth, firstName = firstName,
            lastName = lastName, country = country, city = city, address = address))

    private inner class UpdateCard(private val storeId: String, private val walletItemId: String, private val update: InternalUpdateCard) : UpdateCardRequest {
        // The data class copy changes one field, so calls chain. For example,
        // createRequest(...).primary(true).province("QC") yields primary = true and province =
        // "QC", with postalCode still null, and the request it was called on is unchanged.
        override fun primary(primary: Boolean): UpdateCardRequest = UpdateCard(storeId, walletItemId, update.copy(primary = primary))

        override fun postalCode(postalCode: String): UpdateCardRequest = UpdateCard(storeId, walletItemId, update.copy(postalCode = postalCode))

        override fun province(province: String): UpdateCardRequest = UpdateCard(storeId, walletItemId, update.copy(province = province))

        // Each handle call makes its own SessionApiErrorEmitter over the same raw error.
        override fun execute(): ApiResponse<Unit, UpdateCardErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalWalletClient.updateCard(storeId, walletItemId, update)).execute()
                .mapError { raw ->
                    object : UpdateCardErrors {
                        override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
                            SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)
                    }
                }

        // InternalUpdateCard has only val fields and every change goes through copy, so sharing it
        // leaves the two requests independent.
        override fun copy(): UpdateCardRequest = UpdateCard(storeId, walletItemId, update)
    }
}
