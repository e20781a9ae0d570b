package com.obrario.wcs.designer

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.designer.pojo.InternalDesigner
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The commerce API's designers. */
interface InternalDesignerClient {

    /** The store's designers, of one catalog (e.g. "mens") or, with no catalog, of the store's main one. */
    @GET("{storeId}/designers")
    fun getDesigners(@Path("storeId") storeId: String, @Query("catalog") catalog: String?): ComposableApiCall<List<InternalDesigner>, ApiRawErrorEmitter>
}
