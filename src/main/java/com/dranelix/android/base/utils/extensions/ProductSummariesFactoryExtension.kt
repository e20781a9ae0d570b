/*
 * Builds the request for one page of a product listing. The listing kind picks the factory's base
 * request. The page and each narrowing are then applied in a fixed chain, each step extending the
 * request the previous one returned.
 */
package com.dranelix.android.base.utils.extensions

import com.dranelix.android.base.core.api.product.flow.ParameterType
import com.dranelix.android.base.ui.productlist.data.applyCatalog
import com.dranelix.android.base.ui.productlist.data.applyCategoryIds
import com.dranelix.android.base.ui.productlist.data.applyFacets
import com.dranelix.android.base.ui.productlist.data.applyPriceRange
import com.dranelix.android.base.ui.productlist.data.applySelectedCategory
import com.dranelix.android.base.ui.productlist.data.applySortOrder
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import com.obrario.wcs.product.summaries.GetProductSummariesFactory

object ProductSummariesFactoryExtension {

    /**
     * Page type names sent to the factory's page-type request: new arrivals and the preview
     * carousel have no search term or category key, only these.
     */
    private const val PAGE_TYPE_JUST_IN = "JUST_IN"
    private const val PAGE_TYPE_EIP_PREVIEW = "EIP_PREVIEW"

    /**
     * One page of a product listing: a search term's, the new arrivals', the preview's or a
     * category's (a designer is a category), narrowed by the given sort, facets, categories,
     * top category, price range and catalog; each left unset is not sent.
     */
    fun GetProductSummariesFactory.createRequest(
        parameter: ParameterType,
        parameterValue: String,
        page: Int,
        pageSize: Int,
        sortOption: Int?,
        facetsMap: Map<String, List<String>>,
        addCategoryIds: List<String>,
        topCategoryId: String,
        minPrice: Int?,
        maxPrice: Int?,
        catalog: Catalog?
    ): GetProductSummariesRequest {
        // The when is used as a value, so it must cover every ParameterType; a type added later
        // will not compile until it is given a base request here. parameterValue is read only for
        // search and category or designer listings.
        val request = when (parameter) {
            ParameterType.SEARCH_TERM -> createRequestBySearchTerm(parameterValue)
            ParameterType.WHATS_NEW -> createRequestByPageType(PAGE_TYPE_JUST_IN)
            ParameterType.EIP_PREVIEW -> createRequestByPageType(PAGE_TYPE_EIP_PREVIEW)
            // A designer listing is asked for as a category, with parameterValue as its key.
            ParameterType.CATEGORY_KEY, ParameterType.DESIGNER -> createRequestByCategory(parameterValue)
        }
        // page takes the size first: page 2 of 60 items is page(60, 2).
        return request.page(pageSize, page)
            .applySortOrder(sortOption)
            .applyFacets(facetsMap)
            .applyCategoryIds(addCategoryIds)
            .applySelectedCategory(topCategoryId)
            .applyPriceRange(minPrice, maxPrice)
            .applyCatalog(catalog)
    }
}
