/*
 * Adds one SKU to a wish list, either a specific list by id or through the id-less add call, and
 * maps the repository result to a UseCaseResult holding a list of strings.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.android.base.ui.domain.UseCaseResult
import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListMultipleRepository

class AddItemToWishListUseCase @Inject constructor(private val repository: WishListMultipleRepository) {

    /**
     * Unlike the bag use cases here, no dispatcher switch happens, so the call runs in the
     * caller's context.
     */
    suspend operator fun invoke(skuId: String, wishListId: Long? = null): UseCaseResult<List<String>> {

        // Only a non-null, non-negative id selects addItemById; null or a negative value such as
        // -1 falls back to addItem.
        val result = if (wishListId != null && wishListId >= 0) {
            repository.addItemById(wishListId, listOf(skuId), true)
        } else {
            repository.addItem(listOf(skuId), true)
        }

        return when (result) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult<*> -> UseCaseResult.ErrorResult(result.exception)
        }
    }
}
