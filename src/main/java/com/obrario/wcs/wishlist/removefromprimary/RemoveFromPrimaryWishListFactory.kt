/*
 * Builds a request that removes one item from the primary wish list by item id and runs it through
 * SessionHandlingCallFactory. It drops the reply body and wraps failures in
 * InternalDeletePrimaryWishListErrors. The constructor is marked @Inject, so a javax.inject
 * container can build the factory.
 */
package com.obrario.wcs.wishlist.removefromprimary

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.DeletePrimaryWishListErrors
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import javax.inject.Inject

class RemoveFromPrimaryWishListFactory @Inject constructor(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : RemoveFromPrimaryWishListRequestFactory {

    /**
     * The store id is read when the request is built, not when it is executed.
     */
    override fun createRequest(wishlistItemId: String): RemoveFromPrimaryWishListRequest = RemoveFromPrimaryWishList(storeInfo.storeId, wishlistItemId)

    /**
     * Holds only the store id and item id. Neither changes, so the request can be executed more
     * than once with the same values.
     */
    private inner class RemoveFromPrimaryWishList(private val storeId: String, private val itemId: String) : RemoveFromPrimaryWishListRequest {
        // mapBody { } discards the reply so the result is Unit, then raw errors are wrapped
        // together with the session store.
        override fun execute(): ApiResponse<Unit, DeletePrimaryWishListErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalWishListClient.removeFromPrimaryWishList(storeId, itemId)).execute()
                .mapBody { }
                .mapError { InternalDeletePrimaryWishListErrors(it, sessionStore) }

        // Returns a new request for the same store and item.
        override fun copy(): RemoveFromPrimaryWishListRequest = RemoveFromPrimaryWishList(storeId, itemId)
    }
}
