/*
 * Suspends to fetch the primary wish list from WishListRepository and returns whatever
 * getPrimary() yields, unchanged.
 */
package com.dranelix.android.base.ui.usecase

import com.dranelix.android.base.ui.viewmodel.providers.wishlist.WishListRepository
import javax.inject.Inject

class WishListGetPrimaryUseCase @Inject constructor(private val wishListRepository: WishListRepository) {

    suspend operator fun invoke() = wishListRepository.getPrimary()
}
