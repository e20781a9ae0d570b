/*
 * Fetches two recommendation lists for one part number concurrently and returns them in a map
 * keyed by recommendation kind. Both repository calls start before either is awaited. A failed
 * fetch becomes an empty list instead of an error.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.GetRecommendationsRepository
import com.dranelix.android.base.utils.Recommendations
import com.obrario.sdk.product.model.SkuSummary
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetRecommendationsUseCase @Inject constructor(private val repository: GetRecommendationsRepository) {

    suspend operator fun invoke(partNumber: String): UseCaseResult<HashMap<Recommendations, List<SkuSummary>>> = coroutineScope {

        // Both async blocks start before the first await, so the two requests overlap; if one
        // throws, coroutineScope cancels the other and rethrows.
        val wearItWithDeferred = async { repository.execute(Recommendations.WEAR_IT_WITH.eSpot, partNumber) }
        val youMayAlsoLikeDeferred = async { repository.execute(Recommendations.YOU_MAY_ALSO_LIKE.eSpot, partNumber) }

        val wearItWithResponse = wearItWithDeferred.await()
        val youMayAlsoLikeResponse = youMayAlsoLikeDeferred.await()
        val recommendations: HashMap<Recommendations, List<SkuSummary>> = hashMapOf(
            Recommendations.WEAR_IT_WITH to if (wearItWithResponse is RepositoryResult.SuccessResult) wearItWithResponse.value else listOf(),
            Recommendations.YOU_MAY_ALSO_LIKE to if (youMayAlsoLikeResponse is RepositoryResult.SuccessResult) youMayAlsoLikeResponse.value else listOf()
        )

        // The result is always a success: if both fetches failed, both map entries are empty
        // lists.
        UseCaseResult.SuccessResult(recommendations)
    }
}
