/*
 * Builds an immutable closet request whose paging, sort and filter setters each return a new
 * GetClosetWishList with one field of a private Query changed. execute hands the query fields and
 * the extra parameters to the client's getClosetWishList and runs the call through
 * SessionHandlingCallFactory. It returns the WishList body as received and wraps failures in
 * InternalWishListErrors.
 */
package com.obrario.wcs.wishlist.getclosetwishlist

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.request.getclosetwishlist.GetClosetWishListRequest
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors

/** The closet, a page at a time; sorting and filters are sent only when set. */
class GetClosetWishListFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetClosetWishListRequestFactory {

    /**
     * queryParameters are kept for the life of the request and every copy, and are sent with each
     * execute alongside the Query fields.
     */
    override fun createRequest(queryParameters: Map<String, String>): GetClosetWishListRequest =
        GetClosetWishList(storeInfo.storeId, queryParameters, Query())

    /**
     * Every field starts as null and stays null until its setter runs, and a null goes to the
     * client as is. Unlike InternalWishListQuery, this type has no notification flag.
     */
    private data class Query(val pageNumber: Int? = null, val pageSize: Int? = null, val sortBy: Int? = null,
                             val availability: Int? = null, val categoryIds: String? = null)

    /**
     * Its fields never change, so one instance can be executed more than once. The same store,
     * parameters and query are sent each time.
     */
    private inner class GetClosetWishList(
        private val storeId: String,
        private val queryParams: Map<String, String>,
        private val query: Query
    ) : GetClosetWishListRequest {
        // Setters chain in any order and the last value for a field wins. For example,
        // pageSize(20).pageSize(50) sends 50.
        override fun pageNumber(pageNumber: Int): GetClosetWishListRequest = with(query.copy(pageNumber = pageNumber))

        override fun pageSize(pageSize: Int): GetClosetWishListRequest = with(query.copy(pageSize = pageSize))

        override fun sortBy(sortBy: Int): GetClosetWishListRequest = with(query.copy(sortBy = sortBy))

        override fun filterByAvailability(availability: Int): GetClosetWishListRequest = with(query.copy(availability = availability))

        override fun filterByCategoryId(categoryIds: String): GetClosetWishListRequest = with(query.copy(categoryIds = categoryIds))

        // Each execute builds a new client call and a new session-handled call, so nothing from an
        // earlier execute is reused. Only the error side is converted.
        override fun execute(): ApiResponse<WishList, GetWishListErrors> =
            sessionHandlingCallFactory.createApiCall(storeId,
                internalWishListClient.getClosetWishList(storeId, query.pageNumber, query.pageSize, query.sortBy, query.availability,
                    query.categoryIds, queryParams)).execute()
                .mapError { InternalWishListErrors(it, sessionStore) }

        // Returns a new request with the same store, parameters and query.
        override fun copy(): GetClosetWishListRequest = with(query)

        // The only place that rebuilds the request. A new constructor field must be passed through
        // here to survive the setters.
        private fun with(query: Query) = GetClosetWishList(storeId, queryParams, query)
    }
}
