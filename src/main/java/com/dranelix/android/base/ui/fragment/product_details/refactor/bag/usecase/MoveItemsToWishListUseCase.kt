/*
 * Moves bag items to the wish list by adding their part numbers first and only then removing them
 * from the bag. Both public execute overloads switch to the IO dispatcher and share removeFromBag.
 * On success, removeFromBag passes the returned bag to bagUtils.updateAppSettings before wrapping
 * it. If the add fails, the bag is left untouched and the add error is returned.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.RemoveFromBagRepository
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MoveItemsToWishListUseCase @Inject constructor(
    private val addToPrimaryWishListRepository: WishListMultipleRepository,
    private val removeFromBagRepository: RemoveFromBagRepository,
    private val bagUtils: BagUtils,
) {

    suspend fun execute(bagTransactionItem: BagTransactionItem): UseCaseResult<Bag> {
        return withContext(Dispatchers.IO) {
            val addItemResult = addToPrimaryWishListRepository.addItem(listOf(bagTransactionItem.partNumber), false)
            return@withContext if (addItemResult is RepositoryResult.SuccessResult) removeFromBag(listOf(bagTransactionItem))
            else {
                // The error is cast to ApiNewException so that its errorType can be compared with
                // WISH_LIST_SKU_ALREADY_EXISTS.
                val exception = (addItemResult as RepositoryResult.ErrorResult<*>).exception as ApiNewException
                // An item already in the wish list still counts as moved
                if (exception.errorType != ApiError.WISH_LIST_SKU_ALREADY_EXISTS) UseCaseResult.ErrorResult(exception)
                else removeFromBag(listOf(bagTransactionItem))
            }
        }
    }

    private suspend fun removeFromBag(bagTransactionItems: List<BagTransactionItem>): UseCaseResult<Bag> {
        val removeResult = removeFromBagRepository.execute(bagTransactionItems, true)
        return if (removeResult is RepositoryResult.SuccessResult) {
            val bag = removeResult.value
            // App settings are refreshed from the bag returned by the removal before the success
            // is handed back, so they match the bag after removal.
            bagUtils.updateAppSettings(bag)
            UseCaseResult.SuccessResult(bag)
        } else UseCaseResult.ErrorResult((removeResult as RepositoryResult.ErrorResult<*>).exception)
    }

    /**
     * This overload sends all part numbers in one add call. Unlike the single-item overload, it
     * treats any add error, including an item that already exists, as a failure.
     */
    suspend fun execute(bagTransactionItems: List<BagTransactionItem>): UseCaseResult<Bag> {
        return withContext(Dispatchers.IO) {
            val addItemsResult = addToPrimaryWishListRepository.addItem(bagTransactionItems.map { it.partNumber }, true)
            return@withContext if (addItemsResult is RepositoryResult.SuccessResult) removeFromBag(bagTransactionItems)
            else UseCaseResult.ErrorResult((addItemsResult as RepositoryResult.ErrorResult<*>).exception)
        }
    }
}
