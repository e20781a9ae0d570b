/*
 * Wraps the shopping-bag and promotion network calls in RxJava observables and turns every
 * response into either a result or a thrown ApiNewException. Each public method builds a request
 * from one of two injected factory holders, runs it through RequestManager inside
 * RxUtils.getObservable, then maps the raw ApiResponse in a map step. When a call succeeds with a
 * bag, that bag is passed to BagUtils.updateAppSettings before it is emitted, and the count call
 * writes to bagCountAppSetting instead. Error types are turned into localized ApiNewException
 * messages by the three handle methods, which the map steps throw.
 */
package com.dranelix.android.apps.core.rx.observable.api

import android.annotation.SuppressLint
import android.support.annotation.IntDef
import com.dranelix.android.apps.NapApplication
import com.dranelix.android.apps.R
import com.dranelix.android.apps.core.api.ApiNewException
import com.dranelix.android.apps.core.persistence.settings.BagCountAppSetting
import com.dranelix.android.apps.core.rx.observable.api.pojo.bag.BagTransaction
import com.dranelix.android.apps.utils.BagUtils
import com.dranelix.core.RxUtils
import com.obrario.sdk.bag.error.BagTransactionErrors
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.error.PromotionErrors
import com.obrario.sdk.promotion.SetPromotionRequest
import com.obrario.wcs.bag.addtobag.AddToBagFactory
import com.obrario.wcs.bag.getbag.GetBagFactory
import com.obrario.wcs.bag.getbagcount.GetBagCountFactory
import com.obrario.wcs.bag.promotion.DeletePromotionFactory
import com.obrario.wcs.bag.promotion.SetPromotionFactory
import com.obrario.wcs.bag.removefrombag.RemoveFromBagFactory
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import rx.Observable

/**
 * Dagger builds this class from the two factory holders and the count setting; bagCountAppSetting
 * is the one piece of state kept here, and it is shared with whatever else reads that setting.
 */
class BagNewObservables @Inject
internal constructor(private val bagRequestBuilderFactory: BagRequestBuilder.Factory,
                     private val promotionRequestBuilderFactory: PromotionRequestBuilder.Factory,
                     internal val bagCountAppSetting: BagCountAppSetting) {
    @SuppressLint("SwitchIntDef")
    fun getBagTransactionObservable(partNumber: String,
                                    @Action action: Int): Observable<BagTransaction> {
        // Only ADD_ITEM adds. REMOVE_ITEM and any other integer both remove, so an action value of
        // 5 removes the item instead of failing.
        return when (action) {
            ADD_ITEM -> getAddToBagObservable(partNumber)
            REMOVE_ITEM -> getRemoveFromBagObservable(partNumber)
            else -> getRemoveFromBagObservable(partNumber)
        }
    }

    fun getBagObservable(): Observable<Bag> {
        return RxUtils.getObservable<ApiResponse<Bag, GetBagErrors>> {
            RequestManager.executeCall(bagRequestBuilderFactory.getBagFactory.createRequest())
        }
                .map { rawResponse ->
                    val response = Ref.ObjectRef<Bag>()
                    rawResponse.isSuccessfulOrElse({ bag ->
                        response.element = bag
                        BagUtils.getInstance().updateAppSettings(bag)
                    }, { getBagErrors -> throw handleGetBagErrors(getBagErrors) })
                    response.element!!
                }
    }

    fun getBagObservable(clearOrderMessages: Boolean): Observable<Bag> {
        return RxUtils.getObservable<ApiResponse<Bag, GetBagErrors>> {
            RequestManager.executeCall(bagRequestBuilderFactory.getBagFactory.createRequest(

            ).clearMessages(clearOrderMessages))
        }
                .map { rawResponse ->
                    rawResponse.isSuccessfulOrElse({ bag ->
                        BagUtils.getInstance().updateAppSettings(bag)
                    }, { getBagErrors -> throw handleGetBagErrors(getBagErrors) })
                    // This overload emits rawResponse.content directly rather than a bag captured
                    // in the success lambda, so what it emits does not depend on that lambda
                    // running.
                    rawResponse.content
                }
    }

    // No error lambda is passed to isSuccessfulOrElse, so GetBagErrors are never turned into an
    // ApiNewException here.
    fun getUpdateBagCountObservable(): Observable<Int> {
        return RxUtils.getObservable<ApiResponse<Int, GetBagErrors>> {
            RequestManager.executeCall(bagRequestBuilderFactory.getBagCountFactory.createRequest(

            ))
        }
                .map { rawResponse ->
                    rawResponse.isSuccessfulOrElse({ count ->
                        bagCountAppSetting.set(count)
                    })
                    // The count is read back from the setting rather than taken from the response.
                    // If the stored count is 3 and the success lambda does not run, 3 is emitted
                    // again.
                    bagCountAppSetting.get()
                }
    }

    fun getAddToBagObservable(partNumber: String): Observable<BagTransaction> {
        return RxUtils.getObservable {
            RequestManager.executeCall(bagRequestBuilderFactory.addToBagFactory.createRequest(
                    partNumber))
        }
                .map { rawResponse ->
                    val response = BagTransaction()
                    rawResponse.isSuccessfulOrElse({ bag ->
                        response.bag = bag
                        // A successful add must carry info. A null info throws here, before
                        // updateAppSettings runs, so the app settings stay unchanged.
                        response.bagTransaction = rawResponse.info!!
                        BagUtils.getInstance().updateAppSettings(bag)
                    }, { bagTransactionErrors -> throw handleBagTransactionErrors(bagTransactionErrors) })
                    response
                }
    }

    fun getRemoveFromBagObservable(partNumber: String): Observable<BagTransaction> {
        return RxUtils.getObservable {
            RequestManager.executeCall(bagRequestBuilderFactory.removeFromBagFactory.createRequest(
                    partNumber))
        }
                .map { rawResponse ->
                    val response = BagTransaction()
                    rawResponse.isSuccessfulOrElse({ bag ->
                        response.bag = bag
                        // Same contract as adding: on success info must be non-null, and the
                        // settings are updated only after both fields are filled.
                        response.bagTransaction = rawResponse.info!!
                        BagUtils.getInstance().updateAppSettings(bag)
                    }, { bagTransactionErrors -> throw handleBagTransactionErrors(bagTransactionErrors) })
                    response
                }
    }

    // @JvmOverloads gives Java callers a setPromotion(promotion) overload in which naptchaToken is
    // null.
    @JvmOverloads
    fun setPromotion(promotion: String, naptchaToken: String? = null): Observable<Bag> {
        val setPromotionRequest = Ref.ObjectRef<SetPromotionRequest>()
        // The request is built when setPromotion is called, not when the observable runs, and the
        // lambda below captures that single instance.
        setPromotionRequest.element = promotionRequestBuilderFactory.setPromotionFactory.createRequest(promotion)
        // An empty token is treated like null. For example, "" leaves the request without a token,
        // while "abc" attaches it.
        if (naptchaToken != null && naptchaToken.isNotEmpty()) {
            setPromotionRequest.element = setPromotionRequest.element!!.naptchaToken(naptchaToken)
        }
        return RxUtils.getObservable {
            RequestManager.executeCall(setPromotionRequest.element!!)
        }
                .map { rawResponse ->
                    val response = Ref.ObjectRef<Bag>()
                    rawResponse.isSuccessfulOrElse({ bag ->
                        response.element = bag
                        BagUtils.getInstance().updateAppSettings(bag)
                    }, { setPromotionErrors -> throw handleSetPromotionErrors(setPromotionErrors) })
                    response.element!!
                }
    }

    fun deletePromotion(promotion: String): Observable<Bag> {
        return RxUtils.getObservable {
            RequestManager.executeCall(promotionRequestBuilderFactory.deletePromotionFactory.createRequest(
                    promotion))
        }
                .map { rawResponse ->
                    val response = Ref.ObjectRef<Bag>()
                    // Starting from an empty Bag means the !! below cannot fail. If the success
                    // lambda does not run and the error lambda does not throw, an empty Bag is
                    // emitted.
                    response.element = Bag()
                    rawResponse.isSuccessfulOrElse({ bag ->
                        BagUtils.getInstance().updateAppSettings(bag)
                        response.element = bag
                    }, {
                        // A failed deletion is reported through the same promotion messages as
                        // setPromotion.
                        throw handleSetPromotionErrors(
                                it
                        )
                    })
                    response.element!!
                }
    }

    // The lambdas are positional, so their order must match the parameter order of
    // PromotionErrors.handle. Swapping two of them swaps the messages shown to the user.
    internal fun handleSetPromotionErrors(promotionErrors: PromotionErrors): ApiNewException {
        // A single-slot array gives the callbacks something they can write to. If no callback
        // fills it, the unknown-promotion message is returned.
        val response = arrayOfNulls<ApiNewException>(1)
        promotionErrors.handle(
                {
                    response[0] = getDefaultError(R.string.checkout_promotion_error_cannot_recognise_terms)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_promotion_error_duplicate_code)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_promotion_error_expired)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_promotion_error_invalid)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_promotion_error_loyalty_terms)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_promotion_error_in_customer_groups)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_promotion_error_unknown)
                }
        )
        return response[0] ?: getDefaultError(R.string.checkout_promotion_error_unknown)
    }

    // The seven callbacks map GetBagErrors cases to messages by position, in the order that
    // GetBagErrors.handle declares its parameters.
    internal fun handleGetBagErrors(getBagErrors: GetBagErrors): ApiNewException {
        val response = arrayOfNulls<ApiNewException>(1)
        getBagErrors.handle(
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_timeout)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_network)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_internal)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_unknown_product)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_unknown_selling_channel)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_group)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_unknown)
                }
        )
        // The fallback repeats the last callback's message, so an unmatched error reads the same
        // as an explicit unknown error.
        return response[0] ?: getDefaultError(R.string.checkout_get_bag_error_unknown)
    }

    // There are twelve positional callbacks, all using checkout_get_bag strings. Adding or
    // reordering a case in BagTransactionErrors.handle means this list has to change to match.
    internal fun handleBagTransactionErrors(bagTransactionErrors: BagTransactionErrors): ApiNewException {
        val response = arrayOfNulls<ApiNewException>(1)
        bagTransactionErrors.handle(
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_already_edited)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_low_stock)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_not_available)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_max_quantity)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_pre_order)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_back_order)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_internal)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_unknown_item)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_items_out_of_stock)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_iat)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_iad)
                },
                {
                    response[0] = getDefaultError(R.string.checkout_get_bag_error_unknown)
                }
        )
        return response[0] ?: getDefaultError(R.string.checkout_get_bag_error_unknown)
    }

    // The text is resolved through the NapApplication singleton, so that instance must exist
    // before any error is mapped. Every error made here carries the code 1.
    private fun getDefaultError(resourceId: Int): ApiNewException {
        return ApiNewException(NapApplication.getInstance().getString(resourceId), 1)
    }

    // The Factory holds injected request factories, one for each bag call. It is only a container
    // and builds nothing itself.
    class BagRequestBuilder internal constructor() {
        class Factory @Inject
        internal constructor(internal var getBagFactory: GetBagFactory,
                             internal var getBagCountFactory: GetBagCountFactory,
                             internal var addToBagFactory: AddToBagFactory,
                             internal var removeFromBagFactory: RemoveFromBagFactory)
    }

    // Holds the set and delete promotion request factories for setPromotion and deletePromotion.
    class PromotionRequestBuilder {
        class Factory @Inject
        internal constructor(internal var setPromotionFactory: SetPromotionFactory,
                             internal var deletePromotionFactory: DeletePromotionFactory)
    }

    // With SOURCE retention, lint checks the allowed values only at compile time. At runtime any
    // Int reaches getBagTransactionObservable.
    @IntDef(value = [ADD_ITEM, REMOVE_ITEM])
    @Retention(AnnotationRetention.SOURCE)
    annotation class Action

    companion object {
        /**
         * These values are what getBagTransactionObservable compares action against.
         */
        const val ADD_ITEM = 0
        const val REMOVE_ITEM = 1
    }
}
