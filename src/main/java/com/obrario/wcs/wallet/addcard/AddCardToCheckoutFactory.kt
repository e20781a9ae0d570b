/*
 * Creates checkout add-card requests and fills the store id and division from the injected
 * StoreInfo, so that callers pass only card, holder and lifecycle details. Optional details such
 * as address, city, postal code, province, cvv and cardId are added afterwards through the setters
 * on the returned request.
 */
package com.obrario.wcs.wallet.addcard

import javax.inject.Inject
import com.obrario.sdk.addcard.AddCardRequest
import com.obrario.sdk.addcard.AddCardRequestFactory
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wallet.model.Lifecycle
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wallet.InternalGpsClient
import com.obrario.wcs.wallet.InternalVaultClient

class AddCardToCheckoutFactory internal @Inject constructor(private val internalVaultClient: InternalVaultClient, private val internalGpsClient: InternalGpsClient, private val sessionHandlingCallFactory: SessionHandlingCallFactory, private val storeInfo: StoreInfo, private val sessionStore: SessionStore) : AddCardRequestFactory {

    override fun createRequest(number: String, code: String, expiryMonth: Int, expiryYear: Int, firstName: String, lastName: String, country: String, lifecycle: Lifecycle, paymentSystem: PaymentSystem): AddCardRequest {
        // storeInfo.store is passed in the division position, and the expiry arguments are renamed
        // to expireMonth and expireYear. Parameters not named here keep the defaults of
        // InternalAddCardParameters.
        return AddCardToCheckout(internalVaultClient, internalGpsClient, sessionHandlingCallFactory, sessionStore, storeInfo.storeId, storeInfo.store, InternalAddCardParameters(number = number, code = code, expireMonth = expiryMonth, expireYear = expiryYear, firstName = firstName, lastName = lastName, country = country, lifecycle = lifecycle), paymentSystem)
    }
}
