/*
 * Runs the product page's SDK requests and turns each one into a RepositoryResult. Most calls go
 * through execute, which needs a successful response with a body, and otherwise keeps the call's
 * ApiError or builds an unspecified one from the screen's error text. Wish-list additions take
 * their own path because the body of their answer is not used. Bag requests and primary wish-list
 * requests carry the bot manager headers.
 */
package com.dranelix.domain.productdetails.repository

import com.dranelix.android.base.R
import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.product.model.ProductDetails
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.wcs.bag.addtobag.AddToBagFactory
import com.obrario.wcs.espot.GetESpotByNameFactory
import com.obrario.wcs.product.details.GetProductDetailsFactory
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory
import com.obrario.wcs.wishlist.addtowishlistbyid.AddToWishListByIdFactory
import javax.inject.Inject

/** [ProductDetailsRepository] over the commerce SDK's requests; a failed call gives its screen's generic error. */
class ProductDetailsDataRepository @Inject constructor(
    private val getProductDetailsFactory: GetProductDetailsFactory,
    private val getESpotByNameFactory: GetESpotByNameFactory,
    private val addToBagFactory: AddToBagFactory,
    private val addToPrimaryWishListFactory: AddToPrimaryWishListFactory,
    private val addToWishListByIdFactory: AddToWishListByIdFactory,
    private val appSessionStore: AppSessionStore
) : ProductDetailsRepository {

    override suspend fun getProductDetails(partNumber: String): RepositoryResult<ProductDetails> =
        execute(getProductDetailsFactory.createRequest(partNumber), R.string.product_list_error_unknown)

    /**
     * When the session holds a user id, it is set on the spot request; a null or empty id sends
     * the request without one.
     */
    override suspend fun getRecommendations(eSpot: String, partNumber: String): RepositoryResult<List<SkuSummary>> {
        val request = getESpotByNameFactory.createRequest(eSpot, partNumber)
        val userId = appSessionStore.userId
        return execute(if (userId.isNullOrEmpty()) request else request.userId(userId), R.string.product_list_error_unknown)
    }

    /**
     * The quantity is fixed at one, and unlike addItemsToBag the shopping-cart option is left at
     * the request's default.
     */
    override suspend fun addItemToBag(partNumber: String): RepositoryResult<Bag> = execute(
        addToBagFactory.createRequest(listOf(BagTransactionItem(partNumber, 1)), BotManagerUtils.getBotManagerHeaders()),
        R.string.checkout_get_bag_error_unknown
    )

    override suspend fun addItemsToBag(items: List<BagTransactionItem>, includeFullCart: Boolean): RepositoryResult<Bag> = execute(
        addToBagFactory.createRequest(items, BotManagerUtils.getBotManagerHeaders()).includeShoppingCart(includeFullCart),
        R.string.checkout_get_bag_error_unknown
    )

    /**
     * A null wishListId uses the primary-list request, which carries the bot manager headers; the
     * by-id request does not carry them.
     */
    override suspend fun addItemToWishList(partNumber: String, wishListId: Long?): RepositoryResult<List<String>> {
        val itemIds = listOf(partNumber)
        val (response, apiError) = if (wishListId == null) {
            RequestManager.executeCall(addToPrimaryWishListFactory.createRequest(itemIds, false, BotManagerUtils.getBotManagerHeaders()), WISH_LIST_ERROR)
        } else {
            RequestManager.executeCall(addToWishListByIdFactory.createRequest(wishListId, itemIds, false), WISH_LIST_ERROR)
        }
        // Only the response status decides success, and the body is ignored. The answer is the
        // single part number that was sent, so "123" gives listOf("123").
        return if (response?.isSuccessful == true) {
            RepositoryResult.SuccessResult(itemIds)
        } else {
            RepositoryResult.ErrorResult(apiError ?: ApiError(WISH_LIST_ERROR, ApiErrorType.UNSPECIFIED))
        }
    }

    /**
     * Both a failed status and a successful response with a null body become an ErrorResult.
     * errorId gives the request manager its message and also builds the fallback error when no
     * ApiError came back.
     */
    private suspend fun <T, E : ApiErrorEmitter> execute(call: ApiCall<T, E>, errorId: Int): RepositoryResult<T> {
        val (response, apiError) = RequestManager.executeCall(call, StringResource.fromId(errorId))
        val body = response?.body()
        return if (response?.isSuccessful == true && body != null) {
            RepositoryResult.SuccessResult(body)
        } else {
            RepositoryResult.ErrorResult(apiError ?: ApiError(StringResource.fromId(errorId), ApiErrorType.UNSPECIFIED))
        }
    }

    /**
     * WISH_LIST_ERROR is built once and shared by both wish-list requests and by their fallback
     * error.
     */
    private companion object {
        val WISH_LIST_ERROR = StringResource.fromId(R.string.wish_list_error_unknown)
    }
}
