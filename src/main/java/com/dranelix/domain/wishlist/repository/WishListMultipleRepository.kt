package com.dranelix.domain.wishlist.repository

import com.dranelix.domain.common.RepositoryResult
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListAlerts

/** The signed-in user's wish lists and their alerts (price drops, low stock) as the shell reads them. */
interface WishListMultipleRepository {

    suspend fun getWishLists(): RepositoryResult<List<WishList>>

    suspend fun getWishListAlerts(): RepositoryResult<WishListAlerts>
}
