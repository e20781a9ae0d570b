/*
 * Builds a request that sends only a name and a default flag to the client's createWishList and
 * returns the WishListCreation reply unchanged. Raw errors are wrapped in InternalWishListErrors
 * together with the session store and exposed as CreateWishListErrors.
 */
package com.obrario.wcs.wishlist.createwishlist

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.CreateWishListErrors
import com.obrario.sdk.wishlist.model.WishListCreation
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors
import com.obrario.wcs.wishlist.InternalWishListUpdate
import com.obrario.wcs.wishlist.WishListCall

/** A new named wish list. */
class CreateWishListFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : CreateWishListRequestFactory {

    /**
     * Every other InternalWishListUpdate field keeps its default. The store id is read here once,
     * so a request keeps the store it was built for.
     */
    override fun createRequest(wishListName: String, isDefault: Boolean): CreateWishListRequest = storeInfo.storeId.let { storeId ->
        object : WishListCall<WishListCreation, CreateWishListErrors>(sessionHandlingCallFactory, storeId, { InternalWishListErrors(it, sessionStore) },
            { internalWishListClient.createWishList(storeId, InternalWishListUpdate(name = wishListName, isDefault = isDefault)) }), CreateWishListRequest {}
    }
}
