/*
 * Builds calls that apply the checkout profile. createRequest captures the store id and a
 * parameter map. execute sends them through the session-handling call and maps errors to
 * InternalBagErrors, which callers see as GetBagErrors.
 */
package com.obrario.wcs.bag.applyCheckoutProfile

import javax.inject.Inject
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalBagErrors
import com.obrario.wcs.session.SessionHandlingCallFactory

/** Fills the bag's addresses, shipping and payment from the signed-in customer's checkout profile. */
class ApplyCheckoutProfileFactory @Inject constructor(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : ApplyCheckoutProfileRequestFactory {

    /**
     * Not an override; it passes an empty map, so no query parameters are sent.
     */
    fun createRequest(): ApplyCheckoutProfileRequest = createRequest(emptyMap())

    /**
     * The params entries become query parameters on the request.
     */
    override fun createRequest(params: Map<String, String>): ApplyCheckoutProfileRequest = ApplyCheckoutProfile(storeInfo.storeId, params)

    private inner class ApplyCheckoutProfile(private val storeId: String, private val params: Map<String, String>) : ApplyCheckoutProfileRequest {
        override fun execute(): ApiResponse<Bag, GetBagErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.applyCheckoutProfile(storeId, params)).execute()
                .mapError { InternalBagErrors(it, sessionStore) }

        // The copy keeps the captured store id and the same params map.
        override fun copy(): ApplyCheckoutProfileRequest = ApplyCheckoutProfile(storeId, params)
    }
}
