/*
 * Builds an add-card request as an immutable chain in which each setter returns a new instance
 * that differs from the old one in a single parameter. build then turns the collected parameters
 * into a session-handled API call. The payment system picks the backend: YPAYMENT and UNKNOWN go
 * to the vault client and produce a token, while GPS goes to the GPS client and produces a card
 * id. Both paths map failures to InternalAddCardErrors backed by the session store.
 */
package com.obrario.wcs.wallet.addcard

import com.obrario.sdk.addcard.AddCardRequest
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wallet.errors.model.AddCardErrors
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.wcs.main.utils.MappingUtils
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wallet.InternalGpsClient
import com.obrario.wcs.wallet.InternalVaultClient

/**
 * storeId goes to the session-handling factory, while division is passed only to the vault addCard
 * call.
 */
internal class AddCardToCheckout(private val internalVaultClient: InternalVaultClient, private val internalGpsClient: InternalGpsClient, private val sessionHandlingCallFactory: SessionHandlingCallFactory, private val sessionStore: SessionStore, private val storeId: String, private val division: String, private val internalAddCardParameters: InternalAddCardParameters, private val paymentSystem: PaymentSystem) : AbstractApiCall<String, AddCardErrors>(), AddCardRequest {

    /**
     * Rebuilds the request from the same constructor values, so the copy shares collaborators and
     * parameters but none of the receiver's call state.
     */
    override fun copy(): ApiCall<String, AddCardErrors> {
        return AddCardToCheckout(internalVaultClient, internalGpsClient, sessionHandlingCallFactory, sessionStore, storeId, division, internalAddCardParameters, paymentSystem)
    }

    override fun address(firstLine: String, vararg remainingLines: String): AddCardRequest {
        // The remaining lines are spread back into varargs, so MappingUtils receives the same
        // argument list the caller gave.
        val address = MappingUtils.toAddress(firstLine, *remainingLines)
        // The data-class copy replaces only address, and this instance stays unchanged, so an
        // earlier step of a chain can still be reused.
        return AddCardToCheckout(internalVaultClient, internalGpsClient, sessionHandlingCallFactory, sessionStore, storeId, division, internalAddCardParameters.copy(address = address), paymentSystem)
    }

    override fun city(city: String): AddCardRequest {
        return AddCardToCheckout(internalVaultClient, internalGpsClient, sessionHandlingCallFactory, sessionStore, storeId, division, internalAddCardParameters.copy(city = city), paymentSystem)
    }

    override fun postalCode(postalCode: String): AddCardRequest {
        return AddCardToCheckout(internalVaultClient, internalGpsClient, sessionHandlingCallFactory, sessionStore, storeId, division, internalAddCardParameters.copy(postalCode = postalCode), paymentSystem)
    }

    override fun province(province: String): AddCardRequest {
        return AddCardToCheckout(internalVaultClient, internalGpsClient, sessionHandlingCallFactory, sessionStore, storeId, division, internalAddCardParameters.copy(province = province), paymentSystem)
    }

    override fun cvv(cvv: String): AddCardRequest {
        return AddCardToCheckout(internalVaultClient, internalGpsClient, sessionHandlingCallFactory, sessionStore, storeId, division, internalAddCardParameters.copy(cvv = cvv), paymentSystem)
    }

    override fun cardId(cardId: String): AddCardRequest {
        return AddCardToCheckout(internalVaultClient, internalGpsClient, sessionHandlingCallFactory, sessionStore, storeId, division, internalAddCardParameters.copy(cardId = cardId), paymentSystem)
    }

    override fun build(): ApiCall<String, AddCardErrors> {
        return when (paymentSystem) {
            PaymentSystem.YPAYMENT, PaymentSystem.UNKNOWN -> {
                // The vault response is reduced to its token, and that token becomes the String
                // result of the call.
                sessionHandlingCallFactory.createApiCall(storeId, internalVaultClient.addCard(division, InternalAddCardRequest.add(internalAddCardParameters))).mapBody { it.token }.mapError { errorEmitter ->
                    InternalAddCardErrors(errorEmitter, sessionStore)
                }
            }
            PaymentSystem.GPS -> {
                // A null or empty cardId, for example "", means a new card built from the full
                // parameters. Any other value creates the card from the existing cardId plus the
                // cvv alone.
                val createCardRequest = if (internalAddCardParameters.cardId.isNullOrEmpty()) {
                    InternalCreateCardRequest(internalAddCardParameters)
                } else {
                    InternalCreateCardRequest(internalAddCardParameters.cardId, internalAddCardParameters.cvv)
                }
                // On this path the result string is the card id from the GPS response rather than
                // a vault token.
                sessionHandlingCallFactory.createApiCall(storeId, internalGpsClient.createCard(createCardRequest)).mapBody { it.cardId }.mapError { errorEmitter ->
                    InternalAddCardErrors(errorEmitter, sessionStore)
                }
            }
        }
    }
}
