/*
 * Chains two repository calls on the default dispatcher and stops at the first one that fails.
 * That failure's exception is passed through unchanged as the use case's error.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.zlayer.features.bag.domain.AddToPrimaryWishListRepository
import com.dranelix.android.base.zlayer.features.bag.domain.OrderCalculateRepository
import com.obrario.sdk.bag.model.Bag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds the items removed from the bag to the primary wish list, then recalculates the order so the
 * returned bag and the app settings match the server.
 */
class MoveRemovedItemsToWishListUseCase @Inject constructor(
        private val addToPrimaryWishListRepository: AddToPrimaryWishListRepository,
        private val orderCalculateRepository: OrderCalculateRepository,
        private val bagUtils: BagUtils
) {

    /**
     * This runs off the main thread. The wish-list call gets the part numbers with a true flag,
     * and the recalculation runs only if that call succeeds.
     */
    suspend fun execute(removedItemsPartNumbers: List<String>): UseCaseResult<Bag> = withContext(Dispatchers.Default) {
        when (val result = addToPrimaryWishListRepository.execute(removedItemsPartNumbers, true)) {
            is RepositoryResult.SuccessResult -> getBag()
            is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
        }
    }

    /**
     * Recalculates with a true flag, and each failure maps straight to an error result.
     */
    private suspend fun getBag(): UseCaseResult<Bag> = when (val result = orderCalculateRepository.execute(true)) {
        is RepositoryResult.SuccessResult -> {
            // The app settings are updated from the new bag before the bag is returned, so any
            // caller of execute sees settings that match it.
            bagUtils.updateAppSettings(result.value)
            UseCaseResult.SuccessResult(result.value)
        }
        is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
    }
}
