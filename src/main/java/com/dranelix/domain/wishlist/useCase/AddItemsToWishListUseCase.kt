package com.dranelix.domain.wishlist.useCase

import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.productdetails.usecase.AddItemToWishListUseCase
import javax.inject.Inject

/**
 * Adds the given items to the default wish list, one after another: the first error stops the
 * rest and is the result; else the result is the part numbers added (none for an empty list).
 */
class AddItemsToWishListUseCase @Inject constructor(
    private val addItemToWishListUseCase: AddItemToWishListUseCase
) {

    suspend operator fun invoke(partNumbers: List<String>): UseCaseResult<List<String>> {
        for (partNumber in partNumbers) {
            val result = addItemToWishListUseCase(partNumber)
            if (result is UseCaseResult.ErrorResult) return result
        }
        return UseCaseResult.SuccessResult(partNumbers)
    }
}
