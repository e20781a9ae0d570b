package com.obrario.wcs.wishlist.getprimarywishlist

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.wishlist.error.GetPrimaryWishListErrors
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.wcs.main.error.InternalApiErrorMapping
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.session.error.SessionApiErrorEmitter
import com.obrario.wcs.wishlist.InternalWishListClient

class GetPrimaryWishListFactory(
    private val internalWishListClient: InternalWishListClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetPrimaryWishListRequestFactory {

    override fun createRequest(queryParams: Map<String, String>): GetPrimaryWishListRequest =
        GetPrimaryWishList(storeInfo.storeId, queryParams, null, null)

    private inner class GetPrimaryWishList(
        private val storeId: String,
        private val queryParams: Map<String, String>,
        private val pageNumber: Int?,
        private val pageSize: Int?
    ) : GetPrimaryWishListRequest {

        override fun pageNumber(pageNumber: Int): GetPrimaryWishListRequest = GetPrimaryWishList(storeId, queryParams, pageNumber, pageSize)

        override fun pageSize(pageSize: Int): GetPrimaryWishListRequest = GetPrimaryWishList(storeId, queryParams, pageNumber, pageSize)

        override fun execute(): ApiResponse<WishList, GetPrimaryWishListErrors> {
            val call = internalWishListClient.getPrimaryWishList(storeId, pageNumber, pageSize, queryParams)
            return sessionHandlingCallFactory.createApiCall(storeId, call).execute().mapError { Errors(it) }
        }

        override fun copy(): GetPrimaryWishListRequest = GetPrimaryWishList(storeId, queryParams, pageNumber, pageSize)
    }

    /** Routes by error key; any other error goes to session-expired or generic. */
    private inner class Errors(private val raw: ApiRawErrorEmitter) : GetPrimaryWishListErrors {
        override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
            SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)

        override fun handle(wishListInvalidSortPreference: (ApiError) -> Unit, wishListInvalidBannedProductsFlag: (ApiError) -> Unit,
                            wishListInvalidAvailabilityPreference: (ApiError) -> Unit, sessionExpired: (SessionExpiredError) -> Unit,
                            generic: (ApiError) -> Unit) {
            val handlers = mapOf("ERR_WISH_LIST_INVALID_SORT_PREFERENCE" to wishListInvalidSortPreference,
                "ERR_WISH_LIST_INVALID_BANNED_PRODUCTS_FLAG" to wishListInvalidBannedProductsFlag,
                "ERR_WISH_LIST_INVALID_AVAILABILITY_PREFERENCE" to wishListInvalidAvailabilityPreference)
            val mapped = try {
                InternalApiErrorMapping.map(raw.rawError)
            } catch (e: Exception) {
                null
            }
            mapped?.let { (internal, error) -> handlers[internal.errorKey]?.invoke(error) } ?: handle(generic, sessionExpired)
        }
    }
}
