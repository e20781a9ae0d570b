/*
 * Builds calls that fetch an espot's products for a given product. The name and part number are
 * fixed at creation, and a user id can be added. The call runs through the session-handling call
 * factory, and only the products list of the response is returned.
 */
package com.obrario.wcs.espot

import javax.inject.Inject
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.sdk.product.request.getespotbyname.GetESpotByNameRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.session.SessionHandlingCallFactory

class GetESpotByNameFactory @Inject constructor(
    private val internalESpotClient: InternalESpotClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) {

    /**
     * Starts without a user id, so Retrofit leaves the null userId query out.
     */
    fun createRequest(name: String, partNumber: String): GetESpotByNameRequest = GetESpotByName(storeInfo.storeId, name, partNumber, null)

    private inner class GetESpotByName(private val storeId: String, private val name: String, private val partNumber: String, private val userId: String?) :
        GetESpotByNameRequest {

        // Returns a new request; the original keeps its user id.
        override fun userId(userId: String): GetESpotByNameRequest = GetESpotByName(storeId, name, partNumber, userId)

        override fun execute(): ApiResponse<List<SkuSummary>, GenericErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalESpotClient.getESpotByName(storeId, name, partNumber, userId)).execute()
                .mapBody { it.products }
                .mapError { GenericApiErrorEmitter(it) }

        override fun copy(): GetESpotByNameRequest = GetESpotByName(storeId, name, partNumber, userId)
    }
}
