/*
 * Turns the card details a caller gives into an AddCardToWallet request, passing it the vault,
 * wallet and GPS clients, the session pieces and the store it needs.
 */
package com.obrario.wcs.wallet.addcard

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wallet.model.Lifecycle
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.sdk.wallet.request.addcard.AddCardRequest
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wallet.InternalGpsClient
import com.obrario.wcs.wallet.InternalVaultClient
import com.obrario.wcs.wallet.InternalWalletClient

/** Saves a new card to the signed-in user's wallet: vaulted first, then the token is added to the wallet. */
class AddCardToWalletFactory(
    private val internalVaultClient: InternalVaultClient,
    private val internalWalletClient: InternalWalletClient,
    private val internalGpsClient: InternalGpsClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) {

    /**
     * Store id and store are read from StoreInfo on each call. The card's lifecycle is fixed to
     * PERSISTENT, and address, city, postal code, province, cvv and cardId stay at their defaults;
     * the caller's code goes into the code field.
     */
    fun createRequest(number: String, code: String, expireYear: Int, expireMonth: Int, firstName: String, lastName: String,
                      country: String, paymentSystem: PaymentSystem): AddCardRequest =
        AddCardToWallet(internalVaultClient, internalWalletClient, internalGpsClient, sessionHandlingCallFactory, sessionStore,
            storeInfo.storeId, null, storeInfo.store, paymentSystem,
            InternalAddCardParameters(number = number, code = code, expireMonth = expireMonth, expireYear = expireYear,
                firstName = firstName, lastName = lastName, country = country, lifecycle = Lifecycle.PERSISTENT))
}
