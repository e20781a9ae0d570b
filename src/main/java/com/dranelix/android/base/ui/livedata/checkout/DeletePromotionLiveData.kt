/*
 * Deletes a promotion code from the shopping bag and publishes the outcome as a Resource of Bag. A
 * call to deletePromotion posts loading, sends the request from a coroutine and then posts success
 * with the returned bag or an error. Promotion failures are turned into an ApiNewException with a
 * localized message and an ApiError code.
 */
package com.dranelix.android.base.ui.livedata.checkout

import androidx.annotation.StringRes
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.error.PromotionErrors
import com.obrario.wcs.bag.promotion.DeletePromotionFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeletePromotionLiveData : TransactionLiveData<Resource<Bag>>(), CoroutineScope {

    // region Dependencies
    @Inject
    lateinit var deletePromotionFactory: DeletePromotionFactory

    @Inject
    lateinit var bagUtils: BagUtils
    // endregion

    init {
        // Fills the lateinit factory and bagUtils fields at construction, before deletePromotion
        // can read them.
        NapApplication.getComponent().inject(this)
    }

    /**
     * Builds an error from a string resource, always tagged ApiError.UNSPECIFIED.
     */
    private fun getDefaultError(@StringRes resourceId: Int) =
        ApiNewException(NapApplication.getInstance().getString(resourceId), ApiError.UNSPECIFIED)

    private fun handleSetPromotionErrors(it: PromotionErrors): ApiNewException {
        // A one-element array lets the handle callbacks, which return nothing, hand a result back
        // to this method.
        val exception: Array<ApiNewException?> = arrayOfNulls(1)

        it.handle(
            {
                exception[0] = ApiNewException(NapApplication.getInstance().getString(R.string.promotion_error_limit), ApiError.BAG_PROMO_CODE_LIMIT_REACHED)
            },
            {
                exception[0] = ApiNewException(NapApplication.getInstance().getString(R.string.promotion_error_invalid), ApiError.BAG_PROMO_CODE_INVALID)
            },
            {
                exception[0] = ApiNewException(NapApplication.getInstance().getString(R.string.promotion_error_not_available), ApiError.BAG_PROMO_CODE_UNAVAILABLE)
            },
            {
                exception[0] = ApiNewException(NapApplication.getInstance().getString(R.string.promotion_error_duplicated), ApiError.BAG_PROMO_CODE_DUPLICATED)
            },
            {
                exception[0] = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error), ApiError.EXPIRED_SESSION)
            },
            {
                exception[0] = ApiNewException(NapApplication.getInstance().getString(R.string.naptcha_required_error), ApiError.NAPTCHA_REQUIRED)
            },
            {
                exception[0] = getDefaultError(R.string.checkout_get_bag_error_unknown)
            }
        )

        // If handle invokes none of the seven callbacks, the slot stays null and the generic
        // promotion error is returned.
        return exception[0] ?: getDefaultError(R.string.checkout_promotion_error_unknown)
    }

    /**
     * Runs off the main thread, so every update goes through postValue rather than setValue.
     */
    fun deletePromotion(promotion: String): Job = launch(Dispatchers.Default) {
        postValue(Resource.loading())

        // A failing call hits errorHandler and posts the generic promotion error.
        RequestManager.executeCall(deletePromotionFactory.createRequest(promotion), errorHandler = {
            postValue(Resource.error(getDefaultError(R.string.checkout_promotion_error_unknown)))
        })?.isSuccessfulOrElse(
            {
                // App settings are refreshed from the new bag before observers receive success.
                bagUtils.updateAppSettings(it)
                postValue(Resource.success(it))
            },
            {
                postValue(Resource.error(handleSetPromotionErrors(it)))
            }
        )
    }
}
