/*
 * Builds a two-step call that first loads the store's top categories and then requests a page of
 * product summaries from the category that InternalCategoryMapping picks out of them as the "just
 * in" one. Each remaining query value comes straight from the caller's GetProductSummariesConfig.
 */
package com.obrario.wcs.product.summaries

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.category.InternalCategoryClient
import com.obrario.wcs.category.InternalCategoryMapping
import com.obrario.wcs.product.InternalProductClient
import com.obrario.wcs.product.pojo.InternalProductList
import com.obrario.wcs.session.SessionHandlingCallFactory

class GetProductSummariesByJustIn(private val internalProductClient: InternalProductClient,
                                  private val internalCategoryClient: InternalCategoryClient,
                                  sessionHandlingCallFactory: SessionHandlingCallFactory,
                                  storeId: String
) : AbstractGetProductSummariesBuilder(sessionHandlingCallFactory, storeId) {


    /**
     * The storeId parameter is forwarded unchanged to both requests, so both steps run against the
     * same store.
     */
    override fun getComposableApiCall(storeId: String, config: GetProductSummariesConfig): ComposableApiCall<InternalProductList, ApiRawErrorEmitter> {
        // All four optional arguments are null, so the category lookup carries no filters. The
        // lambda given to andThen receives that result as it.
        return internalCategoryClient
                .getTopCategories(storeId, null, null, null, null)
                .andThen{
                    // The category key comes from the fetched top-category list, while
                    // config.categoryIds is still passed as its own argument.
                    internalProductClient.getProductSummariesByCategory(
                            storeId,
                            InternalCategoryMapping.findJustInCategoryKey(it.categories),
                            config.facetsAsList(),
                            config.metaDataEnabled,
                            config.orderByKey,
                            config.pageSize,
                            config.pageNumber,
                            config.categoryIds)
                }
    }


}
