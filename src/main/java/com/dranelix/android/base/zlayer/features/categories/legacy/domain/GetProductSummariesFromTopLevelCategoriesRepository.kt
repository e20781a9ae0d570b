/*
 * Requests up to PRODUCTS_PER_CATEGORY (60) product summaries for a single category and returns a
 * shuffled set of eight of them. Responses with fewer than eight summaries, and any thrown
 * Exception, become an ErrorResult with no cause.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.domain

import javax.inject.Inject
import com.dranelix.android.base.core.api.lad.product.flow.legacy.ProductSummariesBuilderInjectionFactory
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder
import com.dranelix.api.client.lad.pojo.product.SummariesResponse
import java.util.Collections

class GetProductSummariesFromTopLevelCategoriesRepository @Inject constructor(private val productSummariesBuilderInjectionFactory: ProductSummariesBuilderInjectionFactory) {

    /**
     * Builds a request for just this one category, with PRODUCTS_PER_CATEGORY as the count.
     */
    private fun getLadProductSummariesBuilder(categoryId: Int): LadProductSummariesRequestBuilder {
        return productSummariesBuilderInjectionFactory.getCategoryBuilder(
                listOf(categoryId),
                PRODUCTS_PER_CATEGORY,
                0,
                false)

    }

    fun getProductSummaries(categoryId: Int): RepositoryResult<SummariesResponse> {
        return try {
            var productSummariesResponse = getLadProductSummariesBuilder(categoryId).getProductSummaries()

            // With 60 summaries returned, the first 8 are kept and reordered at random; with 7
            // returned, the result is an error. The shuffle reorders only those first eight and
            // does not sample from all 60.
            if (productSummariesResponse.summaries.size >= MIN_PRODUCTS_PER_CATEGORY) {
                // The response object is changed in place, so its summaries field now holds only
                // the sublist.
                productSummariesResponse.summaries = productSummariesResponse.summaries.subList(0, MIN_PRODUCTS_PER_CATEGORY)
                Collections.shuffle(productSummariesResponse.summaries)
                RepositoryResult.SuccessResult(productSummariesResponse)
            } else {
                RepositoryResult.ErrorResult<Exception>()
            }
        } catch (e: Exception) {
            RepositoryResult.ErrorResult<Exception>()
        }
    }


    companion object {
        private const val PRODUCTS_PER_CATEGORY = 60
        private const val MIN_PRODUCTS_PER_CATEGORY = 8
    }
}
