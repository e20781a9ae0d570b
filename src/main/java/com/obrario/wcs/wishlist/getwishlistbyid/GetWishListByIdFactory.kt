package com.obrario.wcs.wishlist.getwishlistbyid

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors

/** One wish list with a page of its items; [secure] and the query parameters go with the request as given. */
class GetWishListByIdFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetWishListByIdRequestFactory {

    override fun createRequest(wishListId: Long, secure: String?, queryParams: Map<String, String>): GetWishListByIdRequest =
        GetWishListById(storeInfo.storeId, wishListId, secure, queryParams, null, null, null)

    private inner class GetWishListById(
        private val storeId: String,
        private val wishListId: Long,
        private val secure: String?,
        private val queryParams: Map<String, String>,
        private val pageNumber: Int?,
        private val pageSize: Int?,
        private val sortBy: String?
    ) : GetWishListByIdRequest {
        override fun pageNumber(pageNumber: Int): GetWishListByIdRequest = GetWishListById(storeId, wishListId, secure, queryParams, pageNumber, pageSize, sortBy)

        override fun pageSize(pageSize: Int): GetWishListByIdRequest = GetWishListById(storeId, wishListId, secure, queryParams, pageNumber, pageSize, sortBy)

        override fun sortBy(sortBy: String): GetWishListByIdRequest = GetWishListById(storeId, wishListId, secure, queryParams, pageNumber, pageSize, sortBy)

        override fun execute(): ApiResponse<WishList, GetWishListErrors> =
            sessionHandlingCallFactory.createApiCall(storeId,
                internalWishListClient.getWishListById(storeId, wishListId, secure, pageNumber, pageSize, sortBy, queryParams)).execute()
                .mapError { InternalWishListErrors(it, sessionStore) }

        override fun copy(): GetWishListByIdRequest = GetWishListById(storeId, wishListId, secure, queryParams, pageNumber, pageSize, sortBy)
    }
}
