package com.dranelix.android.base.core.rx.observable.api

import javax.inject.Inject
import android.annotation.SuppressLint
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.pojo.bag.BagTransaction
import com.dranelix.android.base.utils.ApplicationResourceUtils
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.utils.extensions.retryIfSessionExpired
import com.dranelix.core.RxUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.settings.BagCountAppSetting
import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.BagPreview
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.error.PromotionErrors
import com.obrario.sdk.promotion.SetPromotionRequest
import com.obrario.wcs.bag.addtobag.AddToBagFactory
import com.obrario.wcs.bag.getbagcount.GetBagCountFactory
import com.obrario.wcs.bag.getbagpreview.GetBagPreviewFactory
import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory
import com.obrario.wcs.bag.promotion.DeletePromotionFactory
import com.obrario.wcs.bag.promotion.SetPromotionFactory
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory
import kotlin.annotation.AnnotationRetention.SOURCE
import rx.Observable

/**
 * Provides observables for bag related API calls.
 */
class BagNewObservables @Inject constructor(
        internal val bagRequestBuilderFactory: BagRequestBuilder.Factory,
        internal val promotionRequestBuilderFactory: PromotionRequestBuilder.Factory,
        internal val bagCountAppSetting: BagCountAppSetting,
        internal val bagPreviewFactory: GetBagPreviewFactory,
        private val storeInfo: StoreInfo,
        internal val bagUtils: BagUtils
) {
    class BagRequestBuilder {

        /**
         * This groups the bag-related SDK factories so that they can be supplied as one
         * dependency. The vars are internal so that code in this module can reach the factories.
         */
        class Factory @Inject constructor(internal var orderCalculateFactory: OrderCalculateFactory, internal var getBagCountFactory: GetBagCountFactory,
                      internal var addToBagFactory: AddToBagFactory, internal var removeFromBagFactory: RemoveFromBagFactory)
    }

    class PromotionRequestBuilder {

        /**
         * This holds the set and delete promotion factories. setPromotion reads
         * setPromotionFactory to build its request.
         */
        class Factory @Inject constructor(internal var setPromotionFactory: SetPromotionFactory, internal var deletePromotionFactory: DeletePromotionFactory)
    }

    /**
     * Gets an observable which when subscribed to will obtain the users bag count.
     *
     * @return [Observable] Observable which when subscribed to will obtain the users bag count.
     */
    fun getUpdateBagCountObservable(): Observable<Int> {
        // GetBagCountMapper receives this instance along with the count request.
        return RxUtils.getObservable(UpdateBagCountCall(this))
                .map(UpdateBagCountMapper(this))
    }

    /**
     * Function which will return an observable to delete promotion in bag. The returned Observable
     * will contain a [Bag] object with the results of the delete promotion call.
     *
     * @param promotion promotion id
     * @return Observable<Bag> an observable which delete promotion in bag
     */
    fun deletePromotion(promotion: String): Observable<Bag> {
        return RxUtils.getObservable(DeletePromotionRequest(this, promotion))
                .map(DeletePromotionMapper(this))
    }

    /**
     * Gets an observable which when subscribed to will obtain the bag.
     *
     * @return [Observable] Observable which when subscribed to will obtain the bag.
     */
    fun getBagObservable(): Observable<Bag> {
        return RxUtils.getObservable(GetBagRequest(this))
                .map(GetBagMapper(this))
    }

    /**
     * Gets an observable which when subscribed to will obtain the bag preview.
     *
     * @param targetCountryIso target country
     * @return [Observable] Observable which when subscribed to will obtain the bag preview.
     */
    fun getBagPreviewObservable(targetCountryIso: String): Observable<BagPreview> =
        RxUtils.getObservable(GetBagPreviewRequest(this, "${storeInfo.store}_$targetCountryIso"))

    /**
     * Gets an observable which when subscribed to will add or remove an items to the users bag/
     *
     * @param partNumber the part number of the item which wants to be added/removed from the users bag
     * @param action the action requested, either [REMOVE_ITEM] or [ADD_ITEM]
     * @param quantity quantity to be added/removed. Defaults to 1
     * @return [Observable] Observable which when subscribed to will obtain the bag transaction.
     */
    @SuppressLint("SwitchIntDef")
    fun getBagTransactionObservable(partNumber: String,
                                    @Action action: Int, shouldUpdate: Boolean = true, quantity: Int = DEFAULT_QUANTITY, token: String? = null): Observable<BagTransaction> {
        // Any action value other than ADD_ITEM, including values outside the Action IntDef, is
        // handled as a removal. The lint switch check is suppressed on this method, so an unknown
        // value is not flagged.
        return when (action) {
            ADD_ITEM -> getAddToBagObservable(partNumber, shouldUpdate, quantity, token)
            REMOVE_ITEM -> getRemoveFromBagObservable(partNumber, shouldUpdate, quantity, token)
            else -> getRemoveFromBagObservable(partNumber, shouldUpdate, quantity, token)
        }
    }

    /**
     * Gets an observable which when subscribed to will add items to the users bag.
     *
     * @param partNumber the part number of the item which wants to be added to the users bag
     * @param quantity quantity to be added/removed.
     * @return [Observable] Observable which when subscribed to will obtain the bag transaction.
     */
    private fun getAddToBagObservable(partNumber: String, shouldUpdate: Boolean?, quantity: Int, token: String? = null): Observable<BagTransaction> {
        // Only the add path is wrapped with retryIfSessionExpired. The remove path does not retry
        // on an expired session.
        return RxUtils.getObservable(AddToBagRequest(this, partNumber, quantity, token, shouldUpdate))
                .map(AddToBagMapper(this, partNumber))
                .retryIfSessionExpired()
    }

    /**
     * Gets an observable which when subscribed to will remove items to the users bag.
     *
     * @param partNumber the part number of the item which wants to be removed to the users bag
     * @param quantity quantity to be added/removed.
     * @return [Observable] Observable which when subscribed to will obtain the bag transaction.
     */
    private fun getRemoveFromBagObservable(partNumber: String, shouldUpdate: Boolean?, quantity: Int, token: String? = null): Observable<BagTransaction> {
        // The remove mapper also receives the token, while the add mapper receives only the part
        // number.
        return RxUtils.getObservable(RemoveFromBagCall(this, partNumber, quantity, token, shouldUpdate))
                .map(RemoveFromBagTransactionMapper(this, partNumber, token))
    }

    /**
     * Gets an observable which when subscribed to will obtain the bag, passing on whether the bag count needs updating.
     */
    fun getBagObservable(needUpdateBagCount: Boolean): Observable<Bag> {
        // The flag is passed into the request. This lets a caller fetch the bag while choosing
        // whether the bag count is updated as well.
        return RxUtils.getObservable(GetBagWithFlagRequest(this, needUpdateBagCount))
                .map(GetBagWithFlagMapper(this))
    }

    /**
     * Function which will return an observable to set promotion in bag. The returned Observable
     * will contain a [Bag] object with the results of the set promotion call.
     *
     * @param promotion promotion id
     * @param token token from naptcha library
     * @return Observable<Bag> an observable which set promotion in bag
     */
    @JvmOverloads
    fun setPromotion(promotion: String, token: String? = null): Observable<Bag> {
        // naptchaToken returns a request that is reassigned here. The request passed to
        // SetPromotionRequestCall is therefore whatever the last assignment produced.
        var request: SetPromotionRequest = promotionRequestBuilderFactory.setPromotionFactory.createRequest(promotion)
        // The token is attached only when it is non-null and has at least one character. Otherwise
        // the promotion request goes out without it.
        if (token != null && token.isNotEmpty()) {
            request = request.naptchaToken(token)
        }
        return RxUtils.getObservable(SetPromotionRequestCall(this, request))
                .map(SetPromotionMapper(this))
    }

    /**
     * SOURCE retention keeps Action out of the compiled classes. It serves only lint and IDE
     * checks on the action argument.
     */
    @Retention(SOURCE)
    @IntDef(ADD_ITEM, REMOVE_ITEM)
    annotation class Action

    internal fun getDefaultError(@StringRes textRes: Int): ApiNewException {
        // The message comes from application resources rather than the server. The error code is
        // always UNSPECIFIED.
        return ApiNewException(ApplicationResourceUtils.resources.getString(textRes), ApiError.UNSPECIFIED)
    }

    internal fun handleSetPromotionErrors(errors: PromotionErrors): ApiNewException {
        // This stays null if handle invokes none of the callbacks. The return line then supplies a
        // fallback, so the result is never null.
        var exception: ApiNewException? = null
        errors.handle(
                onPromotionLimitError = { promotion -> exception = ApiNewException(promotion.message, ApiError.UNSPECIFIED) },
                onPromotionInvalidError = { promotion -> exception = ApiNewException(promotion.message, ApiError.PROMOTION_ALREADY_APPLIED) },
                onPromotionDuplicatedError = { promotion -> exception = ApiNewException(promotion.message, ApiError.PROMOTION_ALREADY_APPLIED) },
                onPromotionNotAvailableError = { promotion -> exception = ApiNewException(promotion.message, ApiError.UNSPECIFIED) },
                onSessionExpiredError = { promotion -> exception = ApiNewException(promotion.message, ApiError.INVALID_SESSION) },
                onNaptchaRequired = { promotion -> exception = ApiNewException(promotion.message, ApiError.VALIDATION_ERROR_BOD) },
                onError = { exception = getDefaultError(R.string.checkout_promotion_error_unknown) }
        )
        // The fallback used when no callback ran is the promotion-specific message, as is the
        // default callback above.
        return exception ?: getDefaultError(R.string.checkout_promotion_error_unknown)
    }

    internal fun handleBagTransactionErrors(errors: BagTransactionErrors): ApiNewException {
        // A null value means no handler ran. The return line covers that case.
        var exception: ApiNewException? = null
        // The handler lambdas are positional, so their order must match the parameter order of
        // BagTransactionErrors.handle. Inserting or reordering a lambda silently moves every later
        // error onto the wrong ApiError.
        errors.handle(
                { bag -> exception = ApiNewException(bag.message, ApiError.UNSPECIFIED) },
                { bag -> exception = ApiNewException(bag.message, ApiError.INVALID_SESSION) },
                { bag -> exception = ApiNewException(bag.message, ApiError.INVALID_SESSION) },
                { bag -> exception = ApiNewException(bag.message, ApiError.BAG_ERROR_CODE_MAX_ORDER_QUANTITY) },
                { bag -> exception = ApiNewException(bag.message, ApiError.BAG_ERROR_CODE_NOT_IN_STOCK) },
                { bag -> exception = ApiNewException(bag.message, ApiError.BAG_ERROR_CODE_ITEM_MAX_ORDER_EXCEEDED) },
                { bag -> exception = ApiNewException(bag.message, ApiError.BAG_ERROR_CODE_SALE_TYPE_NOT_ALLOWED) },
                { bag -> exception = ApiNewException(bag.message, ApiError.BAG_ERROR_MAX_CONFIG_LIMIT_EXCEEDED) },
                { bag -> exception = ApiNewException(bag.message, ApiError.UNSPECIFIED) },
                { bag -> exception = ApiNewException(bag.message, ApiError.UNSPECIFIED) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { bag -> exception = ApiNewException(bag.message, ApiError.BAG_ERROR_ITEM_NOT_IN_GIFT) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) },
                { bag -> exception = ApiNewException(bag.message, ApiError.BAG_ERROR_GIVEAWAY_GWP_ERROR) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) }
        )
        // This guarantees a non-null exception even when handle invokes no lambda.
        return exception ?: getDefaultError(R.string.checkout_get_bag_error_unknown)
    }

    internal fun handleGetBagErrors(errors: GetBagErrors): ApiNewException {
        var exception: ApiNewException? = null
        // The lambdas are positional and must follow the parameter order of GetBagErrors.handle.
        // Unlike bag transactions, the fifth case maps to BAG_404_ERROR_WHILE_RETRYING_UPDATE.
        errors.handle(
                { bag -> exception = ApiNewException(bag.message, ApiError.UNSPECIFIED) },
                { bag -> exception = ApiNewException(bag.message, ApiError.INVALID_SESSION) },
                { bag -> exception = ApiNewException(bag.message, ApiError.INVALID_SESSION) },
                { bag -> exception = ApiNewException(bag.message, ApiError.BAG_ERROR_CODE_MAX_ORDER_QUANTITY) },
                { bag -> exception = ApiNewException(bag.message, ApiError.BAG_404_ERROR_WHILE_RETRYING_UPDATE) },
                { bag -> exception = ApiNewException(bag.message, ApiError.UNSPECIFIED) },
                { bag -> exception = ApiNewException(bag.message, ApiError.UNSPECIFIED) },
                { exception = getDefaultError(R.string.checkout_get_bag_error_unknown) }
        )
        return exception ?: getDefaultError(R.string.checkout_get_bag_error_unknown)
    }

    companion object {

        /**
         * These are the only values allowed by the Action IntDef. Changing them changes the
         * meaning of any int that callers already pass or store.
         */
        const val ADD_ITEM = 0
        const val REMOVE_ITEM = 1
        /**
         * This quantity applies when getBagTransactionObservable is called without an explicit
         * quantity, so a plain call adds or removes one unit.
         */
        private const val DEFAULT_QUANTITY = 1
    }
}

/** The back end's message of an error, as the handlers above read it. */
private val com.obrario.sdk.core.ApiError.message: String get() = errorMessage
