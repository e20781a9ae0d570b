/*
 * Removes one or more transaction items from the bag on the IO dispatcher and keeps the bag data
 * in app settings in step with the removal. The single-item overload wraps its item in a
 * one-element list and delegates to the list version. includeFullCart is passed to the repository
 * and also decides which settings update runs.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.RemoveFromBagRepository
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class RemoveItemsFromBagUseCase @Inject constructor(
    private val removeFromBagRepository: RemoveFromBagRepository,
    private val bagUtils: BagUtils,
) {
    suspend fun execute(
        item: BagTransactionItem,
        includeFullCart: Boolean,
    ): UseCaseResult<Bag?> =
        execute(listOf(item), includeFullCart)

    suspend fun execute(
        bagTransactionItems: List<BagTransactionItem>,
        includeFullCart: Boolean,
    ): UseCaseResult<Bag?> =
        withContext(Dispatchers.IO) {
            when (val removeItemResult = removeFromBagRepository.execute(bagTransactionItems, includeFullCart)) {
                is RepositoryResult.SuccessResult -> {
                    // With includeFullCart, the returned bag replaces the settings data and is
                    // returned. Otherwise no bag is read and the success result carries null.
                    if (includeFullCart) {
                        val bag = removeItemResult.value
                        bagUtils.updateAppSettings(bag)
                        UseCaseResult.SuccessResult(bag)
                    } else {
                        // Lowers the stored count by the number of list entries, not by each
                        // item's quantity. Removing 3 entries lowers it by 3, and an empty list
                        // lowers it by 0.
                        bagUtils.reduceBagCountAppSettings(quantity = bagTransactionItems.size)
                        UseCaseResult.SuccessResult(null)
                    }
                }
                is RepositoryResult.ErrorResult<*> -> {
                    val exception = removeItemResult.exception as ApiNewException
                    UseCaseResult.ErrorResult(exception)
                }
            }
        }
}
