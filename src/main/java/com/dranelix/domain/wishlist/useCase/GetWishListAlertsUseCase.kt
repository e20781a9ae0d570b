/*
 * Fetches the wish-list alerts from the repository and converts its result into a use-case result.
 */
package com.dranelix.domain.wishlist.useCase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.wishlist.repository.WishListMultipleRepository
import com.obrario.sdk.wishlist.model.WishListAlerts
import javax.inject.Inject

/** The alerts of the user's wish lists. */
class GetWishListAlertsUseCase @Inject constructor(
    private val repository: WishListMultipleRepository
) {

    /**
     * The when covers both repository outcomes: the value passes on as a success and the
     * repository's ApiError as the error.
     */
    suspend operator fun invoke(): UseCaseResult<WishListAlerts> =
        when (val result = repository.getWishListAlerts()) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
