/*
 * Builds a request that adds a list of item ids to the wish list with the given id. It hands
 * WishListCall the session call factory, the store id, a lambda that wraps raw errors in
 * InternalUpdateWishListErrors, and a lambda that calls the client. The store id is read once when
 * the request is built, and both lambdas capture it.
 */
package com.obrario.wcs.wishlist.addtowishlistbyid

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.UpdateWishListErrors
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListItems
import com.obrario.wcs.wishlist.WishListCall
import com.obrario.wcs.wishlist.addtoprimary.InternalUpdateWishListErrors

/** Adds product sizes to a named wish list. */
class AddToWishListByIdFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : AddToWishListByIdRequestFactory {

    /**
     * InternalWishListItems wraps the ids as the request body. secure and queryParams reach the
     * client unchanged, and mapBody { } discards the reply so the result is Unit. The anonymous
     * object is both a WishListCall and an AddToWishListByIdRequest.
     */
    override fun createRequest(wishListId: Long, itemIds: List<String>, secure: Boolean, queryParams: Map<String, String>): AddToWishListByIdRequest =
        storeInfo.storeId.let { storeId ->
            object : WishListCall<Unit, UpdateWishListErrors>(sessionHandlingCallFactory, storeId, { InternalUpdateWishListErrors(it, sessionStore) },
                { internalWishListClient.addToWishListById(storeId, wishListId, InternalWishListItems(itemIds), secure, queryParams).mapBody { } }),
                AddToWishListByIdRequest {}
        }

    /**
     * Same request with no extra query parameters.
     */
    fun createRequest(wishListId: Long, itemIds: List<String>, secure: Boolean): AddToWishListByIdRequest =
        createRequest(wishListId, itemIds, secure, emptyMap())
}
