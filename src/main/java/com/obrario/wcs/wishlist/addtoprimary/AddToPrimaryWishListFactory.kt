/*
 * Builds requests that add items to the primary wish list; the store id, item ids, secure flag and
 * query parameters are fixed at creation. execute wraps the ids in InternalWishListItems and runs
 * the call through the session-handling call. It then drops the returned WishList and hands
 * failures to InternalUpdateWishListErrors.
 */
package com.obrario.wcs.wishlist.addtoprimary

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.UpdateWishListErrors
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListItems
import javax.inject.Inject

class AddToPrimaryWishListFactory @Inject constructor(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : SecureAddToPrimaryWishListRequestFactory {

    override fun createRequest(itemIds: List<String>, secure: Boolean, queryParams: Map<String, String>): AddToPrimaryWishListRequest =
        AddToPrimaryWishList(storeInfo.storeId, itemIds, secure, queryParams)

    private inner class AddToPrimaryWishList(
        private val storeId: String,
        private val itemIds: List<String>,
        private val secure: Boolean,
        private val queryParams: Map<String, String>
    ) : AddToPrimaryWishListRequest {

        override fun execute(): ApiResponse<Unit, UpdateWishListErrors> {
            // The client call is built here on each execute, from the values held since creation.
            val call = internalWishListClient.addToPrimaryWishList(storeId, InternalWishListItems(itemIds), secure, queryParams)
            // mapBody { } turns the WishList answer into Unit, so callers get no list back.
            return sessionHandlingCallFactory.createApiCall(storeId, call).execute()
                .mapBody { }
                .mapError { InternalUpdateWishListErrors(it, sessionStore) }
        }

        override fun copy(): AddToPrimaryWishListRequest = AddToPrimaryWishList(storeId, itemIds, secure, queryParams)
    }
}
