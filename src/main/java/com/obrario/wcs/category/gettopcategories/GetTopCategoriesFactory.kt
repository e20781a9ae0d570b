/*
 * Builds top-category calls for the configured store. Optional query values accumulate in an
 * immutable Params, and execute sends them through the session-handling call factory. The
 * response's category tree is converted recursively into SDK Category objects, and errors are
 * wrapped in GenericApiErrorEmitter.
 */
package com.obrario.wcs.category.gettopcategories

import com.obrario.sdk.category.request.gettopcategories.GetTopCategoriesRequest
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.product.model.Category
import com.obrario.wcs.category.InternalCategoryClient
import com.obrario.wcs.category.pojo.InternalCategory
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.session.SessionHandlingCallFactory

/** The shop's category tree, from the top. */
class GetTopCategoriesFactory(
    private val internalCategoryClient: InternalCategoryClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : GetTopCategoriesRequestFactory {

    /**
     * Starts with every Params value null, which Retrofit drops, so a bare request sends no query
     * parameters.
     */
    override fun createRequest(): GetTopCategoriesRequest = GetTopCategories(storeInfo.storeId, Params())

    /**
     * Each builder method replaces one field through the data-class copy, leaving the earlier
     * request's Params untouched.
     */
    private data class Params(
        val catalogId: String? = null,
        val requestFormat: String? = null,
        val requestNumberOfVisibleProductCount: Boolean? = null,
        val returnSaleChildren: Boolean? = null,
        val depthAndLimit: String? = null
    )

    private inner class GetTopCategories(private val storeId: String, private val params: Params) : GetTopCategoriesRequest {
        // For example, createRequest().catalogId("a").depthAndLimit("b") gives a request holding
        // both values, while the object returned by catalogId alone still holds only catalogId.
        override fun catalogId(catalogId: String): GetTopCategoriesRequest = GetTopCategories(storeId, params.copy(catalogId = catalogId))

        override fun requestFormat(requestFormat: String): GetTopCategoriesRequest = GetTopCategories(storeId, params.copy(requestFormat = requestFormat))

        override fun requestNumberOfVisibleProductCount(requestNumberOfVisibleProductCount: Boolean): GetTopCategoriesRequest =
            GetTopCategories(storeId, params.copy(requestNumberOfVisibleProductCount = requestNumberOfVisibleProductCount))

        override fun returnSaleChildren(returnSaleChildren: Boolean): GetTopCategoriesRequest =
            GetTopCategories(storeId, params.copy(returnSaleChildren = returnSaleChildren))

        override fun depthAndLimit(depthAndLimit: String): GetTopCategoriesRequest = GetTopCategories(storeId, params.copy(depthAndLimit = depthAndLimit))

        // The argument order differs from Params: returnSaleChildren comes before depthAndLimit
        // and requestFormat, matching the client's parameter list.
        override fun execute(): ApiResponse<List<Category>, GenericErrorEmitter> =
            sessionHandlingCallFactory.createApiCall(storeId, internalCategoryClient.getTopCategories(storeId, params.catalogId, params.returnSaleChildren,
                params.depthAndLimit, params.requestFormat, params.requestNumberOfVisibleProductCount)).execute()
                .mapBody { response -> response.categories.map(::category) }
                .mapError { GenericApiErrorEmitter(it) }

        override fun copy(): GetTopCategoriesRequest = GetTopCategories(storeId, params)
    }

    /**
     * Recursively maps a category and its children, replacing null strings with "" and dropping
     * type and seoSegment. A two-level tree comes back as two levels.
     */
    private fun category(category: InternalCategory): Category =
        Category(categoryId = category.categoryId.orEmpty(), identifier = category.identifier.orEmpty(), label = category.label.orEmpty(),
            urlKeyword = category.urlKeyword.orEmpty(), count = category.count, children = category.children.map(::category))
}
