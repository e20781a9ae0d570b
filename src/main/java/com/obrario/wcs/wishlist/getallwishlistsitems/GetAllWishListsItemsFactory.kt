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

/** The items of all the user's wish lists together, as one list; a count the shop cannot give as a number reads as 0. */
class GetAllWishListsItemsFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetAllWishListsItemsRequestFactory {

    override fun createRequest(queryParams: Map<String, String>): GetAllWishListsItemsRequest =
        GetAllWishListsItems(storeInfo.storeId, queryParams, null, null, null)

    private inner class GetAllWishListsItems(
        private val storeId: String,
        private val queryParams: Map<String, String>,
        private val pageNumber: Int?,
        private val pageSize: Int?,
        private val sortBy: String?
    ) : GetAllWishListsItemsRequest {
        override fun pageNumber(pageNumber: Int): GetAllWishListsItemsRequest = GetAllWishListsItems(storeId, queryParams, pageNumber, pageSize, sortBy)

        override fun pageSize(pageSize: Int): GetAllWishListsItemsRequest = GetAllWishListsItems(storeId, queryParams, pageNumber, pageSize, sortBy)

        override fun sortBy(sortBy: String): GetAllWishListsItemsRequest = GetAllWishListsItems(storeId, queryParams, pageNumber, pageSize, sortBy)

        override fun execute(): ApiResponse<WishList, GetWishListErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalWishListClient.getAllWishListsItems(storeId, pageNumber, pageSize, sortBy, queryParams))
                .execute()
                .mapBody { all ->
                    WishList(itemCountTotal = all.itemCount.toIntOrNull() ?: 0,
                        itemList = all.item.map { WishListItem(wishListItemID = it.wishListItemID, partNumber = it.partNumber, dateAdded = it.dateAdded,
                            skuSummary = it.skuSummary) })
                }
                .mapError { InternalWishListErrors(it, sessionStore) }

        override fun copy(): GetAllWishListsItemsRequest = GetAllWishListsItems(storeId, queryParams, pageNumber, pageSize, sortBy)
    }
}
