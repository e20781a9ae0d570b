package com.dranelix.android.base.ui.bottomnavigation.domain

import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.common.UseCaseResult
import com.dranelix.domain.wishlist.repository.WishListMultipleRepository
import com.obrario.sdk.wishlist.model.WishList
import javax.inject.Inject

/**
 * The signed-in user's wish lists, as the shell reads them to keep the selected list current.
 */
class GetWishListsUseCase @Inject constructor(private val repository: WishListMultipleRepository) {

    suspend operator fun invoke(): UseCaseResult<List<WishList>> =
        when (val result = repository.getWishLists()) {
            is RepositoryResult.SuccessResult -> UseCaseResult.SuccessResult(result.value)
            is RepositoryResult.ErrorResult -> UseCaseResult.ErrorResult(result.apiError)
        }
}
