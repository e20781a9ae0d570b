package com.dranelix.android.base.ui.bottomnavigation.domain

import com.dranelix.domain.wishlist.repository.WishListMultipleRepository
import javax.inject.Inject

/**
 * The signed-in user's wish lists, as the shell reads them to keep the selected list current.
 */
class GetWishListsUseCase @Inject constructor(private val repository: WishListMultipleRepository) {

    suspend operator fun invoke() = repository.getWishLists()
}
