/*
 * Builds the request for the bag's shipping methods, run on the session handling so a missing or
 * expired session is replaced by a guest one, with raw errors turned into shipping-info errors.
 */
package com.obrario.wcs.shippingmethods.getshippingmethods

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.shippingdetails.error.GetShippingInfoErrors
import com.obrario.sdk.shippingdetails.model.ShippingMethods
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.shippingmethods.InternalGetShippingInfoErrors

class GetShippingMethodsFactory(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetShippingMethodsRequestFactory {

    override fun createRequest(): GetShippingMethodsRequest = storeInfo.storeId.let { storeId ->
        object : GetShippingMethodsRequest {
            // A new client call and a new session wrapper are made on each execute; a failure to
            // open the guest session comes back through these errors too.
            override fun execute(): ApiResponse<ShippingMethods, GetShippingInfoErrors> =
                sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.getShippingMethods(storeId)).execute()
                    .mapError { InternalGetShippingInfoErrors(it, sessionStore) }

            override fun copy(): GetShippingMethodsRequest = this
        }
    }
}
