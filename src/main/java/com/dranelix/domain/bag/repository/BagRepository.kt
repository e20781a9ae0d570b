/*
 * Each public method builds a request from its injected factory, adjusts it with optional values,
 * and hands it to execute together with a function that maps the call's typed errors to an
 * ApiError. execute turns a missing response, a failed one and a success with a null body into
 * RepositoryResult errors. addToWishList runs its call itself, because its answer is the part
 * numbers it was given rather than a response body. The class holds no state besides the
 * factories, so calls may come in any order.
 */
package com.dranelix.domain.bag.repository

import com.dranelix.android.base.utils.BotManagerUtils
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.bag.extensions.GetBagErrorsExtensions
import com.dranelix.domain.common.RepositoryResult
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagTransactionItem
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.error.PromotionErrors
import com.obrario.sdk.wishlist.error.UpdateWishListErrors
import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory
import com.obrario.wcs.bag.promotion.DeletePromotionFactory
import com.obrario.wcs.bag.promotion.SetPromotionFactory
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory
import com.obrario.wcs.wishlist.addtoprimary.AddToPrimaryWishListFactory
import javax.inject.Inject

/**
 * The bag's requests to the commerce SDK. A failed call gives the error its screen shows: an
 * expired session, a missing captcha token, the promotion code's own errors, an item already in
 * the wish list or a full wish list by their kind; anything else the area's generic error.
 */
class BagRepository @Inject constructor(
    private val orderCalculateFactory: OrderCalculateFactory,
    private val removeFromBagFactory: RemoveFromBagFactory,
    private val setPromotionFactory: SetPromotionFactory,
    private val deletePromotionFactory: DeletePromotionFactory,
    private val addToPrimaryWishListFactory: AddToPrimaryWishListFactory,
) {

    /** The bag recalculated against stock and prices; [clearOrderMessages], when given, is sent along. */
    suspend fun orderCalculate(clearOrderMessages: Boolean?): RepositoryResult<Bag> {
        val request = orderCalculateFactory.createRequest()
        // When clearOrderMessages is null the request goes out unchanged; its errors are mapped by
        // handleGetBagErrors, which can also ask for the captcha or for consent.
        return execute(clearOrderMessages?.let { request.clearMessages(it) } ?: request, BAG_ERROR) {
            GetBagErrorsExtensions.handleGetBagErrors(it)
        }
    }

    /** Takes [items] out of the bag; the answer holds the whole bag only when [includeFullCart]. */
    suspend fun removeFromBag(items: List<BagTransactionItem>, includeFullCart: Boolean): RepositoryResult<Bag> =
        execute(removeFromBagFactory.createRequest(items).includeShoppingCart(includeFullCart), BAG_ERROR) { sessionError(it, BAG_ERROR) }

    /** Applies [promotion] to the bag, with the captcha token when the back end asked for one. */
    suspend fun setPromotion(promotion: String, naptchaToken: String?): RepositoryResult<Bag> {
        val request = setPromotionFactory.createRequest(promotion)
        // A null or empty token is not sent, so a first attempt goes without one; when the back
        // end then asks for one, promotionError answers PROMOTION_OPEN_NAPTCHA.
        return execute(if (naptchaToken.isNullOrEmpty()) request else request.naptchaToken(naptchaToken), BAG_ERROR) { promotionError(it) }
    }

    /**
     * Removing a code fails in the same ways as setting one, so it shares promotionError.
     */
    suspend fun deletePromotion(promotion: String): RepositoryResult<Bag> =
        execute(deletePromotionFactory.createRequest(promotion), BAG_ERROR) { promotionError(it) }

    /** Adds [partNumbers] to the primary wish list (sent with the device headers when [secure]). */
    suspend fun addToWishList(partNumbers: List<String>, secure: Boolean): RepositoryResult<List<String>> {
        // Device headers go only with a secure request; otherwise an empty map is sent.
        val headers = if (secure) BotManagerUtils.getBotManagerHeaders() else emptyMap()
        val (response, apiError) = RequestManager.executeCall(addToPrimaryWishListFactory.createRequest(partNumbers, secure, headers), WISH_LIST_ERROR)
        // executeCall may give no ApiError either, hence the wish list fallback.
        response ?: return RepositoryResult.ErrorResult(apiError ?: ApiError(WISH_LIST_ERROR, ApiErrorType.UNSPECIFIED))
        // The success answer is the part numbers passed in: for example, ["A1", "B2"] gives back
        // ["A1", "B2"], and the response body is not read.
        var result: RepositoryResult<List<String>> = RepositoryResult.SuccessResult(partNumbers)
        response.isSuccessfulOrElse({}, { result = RepositoryResult.ErrorResult(wishListError(it)) })
        return result
    }

    /**
     * E is the call's typed error emitter, so each caller passes the matching mapper; defaultError
     * is both executeCall's fallback and the text of the preset error.
     */
    private suspend fun <T, E : ApiErrorEmitter> execute(call: ApiCall<T, E>, defaultError: StringResource, mapErrors: (E) -> ApiError): RepositoryResult<T> {
        val (response, apiError) = RequestManager.executeCall(call, defaultError)
        response ?: return RepositoryResult.ErrorResult(apiError ?: ApiError(defaultError, ApiErrorType.UNSPECIFIED))
        // This stays the answer when a successful response has a null body, as the success branch
        // assigns only a non-null one.
        var result: RepositoryResult<T> = RepositoryResult.ErrorResult(ApiError(defaultError, ApiErrorType.UNSPECIFIED))
        response.isSuccessfulOrElse({ body -> if (body != null) result = RepositoryResult.SuccessResult(body) },
            { errors -> result = RepositoryResult.ErrorResult(mapErrors(errors)) })
        return result
    }

    /**
     * Used for calls whose errors only tell an expired session apart; the first handler leaves the
     * default error with defaultError's text.
     */
    private fun sessionError(errors: SessionErrorEmitter, defaultError: StringResource): ApiError {
        var error = ApiError(defaultError, ApiErrorType.UNSPECIFIED)
        errors.handle({}, { error = ApiError(SESSION_ERROR, ApiErrorType.EXPIRED_SESSION) })
        return error
    }

    private fun promotionError(errors: PromotionErrors): ApiError {
        var error = ApiError(BAG_ERROR, ApiErrorType.UNSPECIFIED)
        // promoCodeError(id) builds a handler that sets a PROMO_CODE_ERROR with that message, so
        // each promotion failure kind gets its own text from one lambda.
        val promoCodeError = { id: Int -> { _: com.obrario.sdk.core.ApiError -> error = ApiError(StringResource.fromId(id), ApiErrorType.PROMO_CODE_ERROR) } }
        errors.handle(
            onPromotionLimitError = promoCodeError(R.string.promotion_error_limit),
            onPromotionInvalidError = promoCodeError(R.string.promotion_error_invalid),
            onPromotionNotAvailableError = promoCodeError(R.string.promotion_error_not_available),
            onPromotionDuplicatedError = promoCodeError(R.string.promotion_error_duplicated),
            onSessionExpiredError = { error = ApiError(SESSION_ERROR, ApiErrorType.EXPIRED_SESSION) },
            onNaptchaRequired = { error = ApiError(StringResource.fromId(R.string.naptcha_required_error), ApiErrorType.PROMOTION_OPEN_NAPTCHA) },
            onError = { error = ApiError(BAG_ERROR, ApiErrorType.UNSPECIFIED) }
        )
        return error
    }

    private fun wishListError(errors: UpdateWishListErrors): ApiError {
        var error = ApiError(WISH_LIST_ERROR, ApiErrorType.UNSPECIFIED)
        // Of the wish list failures, only a full list, an item already in it and an expired
        // session get their own kind; every other handler resets to the generic wish list error.
        val unknown = { _: com.obrario.sdk.core.ApiError -> error = ApiError(WISH_LIST_ERROR, ApiErrorType.UNSPECIFIED) }
        errors.handle(
            wishListNameExists = unknown,
            wishListNameEmpty = unknown,
            invalidSKUs = unknown,
            accessSpecifierEmtpy = unknown,
            maxWishListItemsReached = {
                error = ApiError(StringResource.fromId(R.string.wish_list_error_wish_list_max_wish_list_items_reached), ApiErrorType.WISH_LIST_MAX_ITEMS_REACHED)
            },
            sKUsAlreadyExists = {
                error = ApiError(StringResource.fromId(R.string.wish_list_error_sku_already_exists), ApiErrorType.WISH_LIST_SKU_ALREADY_EXISTS)
            },
            invalidLastItemFlagValue = unknown,
            emptyWishListItemId = unknown,
            giftlistItemNotFound = unknown,
            invalidIncludeDetails = unknown,
            wishListItemsEmpty = unknown,
            sessionExpired = { error = ApiError(SESSION_ERROR, ApiErrorType.EXPIRED_SESSION) },
            unknown = unknown
        )
        return error
    }

    /**
     * Texts shared by the error mappers; BAG_ERROR is also the fallback for the bag calls and the
     * preset promotion error.
     */
    private companion object {
        val BAG_ERROR = StringResource.fromId(R.string.checkout_get_bag_error_unknown)
        val WISH_LIST_ERROR = StringResource.fromId(R.string.wish_list_error_unknown)
        val SESSION_ERROR = StringResource.fromId(R.string.session_expired_error)
    }
}
