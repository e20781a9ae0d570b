/*
 * Retrofit declaration of the espot endpoint and its response shape.
 */
package com.obrario.wcs.espot

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.product.model.SkuSummary
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The commerce API's marketing spots. */
interface InternalESpotClient {

    /**
     * The part number travels as the productId query value.
     */
    @GET("{storeId}/espot/{name}")
    fun getESpotByName(@Path("storeId") storeId: String, @Path("name") name: String, @Query("productId") partNumber: String,
                       @Query("userId") userId: String?): ComposableApiCall<InternalESpot, ApiRawErrorEmitter>
}

/**
 * Response body of the espot call; GetESpotByNameFactory returns only its products.
 */
data class InternalESpot(val products: List<SkuSummary> = emptyList())
