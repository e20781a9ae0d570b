/*
 * Retrofit declarations for the commerce API's top-category and category-by-type endpoints. Each
 * returns a ComposableApiCall whose failure side is a raw error emitter for callers to map.
 */
package com.obrario.wcs.category

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.product.model.Category
import com.obrario.wcs.category.pojo.InternalCategoryResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The commerce API's category tree. */
interface InternalCategoryClient {

    /**
     * Same path as the overload below, but without requestNumberOfVisibleProductCount. Retrofit
     * omits any null query value, so leaving a parameter null drops it from the URL.
     */
    @GET("{storeId}/category/@top")
    fun getTopCategories(@Path("storeId") storeId: String, @Query("catalogId") catalogId: String?, @Query("returnSaleChildren") returnSaleChildren: Boolean?,
                         @Query("depthAndLimit") depthAndLimit: String?, @Query("requestFormat") requestFormat: String?): ComposableApiCall<InternalCategoryResponse, ApiRawErrorEmitter>

    /**
     * Adds requestNumberOfVisibleProductCount; the top-categories request in
     * GetTopCategoriesFactory calls this overload.
     */
    @GET("{storeId}/category/@top")
    fun getTopCategories(@Path("storeId") storeId: String, @Query("catalogId") catalogId: String?, @Query("returnSaleChildren") returnSaleChildren: Boolean?,
                         @Query("depthAndLimit") depthAndLimit: String?, @Query("requestFormat") requestFormat: String?,
                         @Query("requestNumberOfVisibleProductCount") requestNumberOfVisibleProductCount: Boolean?): ComposableApiCall<InternalCategoryResponse, ApiRawErrorEmitter>

    /** The category of a page type (JUST_IN, MARK_DOWN, DESIGNER, …). */
    @GET("{storeId}/category/byType/{type}")
    fun getCategoryForType(@Path("storeId") storeId: String, @Path("type") type: String): ComposableApiCall<Category, ApiRawErrorEmitter>
}
