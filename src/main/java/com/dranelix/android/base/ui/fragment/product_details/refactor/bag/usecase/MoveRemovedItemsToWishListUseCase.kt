/*
 * Adds the given part numbers to the wish list, then recalculates the order and returns the
 * refreshed bag, all on the Default dispatcher. The two steps run in that order, and a wish-list
 * failure returns its exception at once, so the recalculation never runs. On success the new bag
 * is written to app settings through bagUtils before it is returned.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.OrderCalculateRepository
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository
import com.dranelix.android.base.utils.BagUtils
import com.obrario.sdk.bag.model.Bag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoveRemovedItemsToWishListUseCase @Inject constructor(
    private val addToPrimaryWishListRepository: WishListMultipleRepository,
    private val orderCalculateRepository: OrderCalculateRepository,
    private val bagUtils: BagUtils,
) {

    suspend fun execute(removedItemsPartNumbers: List<String>): UseCaseResult<Bag> = withContext(Dispatchers.Default) {
        val addToWishListResult = addToPrimaryWishListRepository.addItem(removedItemsPartNumbers, true)
        when (addToWishListResult) {
            is RepositoryResult.SuccessResult -> getBag()
            is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(addToWishListResult.exception)
        }
    }

    /**
     * Passes true for the same repository flag that OrderCalculateUseCase exposes as
     * clearOrderMessages. A recalculation error is passed up as UseCaseResult.ErrorResult with its
     * exception.
     */
    private suspend fun getBag(): UseCaseResult<Bag> = when (val orderCalculateResult = orderCalculateRepository.execute(true)) {
        is RepositoryResult.SuccessResult -> {
            val bag = orderCalculateResult.value
            bagUtils.updateAppSettings(bag)

            UseCaseResult.SuccessResult(bag)
        }
        is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(orderCalculateResult.exception)
    }
}
