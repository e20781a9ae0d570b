/*
 * Fetches ProductDetails for a part number on Dispatchers.Default and returns them only after
 * dropping colours and SKUs that are not displayable. The result is an error when the repository
 * fails, when the details are null, or when no remaining colour is both displayable and selected.
 * Otherwise the filtered details are returned.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain.GetProductDetailsRepository
import com.obrario.sdk.product.model.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class GetProductDetailsUseCase @Inject constructor(private val repository: GetProductDetailsRepository) {
    suspend operator fun invoke(partNumber: String): UseCaseResult<ProductDetails> {
        return withContext(Dispatchers.Default) {
            repository.getDetails(partNumber).let { productDetailsResult ->
                when (productDetailsResult) {
                    is RepositoryResult.SuccessResult -> {
                        val filteredDetails = productDetailsResult.value.filterNonDisplayableColoursAndSkus()
                        // Null details give false here. Example: if the colours are A
                        // (displayable, selected) and B (not displayable), only A is kept and the
                        // check passes. If B were the only selected colour, it is filtered out and
                        // the check fails.
                        val detailsAreValid = filteredDetails?.colours?.any { it.isDisplayable && it.isSelected }
                                ?: false

                        if (filteredDetails == null || !detailsAreValid) UseCaseResult.ErrorResult<Exception>() else UseCaseResult.SuccessResult(filteredDetails)
                    }

                    is RepositoryResult.ErrorResult<*> -> {
                        UseCaseResult.ErrorResult(productDetailsResult.exception)
                    }
                }
            }
        }
    }

    /**
     * A displayable colour whose SKUs are all non-displayable is kept, with an empty SKU list.
     * Only the colour list is replaced in the copy.
     */
    private fun ProductDetails?.filterNonDisplayableColoursAndSkus(): ProductDetails? {
        return this?.run {
            this.copy(colours = this.colours
                    .filter { it.isDisplayable }
                    .map { colour -> colour.copy(skus = colour.skus.filter { it.isDisplayable }) }
            )
        }
    }
}
