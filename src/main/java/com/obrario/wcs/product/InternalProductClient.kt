package com.obrario.wcs.product

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.product.pojo.InternalProductsSummaries
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The commerce API's product views. */
interface InternalProductClient {

    /** [partNumbers] maps the query name ("pn") to each part number wanted. */
    @GET("{storeId}/productview/byPartNumbers")
    fun getProductSummaryByPartNumbers(@Path("storeId") storeId: String, @QueryMap partNumbers: Map<String, String>): ComposableApiCall<InternalProductsSummaries, ApiRawErrorEmitter>
}
