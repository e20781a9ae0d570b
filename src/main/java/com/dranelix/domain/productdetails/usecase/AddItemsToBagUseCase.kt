/*
 * Passes the items straight to the repository's addItemsToBag and turns its result into a
 * UseCaseResult. A success carries the Bag, and an error carries the repository's ApiError.
 */
package com.dranelix.domain.productdetails.usecase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.productdetails.repository.ProductDetailsRepository
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import javax.inject.Inject

/** Adds several SKUs to the bag in one request (e.g. every reservation of a list). */
class AddItemsToBagUseCase @Inject constructor(private val repository: ProductDetailsRepository) {

    /**
     * Unlike the single-SKU add without includeFullCart, this does not update the app's bag
     * settings from the answer.
     */
    suspend operator fun invoke(items: List<BagTransactionItem>, includeFullCart: Boolean): UseCaseResult<Bag> =
        when (val result = repository.addItemsToBag(items, includeFullCart)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
