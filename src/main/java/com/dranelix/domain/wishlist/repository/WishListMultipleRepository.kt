package com.dranelix.domain.wishlist.repository

import com.dranelix.domain.common.RepositoryResult
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListAlerts

/** The signed-in user's wish lists and their alerts (price drops, low stock) as the shell reads them. */
interface WishListMultipleRepository {

    suspend fun getWishLists(): RepositoryResult<List<WishList>>

    suspend fun getWishListAlerts(): RepositoryResult<WishListAlerts>

    /** Marks the alerts of the given sizes as seen; the alerts' counts as the server then has them. */
    suspend fun setWishListAlertsAsSeen(partNumbers: List<String>): RepositoryResult<WishListAlerts>

    /** Removes the item [itemId] from the primary list; the removed id on success. */
    suspend fun removeItem(itemId: String): RepositoryResult<String>

    /** Removes the item [itemId] from the list [wishListId]; the removed id on success. */
    suspend fun removeItemById(wishListId: Long, itemId: String): RepositoryResult<String>
}
