/*
 * Builds a request that fetches every wish list for the current store and returns only the reply's
 * wishLists field. Raw errors become InternalWishListErrors.
 */
package com.obrario.wcs.wishlist.getallwishlists

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors
import com.obrario.wcs.wishlist.WishListCall

/** All the user's wish lists, without their items. */
class GetAllWishListsFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetAllWishListsRequestFactory {

    /**
     * mapBody unwraps the reply so callers get a List<WishList> rather than the container object.
     * The store id is captured when the request is created.
     */
    override fun createRequest(): GetAllWishListsRequest = storeInfo.storeId.let { storeId ->
        object : WishListCall<List<WishList>, GetWishListErrors>(sessionHandlingCallFactory, storeId, { InternalWishListErrors(it, sessionStore) },
            { internalWishListClient.getAllWishLists(storeId).mapBody { it.wishLists } }), GetAllWishListsRequest {}
    }
}
