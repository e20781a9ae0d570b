package com.obrario.wcs.product

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.wcs.product.pojo.InternalProductList
import com.obrario.wcs.product.pojo.InternalProductsSummaries
import com.obrario.wcs.product.sizechart.SizeChart
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The commerce API's product views: listings of a category and summaries by part number. */
interface InternalProductClient {

    /** [partNumbers] maps the query name ("pn") to each part number wanted. */
    @GET("{storeId}/productview/byPartNumbers")
    fun getProductSummaryByPartNumbers(@Path("storeId") storeId: String, @QueryMap partNumbers: Map<String, String>): ComposableApiCall<InternalProductsSummaries, ApiRawErrorEmitter>

    /** One page of the products of a category; [facets] are "name:value" choices. */
    @GET("{storeId}/productview/byCategory/{categoryKey}")
    fun getProductSummariesByCategory(@Path("storeId") storeId: String, @Path("categoryKey") categoryKey: String, @Query("facet") facets: List<String>,
                                      @Query("metaData") metaDataEnabled: Boolean?, @Query("orderBy") orderBy: String?, @Query("pageSize") pageSize: Int?,
                                      @Query("pageNumber") pageNumber: Int?, @Query("categoryId") categoryIds: List<String>?): ComposableApiCall<InternalProductList, ApiRawErrorEmitter>

    /** As above, within a price range; [pageTypeCategory] says the category was found by page type (sale, just in, …). */
    @GET("{storeId}/productview/byCategory/{categoryKey}")
    fun getProductSummariesByCategory(@Path("storeId") storeId: String, @Path("categoryKey") categoryKey: String, @Query("facet") facets: List<String>,
                                      @Query("metaData") metaDataEnabled: Boolean?, @Query("orderBy") orderBy: String?, @Query("pageSize") pageSize: Int?,
                                      @Query("pageNumber") pageNumber: Int?, @Query("categoryId") categoryIds: List<String>?, @Query("minPrice") minPrice: Int?,
                                      @Query("maxPrice") maxPrice: Int?, @Query("pageTypeCategory") pageTypeCategory: Boolean): ComposableApiCall<InternalProductList, ApiRawErrorEmitter>

    @GET("{storeId}/productview/{partNumber}")
    fun getProductDetails(@Path("storeId") storeId: String, @Path("partNumber") partNumber: String): ComposableApiCall<ProductDetails, ApiRawErrorEmitter>

    /** One page of the products matching a search term. */
    @GET("{storeId}/productview/bySearchTerm/{searchTerm}")
    fun getProductSummariesBySearchTerm(@Path("storeId") storeId: String, @Path("searchTerm") searchTerm: String, @Query("facet") facets: List<String>,
                                        @Query("orderBy") orderBy: String?, @Query("pageSize") pageSize: Int?, @Query("pageNumber") pageNumber: Int?,
                                        @Query("minPrice") minPrice: Int?, @Query("maxPrice") maxPrice: Int?): ComposableApiCall<InternalProductList, ApiRawErrorEmitter>

    /** The size chart of one product. */
    @GET("{storeId}/productview/{partNumber}/sizechart")
    fun getSizeChart(@Path("storeId") storeId: String, @Path("partNumber") partNumber: String): ComposableApiCall<SizeChart, ApiRawErrorEmitter>
}
