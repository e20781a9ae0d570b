/*
 * Adds one product, by part number, to the bag and converts the repository's result into a
 * UseCaseResult.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.AddToBagRepository
import com.dranelix.core.Schedulers
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import kotlinx.coroutines.withContext

class AddItemToBagUseCase @Inject constructor(
        private val repository: AddToBagRepository,
        private val schedulers: Schedulers
) {
    /**
     * The repository call runs on the io dispatcher from the injected Schedulers, not on the
     * caller's context.
     */
    suspend operator fun invoke(partNumber: String): UseCaseResult<Bag> = withContext(schedulers.io) {
        // The quantity is always 1, sent as a one-element list; success carries the updated Bag,
        // and an error passes its exception through unchanged.
        when (val result = repository.execute(listOf(BagTransactionItem(partNumber, 1)))) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
        }
    }
}
