package com.dranelix.domain.bag.usecase

import com.dranelix.android.base.utils.BagUtils
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.domain.bag.repository.BagRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import javax.inject.Inject

/**
 * Moves bag items to the primary wish list: they are added there first and leave the bag only
 * when that worked, so a failed add leaves the bag as it was.
 */
class MoveItemsToWishListUseCase @Inject constructor(private val repository: BagRepository, private val bagUtils: BagUtils) {

    /** One item; an item the wish list already holds still counts as moved. */
    suspend fun execute(item: BagTransactionItem): UseCaseResult<Bag> =
        when (val added = repository.addToWishList(listOf(item.partNumber), false)) {
            is RepositoryResult.SuccessResult -> removeFromBag(listOf(item))
            is RepositoryResult.ErrorResult ->
                if (added.apiError?.apiErrorType == ApiErrorType.WISH_LIST_SKU_ALREADY_EXISTS) removeFromBag(listOf(item))
                else UseCaseResult.ErrorResult(added.apiError)
        }

    /** Several items; any failure to add them, an item already there included, moves none. */
    suspend fun execute(items: List<BagTransactionItem>): UseCaseResult<Bag> =
        when (val added = repository.addToWishList(items.map { it.partNumber }, true)) {
            is RepositoryResult.SuccessResult -> removeFromBag(items)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(added.apiError)
        }

    private suspend fun removeFromBag(items: List<BagTransactionItem>): UseCaseResult<Bag> =
        when (val removed = repository.removeFromBag(items, true)) {
            is RepositoryResult.SuccessResult -> {
                bagUtils.updateAppSettings(removed.value)
                UseCaseResult.SuccessResult(removed.value)
            }
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(removed.apiError)
        }
}
