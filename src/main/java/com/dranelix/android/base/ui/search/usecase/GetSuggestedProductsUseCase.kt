/*
 * Runs a product search by term on the IO dispatcher, asking for a page of at most three results.
 * Each product becomes a SuggestionProduct tagged with the query, with no image URL or group
 * position. A null call result or an unsuccessful one leaves the list empty.
 */
package com.dranelix.android.base.ui.search.usecase

import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.search.model.SuggestionProduct
import com.obrario.wcs.product.summaries.GetProductSummariesRequestFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The first products found for a query, as suggestions; a failed request gives none.
 */
class GetSuggestedProductsUseCase @Inject constructor(
        private val requestFactory: GetProductSummariesRequestFactory
) {

    /**
     * withContext moves the blocking request off the caller's thread; the caller suspends until
     * the list is built.
     */
    suspend operator fun invoke(query: String): List<SuggestionProduct> = withContext(Dispatchers.IO) {
        val request = requestFactory.createRequestBySearchTerm(query).pageSize(MAX_PRODUCTS)
        var products: List<ProductSummary> = emptyList()
        // Only the success branch writes products. The failure branch does nothing, so products
        // stays empty.
        RequestManager.executeCall(request)?.isSuccessfulOrElse({ products = it.productSummaries }, {})
        // take repeats the page size limit, so a response with more entries still yields three
        // suggestions at most.
        products.take(MAX_PRODUCTS).map { product ->
            SuggestionProduct(
                    name = product.name,
                    identifier = product.partNumber,
                    searchTerm = query,
                    partNumber = product.partNumber,
                    imageUrl = null,
                    groupPosition = null,
                    imageTemplate = product.imageTemplate,
                    imageViews = product.imageViews
            )
        }
    }

    companion object {
        private const val MAX_PRODUCTS = 3
    }
}
