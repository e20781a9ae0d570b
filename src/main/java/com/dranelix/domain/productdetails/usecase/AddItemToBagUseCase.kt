package com.dranelix.domain.productdetails.usecase

import com.dranelix.android.base.utils.BagUtils
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.productdetails.repository.ProductDetailsRepository
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import javax.inject.Inject

/** Adds one unit of the SKU [partNumber] to the bag. */
class AddItemToBagUseCase @Inject constructor(private val repository: ProductDetailsRepository, private val bagUtils: BagUtils) {

    /** The bag's count and price settings are rebuilt from the answer, as the older add path does. */
    suspend operator fun invoke(partNumber: String): UseCaseResult<Bag> =
        when (val result = repository.addItemToBag(partNumber)) {
            is RepositoryResult.SuccessResult -> {
                bagUtils.updateAppSettings(result.value, true)
                UseCaseResult.SuccessResult(result.value)
            }
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }

    /** Adds one unit of the SKU [partNumber], with no reservation. */
    suspend operator fun invoke(partNumber: String, includeFullCart: Boolean): UseCaseResult<Bag> =
        when (val result = repository.addItemsToBag(listOf(BagTransactionItem(partNumber, 1)), includeFullCart)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }

    /** Adds one unit of the SKU [partNumber] held under the reservation [reservationId]. */
    suspend operator fun invoke(partNumber: String, reservationId: String, includeFullCart: Boolean): UseCaseResult<Bag> =
        when (val result = repository.addItemsToBag(listOf(BagTransactionItem(partNumber, 1, reservationId)), includeFullCart)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
