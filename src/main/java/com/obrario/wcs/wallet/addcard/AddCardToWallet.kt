/*
 * Builds a request that first stores a card in the vault and then registers the resulting token in
 * the wallet, all within one session-handled call. Each setter returns a new instance that changes
 * one card parameter or the primary flag and keeps everything else. In build, the card token taken
 * from the vault response is passed to the wallet client through andThen. The error mapping is
 * applied to the combined call, so failures are reported as InternalAddCardErrors backed by the
 * session store.
 */
package com.obrario.wcs.wallet.addcard

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wallet.errors.model.AddCardErrors
import com.obrario.sdk.wallet.model.PaymentSystem
import com.obrario.sdk.wallet.request.addcard.AddCardRequest
import com.obrario.wcs.main.utils.MappingUtils
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wallet.InternalGpsClient
import com.obrario.wcs.wallet.InternalVaultClient
import com.obrario.wcs.wallet.InternalWalletClient

internal class AddCardToWallet(
        private val internalVaultClient: InternalVaultClient,
        private val internalWalletClient: InternalWalletClient,
        private val internalGpsClient: InternalGpsClient,
        private val sessionHandlingCallFactory: SessionHandlingCallFactory,
        private val sessionStore: SessionStore,
        private val storeId: String,
        private val primary: Boolean? = null,
        private val division: String,
        private val paymentSystem: PaymentSystem,
        private val internalAddCardParameters: InternalAddCardParameters) : AbstractApiCall<Unit, AddCardErrors>(), AddCardRequest {

    /**
     * This is the body sent to the wallet client. primary stays null unless primary() was called
     * on the request chain.
     */
    data class InternalWcsAddCard(val cardToken: String, val primary: Boolean? = null)

    /**
     * Passes the same constructor values along, including primary, so the copy keeps any primary
     * flag set earlier in the chain.
     */
    override fun copy(): ApiCall<Unit, AddCardErrors> =
            AddCardToWallet(
                    internalVaultClient,
                    internalWalletClient,
                    internalGpsClient,
                    sessionHandlingCallFactory,
                    sessionStore,
                    storeId,
                    primary,
                    division,
                    paymentSystem,
                    internalAddCardParameters)

    override fun address(firstLine: String, vararg remainingLines: String): AddCardRequest {
        /**
         * The remaining lines are spread back into varargs, so MappingUtils receives the same
         * argument list the caller gave.
         */
        val address = MappingUtils.toAddress(firstLine, *remainingLines)

        return AddCardToWallet(
                internalVaultClient,
                internalWalletClient,
                internalGpsClient,
                sessionHandlingCallFactory,
                sessionStore,
                storeId,
                primary, division,
                paymentSystem,
                internalAddCardParameters.copy(address = address))
    }

    /**
     * Only city changes, and the earlier parameters and the primary flag carry over to the new
     * instance.
     */
    override fun city(city: String): AddCardRequest =
            AddCardToWallet(
                    internalVaultClient,
                    internalWalletClient,
                    internalGpsClient,
                    sessionHandlingCallFactory,
                    sessionStore,
                    storeId,
                    primary,
                    division,
                    paymentSystem,
                    internalAddCardParameters.copy(city = city))

    override fun postalCode(postalCode: String): AddCardRequest =
            AddCardToWallet(
                    internalVaultClient,
                    internalWalletClient,
                    internalGpsClient,
                    sessionHandlingCallFactory,
                    sessionStore,
                    storeId,
                    primary,
                    division,
                    paymentSystem,
                    internalAddCardParameters.copy(postalCode = postalCode))

    override fun province(province: String): AddCardRequest =
            AddCardToWallet(
                    internalVaultClient,
                    internalWalletClient,
                    internalGpsClient,
                    sessionHandlingCallFactory,
                    sessionStore,
                    storeId,
                    primary,
                    division,
                    paymentSystem,
                    internalAddCardParameters.copy(province = province))

    /**
     * The cvv is stored in the parameters and reaches the vault request through
     * InternalAddCardRequest.add in build.
     */
    override fun cvv(cvv: String): AddCardRequest =
            AddCardToWallet(
                    internalVaultClient,
                    internalWalletClient,
                    internalGpsClient,
                    sessionHandlingCallFactory,
                    sessionStore,
                    storeId,
                    primary,
                    division,
                    paymentSystem,
                    internalAddCardParameters.copy(cvv = cvv))

    /**
     * The argument shadows the field of the same name, so the new instance takes the passed value
     * while the card parameters stay untouched.
     */
    override fun primary(primary: Boolean): AddCardRequest =
            AddCardToWallet(
                    internalVaultClient,
                    internalWalletClient,
                    internalGpsClient,
                    sessionHandlingCallFactory,
                    sessionStore,
                    storeId,
                    primary,
                    division,
                    paymentSystem,
                    internalAddCardParameters)

    /**
     * storeId is used twice here: once for session handling and once for the wallet addCard call.
     * division goes only to the vault call.
     */
    override fun build(): ApiCall<Unit, AddCardErrors> =
            sessionHandlingCallFactory.createApiCall(storeId,
                    internalVaultClient.addCard(division, InternalAddCardRequest.add(internalAddCardParameters))
                            .andThen { (cardToken) ->
                                internalWalletClient.addCard(storeId, InternalWcsAddCard(cardToken, primary))
                            })
                    .mapError { errorEmitter -> InternalAddCardErrors(errorEmitter, sessionStore) }
}
