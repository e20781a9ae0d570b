package com.dranelix.android.base.ui.wishlist.details.domain.usecase

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.wishlist.repository.WishListMultipleRepository
import javax.inject.Inject

/**
 * Removes an item from a wish list: from the primary list when no list is selected (-1), else from
 * the list with that id. Success carries the removed item's id.
 */
class RemoveItemFromWishListUseCase @Inject constructor(private val repository: WishListMultipleRepository) {

    suspend operator fun invoke(itemId: String, wishListId: Long): UseCaseResult<String> {
        val result = if (wishListId == -1L) {
            repository.removeItem(itemId)
        } else {
            repository.removeItemById(wishListId, itemId)
        }
        return when (result) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
    }
}
