/*
 * Implements the wish-list repository by creating one SDK request per operation and running it
 * through RequestManager. Fetch calls go through execute, which needs a successful response with a
 * body. Removals go through remove, whose responses carry no body, so success just returns the
 * item id given. Both fall back to an unspecified ApiError with the generic wish-list text when
 * RequestManager supplies none.
 */
package com.dranelix.domain.wishlist.repository

import com.dranelix.android.base.R
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.RepositoryResult
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.wishlist.model.WishList
import com.obrario.sdk.wishlist.model.WishListAlerts
import com.obrario.wcs.wishlist.getallwishlists.GetAllWishListsRequestFactory
import com.obrario.wcs.wishlist.getwishlistalerts.GetWishListAlertsRequestFactory
import com.obrario.wcs.wishlist.removefromprimary.RemoveFromPrimaryWishListRequestFactory
import com.obrario.wcs.wishlist.removefromwishlistbyid.RemoveFromWishListByIdRequestFactory
import com.obrario.wcs.wishlist.setwishlistalertsasseen.SetWishListAlertsAsSeenRequestFactory
import javax.inject.Inject

/**
 * [WishListMultipleRepository] over the commerce SDK's wish list requests; a failed call gives the
 * wish list's generic error.
 */
class WishListMultipleDataRepository @Inject constructor(
    private val getAllWishListsFactory: GetAllWishListsRequestFactory,
    private val getWishListAlertsFactory: GetWishListAlertsRequestFactory,
    private val setWishListAlertsAsSeenFactory: SetWishListAlertsAsSeenRequestFactory,
    private val removeFromPrimaryWishListFactory: RemoveFromPrimaryWishListRequestFactory,
    private val removeFromWishListByIdFactory: RemoveFromWishListByIdRequestFactory
) : WishListMultipleRepository {

    override suspend fun getWishLists(): RepositoryResult<List<WishList>> =
        execute(getAllWishListsFactory.createRequest())

    override suspend fun getWishListAlerts(): RepositoryResult<WishListAlerts> =
        execute(getWishListAlertsFactory.createRequest())

    override suspend fun setWishListAlertsAsSeen(partNumbers: List<String>): RepositoryResult<WishListAlerts> =
        execute(setWishListAlertsAsSeenFactory.createRequest(partNumbers))

    override suspend fun removeItem(itemId: String): RepositoryResult<String> =
        remove(removeFromPrimaryWishListFactory.createRequest(itemId), itemId)

    /**
     * The by-id factory takes the item id first and the list id second, the reverse of this
     * method's parameters.
     */
    override suspend fun removeItemById(wishListId: Long, itemId: String): RepositoryResult<String> =
        remove(removeFromWishListByIdFactory.createRequest(itemId, wishListId), itemId)

    private suspend fun <T, E : ApiErrorEmitter> execute(call: ApiCall<T, E>): RepositoryResult<T> {
        val (response, apiError) = RequestManager.executeCall(call, WISH_LIST_ERROR)
        val body = response?.body()
        // A successful status with a null body is still an error, since a T value is needed.
        return if (response?.isSuccessful == true && body != null) {
            RepositoryResult.SuccessResult(body)
        } else {
            // When RequestManager gave no error, the generic wish-list error with an unspecified
            // type is used.
            RepositoryResult.ErrorResult(apiError ?: ApiError(WISH_LIST_ERROR, ApiErrorType.UNSPECIFIED))
        }
    }

    /** A removal answers with no body: success hands back the removed item's id. */
    private suspend fun <E : ApiErrorEmitter> remove(call: ApiCall<Unit, E>, itemId: String): RepositoryResult<String> {
        val (response, apiError) = RequestManager.executeCall(call, WISH_LIST_ERROR)
        // Only the status counts here; a null response is an error.
        return if (response?.isSuccessful == true) {
            RepositoryResult.SuccessResult(itemId)
        } else {
            RepositoryResult.ErrorResult(apiError ?: ApiError(WISH_LIST_ERROR, ApiErrorType.UNSPECIFIED))
        }
    }

    private companion object {
        /**
         * Built once for the class and used both as RequestManager's fallback text and in the
         * local fallback error.
         */
        val WISH_LIST_ERROR = StringResource.fromId(R.string.wish_list_error_unknown)
    }
}
