/*
 * Builds an immutable request for one wish list by id. Its paging, sort and filter setters each
 * return a new GetWishListById with one field of its InternalWishListQuery changed. execute passes
 * the id, secure, the query fields and the extra parameters to the client, and runs the call
 * through SessionHandlingCallFactory. It returns the WishList body unchanged and wraps failures in
 * InternalWishListErrors.
 */
package com.obrario.wcs.wishlist.getwishlistbyid

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors
import com.obrario.wcs.wishlist.InternalWishListQuery

/** One wish list with a page of its items; [secure] and the query parameters go with the request as given. */
class GetWishListByIdFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetWishListByIdRequestFactory {

    /**
     * secure may be null and is kept as given. The store id is read now and stays fixed for this
     * request and its copies.
     */
    override fun createRequest(wishListId: Long, secure: String?, queryParams: Map<String, String>): GetWishListByIdRequest =
        GetWishListById(storeInfo.storeId, wishListId, secure, queryParams, InternalWishListQuery())

    /**
     * Its fields never change after construction, so the wish list id, secure and parameters carry
     * over to every request the setters return.
     */
    private inner class GetWishListById(
        private val storeId: String,
        private val wishListId: Long,
        private val secure: String?,
        private val queryParams: Map<String, String>,
        private val query: InternalWishListQuery
    ) : GetWishListByIdRequest {
        // Setters chain in any order and the last value for a field wins. For example,
        // pageNumber(2).pageNumber(5) sends page 5.
        override fun pageNumber(pageNumber: Int): GetWishListByIdRequest = with(query.copy(pageNumber = pageNumber))

        override fun pageSize(pageSize: Int): GetWishListByIdRequest = with(query.copy(pageSize = pageSize))

        override fun sortBy(sortBy: Int): GetWishListByIdRequest = with(query.copy(sortBy = sortBy))

        override fun filterByAvailability(availability: Int): GetWishListByIdRequest = with(query.copy(availability = availability))

        override fun filterByCategoryId(categoryIds: String): GetWishListByIdRequest = with(query.copy(categoryIds = categoryIds))

        // Each execute builds a fresh client call and wraps it for session handling. Only the
        // error side is converted.
        override fun execute(): ApiResponse<WishList, GetWishListErrors> =
            sessionHandlingCallFactory.createApiCall(storeId,
                internalWishListClient.getWishListById(storeId, wishListId, secure, query.pageNumber, query.pageSize, query.sortBy, query.availability,
                    query.categoryIds, queryParams)).execute()
                .mapError { InternalWishListErrors(it, sessionStore) }

        // Returns a new request with the same id, secure value, parameters and query.
        override fun copy(): GetWishListByIdRequest = with(query)

        // The only place that rebuilds the request. A new constructor field must be passed through
        // here to survive the setters.
        private fun with(query: InternalWishListQuery) = GetWishListById(storeId, wishListId, secure, queryParams, query)
    }
}
