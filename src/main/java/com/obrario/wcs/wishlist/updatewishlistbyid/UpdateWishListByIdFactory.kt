/*
 * Builds an immutable update request for a wish list chosen by id. isPublic, descriptionName and
 * description each return a new UpdateWishListById over a copy of its InternalWishListUpdate with
 * one field set. execute sends the update and URL parameters through SessionHandlingCallFactory,
 * discards the reply and wraps failures in InternalUpdateWishListErrors. The constructor is marked
 * @Inject for a javax.inject container.
 */
package com.obrario.wcs.wishlist.updatewishlistbyid

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.UpdateWishListErrors
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListUpdate
import com.obrario.wcs.wishlist.addtoprimary.InternalUpdateWishListErrors
import javax.inject.Inject

/** Renames a named wish list, changes its description or who may see it; only what is set changes. */
class UpdateWishListByIdFactory @Inject constructor(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : UpdateWishListByIdRequestFactory {

    /**
     * Starts from a default InternalWishListUpdate. The store id is read now and kept by this
     * request and every request derived from it.
     */
    override fun createRequest(wishListId: Long, urlParameters: Map<String, String>): UpdateWishListByIdRequest =
        UpdateWishListById(storeInfo.storeId, wishListId, urlParameters, InternalWishListUpdate())

    /**
     * Same request with no URL parameters.
     */
    fun createRequest(wishListId: Long): UpdateWishListByIdRequest = createRequest(wishListId, emptyMap())

    /**
     * Its fields never change after construction, so setters and copy always build new instances.
     */
    private inner class UpdateWishListById(
        private val storeId: String,
        private val wishListId: Long,
        private val urlParameters: Map<String, String>,
        private val update: InternalWishListUpdate
    ) : UpdateWishListByIdRequest {
        // Chaining keeps earlier fields. For example, isPublic(false).descriptionName("Gifts")
        // sends both.
        override fun isPublic(isPublic: Boolean): UpdateWishListByIdRequest = with(update.copy(isPublic = isPublic))

        // descriptionName fills the update's name field.
        override fun descriptionName(descriptionName: String): UpdateWishListByIdRequest = with(update.copy(name = descriptionName))

        override fun description(description: String): UpdateWishListByIdRequest = with(update.copy(description = description))

        // The URL parameters go to the client after the update. mapBody { } makes the result Unit
        // before errors are wrapped.
        override fun execute(): ApiResponse<Unit, UpdateWishListErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalWishListClient.updateWishListById(storeId, wishListId, update, urlParameters)).execute()
                .mapBody { }
                .mapError { InternalUpdateWishListErrors(it, sessionStore) }

        // Returns a new request with the same id, parameters and update.
        override fun copy(): UpdateWishListByIdRequest = with(update)

        // The only place that rebuilds the request. A new constructor field must be passed through
        // here to survive the setters.
        private fun with(update: InternalWishListUpdate) = UpdateWishListById(storeId, wishListId, urlParameters, update)
    }
}
