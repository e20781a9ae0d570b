/*
 * Runs two checkout calls that return a bag on the IO dispatcher and posts their progress as
 * Resource<Bag> values. Each call posts loading first, then either success with the returned bag
 * or error with an ApiNewException. Both calls send error payloads through handleGetBagErrors,
 * which turns each GetBagErrors case into a localized message. On success the bag goes to bagUtils
 * before it is posted. Only orderCalculate retries on an expired session, and it resets the
 * session store if the failure it ends with is still an expired session.
 */
package com.dranelix.android.base.ui.livedata.checkout

import com.dranelix.analytics.TrackerFacade
import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.R
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.BagUtils
import com.dranelix.android.base.utils.extensions.executeAndRetryIfSessionExpired
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.bag.applyCheckoutProfile.ApplyCheckoutProfileFactory
import com.obrario.wcs.bag.ordercalculate.OrderCalculateFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FastCheckoutLiveData : TransactionLiveData<Resource<Bag>>() {
    @Inject lateinit var applyCheckoutProfileFactory: ApplyCheckoutProfileFactory
    @Inject lateinit var orderCalculateFactory: OrderCalculateFactory
    @Inject lateinit var bagUtils: BagUtils
    @Inject lateinit var appTracker: TrackerFacade
    @Inject lateinit var appSessionStore: AppSessionStore

    init {
        // Injection runs in the initializer so the lateinit fields are set before either call can
        // read them; reading one earlier throws UninitializedPropertyAccessException.
        NapApplication.getComponent().inject(this)
    }

    /**
     * This is the fallback error with ApiError.UNSPECIFIED, used when a call fails outright or an
     * error is not mapped.
     */
    fun getDefaultError() = ApiNewException(
        NapApplication.getInstance().getString(R.string.checkout_get_bag_error_unknown),
        ApiError.UNSPECIFIED
    )

    /**
     * Passes one callback per error case to handle, and the callback that runs assigns exception.
     * Only the session-expired case gets EXPIRED_SESSION, the type that orderCalculate checks.
     */
    fun handleGetBagErrors(errors: GetBagErrors): ApiNewException {
        var exception: ApiNewException? = null

        errors.handle(
            {
                exception = ApiNewException(
                    NapApplication.getInstance().getString(R.string.checkout_get_bag_error_out_of_stock),
                    ApiError.UNSPECIFIED
                )
            },
            {
                exception = ApiNewException(
                    NapApplication.getInstance().getString(R.string.checkout_get_bag_error_insufficient_stock),
                    ApiError.UNSPECIFIED
                )
            },
            {
                exception = ApiNewException(
                    NapApplication.getInstance().getString(R.string.checkout_get_bag_error_order_lines_limit),
                    ApiError.UNSPECIFIED
                )
            },
            {
                exception = ApiNewException(
                    NapApplication.getInstance().getString(R.string.checkout_get_bag_error_order_line_quantity_limit),
                    ApiError.UNSPECIFIED
                )
            },
            {
                exception = ApiNewException(
                    NapApplication.getInstance().getString(R.string.checkout_get_bag_error_order_quantity_limit),
                    ApiError.UNSPECIFIED
                )
            },
            {
                exception = ApiNewException(
                    NapApplication.getInstance().getString(R.string.checkout_error_cart_is_empty),
                    ApiError.UNSPECIFIED
                )
            },
            {
                exception = ApiNewException(
                    NapApplication.getInstance().getString(R.string.session_expired_error),
                    ApiError.EXPIRED_SESSION
                )
            },
            {
                exception = getDefaultError()
            }
        )

        // If handle runs no callback, exception stays null and the default error is returned, so
        // the result is never null.
        return exception ?: getDefaultError()
    }

    fun applyCheckoutProfile() = launch(Dispatchers.IO) {
        postValue(Resource.loading())

        // The lambda posts the default error when the call itself fails; the safe call skips
        // isSuccessfulOrElse whenever executeCall returns null.
        RequestManager.executeCall(
            applyCheckoutProfileFactory.createRequest(),
            {
                postValue(Resource.error(getDefaultError()))
            }
        )?.isSuccessfulOrElse(
            {
                // App settings are updated from the bag before the success value is posted.
                bagUtils.updateAppSettings(it)
                postValue(Resource.success(it))
            },
            {
                postValue(Resource.error(handleGetBagErrors(it)))
            }
        )
    }

    fun orderCalculate(clearOrderMessages: Boolean? = null) = launch(Dispatchers.IO) {
        postValue(Resource.loading())

        // clearMessages is applied only when a flag is passed; with null the request is used
        // unchanged.
        val request = orderCalculateFactory.createRequest()
        (clearOrderMessages?.let { request.clearMessages(it) } ?: request).executeAndRetryIfSessionExpired(
            {
                // Retry only when the failure is an expired session
                val error = handleGetBagErrors(it)
                // Every failure the predicate sees is reported as non-fatal, whether or not it
                // leads to a retry.
                appTracker.trackNonFatal(error)
                error.errorType == ApiError.EXPIRED_SESSION
            }
        )?.isSuccessfulOrElse(
            {
                bagUtils.updateAppSettings(it)
                postValue(Resource.success(it))
            },
            {
                val error = handleGetBagErrors(it)
                // A session that is still expired at this point clears the stored session before
                // the error is posted.
                if (error.errorType == ApiError.EXPIRED_SESSION) {
                    appSessionStore.reset()
                }
                postValue(Resource.error(error))
            }
        )
    }
}
