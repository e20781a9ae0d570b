/*
 * Builds an immutable update request for the primary wish list. isPublic, descriptionName and
 * description each return a new UpdatePrimaryWishList over a copy of its InternalWishListUpdate
 * with one field set. execute sends the update through SessionHandlingCallFactory, discards the
 * reply and wraps failures in InternalUpdateWishListErrors.
 */
package com.obrario.wcs.wishlist.updateprimarywishlist

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.UpdateWishListErrors
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListUpdate
import com.obrario.wcs.wishlist.addtoprimary.InternalUpdateWishListErrors

/** Renames the primary wish list or changes who may see it; only what is set changes. */
class UpdatePrimaryWishListFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : UpdatePrimaryWishListRequestFactory {

    /**
     * Starts from a default InternalWishListUpdate. If no setter is called, that default is what
     * execute sends.
     */
    override fun createRequest(): UpdatePrimaryWishListRequest = UpdatePrimaryWishList(storeInfo.storeId, InternalWishListUpdate())

    /**
     * Holds the store id and the pending update. Neither changes, so each setter yields a separate
     * request and the receiver stays as it was.
     */
    private inner class UpdatePrimaryWishList(private val storeId: String, private val update: InternalWishListUpdate) : UpdatePrimaryWishListRequest {
        // Chaining keeps earlier fields. For example, isPublic(true).description("x") sends both
        // values.
        override fun isPublic(isPublic: Boolean): UpdatePrimaryWishListRequest = UpdatePrimaryWishList(storeId, update.copy(isPublic = isPublic))

        // descriptionName fills the update's name field.
        override fun descriptionName(descriptionName: String): UpdatePrimaryWishListRequest = UpdatePrimaryWishList(storeId, update.copy(name = descriptionName))

        override fun description(description: String): UpdatePrimaryWishListRequest = UpdatePrimaryWishList(storeId, update.copy(description = description))

        // mapBody { } turns the reply into Unit before raw errors are wrapped together with the
        // session store.
        override fun execute(): ApiResponse<Unit, UpdateWishListErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalWishListClient.updatePrimaryWishList(storeId, update)).execute()
                .mapBody { }
                .mapError { InternalUpdateWishListErrors(it, sessionStore) }

        // Returns a new request with the same store and update.
        override fun copy(): UpdatePrimaryWishListRequest = UpdatePrimaryWishList(storeId, update)
    }
}
