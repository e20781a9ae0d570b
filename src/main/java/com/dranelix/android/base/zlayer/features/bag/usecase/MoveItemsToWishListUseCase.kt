/*
 * Moves bag items into the primary wish list and then removes them from the bag, all on the IO
 * dispatcher. Both execute overloads first add the items' part numbers to the wish list and call
 * removeFromBag only after that step succeeds or is excused. removeFromBag updates app settings
 * from the bag it gets back. The single-item overload passes false as the wish-list repository's
 * second argument and the list overload passes true.
 */
package com.dranelix.android.base.zlayer.features.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.zlayer.features.bag.domain.AddToPrimaryWishListRepository
import com.dranelix.android.base.zlayer.features.bag.domain.RemoveFromBagRepository
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoveItemsToWishListUseCase @Inject constructor(private val addToPrimaryWishListRepository: AddToPrimaryWishListRepository,
                                 private val removeFromBagRepository: RemoveFromBagRepository,
                                 private val bagUtils: BagUtils) {

    suspend fun execute(item: BagTransactionItem): UseCaseResult<Bag> = withContext(Dispatchers.IO) {
        val result = addToPrimaryWishListRepository.execute(listOf(item.partNumber), false)
        when (result) {
            is RepositoryResult.SuccessResult -> {
                removeFromBag(listOf(item))
            }
            is RepositoryResult.ErrorResult<*> -> {
                val exception = result.exception as ApiNewException
                // Item already in the wish list: still remove it from the bag
                if (exception.errorType == ApiError.WISH_LIST_SKU_ALREADY_EXISTS) {
                    removeFromBag(listOf(item))
                } else {
                    UseCaseResult.ErrorResult(exception)
                }
            }
        }
    }

    /**
     * Passes true as the repository's second argument. On success it updates app settings from the
     * returned bag before wrapping it, and on error it returns the exception unchanged.
     */
    private suspend fun removeFromBag(list: List<BagTransactionItem>): UseCaseResult<Bag> = when (val result = removeFromBagRepository.execute(list, true)) {
        is RepositoryResult.SuccessResult -> {
            val bag = result.value
            bagUtils.updateAppSettings(bag)
            UseCaseResult.SuccessResult(bag)
        }
        is RepositoryResult.ErrorResult<*> -> {
            UseCaseResult.ErrorResult(result.exception)
        }
    }

    /**
     * Unlike the single-item execute, this overload treats every wish-list error as a stop,
     * including an already-existing SKU. The bag is then left untouched, and the exception is
     * returned as is.
     */
    suspend fun execute(bagTransactionItems: List<BagTransactionItem>): UseCaseResult<Bag> = withContext(Dispatchers.IO) {
        val skus = bagTransactionItems.map { it.partNumber }
        when (val result = addToPrimaryWishListRepository.execute(skus, true)) {
            is RepositoryResult.SuccessResult -> {
                removeFromBag(bagTransactionItems)
            }
            is RepositoryResult.ErrorResult<*> -> {
                UseCaseResult.ErrorResult(result.exception)
            }
        }
    }
}
