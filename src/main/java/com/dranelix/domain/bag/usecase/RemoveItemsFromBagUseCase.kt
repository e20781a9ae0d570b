package com.dranelix.domain.bag.usecase

import com.dranelix.android.base.utils.BagUtils
import com.dranelix.domain.bag.repository.BagRepository
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import javax.inject.Inject

/**
 * Takes items out of the bag. With the full cart in the answer the app settings are rebuilt from
 * it; otherwise the stored count only drops by the number of lines and the result holds no bag.
 */
class RemoveItemsFromBagUseCase @Inject constructor(private val repository: BagRepository, private val bagUtils: BagUtils) {

    suspend fun execute(item: BagTransactionItem, includeFullCart: Boolean): UseCaseResult<Bag?> =
        execute(listOf(item), includeFullCart)

    suspend fun execute(items: List<BagTransactionItem>, includeFullCart: Boolean): UseCaseResult<Bag?> =
        when (val result = repository.removeFromBag(items, includeFullCart)) {
            is RepositoryResult.SuccessResult -> if (includeFullCart) {
                bagUtils.updateAppSettings(result.value)
                UseCaseResult.SuccessResult(result.value)
            } else {
                bagUtils.reduceBagCountAppSettings(items.size)
                UseCaseResult.SuccessResult(null)
            }
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
