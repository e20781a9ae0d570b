/*
 * Creates listing requests over the product client. Page-type listings go to one of two request
 * classes, chosen by the page-type key. Category and search listings are anonymous subclasses of
 * AbstractGetProductSummariesBuilder that only say which endpoint to call and how the accumulated
 * config fills its parameters. Each request takes the store id when it is created.
 */
package com.obrario.wcs.product.summaries

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import com.obrario.wcs.category.InternalCategoryClient
import com.obrario.wcs.model.AttributeCategoryType
import com.obrario.wcs.product.InternalProductClient
import com.obrario.wcs.product.pojo.InternalProductList
import com.obrario.wcs.session.SessionHandlingCallFactory

/** Product listings: of a category, of a search term, or of a page type (just in, sale, …). */
class GetProductSummariesFactory(
    private val internalProductClient: InternalProductClient,
    private val internalCategoryClient: InternalCategoryClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : GetProductSummariesRequestFactory {

    /**
     * Only a key equal to JUST_IN picks the just-in request. Any other key, including an unknown
     * one, is passed on as the page type.
     */
    override fun createRequestByType(type: AttributeCategoryType): GetProductSummariesRequest =
        if (type.key == JUST_IN) GetProductSummariesByJustIn(internalProductClient, internalCategoryClient, sessionHandlingCallFactory, storeInfo.storeId)
        else GetProductSummariesByPageType(internalProductClient, internalCategoryClient, sessionHandlingCallFactory, storeInfo.storeId, type.key)

    /** The listing of a page type given by its key ("JUST_IN", "EIP_PREVIEW", …). */
    fun createRequestByPageType(pageType: String): GetProductSummariesRequest =
        if (pageType == JUST_IN) GetProductSummariesByJustIn(internalProductClient, internalCategoryClient, sessionHandlingCallFactory, storeInfo.storeId)
        else GetProductSummariesByPageType(internalProductClient, internalCategoryClient, sessionHandlingCallFactory, storeInfo.storeId, pageType)

    /** A category key set on the request later is read instead of [categoryId]. */
    override fun createRequestByCategory(categoryId: String): GetProductSummariesRequest =
        object : AbstractGetProductSummariesBuilder(sessionHandlingCallFactory, storeInfo.storeId) {
            // Uses the price-range form of the category call and sends pageTypeCategory as false.
            // Facets go out as repeated facet values, so {colour=[red, blue]} is sent as
            // colour:red and colour:blue.
            override fun getComposableApiCall(storeId: String, config: GetProductSummariesConfig): ComposableApiCall<InternalProductList, ApiRawErrorEmitter> =
                internalProductClient.getProductSummariesByCategory(storeId, config.categoryKey ?: categoryId, config.facetsAsList(), config.metaDataEnabled,
                    config.orderByKey, config.pageSize, config.pageNumber, config.categoryIds, config.minPrice, config.maxPrice, false)
        }

    override fun createRequestBySearchTerm(searchTerm: String): GetProductSummariesRequest =
        object : AbstractGetProductSummariesBuilder(sessionHandlingCallFactory, storeInfo.storeId) {
            // The search endpoint takes no category, metadata or page-type parameters. Only the
            // term, facets, order, paging and price bounds are sent.
            override fun getComposableApiCall(storeId: String, config: GetProductSummariesConfig): ComposableApiCall<InternalProductList, ApiRawErrorEmitter> =
                internalProductClient.getProductSummariesBySearchTerm(storeId, searchTerm, config.facetsAsList(), config.orderByKey, config.pageSize,
                    config.pageNumber, config.minPrice, config.maxPrice)
        }

    private companion object {
        /**
         * Compared by plain, case-sensitive string equality against both a type's key and a
         * page-type string.
         */
        const val JUST_IN = "JUST_IN"
    }
}
