/*
 * Builds a request that deletes the wish list with the given id through WishListCall. The reply is
 * used without mapping, so its body is already Unit. Failures reach callers typed only as a
 * SessionErrorEmitter.
 */
package com.obrario.wcs.wishlist.deletewishlist

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors
import com.obrario.wcs.wishlist.WishListCall

class DeleteWishListFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : DeleteWishListRequestFactory {

    /**
     * The same InternalWishListErrors object the other requests use is passed here. Because the
     * call is typed with SessionErrorEmitter, callers see only that interface's members.
     */
    override fun createRequest(wishListId: Long): DeleteWishListRequest = storeInfo.storeId.let { storeId ->
        object : WishListCall<Unit, SessionErrorEmitter>(sessionHandlingCallFactory, storeId, { InternalWishListErrors(it, sessionStore) },
            { internalWishListClient.deleteWishList(storeId, wishListId) }), DeleteWishListRequest {}
    }
}
