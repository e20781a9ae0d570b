/*
 * Builds an immutable request for the items of all wish lists. Each paging, sort or filter setter
 * returns a new GetAllWishListsItems with one field of its InternalWishListQuery changed, and the
 * receiver stays usable. execute passes the query fields and the extra query parameters to the
 * client and runs the call through SessionHandlingCallFactory. It then turns the reply into a
 * single WishList and wraps failures in InternalWishListErrors.
 */
package com.obrario.wcs.wishlist.getallwishlistsitems

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.GetWishListErrors
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListItem
import com.obrario.sdk.wishlist.request.getallwishlistsitems.GetAllWishListsItemsRequest
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.wishlist.InternalWishListClient
import com.obrario.wcs.wishlist.InternalWishListErrors
import com.obrario.wcs.wishlist.InternalWishListQuery

/** The items of all the user's wish lists together, as one list; a count the shop cannot give as a number reads as 0. */
class GetAllWishListsItemsFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetAllWishListsItemsRequestFactory {

    /**
     * Starts from a default InternalWishListQuery. The store id is read now, and this request and
     * every copy made from it keep that value.
     */
    override fun createRequest(queryParams: Map<String, String>): GetAllWishListsItemsRequest =
        GetAllWishListsItems(storeInfo.storeId, queryParams, InternalWishListQuery())

    /**
     * An inner class, so execute can reach the factory's client, session call factory and session
     * store. Its fields never change after construction.
     */
    private inner class GetAllWishListsItems(
        private val storeId: String,
        private val queryParams: Map<String, String>,
        private val query: InternalWishListQuery
    ) : GetAllWishListsItemsRequest {
        // Setters chain in any order and the last value for a field wins. For example,
        // pageNumber(1).pageNumber(3) sends page 3.
        override fun pageNumber(pageNumber: Int): GetAllWishListsItemsRequest = with(query.copy(pageNumber = pageNumber))

        override fun pageSize(pageSize: Int): GetAllWishListsItemsRequest = with(query.copy(pageSize = pageSize))

        override fun sortBy(sortBy: Int): GetAllWishListsItemsRequest = with(query.copy(sortBy = sortBy))

        override fun filterByAvailability(availability: Int): GetAllWishListsItemsRequest = with(query.copy(availability = availability))

        override fun filterByCategoryId(categoryIds: String): GetAllWishListsItemsRequest = with(query.copy(categoryIds = categoryIds))

        // Of the wish-list getters here, only this one forwards showNotificationStatus to the
        // client.
        override fun showNotificationStatus(showNotificationStatus: Boolean): GetAllWishListsItemsRequest =
            with(query.copy(showNotificationStatus = showNotificationStatus))

        // mapBody runs before mapError. itemCount arrives as text, so "12" becomes 12 and "abc"
        // becomes 0. Each item keeps only its item id, part number, date added and SKU summary.
        override fun execute(): ApiResponse<WishList, GetWishListErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalWishListClient.getAllWishListsItems(storeId, query.pageNumber, query.pageSize,
                query.sortBy, query.availability, query.categoryIds, query.showNotificationStatus, queryParams))
                .execute()
                .mapBody { all ->
                    WishList(itemCountTotal = all.itemCount.toIntOrNull() ?: 0,
                        itemList = all.item.map { WishListItem(wishListItemID = it.wishListItemID, partNumber = it.partNumber, dateAdded = it.dateAdded,
                            skuSummary = it.skuSummary) })
                }
                .mapError { InternalWishListErrors(it, sessionStore) }

        // Returns a new request over the same query. Since nothing is mutable, the copy and the
        // original can be executed separately.
        override fun copy(): GetAllWishListsItemsRequest = with(query)

        // The only place that rebuilds the request. A new constructor field must be passed through
        // here, or it is lost after the first setter call.
        private fun with(query: InternalWishListQuery) = GetAllWishListsItems(storeId, queryParams, query)
    }
}
