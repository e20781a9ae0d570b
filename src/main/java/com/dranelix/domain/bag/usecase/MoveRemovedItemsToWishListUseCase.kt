package com.dranelix.domain.bag.usecase

import com.dranelix.android.base.utils.BagUtils
import com.dranelix.domain.bag.repository.BagRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/**
 * Adds the items the back end took out of the bag to the primary wish list, then recalculates the
 * bag (clearing its order messages) so the answer and the app settings match the server.
 */
class MoveRemovedItemsToWishListUseCase @Inject constructor(private val repository: BagRepository, private val bagUtils: BagUtils) {

    suspend fun execute(removedItemsPartNumbers: List<String>): UseCaseResult<Bag> =
        when (val added = repository.addToWishList(removedItemsPartNumbers, true)) {
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(added.apiError)
            is RepositoryResult.SuccessResult -> when (val bag = repository.orderCalculate(true)) {
                is RepositoryResult.SuccessResult -> {
                    bagUtils.updateAppSettings(bag.value)
                    UseCaseResult.SuccessResult(bag.value)
                }
                is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(bag.apiError)
            }
        }
}
