/*
 * Wraps the repository call that marks wish list alerts as seen and turns its outcome into the use
 * case result type that callers handle.
 */
package com.dranelix.android.base.ui.bottomnavigation.domain

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.wishlist.repository.WishListMultipleRepository
import com.obrario.sdk.wishlist.model.WishListAlerts
import javax.inject.Inject

/** Marks the wish list alerts of the given sizes (part numbers) as seen. */
class SetWishListAlertsAsSeenUseCase @Inject constructor(private val repository: WishListMultipleRepository) {

    /**
     * Each repository outcome maps one to one: success passes on the returned alerts, and an error
     * passes on its apiError. The part numbers go to the repository unchanged, even when the list
     * is empty.
     */
    suspend operator fun invoke(partNumbers: List<String>): UseCaseResult<WishListAlerts> =
        when (val result = repository.setWishListAlertsAsSeen(partNumbers)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
