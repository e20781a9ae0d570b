/*
 * Builds an immutable request for the primary wish list. Its paging, sort and filter setters each
 * return a new GetPrimaryWishList with one field of its InternalWishListQuery changed. execute
 * passes the query fields and the extra query parameters to the client, runs the call through
 * SessionHandlingCallFactory, and returns the WishList body as received. Failures are wrapped in
 * InternalWishListErrors.
 */
package com.obrario.wcs.wishlist.getprimarywishlist

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors
import com.obrario.wcs.wishlist.InternalWishListQuery

/** The user's primary wish list with a page of its items, sorted and filtered as asked. */
class GetPrimaryWishListFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetPrimaryWishListRequestFactory {

    /**
     * Starts from a default InternalWishListQuery. The store id is read now and kept by this
     * request and every copy.
     */
    override fun createRequest(queryParams: Map<String, String>): GetPrimaryWishListRequest =
        GetPrimaryWishList(storeInfo.storeId, queryParams, InternalWishListQuery())

    /**
     * Its fields never change after construction, so a request can be executed or copied again
     * with the same result sent.
     */
    private inner class GetPrimaryWishList(
        private val storeId: String,
        private val queryParams: Map<String, String>,
        private val query: InternalWishListQuery
    ) : GetPrimaryWishListRequest {

        // Setters chain in any order and the last value for a field wins. For example,
        // sortBy(1).sortBy(2) sends 2.
        override fun pageNumber(pageNumber: Int): GetPrimaryWishListRequest = with(query.copy(pageNumber = pageNumber))

        override fun pageSize(pageSize: Int): GetPrimaryWishListRequest = with(query.copy(pageSize = pageSize))

        override fun sortBy(sortBy: Int): GetPrimaryWishListRequest = with(query.copy(sortBy = sortBy))

        override fun filterByAvailability(availability: Int): GetPrimaryWishListRequest = with(query.copy(availability = availability))

        override fun filterByCategoryId(categoryIds: String): GetPrimaryWishListRequest = with(query.copy(categoryIds = categoryIds))

        // Builds the client call first, then wraps and runs it. Each execute makes a fresh call.
        override fun execute(): ApiResponse<WishList, GetWishListErrors> {
            // The paging, sort and filter fields of the query go to the client, followed by the
            // extra query parameters.
            val call = internalWishListClient.getPrimaryWishList(storeId, query.pageNumber, query.pageSize, query.sortBy, query.availability,
                query.categoryIds, queryParams)
            // The reply body is returned unchanged. Only the error side is converted, with the
            // session store passed in alongside the raw error.
            return sessionHandlingCallFactory.createApiCall(storeId, call).execute().mapError { InternalWishListErrors(it, sessionStore) }
        }

        // Returns a new request over the same store, parameters and query.
        override fun copy(): GetPrimaryWishListRequest = with(query)

        // The only place that rebuilds the request. A new constructor field must be passed through
        // here to survive the setters.
        private fun with(query: InternalWishListQuery) = GetPrimaryWishList(storeId, queryParams, query)
    }
}
