package com.obrario.wcs.category

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.category.pojo.InternalCategoryResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The commerce API's category tree. */
interface InternalCategoryClient {

    @GET("{storeId}/category/@top")
    fun getTopCategories(@Path("storeId") storeId: String, @Query("catalogId") catalogId: String?, @Query("returnSaleChildren") returnSaleChildren: Boolean?,
                         @Query("depthAndLimit") depthAndLimit: String?, @Query("requestFormat") requestFormat: String?): ComposableApiCall<InternalCategoryResponse, ApiRawErrorEmitter>
}
