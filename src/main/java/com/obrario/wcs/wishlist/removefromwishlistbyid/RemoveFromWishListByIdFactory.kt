/*
 * Builds a request that removes one item from the wish list with the given id through
 * WishListCall. It discards the reply body and wraps raw errors in InternalWishListErrors, exposed
 * as DeleteFromWishListErrors.
 */
package com.obrario.wcs.wishlist.removefromwishlistbyid

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.DeleteFromWishListErrors
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors
import com.obrario.wcs.wishlist.WishListCall
import javax.inject.Inject

/** Removes one item (by its item id) from a named wish list. */
class RemoveFromWishListByIdFactory @Inject constructor(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : RemoveFromWishListByIdRequestFactory {

    /**
     * The arguments reach the client in a different order (list id, then item id). Since one is a
     * Long and the other a String, a swap would not compile. The store id is captured here once.
     */
    override fun createRequest(wishListItemId: String, wishListId: Long): RemoveFromWishListByIdRequest = storeInfo.storeId.let { storeId ->
        object : WishListCall<Unit, DeleteFromWishListErrors>(sessionHandlingCallFactory, storeId, { InternalWishListErrors(it, sessionStore) },
            { internalWishListClient.removeFromWishListById(storeId, wishListId, wishListItemId).mapBody { } }), RemoveFromWishListByIdRequest {}
    }
}
