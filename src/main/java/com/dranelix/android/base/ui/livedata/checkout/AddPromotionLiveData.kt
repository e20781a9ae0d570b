/*
 * Applies a promotion code to the shopping bag on a background coroutine and reports progress as
 * loading, success or error Resource values. setPromotion builds a request from the injected
 * factory, attaches a naptcha token when one is given, and runs it through RequestManager. A
 * returned bag updates app settings through bagUtils before success is posted. Promotion errors
 * are turned into localized ApiNewException values with matching ApiError codes, with a generic
 * unknown-promotion message as the fallback.
 */
package com.dranelix.android.base.ui.livedata.checkout

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.utils.extensions.isNotNullOrEmpty
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.error.PromotionErrors
import com.obrario.wcs.bag.promotion.SetPromotionFactory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddPromotionLiveData : TransactionLiveData<Resource<Bag>>(), CoroutineScope {

    @Inject
    lateinit var setPromotionFactory: SetPromotionFactory

    @Inject
    lateinit var bagUtils: BagUtils

    /**
     * Injection runs at construction so the lateinit fields are set before setPromotion can read
     * them; reading them earlier would throw UninitializedPropertyAccessException.
     */
    init {
        NapApplication.getComponent().inject(this)
    }

    private fun getDefaultError(resourceId: Int): ApiNewException =
        ApiNewException(NapApplication.getInstance().getString(resourceId), ApiError.UNSPECIFIED)

    /**
     * postValue rather than setValue is needed because this coroutine runs on Dispatchers.Default,
     * off the main thread.
     */
    fun setPromotion(promotion: String, naptchaToken: String? = null) = launch(Dispatchers.Default) {
        postValue(Resource.loading())
        var request = setPromotionFactory.createRequest(promotion)
        // Only a non-null, non-empty token changes the request; for example an empty string leaves
        // it as built.
        if (naptchaToken.isNotNullOrEmpty()) {
            request = request.naptchaToken(naptchaToken!!)
        }

        // The lambda here posts the generic error, and when executeCall returns null the safe call
        // skips the success and error branching entirely.
        RequestManager.executeCall(request, {
            postValue(Resource.error(getDefaultError(R.string.checkout_promotion_error_unknown)))
        })
            ?.isSuccessfulOrElse({
                // App settings are updated from the returned bag before observers see the success
                // value.
                bagUtils.updateAppSettings(it)
                postValue(Resource.success(it))
            }, { errors ->
                postValue(Resource.error(handleSetPromotionErrors(errors)))
            })
    }

    private fun handleSetPromotionErrors(errors: PromotionErrors): ApiNewException {
        var exception: ApiNewException? = null
        // The lambdas are passed to handle by position, so their order decides which message and
        // ApiError code goes with each error kind.
        errors.handle(
            {
                exception = ApiNewException(NapApplication.getInstance().getString(R.string.promotion_error_limit),
                    ApiError.BAG_PROMO_CODE_LIMIT_REACHED)
            },
            {
                exception = ApiNewException(NapApplication.getInstance().getString(R.string.promotion_error_invalid),
                    ApiError.BAG_PROMO_CODE_INVALID)
            },
            {
                exception = ApiNewException(NapApplication.getInstance().getString(R.string.promotion_error_not_available),
                    ApiError.BAG_PROMO_CODE_UNAVAILABLE)
            },
            {
                exception = ApiNewException(NapApplication.getInstance().getString(R.string.promotion_error_duplicated),
                    ApiError.BAG_PROMO_CODE_DUPLICATED)
            },
            {
                exception = ApiNewException(NapApplication.getInstance().getString(R.string.session_expired_error),
                    ApiError.EXPIRED_SESSION)
            },
            {
                exception = ApiNewException(NapApplication.getInstance().getString(R.string.naptcha_required_error),
                    ApiError.NAPTCHA_REQUIRED)
            },
            {
                // This catch-all case uses the same promotion error string as the fallback below.
                exception = getDefaultError(R.string.checkout_promotion_error_unknown)
            })
        // If handle ran none of the lambdas, exception is still null and the generic error is
        // returned, so this method never returns null.
        return exception ?: getDefaultError(R.string.checkout_promotion_error_unknown)
    }

}
