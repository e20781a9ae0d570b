/*
 * Fetches product recommendations from the repository's marketing spots, whose names come from
 * each Recommendations constant's eSpot. invoke loads both spots for one product in parallel,
 * while getYouMayAlsoLikeRecommendations asks one spot about several products.
 */
package com.dranelix.domain.productdetails.usecase

import com.dranelix.android.base.utils.Recommendations
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.productdetails.repository.ProductDetailsRepository
import com.obrario.sdk.product.model.SkuSummary
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Both recommendation lists of a product, fetched together; a list that fails is empty. */
class GetRecommendationsUseCase @Inject constructor(private val repository: ProductDetailsRepository) {

    suspend operator fun invoke(partNumber: String): UseCaseResult<HashMap<Recommendations, List<SkuSummary>>> =
        coroutineScope {
            // Each async starts at once inside coroutineScope, so both requests run together and
            // the scope waits for both of them.
            val lists = listOf(Recommendations.WEAR_IT_WITH, Recommendations.YOU_MAY_ALSO_LIKE)
                .map { it to async { repository.getRecommendations(it.eSpot, partNumber) } }
            val recommendations = HashMap<Recommendations, List<SkuSummary>>()
            // An ErrorResult becomes an empty list, so the map always holds both keys; for
            // example, a failed wear-it-with call maps WEAR_IT_WITH to an empty list.
            lists.forEach { (kind, result) ->
                recommendations[kind] = (result.await() as? RepositoryResult.SuccessResult)?.value.orEmpty()
            }
            // invoke never returns an error result, so callers see a failure only as an empty
            // list.
            UseCaseResult.SuccessResult(recommendations)
        }

    /** The products recommended for all the given products together, from one "you may also like" spot call. */
    suspend fun getYouMayAlsoLikeRecommendations(partNumbers: List<String>): UseCaseResult<List<SkuSummary>> =
        when (val result = repository.getRecommendations(Recommendations.YOU_MAY_ALSO_LIKE.eSpot, partNumbers.joinToString(","))) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
