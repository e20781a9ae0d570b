/*
 * Adds a product to a wish list through the repository and maps its RepositoryResult to a
 * UseCaseResult one to one.
 */
package com.dranelix.domain.productdetails.usecase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.productdetails.repository.ProductDetailsRepository
import javax.inject.Inject

/**
 * For example, a wishListId of -1 is passed on as null, so the item goes to the default list; 0
 * and above name a list.
 */
class AddItemToWishListUseCase @Inject constructor(private val repository: ProductDetailsRepository) {

    /** Only a non-negative [wishListId] names a list; null or negative adds to the default one. */
    suspend operator fun invoke(partNumber: String, wishListId: Long? = null): UseCaseResult<List<String>> =
        when (val result = repository.addItemToWishList(partNumber, wishListId?.takeIf { it >= 0 })) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
