/*
 * Loads one product's details by part number from the repository. A success becomes a success
 * result with the ProductDetails, and a failure becomes an error with the same ApiError.
 */
package com.dranelix.domain.productdetails.usecase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.productdetails.repository.ProductDetailsRepository
import com.obrario.sdk.product.model.ProductDetails
import javax.inject.Inject

class GetProductDetailsUseCase @Inject constructor(private val repository: ProductDetailsRepository) {

    /**
     * Nothing is cached, so every call makes a fresh repository request.
     */
    suspend operator fun invoke(partNumber: String): UseCaseResult<ProductDetails> =
        when (val result = repository.getProductDetails(partNumber)) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
